/*
 * Tests the customer group statistics screen and the release of chart web views. The first test
 * recomputes, from the backend tables, what the screen should show for today's visits in the
 * selected stores. That covers the total, the male and female shares, and the VIP and frequent
 * counts on the second and third tabs. The second test rebuilds two chart screens, takes each
 * through pause, stop and destroy, and checks that both of its WebViews were destroyed.
 */
package cn.lansatec.smartbusiness.application;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.application.CustomerGroupStatisticsActivity;
import cn.lansatec.smartbusiness.ui.application.StorePersonActivity;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerGroupTest extends ApplicationFlow {

    @Test
    public void showsTheFlowVipAndFrequentTabsAndTheSexShares() {
        CustomerGroupStatisticsActivity page = open(loginAs(ADMIN), R.string.group_analysis, CustomerGroupStatisticsActivity.class);
        List<JsonObject> today = visits(today(), today(), StoreRepository.getInstance().getSelectedStoreIds(), true);
        // Indexes persons by id, so each visit's "p" value resolves to its person.
        Map<String, JsonObject> persons = new HashMap<>();
        for (JsonObject p : backend.table("persons")) {
            persons.put(p.get("id").getAsString(), p);
        }
        int vip = 0, frequent = 0;
        // The sets count distinct persons, so a person with two visits counts once in the sex
        // shares. The vip and frequent counters, by contrast, add one per visit.
        Set<String> men = new HashSet<>(), women = new HashSet<>();
        for (JsonObject v : today) {
            JsonObject p = persons.get(v.get("p").getAsString());
            vip += p.get("type").getAsInt() == 2 ? 1 : 0;
            frequent += p.get("type").getAsInt() == 3 ? 1 : 0;
            (p.get("sex").getAsInt() == 2 ? women : men).add(p.get("id").getAsString());
        }
        NumberFormat percent = NumberFormat.getPercentInstance();
        // With at most one fraction digit, one man out of three persons gives 0.333, which formats
        // as 33.3%, with the exact symbols depending on the locale.
        percent.setMaximumFractionDigits(1);

        waitForText(page, R.id.tv_total, String.valueOf(today.size()));
        waitForText(page, R.id.tv_male_percent, percent.format((float) men.size() / (men.size() + women.size())));
        waitForText(page, R.id.tv_female_percent, percent.format((float) women.size() / (men.size() + women.size())));

        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(1).select();
        waitForText(page, R.id.tv_vip_come, String.valueOf(vip));
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(2).select();
        waitForText(page, R.id.tv_frequent_arrive, String.valueOf(frequent));
    }

    @Test
    public void leavingAChartPageReleasesItsCharts() {
        MainActivity main = loginAs(ADMIN);
        for (Activity page : new Activity[]{open(main, R.string.group_analysis, CustomerGroupStatisticsActivity.class),
                open(main, R.string.shop_person, StorePersonActivity.class)}) {
            // A fresh instance is built from the same class and intent, so this test drives its
            // whole lifecycle.
            ActivityController<? extends Activity> again = Robolectric.buildActivity(page.getClass(), page.getIntent()).setup();
            WebView flow = (WebView) again.get().findViewById(R.id.web_flow), sex = (WebView) again.get().findViewById(R.id.web_sex);
            // Destroy has to come after pause and stop, the order a real activity takes, before
            // the WebViews are checked.
            again.pause().stop().destroy();
            assertTrue(shadowOf(flow).wasDestroyCalled());
            assertTrue(shadowOf(sex).wasDestroyCalled());
        }
    }
}
