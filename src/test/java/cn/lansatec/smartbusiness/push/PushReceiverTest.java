/*
 * Sends push broadcasts to the app in the form the push library's receiver gets them and checks
 * the result. A received message puts its visit at the top of the matching list and shows a count
 * badge on that tab, which clears once the list is seen. An opened notification brings the main
 * screen to the push tab.
 */
package cn.lansatec.smartbusiness.push;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.push.PushFragment;
import cn.lansatec.smartbusiness.ui.push.PushListFragment;
import cn.lansatec.smartbusiness.ui.push.VipPushFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushReceiverTest extends PushFlow {

    /** The push service's broadcast, as it reaches the receiver that the manifest declares. */
    private void deliver(String action, String message) {
        // The category is the app's package name, and the message extra carries the visit id
        // returned by addVisit.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        shadowIdle();
    }

    private static void waitForBadge(final MainActivity main, final int tab, final String count) {
        waitFor("badge " + count + " on push tab " + tab, new Condition() {
            @Override
            public boolean holds() {
                // The badge is looked up fresh on each poll, inside the custom view of the tab's
                // header.
                TextView badge = (TextView) ((TabLayout) view(page(main, PushFragment.class), R.id.tab_layout)).getTabAt(tab)
                        .getCustomView().findViewById(R.id.item_notice_arrivals_include_z);
                // A null count means the badge must be hidden; otherwise it must be visible with
                // exactly that count.
                return count == null ? badge.getVisibility() == View.GONE : badge.getVisibility() == View.VISIBLE && count.equals(badge.getText().toString());
            }
        });
    }

    @Test
    public void aDeliveredPushReachesItsListAndBadgeAndItsNotificationOpensTheList() throws Exception {
        MainActivity main = loginAs("13800000002");
        // p1's visit is expected on tab 0, the VIP list; p9's visit below is expected on tab 1.
        String vip = backend.addVisit("p1", "s1");
        deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, vip);
        waitForBadge(main, 0, "1");
        showTab(main, 1);
        // Once the push page is shown, the new visit is the first VIP row, and the badge is
        // expected to clear.
        assertEquals(vip, ((PushInfoBean) rows(page(main, VipPushFragment.class)).getData().get(0)).getAlarmId());
        waitForBadge(main, 0, null);

        String frequent = backend.addVisit("p9", "s1");
        deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, frequent);
        waitForBadge(main, 1, "1");
        assertEquals(frequent, ((PushInfoBean) rows(tab(main, 1, PushListFragment.class)).getData().get(0)).getAlarmId());

        showTab(main, 0);
        forgetStartedActivities();
        // The opened-notification broadcast carries no message. The intent it starts is handed to
        // the main screen as a new intent.
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        mainController.newIntent(opened);
        shadowIdle();
        assertTrue(page(main, PushFragment.class).isVisible());
    }
}
