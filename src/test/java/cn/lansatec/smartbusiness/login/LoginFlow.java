package cn.lansatec.smartbusiness.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import cn.lansatec.smartbusiness.AppTest;
import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the login and account tests share: the login form, clicks, texts and toasts. */
public abstract class LoginFlow extends AppTest {

    @Before
    public void grantLoginPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /** Fills the login form and presses login. */
    protected static void submit(LoginActivity login, String account, String password) {
        type(login, R.id.id_account, account);
        type(login, R.id.ed_password, password);
        click(login, R.id.btn_login);
    }

    /** A user's field as the backend holds it now (earlier tests may have changed it). */
    protected static String user(String phone, String field) {
        for (JsonObject u : backend.table("users")) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u.get(field).isJsonNull() ? null : u.get(field).getAsString();
            }
        }
        return null;
    }

    protected MainActivity loginAs(String phone) {
        return loginAs(phone, user(phone, "password"));
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected MainActivity loginAs(String account, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        submit(login, account, password);
        Intent next = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return start(MainActivity.class, next);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app's toast to show the text. */
    protected static void waitForToast(final String expected) {
        waitFor("toast " + expected, new Condition() {
            @Override
            public boolean holds() {
                Toast t = ShadowToast.getLatestToast();
                return t != null && expected.equals(((TextView) t.getView().findViewById(R.id.toast_title_tv)).getText().toString());
            }
        });
    }

    protected static void waitForText(final Activity a, final int id, final String expected) {
        waitFor(expected, new Condition() {
            @Override
            public boolean holds() {
                return expected.equals(text(a, id));
            }
        });
    }

    protected void forgetStartedActivities() {
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    protected static void assertOpens(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }
}
