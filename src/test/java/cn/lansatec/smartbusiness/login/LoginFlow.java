package cn.lansatec.smartbusiness.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cn.lansatec.smartbusiness.AppTest;
import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.thirdview.bottomnavigation.BottomBar;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the login and account tests share: the login form, clicks, texts and toasts. */
public abstract class LoginFlow extends AppTest {

    protected static final String ADMIN = "13800000001", MANAGER = "13800000002", CLERK = "13800000003";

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
        JsonObject u = row("users", "phone", phone);
        return u == null || u.get(field) == null || u.get(field).isJsonNull() ? null : u.get(field).getAsString();
    }

    protected static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : backend.table(table)) {
            if (x.has(key) && !x.get(key).isJsonNull() && value.equals(x.get(key).getAsString())) {
                r.add(x);
            }
        }
        return r;
    }

    /** The first row of a backend table with this value, or null. */
    protected static JsonObject row(String table, String key, String value) {
        List<JsonObject> r = rows(table, key, value);
        return r.isEmpty() ? null : r.get(0);
    }

    /** The visits the backend holds in the stores (any when null) from day to day (yyyyMMdd), entered ones or all. */
    protected static List<JsonObject> visits(int from, int to, Collection<String> stores, boolean enteredOnly) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject v : backend.table("visits")) {
            int day = Integer.parseInt(Instant.ofEpochMilli(v.get("time").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString().replace("-", ""));
            if (day >= from && day <= to && (stores == null || stores.contains(v.get("s").getAsString())) && (!enteredOnly || v.get("in").getAsInt() == 1)) {
                r.add(v);
            }
        }
        return r;
    }

    /** Keeps the account and its user on the device, as a former login does. */
    protected void saveUser(String account, String password) {
        PreferenceUtil.put(app, "PREF_ACCOUNT", account);
        if (UserInfoManager.getInstance().findUser(account) == null) {
            UserInfoManager.getInstance().insertUser(account, password);
        } else {
            UserInfoManager.getInstance().updateToken(account, password);
        }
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

    /** Shows a tab of the main screen's bottom bar. */
    protected static void showTab(MainActivity main, int position) {
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getItem(position));
    }

    /** A page of the main screen, found among its fragments and theirs. */
    protected static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        T f = find(main.getSupportFragmentManager(), type);
        if (f == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return f;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the main looper run a second of the app's time (its delayed posts included). */
    protected static void shadowIdle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The content of the popup shown last (the sex and date sheets, confirms). */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p.getContentView();
    }
}
