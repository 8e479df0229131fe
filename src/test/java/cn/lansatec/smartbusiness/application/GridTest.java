/*
 * Checks which entries of the application grid each logged-in role sees, and in what order. It
 * also checks that the admin's first entry shows a badge with u1's unread news count taken from
 * the backend.
 */
package cn.lansatec.smartbusiness.application;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.application.ApplicationFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.main.MainFragment;

import static org.junit.Assert.assertEquals;

public class GridTest extends ApplicationFlow {

    @Test
    public void anAdminSeesEveryEntryAndTheUnreadNewsCount() {
        MainActivity main = loginAs(ADMIN);
        // The grid sits on tab 2 when there are more than three tabs, and on tab 1 otherwise.
        showTab(main, MainFragment.tabSize > 3 ? 2 : 1);
        final ApplicationFragment grid = page(main, ApplicationFragment.class);
        assertEquals(strings(main, R.string.news_center, R.string.video_patrol_shop, R.string.flow_statistics,
                R.string.group_analysis, R.string.shop_person, R.string.str_device_manage, R.string.store_rank), labels(grid));
        // The expected text is computed once, before polling, from the backend's current statuses.
        final String badge = String.valueOf(unread("u1"));
        waitFor("badge " + badge, new Condition() {
            @Override
            public boolean holds() {
                // Row 0 is the news entry, since news_center comes first in the labels checked
                // above.
                TextView b = row((RecyclerView) grid.getView().findViewById(R.id.mRecyclerView), 0).findViewById(R.id.badge);
                return b.getVisibility() == View.VISIBLE && badge.equals(b.getText().toString());
            }
        });
    }

    @Test
    public void aStoreManagerInModeTwoHasNoStoreRanking() {
        MainActivity main = loginAs(MANAGER);
        // This is the admin's list without store_rank.
        assertEquals(strings(main, R.string.news_center, R.string.video_patrol_shop, R.string.flow_statistics,
                R.string.group_analysis, R.string.shop_person, R.string.str_device_manage), labels(page(main, ApplicationFragment.class)));
    }

    @Test
    public void aClerkSeesNewsAndDevicesOnly() {
        MainActivity main = loginAs(CLERK);
        // Only the news and device entries remain for this role.
        assertEquals(strings(main, R.string.news_center, R.string.str_device_manage), labels(page(main, ApplicationFragment.class)));
    }
}
