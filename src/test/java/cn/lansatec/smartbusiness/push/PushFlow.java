package cn.lansatec.smartbusiness.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.my.MyFlow;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.push.PushFragment;
import cn.lansatec.smartbusiness.ui.push.VipDetailActivity;
import cn.lansatec.smartbusiness.ui.push.VipPushFragment;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the push tab tests: the tab opened by a JUMP intent, its lists and their rows. */
public abstract class PushFlow extends MyFlow {

    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /** Logs in as the store manager of s1 (mode two) and opens the push tab as a notification does. */
    protected MainActivity pushTab() {
        return pushTab("13800000002");
    }

    protected MainActivity pushTab(String phone) {
        MainActivity main = loginAs(phone);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        main.finish();
        c.newIntent(new Intent(c.get(), MainActivity.class).putExtra("JUMP", "PushFragment"));
        shadowIdle();
        return c.get();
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
        shadowOf(Looper.getMainLooper()).idle();
        row(list(f), position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity an intent of the app names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            screens.put(c.get(), c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user comes back to a screen opened before: it is paused and resumed. */
    protected void back(Activity screen) {
        screens.get(screen).pause().resume();
        shadowIdle();
    }

    /** The position of the person's first row in the page's list. */
    protected static int rowOf(Fragment f, String personId) {
        List<?> data = rows(f).getData();
        for (int i = 0; i < data.size(); i++) {
            if (personId.equals(((PushInfoBean) data.get(i)).getPersonId())) {
                return i;
            }
        }
        throw new AssertionError("no row of " + personId);
    }

    /** Opens the detail screen of a person's row, by tapping its picture. */
    protected <T extends Activity> T detail(MainActivity main, Fragment page, String personId) {
        clickInRow(page, rowOf(page, personId), R.id.left_image_view);
        return open(waitForStarted(main));
    }

    protected VipDetailActivity vipDetail(MainActivity main, String personId) {
        VipDetailActivity detail = detail(main, page(main, VipPushFragment.class), personId);
        waitForFilled(detail, R.id.tv_arrive_count);
        waitForFilled(detail, R.id.tv_phone);
        return detail;
    }

    /** Opens a tab of the push tab: 0 VIP, 1 frequent, 2 latent, 3 filtered. */
    protected static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        ((TabLayout) view(page(main, PushFragment.class), R.id.tab_layout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        return page(main, type);
    }

    protected static void waitForFilled(final Activity screen, final int id) {
        waitFor("a text in " + screen.getClass().getSimpleName(), new Condition() {
            @Override
            public boolean holds() {
                return !text(screen, id).isEmpty();
            }
        });
    }

    /** Waits until the screen is closing. */
    protected static void waitForClose(final Activity screen) {
        waitFor(screen.getClass().getSimpleName() + " closed", new Condition() {
            @Override
            public boolean holds() {
                return screen.isFinishing();
            }
        });
    }

    /** Clicks the index-th item of the menu bubble shown last. */
    protected static void bubbleItem(int index) {
        List<View> items = new ArrayList<>();
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), items);
        click(items.get(index));
    }

    private static void clickable(View v, List<View> items) {
        if (v.hasOnClickListeners()) {
            items.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickable(((ViewGroup) v).getChildAt(i), items);
            }
        }
    }

    /** Interests (labels: type 1, products: type 2) the backend holds for a person. */
    protected static int interests(String personId, int type) {
        int n = 0;
        for (JsonObject x : backend.table("interests")) {
            n += personId.equals(x.get("person").getAsString()) && x.get("type").getAsInt() == type ? 1 : 0;
        }
        return n;
    }

    /** A person as the backend holds it now, or null once deleted. */
    protected static JsonObject person(String id) {
        return row("persons", "id", id);
    }
}
