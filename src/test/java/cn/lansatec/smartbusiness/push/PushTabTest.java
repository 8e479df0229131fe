/*
 * Checks the push tab reached through a JUMP intent and that its four lists fill. It also checks
 * how the two modes differ. The mode two account (13800000002) keeps rows in the local push store,
 * refreshes from it and shows an accept button. The mode one account (13800000001) shows no accept
 * button, keeps its rows after the store is cleared, and its VIP detail hides the add label.
 */
package cn.lansatec.smartbusiness.push;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.push.LatentPushFragment;
import cn.lansatec.smartbusiness.ui.push.PushInfoFragment;
import cn.lansatec.smartbusiness.ui.push.PushListFragment;
import cn.lansatec.smartbusiness.ui.push.VipPushFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PushTabTest extends PushFlow {

    @Test
    public void jumpIntentOpensThePushTabWithItsFourLists() {
        MainActivity main = pushTab();
        VipPushFragment vip = page(main, VipPushFragment.class);
        // The JUMP intent must land with the VIP list visible.
        assertTrue(vip.isVisible());
        // mode two keeps the rows it is sent in the database
        for (Object row : rows(vip).getData()) {
            assertNotNull(PushInfoManager.getInstance().findByAlarmId(2, ((PushInfoBean) row).getAlarmId()));
        }
        assertTrue(tab(main, 1, PushListFragment.class).isVisible());
        // Tabs 2 and 3 are only checked for filling with rows.
        rows(tab(main, 2, LatentPushFragment.class));
        rows(tab(main, 3, PushInfoFragment.class));
    }

    @Test
    public void modeTwoRefreshesFromTheDatabaseAndOffersAccept() {
        final VipPushFragment vip = page(pushTab(), VipPushFragment.class);
        rows(vip);
        // In mode two, the first row shows the accept button.
        assertEquals(View.VISIBLE, row(list(vip), 0).findViewById(R.id.tv_push_status).getVisibility());
        // a server page still on its way refills the database: clear and refresh until none is
        waitFor("an empty list", new Condition() {
            @Override
            public boolean holds() {
                // The condition is polled until a refresh leaves the adapter with no rows.
                if (((BaseQuickAdapter) list(vip).getAdapter()).getData().isEmpty()) {
                    return true;
                }
                // While rows remain, the store is cleared again and a new refresh is started
                // before the next poll.
                PushInfoManager.getInstance().deleteAll();
                ((SmartRefreshLayout) view(vip, R.id.smart_refresh_layout)).autoRefresh();
                return false;
            }
        });
    }

    @Test
    public void modeOneRefreshesFromTheServerWithoutAccept() {
        MainActivity main = pushTab("13800000001");
        VipPushFragment vip = page(main, VipPushFragment.class);
        int shown = rows(vip).getData().size();
        // Mode one hides the accept button of the first row.
        assertEquals(View.GONE, row(list(vip), 0).findViewById(R.id.tv_push_status).getVisibility());
        // Clearing the store must not change the row count in mode one, as the refresh below
        // shows.
        PushInfoManager.getInstance().deleteAll();
        ((SmartRefreshLayout) view(vip, R.id.smart_refresh_layout)).autoRefresh();
        shadowIdle();
        assertEquals(shown, rows(vip).getData().size());
        // and the detail offers no changes
        assertEquals(View.INVISIBLE, vipDetail(main, "p1").findViewById(R.id.label_add).getVisibility());
    }
}
