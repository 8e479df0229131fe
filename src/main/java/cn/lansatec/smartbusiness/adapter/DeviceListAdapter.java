/*
 * Binds device rows with the device, store and type names. A face-capture marker appears when the
 * device type id equals one fixed id. A status block is chosen by runStatus. A runStatus of 1
 * shows the device_offline text in the closed color, the closed type icon and, when the heartbeat
 * value is numeric, a heartbeat line. A runStatus of 0 shows device_online with the open type icon
 * and hides the heartbeat line. getStatusIcon picks one of four icons from the face-capture flag
 * and the running state.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.net.response.application.DeviceListResponseBean;
import cn.lansatec.smartbusiness.util.DateUtils;
import cn.lansatec.smartbusiness.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceListResponseBean.DataBean.DatasBean, BaseViewHolder> {
    Fragment fragment;

    public DeviceListAdapter(int layoutResId, @Nullable List<DeviceListResponseBean.DataBean.DatasBean> data, Fragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListResponseBean.DataBean.DatasBean item) {
        helper.setText(R.id.device_name, item.getDeviceName());
        helper.setText(R.id.store_name, item.getStoreName());
        helper.setText(R.id.device_type, item.getDeviceTypeName());
        // The same fixed type id is compared again in both status branches when the type icon is
        // chosen, so all three comparisons must change together.
        helper.setVisible(R.id.face_catch, "699e861ee0f84650b9ae8270b6e39b66".equals(item.getDeviceTypeId()));
        // runStatus values other than 0 and 1 match neither branch and leave the status views as
        // they were.
        if (item.getRunStatus() == 1) {
            helper.setText(R.id.status, fragment.getString(R.string.device_offline));
            helper.setTextColor(R.id.status, ContextCompat.getColor(mContext, R.color.color_font_status_closed));
            helper.setImageResource(R.id.status_flag, R.drawable.ic_device_open);
            helper.setImageResource(R.id.type_symbol, getStatusIcon("699e861ee0f84650b9ae8270b6e39b66".equals(item.getDeviceTypeId()), false));
            // The heartbeat value is turned into text so that its digits can be checked and
            // counted.
            String lastHeart = String.valueOf(item.getLastHeartbeatTime());
            if (StringUtil.isNumeric(lastHeart)) {
                // If the value is not numeric, last_heart is left as it was. Any numeric length
                // other than 13 shows the never-online text; for example, a value of 0 becomes
                // "0", of length 1.
                helper.setVisible(R.id.last_heart, true);
                // 13 位为毫秒时间戳
                if (lastHeart.length() == 13)
                    helper.setText(R.id.last_heart, DateUtils.formatDate(item.getLastHeartbeatTime()));
                else helper.setText(R.id.last_heart, fragment.getString(R.string.str_nerver_online));
            }
        } else if (item.getRunStatus() == 0) {
            helper.setText(R.id.status, fragment.getString(R.string.device_online));
            helper.setTextColor(R.id.status, ContextCompat.getColor(mContext, R.color.color_divider_fg));
            helper.setImageResource(R.id.status_flag, R.drawable.ic_device_close);
            helper.setImageResource(R.id.type_symbol, getStatusIcon("699e861ee0f84650b9ae8270b6e39b66".equals(item.getDeviceTypeId()), true));
            helper.setGone(R.id.last_heart, false);
        }
    }

    /**
     * faceCatch chooses between the grab and camera icon sets, and isRunning chooses the open or
     * close variant. For example, (true, false) returns ic_an_list_grab_close.
     */
    private int getStatusIcon(boolean faceCatch, boolean isRunning) {
        if (faceCatch) {
            return isRunning ? R.drawable.ic_an_list_grab_open : R.drawable.ic_an_list_grab_close;
        } else {
            return isRunning ? R.drawable.ic_an_list_camera_open : R.drawable.ic_an_list_camera_close;
        }

    }
}
