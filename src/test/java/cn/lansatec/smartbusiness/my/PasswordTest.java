/*
 * Drives the change password page through each rejected input and its toast. A valid change then
 * sends the user to login, where the old password fails and only the new one logs in.
 */
package cn.lansatec.smartbusiness.my;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.PasswordFragment;

import static org.junit.Assert.assertEquals;

public class PasswordTest extends MyFlow {

    /**
     * Fills all three fields before submitting, so each case differs only in what it passes.
     */
    private void change(PasswordFragment page, String old, String fresh, String confirm) {
        ((android.widget.TextView) view(page, R.id.ed_ori)).setText(old);
        ((android.widget.TextView) view(page, R.id.ed_new)).setText(fresh);
        ((android.widget.TextView) view(page, R.id.ed_confirm)).setText(confirm);
        click(view(page, R.id.btn_submit));
    }

    @Test
    public void checksThenAGoodChangeSendsToLoginWhereOnlyTheNewOneWorks() {
        String old = user("13800000003", "password");
        MainActivity main = loginAs("13800000003", old);
        PasswordFragment page = open(main, R.id.tv_modify_password, PasswordFragment.class);
        // The order of the cases is empty old password, wrong old one, new equal to old, confirm
        // not matching, and finally a new one that breaks the format rule.
        change(page, "", "clerk5678", "clerk5678");
        waitForToast(main.getString(R.string.pwd_edit_tips));
        change(page, old + "x", "clerk5678", "clerk5678");
        waitForToast(main.getString(R.string.password_uncorrect));
        change(page, old, old, old);
        waitForToast(main.getString(R.string.password_same));
        change(page, old, "clerk5678", "clerk5679");
        waitForToast(main.getString(R.string.password_not_match));
        // A password of only digits is rejected as badly formed, while clerk5678 passes.
        change(page, old, "12345678", "12345678");
        waitForToast(main.getString(R.string.password_format_error));
        // Cleared here so the wait below sees only the login screen started by the good change.
        forgetStartedActivities();
        change(page, old, "clerk5678", "clerk5678");
        assertOpens(LoginActivity.class, waitForStarted(main));
        // The password stored in the backend is checked directly, not just the screen change.
        assertEquals("clerk5678", user("13800000003", "password"));

        LoginActivity login = start(LoginActivity.class, null);
        waitForToast(login.getString(R.string.update_password));
        submit(login, "13800000003", old);
        // The old password is now refused with the login error toast, before the new one logs in.
        waitForToast("账号或密码错误");
        loginAs("13800000003", "clerk5678");
    }
}
