/*
 * Tests the home dashboard. It covers today's counts against yesterday, pull to reload, a store
 * user's narrower scope and the flow chart data. It also covers the store list opening video, the
 * drawer filtering and picking a store or area, the chart being released when the screen goes, and
 * a picked week coming back from the calendar. Expected numbers are recounted from the seeded
 * visits with `HomeFlow.visits`. `backend.lastAsked` shows the parameters the page sent. `chart`
 * reads the JSON that the page hands its chart web view, and `waitForStores` waits for the store
 * list to reach a size.
 */
package cn.lansatec.smartbusiness.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.VideoPlayerModel;
import cn.lansatec.smartbusiness.model.local.WebInterFace;
import cn.lansatec.smartbusiness.thirdview.bottomnavigation.BottomBar;
import cn.lansatec.smartbusiness.ui.application.VideoPlayerActivity;
import cn.lansatec.smartbusiness.ui.home.CalendarActivity;
import cn.lansatec.smartbusiness.ui.home.HomeFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends HomeFlow {

    /** The flow JSON handed to the chart page, once it has that many time points. */
    private static JSONObject chart(HomeFragment home, final int points) {
        // The chart page pulls its data through the "android" JavaScript interface, so the test
        // calls that interface directly.
        final WebInterFace js = (WebInterFace) shadowOf((WebView) view(home, R.id.web_flow)).getJavascriptInterface("android");
        // A one-element array lets the anonymous `Condition` hand back the parsed JSON.
        final JSONObject[] json = new JSONObject[1];
        waitFor(points + " chart points", new Condition() {
            @Override
            public boolean holds() {
                try {
                    json[0] = new JSONObject(js.getFlowStoreJson());
                    // The wait needs the exact number of time points: 24 hours for a day and 7
                    // days for a week.
                    return json[0].getJSONArray("time").length() == points;
                } catch (Exception notYet) {
                    return false;
                }
            }
        });
        return json[0];
    }

    private static RecyclerView waitForStores(HomeFragment home, final int count) {
        final RecyclerView list = (RecyclerView) view(home, R.id.recycler);
        waitFor(count + " stores", new Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == count;
            }
        });
        return list;
    }

    @Test
    public void dashboardShowsTodaysCountsAgainstYesterdayAndPullReloads() {
        MainActivity main = mainAfterLogin(ADMIN).get();
        HomeFragment home = home(main);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // In each bottom bar item, the label is the second child of the first child group.
            tabs.append(((TextView) ((ViewGroup) ((BottomBar) main.findViewById(R.id.bottomBar)).getItem(i).getChildAt(0)).getChildAt(1)).getText()).append(' ');
        }
        assertEquals("首页 推送 应用 设置 ", tabs.toString());
        LocalDate today = LocalDate.now();
        int total = visits(null, 0, today, today), vip = visits(null, 2, today, today), frequent = visits(null, 3, today, today);
        int yesterday = visits(null, 0, today.minusDays(1), today.minusDays(1));
        assertEquals("蓝萨商业集团", text(home, R.id.tv_depart));
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), text(home, R.id.tv_date));
        assertEquals(String.valueOf(total), text(home, R.id.tv_total));
        assertEquals(String.valueOf(vip), text(home, R.id.tv_vip_count));
        assertEquals(String.valueOf(frequent), text(home, R.id.tv_frequent_count));
        // Strangers are whatever is left after VIP and frequent visitors: 20 − 5 − 3 gives 12.
        assertEquals(String.valueOf(total - vip - frequent), text(home, R.id.tv_stranger_count));
        // The change is (today − yesterday) / yesterday as a percent with one decimal. Today 23
        // against yesterday 20 gives 3 × 1000 / 20 = 150, then 15.0, shown as "15.0%".
        assertEquals(Math.round((total - yesterday) * 1000.0 / yesterday) / 10.0 + "%", text(home, R.id.tv_ratio));
        // The test expects the up arrow, so the seeded counts must rise from yesterday.
        assertEquals(R.drawable.ic_arrow_up_red, shadowOf(((ImageView) view(home, R.id.img_ratio)).getDrawable()).getCreatedFromResId());

        ((TextView) view(home, R.id.tv_total)).setText("");
        ((SmartRefreshLayout) view(home, R.id.smartRefresh)).autoRefresh();
        waitForText(home, R.id.tv_total, String.valueOf(total));
    }

    @Test
    public void aStoreUserSeesItsOwnStoresCounts() {
        HomeFragment home = home(mainAfterLogin(MANAGER).get());
        LocalDate today = LocalDate.now();
        waitForText(home, R.id.tv_total, String.valueOf(visits("s1", 0, today, today)));
        assertEquals("南京路店", text(home, R.id.tv_depart));
        // The manager's stats request must carry only store s1.
        assertEquals("[\"s1\"]", backend.lastAsked("report/index/stats/diff").get("storeIds").toString());
    }

    @Test
    public void flowChartGetsTodaysHoursAsJson() throws Exception {
        HomeFragment home = home(mainAfterLogin(ADMIN).get());
        JSONObject json = chart(home, 24);
        JSONArray time = json.getJSONArray("time"), all = json.getJSONArray("all");
        // Labels run from hour 0, so index 9 is "9:00".
        assertEquals("9:00", time.getString(9));
        int sum = 0;
        for (int i = 0; i < all.length(); i++) {
            sum += all.getInt(i);
        }
        // The hourly counts must add up to the day's total.
        assertEquals(Integer.parseInt(text(home, R.id.tv_total)), sum);
    }

    @Test
    public void storeListOpensTheTappedStoresVideo() {
        HomeFragment home = home(mainAfterLogin(ADMIN).get());
        RecyclerView list = waitForStores(home, 3);
        assertEquals("org1", backend.lastAsked("app/stores/page").get("orgId").getAsString());
        assertEquals("西湖店", ((TextView) row(list, 1).findViewById(R.id.tv_video_store_name)).getText().toString());
        assertEquals("华东区", ((TextView) row(list, 1).findViewById(R.id.tv_district)).getText().toString());
        forgetStartedActivities();
        click(row(list, 1));
        Intent video = shadowOf(app).getNextStartedActivity();
        assertOpens(VideoPlayerActivity.class, video);
        // Tapping the row hands that store's id, s2, to the video page.
        assertEquals("[s2]", ((VideoPlayerModel) video.getParcelableExtra("VIDEO_MODEL")).getUrls().toString());
    }

    @Test
    public void pickingAStoreInTheDrawerReloadsHomeForItAndSearchFilters() {
        MainActivity main = mainAfterLogin(ADMIN).get();
        HomeFragment home = home(main);
        click(view(home, R.id.img_menu));
        RecyclerView tree = (RecyclerView) main.findViewById(R.id.store_recycler);
        EditText search = (EditText) main.findViewById(R.id.store_name_editext);
        int rows = tree.getAdapter().getItemCount();
        search.setText("天河");
        // The search "天河" leaves two rows in the tree, and clearing the search brings every row
        // back.
        assertEquals(2, tree.getAdapter().getItemCount());
        search.setText("");
        assertEquals(rows, tree.getAdapter().getItemCount());

        // The second-last row of the full tree is the store expected to load s2's counts.
        click(row(tree, rows - 2));
        LocalDate today = LocalDate.now();
        waitForText(home, R.id.tv_total, String.valueOf(visits("s2", 0, today, today)));
        assertEquals("西湖店", text(home, R.id.tv_depart));
        // After a store is picked, the home store list holds only that store.
        waitForStores(home, 1);
    }

    @Test
    public void pickingAnAreaReloadsHomeForItsOwnStoresOnly() {
        // 华南区's code is the start of 华东区's, which the paths of 华东区's stores hold.
        backend.setField("areas", "area2", "code", "A0");
        try {
            MainActivity main = mainAfterLogin(ADMIN).get();
            HomeFragment home = home(main);
            click(view(home, R.id.img_menu));
            ((EditText) main.findViewById(R.id.store_name_editext)).setText("华南");
            // After filtering for "华南", row 1 is the area; its total must cover s3 alone, not the
            // 华东区 stores whose paths start with the same code.
            click(row((RecyclerView) main.findViewById(R.id.store_recycler), 1));
            LocalDate today = LocalDate.now();
            waitForText(home, R.id.tv_total, String.valueOf(visits("s3", 0, today, today)));
            assertEquals("华南区", text(home, R.id.tv_depart));
        } finally {
            // Restoring the seeded code keeps the change from leaking into other tests.
            backend.setField("areas", "area2", "code", "A02");
        }
    }

    @Test
    public void leavingHomeReleasesItsChart() {
        ActivityController<MainActivity> main = mainAfterLogin(ADMIN);
        WebView chart = (WebView) view(home(main.get()), R.id.web_flow);
        // Destroying the main screen must destroy the chart web view and remove its "android"
        // interface.
        main.pause().stop().destroy();
        assertTrue(shadowOf(chart).wasDestroyCalled());
        assertNull(shadowOf(chart).getJavascriptInterface("android"));
    }

    @Test
    public void pickedWeekComesBackToHomeWhichReloadsForIt() {
        ActivityController<MainActivity> main = mainAfterLogin(ADMIN);
        HomeFragment home = home(main.get());
        ActivityController<CalendarActivity> calendar = openCalendar(home);
        // The week ends on the latest Sunday up to today. On a Wednesday that is three days back,
        // and its Monday is six days before it.
        LocalDate sunday = LocalDate.now().with(java.time.temporal.TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        tapDay((RecyclerView) calendar.get().findViewById(R.id.mCalendarView), sunday);
        click(calendar.get().findViewById(R.id.btn_confirm));
        // Confirming the pick closes the calendar.
        assertTrue(calendar.get().isFinishing());

        main.pause().resume();
        LocalDate monday = sunday.minusDays(6);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        assertEquals(monday.format(f) + "-" + sunday.format(f), text(home, R.id.tv_date));
        waitForText(home, R.id.tv_total, String.valueOf(visits(null, 0, monday, sunday)));
        assertEquals(home.getString(R.string.this_week), text(home, R.id.tv_ratio_title));
        // A week's chart has one point per day.
        chart(home, 7);
    }
}
