package cn.lansatec.smartbusiness.push;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.my.MyFlow;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the push tab tests: the tab opened by a JUMP intent, its lists and their rows. */
public abstract class PushFlow extends MyFlow {

    /** Logs in as the store manager of s1 (mode two) and opens the push tab as a notification does. */
    protected MainActivity pushTab() {
        return pushTab("13800000002");
    }

    protected MainActivity pushTab(String phone) {
        MainActivity main = loginAs(phone);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        main.finish();
        c.newIntent(new Intent(c.get(), MainActivity.class).putExtra("JUMP", "PushFragment"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return c.get();
    }

    /** A page of the push tab, found among the main screen's fragments. */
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

    protected static RecyclerView list(Fragment f) {
        return (RecyclerView) view(f, R.id.recycler_view);
    }

    /** Waits until the list of the page holds rows and returns its adapter. */
    protected static BaseQuickAdapter rows(Fragment f) {
        final RecyclerView list = list(f);
        waitFor("rows of " + f.getClass().getSimpleName(), new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0;
            }
        });
        return (BaseQuickAdapter) list.getAdapter();
    }

    /** Clicks a view of a list row, as the row's child click. */
    protected static void clickInRow(Fragment f, int position, int id) {
        click(row(list(f), position).findViewById(id));
    }

    /** A person as the backend holds it now, or null once deleted. */
    protected static JsonObject person(String id) {
        for (JsonObject p : backend.table("persons")) {
            if (id.equals(p.get("id").getAsString())) {
                return p;
            }
        }
        return null;
    }
}
