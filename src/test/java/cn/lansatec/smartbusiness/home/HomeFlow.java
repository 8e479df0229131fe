package cn.lansatec.smartbusiness.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import cn.lansatec.smartbusiness.login.LoginFlow;
import cn.lansatec.smartbusiness.ui.home.HomeFragment;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.main.MainFragment;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the home tab tests: the main screen after login, its home page and the backend's visits. */
public abstract class HomeFlow extends LoginFlow {
    protected static final String ADMIN = "13800000001";

    /** Logs in through the login screen; the main screen stays controllable (pause/resume). */
    protected ActivityController<MainActivity> mainAfterLogin(String phone) {
        LoginActivity login = start(LoginActivity.class, null);
        submit(login, phone, user(phone, "password"));
        Intent next = waitForStarted(login);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return main;
    }

    protected static HomeFragment home(MainActivity main) {
        for (Fragment f : main.findFragment(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    protected static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    protected static void waitForText(final Fragment f, final int id, final String expected) {
        waitFor(expected, new Condition() {
            @Override
            public boolean holds() {
                return expected.equals(text(f, id));
            }
        });
    }

    /** Entered visits of the stores (all when null) from..to, days counted from today as the seed does. */
    protected static int visits(String store, LocalDate from, LocalDate to) {
        int c = 0;
        for (JsonObject v : backend.table("visits")) {
            LocalDate d = LocalDate.now().plusDays(v.get("d").getAsInt());
            if (v.get("in").getAsInt() == 1 && (store == null || store.equals(v.get("s").getAsString()))
                    && !d.isBefore(from) && !d.isAfter(to)) {
                c++;
            }
        }
        return c;
    }
}
