package cn.lansatec.smartbusiness.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lansatec.smartbusiness.AppTest;
import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the login and account tests share: the login form, clicks, texts and toasts. */
public abstract class LoginFlow extends AppTest {

    /** The main screen the last loginAs opened. */
    protected ActivityController<MainActivity> mainController;

    @Before
    public void grantLoginPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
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
                return u.get(field) == null || u.get(field).isJsonNull() ? null : u.get(field).getAsString();
            }
        }
        return null;
    }

    protected MainActivity loginAs(String phone) {
        return loginAs(phone, user(phone, "password"));
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected MainActivity loginAs(String account, String password) {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        submit(c.get(), account, password);
        Intent next = waitForStarted(c.get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        return mainController.get();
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

    /** A list row, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
