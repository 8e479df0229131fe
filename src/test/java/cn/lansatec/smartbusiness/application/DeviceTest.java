/*
 * Tests the device management screen for the manager. The all, online and offline tabs must list
 * counts that match the devices the backend holds for store s1. Tapping the device with the given
 * type id opens a channel screen, whose rows must show each camera's online or offline state in
 * backend order.
 */
package cn.lansatec.smartbusiness.application;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.net.response.application.DeviceListResponseBean;
import cn.lansatec.smartbusiness.ui.application.DeviceManageActivity;
import cn.lansatec.smartbusiness.ui.application.VideoBoxActivity;

import static org.junit.Assert.assertEquals;

public class DeviceTest extends ApplicationFlow {

    /** The device list of a tab's page. */
    private static RecyclerView tab(DeviceManageActivity page, int position) {
        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Selecting the tab first is what this relies on. It then takes the pager child at the
        // same index as the tab.
        ViewPager pager = page.findViewById(R.id.device_view_pager);
        return pager.getChildAt(position).findViewById(R.id.recycler_view);
    }

    private static void waitForDevices(final DeviceManageActivity page, final int position, final int count) {
        waitFor(count + " devices on tab " + position, new Condition() {
            @Override
            public boolean holds() {
                return ((BaseQuickAdapter) tab(page, position).getAdapter()).getData().size() == count;
            }
        });
    }

    @Test
    public void listsAllOnlineAndOfflineDevicesAndABoxOpensItsChannels() {
        DeviceManageActivity page = open(loginAs(MANAGER), R.string.str_device_manage, DeviceManageActivity.class);
        List<JsonObject> devices = rows("devices", "store", "s1");
        int online = 0;
        for (JsonObject d : devices) {
            online += d.get("online").getAsBoolean() ? 1 : 0;
        }
        // Tab 0 is checked last, so the list read from it just below is already full.
        waitForDevices(page, 1, online);
        waitForDevices(page, 2, devices.size() - online);
        waitForDevices(page, 0, devices.size());

        List<?> all = ((BaseQuickAdapter) tab(page, 0).getAdapter()).getData();
        int box = 0;
        // Finds the first device with that type id by a linear search. With no such device,
        // all.get runs past the end and throws.
        while (!"699e861ee0f84650b9ae8270b6e39b66".equals(((DeviceListResponseBean.DataBean.DatasBean) all.get(box)).getDeviceTypeId())) {
            box++;
        }
        forgetStartedActivities();
        click(row(tab(page, 0), box));
        final VideoBoxActivity channels = startNext(page, VideoBoxActivity.class);
        List<JsonObject> cameras = rows("devices", "type", "camera");
        // Keeps only the cameras that are also among store s1's devices. This relies on JsonObject
        // comparing by content.
        cameras.retainAll(devices);
        waitForRows(channels, R.id.recycler_view, cameras.size());
        // Rows are matched to cameras by index, so the channel list must follow the backend's
        // order.
        for (int i = 0; i < cameras.size(); i++) {
            TextView state = row(channels, R.id.recycler_view, i).findViewById(R.id.tv_device_state);
            assertEquals(channels.getString(cameras.get(i).get("online").getAsBoolean() ? R.string.device_online : R.string.device_offline), state.getText().toString());
        }
    }
}
