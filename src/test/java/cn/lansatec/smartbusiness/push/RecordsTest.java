/*
 * Opens p1's record screens and checks how each one groups the backend's visits of p1 under
 * headers. Arrivals and cross visits come from the VIP detail and are grouped by day with
 * compactFormat. Wandering comes from the latent tab and is grouped by month with yearMonthFormat.
 */
package cn.lansatec.smartbusiness.push;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeBase;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.push.ArriveDetailActivity;
import cn.lansatec.smartbusiness.ui.push.BaseCrossDetailActivity;
import cn.lansatec.smartbusiness.ui.push.CrossDetailActivity;
import cn.lansatec.smartbusiness.ui.push.LatentDetailActivity;
import cn.lansatec.smartbusiness.ui.push.LatentPushFragment;
import cn.lansatec.smartbusiness.ui.push.VipDetailActivity;

import static org.junit.Assert.assertEquals;

public class RecordsTest extends PushFlow {

    @Test
    public void arrivalsByDayCrossVisitsAndWanderingByMonth() {
        MainActivity main = pushTab();
        VipDetailActivity detail = vipDetail(main, "p1");
        click(detail, R.id.rl_arrive);
        ArriveDetailActivity arrivals = open(waitForStarted(detail));
        assertGrouped(arrivals, DateFormats.compactFormat);
        click(detail, R.id.rl_cross);
        CrossDetailActivity cross = open(waitForStarted(detail));
        assertGrouped(cross, DateFormats.compactFormat);
        // The wandering screen opens from a row of tab 2 rather than from the VIP detail.
        LatentDetailActivity wandering = detail(main, tab(main, 2, LatentPushFragment.class), "p1");
        assertGrouped(wandering, DateFormats.yearMonthFormat);
    }

    /** The records list p1's visits under one header per day or month. */
    private static void assertGrouped(final BaseCrossDetailActivity screen, DateFormat group) {
        waitFor("records", new Condition() {
            @Override
            public boolean holds() {
                // The adapter field is checked for null, since the check can run before the screen
                // has loaded.
                return screen.adapter != null && !screen.adapter.getData().isEmpty();
            }
        });
        // The expected groups are the distinct formatted dates of p1's visit times; two visits on
        // one day make one group under compactFormat.
        Set<String> groups = new HashSet<>();
        List<JsonObject> visits = rows("visits", "p", "p1");
        for (JsonObject v : visits) {
            groups.add(group.format(new Date(v.get("time").getAsLong())));
        }
        int headers = 0;
        for (Object item : (List<?>) screen.adapter.getData()) {
            // Items of type 0 are counted as headers.
            headers += ((TreeNodeBase) item).getItemType() == 0 ? 1 : 0;
        }
        assertEquals(groups.size(), headers);
        // Each visit is one item and each header adds one more, so 5 visits over 2 days give 7
        // items.
        assertEquals(visits.size() + headers, screen.adapter.getData().size());
    }
}
