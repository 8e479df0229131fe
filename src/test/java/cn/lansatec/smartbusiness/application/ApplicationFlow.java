/*
 * Helpers shared by the application tab tests, built on the login steps. They read the feature
 * grid's labels in row order, tap an entry and start the activity it launches, and reach a list's
 * adapter and rows. They also poll until a list holds an exact number of rows, and count a user's
 * unread news in the backend data.
 */
package cn.lansatec.smartbusiness.application;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.login.LoginFlow;
import cn.lansatec.smartbusiness.model.local.CountedItem;
import cn.lansatec.smartbusiness.ui.application.ApplicationFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

/** Steps of the application tab tests: the feature grid, list rows and the screens they open. */
public abstract class ApplicationFlow extends LoginFlow {

    /**
     * The labels come in adapter order, so a label's index in this list is also its row position
     * in the grid.
     */
    protected static List<String> labels(ApplicationFragment grid) {
        List<String> r = new ArrayList<>();
        for (Object item : adapter(grid.getView(), R.id.mRecyclerView).getData()) {
            r.add(((CountedItem) item).getLabel());
        }
        return r;
    }

    /**
     * Resolves the string ids in the given order, so the result can be compared directly with
     * labels().
     */
    protected static List<String> strings(Activity a, int... ids) {
        List<String> r = new ArrayList<>();
        for (int id : ids) {
            r.add(a.getString(id));
        }
        return r;
    }

    /** Taps the grid entry with this label and starts the screen it opens. */
    protected <T extends Activity> T open(MainActivity main, int label, Class<T> type) {
        ApplicationFragment grid = page(main, ApplicationFragment.class);
        // Clearing earlier started activities ensures that waitForStarted sees the one launched by
        // this tap.
        forgetStartedActivities();
        click(row((RecyclerView) grid.getView().findViewById(R.id.mRecyclerView), labels(grid).indexOf(main.getString(label))));
        return startNext(main, type);
    }

    /**
     * Waits up to ten seconds for the next started intent, checks that it targets the given type,
     * and builds and sets up that activity from it.
     */
    protected <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = waitForStarted(from);
        assertOpens(type, next);
        return start(type, next);
    }

    protected static BaseQuickAdapter adapter(View root, int id) {
        return (BaseQuickAdapter) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    protected static BaseQuickAdapter adapter(Activity a, int id) {
        return adapter(a.getWindow().getDecorView(), id);
    }

    protected static View row(Activity a, int listId, int position) {
        return row((RecyclerView) a.findViewById(listId), position);
    }

    protected static void waitForRows(final Activity a, final int listId, final int count) {
        waitFor(count + " rows", new Condition() {
            @Override
            public boolean holds() {
                // The adapter may still be null before the screen attaches it, which counts as not
                // ready. The size must match exactly.
                BaseQuickAdapter adapter = adapter(a, listId);
                return adapter != null && adapter.getData().size() == count;
            }
        });
    }

    protected static int today() {
        // Returns the day as an eight-digit year-month-day number, which sorts like the date
        // itself and is the form passed to visits().
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    /** Unread news of a user, as the backend holds them. */
    protected static int unread(String userId) {
        int n = 0;
        for (JsonObject s : rows("statuses", "user", userId)) {
            // A status counts as unread when its read field is 2.
            n += s.get("read").getAsInt() == 2 ? 1 : 0;
        }
        return n;
    }
}
