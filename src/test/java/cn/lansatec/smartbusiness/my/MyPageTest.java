/*
 * Checks the my page for a logged-in manager: the name comes from the backend, the job text is
 * shown, the warning is hidden, and each row opens its own page. A second test logs in with
 * another account and expects the contacts row to be hidden.
 */
package cn.lansatec.smartbusiness.my;

import android.view.View;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.AboutFragment;
import cn.lansatec.smartbusiness.ui.my.ContactListFragment;
import cn.lansatec.smartbusiness.ui.my.MyFragment;
import cn.lansatec.smartbusiness.ui.my.PasswordFragment;
import cn.lansatec.smartbusiness.ui.my.SettingsFragment;
import cn.lansatec.smartbusiness.ui.my.UserInfoActivity;

import static org.junit.Assert.assertEquals;

public class MyPageTest extends MyFlow {

    @Test
    public void showsTheUserAndEachRowOpensItsPage() {
        MainActivity main = loginAs("13800000002");
        MyFragment my = page(main, MyFragment.class);
        assertEquals(user("13800000002", "name"), text(my, R.id.tv_name));
        assertEquals("店长", text(my, R.id.tv_job));
        assertEquals(View.GONE, view(my, R.id.tv_warning).getVisibility());
        open(main, R.id.tv_about, AboutFragment.class);
        open(main, R.id.tv_settings, SettingsFragment.class);
        open(main, R.id.tv_modify_password, PasswordFragment.class);
        open(main, R.id.tv_user, ContactListFragment.class);
        // Earlier started activities are cleared, so the wait below sees only the one that the
        // head picture starts.
        forgetStartedActivities();
        click(view(my, R.id.img_head_default));
        assertOpens(UserInfoActivity.class, waitForStarted(main));
    }

    @Test
    public void aClerkHasNoContactsRow() {
        MainActivity main = loginAs("13800000003");
        // In these tests 13800000003 is the clerk account, the same one UserInfoTest treats as a
        // clerk.
        assertEquals(View.GONE, view(page(main, MyFragment.class), R.id.tv_user).getVisibility());
    }
}
