/*
 * Checks the store ranking page on its three tabs. The first tab ranks by today's entered visits,
 * the second by received VIP visits, and the third shows VIP registrations. `scores` reads the
 * numbers of the list in page order. `expected` recounts each selected store from the seeded
 * visits and sorts the counts highest first. Only the ordered numbers are compared, not which
 * store holds each one.
 */
package cn.lansatec.smartbusiness.application;

import android.support.design.widget.TabLayout;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.RankItem;
import cn.lansatec.smartbusiness.ui.application.StoreRankActivity;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;

import static org.junit.Assert.assertEquals;

public class StoreRankTest extends ApplicationFlow {

    @SuppressWarnings("unchecked")
    private static List<Integer> scores(StoreRankActivity page) {
        List<Integer> r = new ArrayList<>();
        // The list's data is taken to be `RankItem`s, hence the unchecked cast.
        for (RankItem item : (List<RankItem>) adapter(page, R.id.recycler_view).getData()) {
            r.add(item.getScore());
        }
        return r;
    }

    /** Counts per store of today's visits, received VIP visits only or all entered ones, highest first. */
    private static List<Integer> expected(List<String> stores, boolean receivedOnly) {
        List<Integer> r = new ArrayList<>();
        for (String store : stores) {
            int n = 0;
            for (JsonObject v : visits(today(), today(), Collections.singletonList(store), true)) {
                // In received mode a visit counts only if its "r" field is present and not JSON
                // null. For example, three entered visits with one "r" set give 1, and 3 when all
                // entered visits count.
                n += !receivedOnly || (v.has("r") && !v.get("r").isJsonNull()) ? 1 : 0;
            }
            r.add(n);
        }
        // The page lists the highest first, so the expected counts are sorted the same way.
        Collections.sort(r, Collections.<Integer>reverseOrder());
        return r;
    }

    @Test
    public void ranksTheStoresByFlowAndByVipsReceivedAndRegistered() {
        final StoreRankActivity page = open(loginAs(ADMIN), R.string.store_rank, StoreRankActivity.class);
        List<String> stores = StoreRepository.getInstance().getSelectedStoreIds();
        waitForRows(page, R.id.recycler_view, stores.size());
        assertEquals(expected(stores, false), scores(page));
        assertEquals(page.getString(R.string.arrive_store_count), text(page, R.id.tv_count_title));

        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The expected list is built once before waiting, so each retry compares against the same
        // numbers.
        final List<Integer> received = expected(stores, true);
        waitFor("VIPs received", new Condition() {
            @Override
            public boolean holds() {
                return received.equals(scores(page));
            }
        });
        assertEquals(page.getString(R.string.vip_receive_count), text(page, R.id.tv_count_title));

        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // For the registration tab only the title and the number of rows are checked, not the
        // counts.
        waitForText(page, R.id.tv_count_title, page.getString(R.string.vip_register_count));
        waitForRows(page, R.id.recycler_view, stores.size());
    }
}
