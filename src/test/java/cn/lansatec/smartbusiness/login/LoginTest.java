/*
 * Drives the login screen in Robolectric. It checks that remembered fields are restored on a fresh
 * screen, that empty fields and a refused password each show their own toast, that a touch at the
 * field's right edge toggles password visibility, and that enterprise mode requires an enterprise
 * ID before logging in.
 */
package cn.lansatec.smartbusiness.login;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;

public class LoginTest extends LoginFlow {

    @Test
    public void logsInAndTheRememberedFieldsComeBack() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = c.get();
        ((CheckBox) login.findViewById(R.id.ck_remember)).setChecked(true);
        submit(login, "13800000002", "store1234");
        assertOpens(MainActivity.class, waitForStarted(login));
        // The first controller is destroyed so the next start builds a new screen whose fields can
        // only come from what was saved.
        c.pause().stop().destroy();

        LoginActivity again = start(LoginActivity.class, null);
        assertEquals("13800000002", text(again, R.id.id_account));
        assertEquals("store1234", text(again, R.id.ed_password));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginActivity login = start(LoginActivity.class, null);
        // The order matters: the empty account is refused first, then the empty password, and only
        // the third submit reaches the backend and is refused there.
        submit(login, "", "store1234");
        waitForToast(login.getString(R.string.login_no_account));
        submit(login, "13800000002", "");
        waitForToast(login.getString(R.string.login_no_password));
        submit(login, "13800000002", "wrong999");
        waitForToast("账号或密码错误");
    }

    @Test
    public void theEyeShowsThePasswordAndHidesItAgain() {
        LoginActivity login = start(LoginActivity.class, null);
        EditText password = (EditText) login.findViewById(R.id.ed_password);
        // An ACTION_UP at x = width - 1, y = 1 lands on the right edge of the field; the same
        // event twice switches to a visible password and then back to a hidden one.
        password.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, password.getWidth() - 1, 1, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        password.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, password.getWidth() - 1, 1, 0));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void enterpriseModeNeedsTheEnterpriseId() {
        LoginActivity login = start(LoginActivity.class, null);
        // The click switches the login mode through LoginManager, which is given the application,
        // so the finally toggles it once more to keep later tests in the mode they expect.
        click(login, R.id.img_login_toggle);
        try {
            assertEquals(View.VISIBLE, login.findViewById(R.id.ed_enterprise_id).getVisibility());
            submit(login, "13800000002", "store1234");
            // Without an enterprise ID the same credentials are refused with a toast; once an ID
            // is typed, they open the main screen.
            waitForToast("输入企业编号为空");
            type(login, R.id.ed_enterprise_id, "LS001");
            submit(login, "13800000002", "store1234");
            assertOpens(MainActivity.class, waitForStarted(login));
        } finally {
            LoginManager.getInstance().toggleLoginMode(app);
        }
    }
}
