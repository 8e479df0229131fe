/*
 * Accepts a free VIP visit in the push tab and checks that both the backend and the local push
 * store mark it taken. It then taps accept on a visit that already has a receiver and expects the
 * already bound toast.
 */
package cn.lansatec.smartbusiness.push;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.ui.push.VipPushFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AcceptTest extends PushFlow {

    @Test
    public void acceptMarksTheVisitReceivedAndAReceivedOneIsRefused() {
        VipPushFragment vip = page(pushTab(), VipPushFragment.class);
        List<?> rows = rows(vip).getData();
        int free = -1;
        int taken = -1;
        // Finds the first row whose backend visit has a null r (free) and the first with a value
        // (taken). If no such row exists, the index stays -1.
        for (int i = 0; i < rows.size(); i++) {
            JsonObject visit = row("visits", "id", ((PushInfoBean) rows.get(i)).getAlarmId());
            if (visit.get("r").isJsonNull()) {
                free = free < 0 ? i : free;
            } else {
                taken = taken < 0 ? i : taken;
            }
        }
        final String id = ((PushInfoBean) rows.get(free)).getAlarmId();
        clickInRow(vip, free, R.id.tv_push_status);
        waitForToast(vip.getString(R.string.text_accept_push_tips));
        // After accepting, the backend's r of the visit is u2.
        assertEquals("u2", row("visits", "id", id).get("r").getAsString());
        // The stored push row, looked up with 2 as in the mode two checks, is marked handled.
        assertTrue(PushInfoManager.getInstance().findByAlarmId(2, id).isHandled());

        clickInRow(vip, taken, R.id.tv_push_status);
        waitForToast(vip.getString(R.string.text_customer_already_bound));
    }
}
