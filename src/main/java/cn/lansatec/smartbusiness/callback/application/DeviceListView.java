/*
 * Single-method callback contract that hands the view the response's nested DataBean rather than
 * the whole device list response.
 */
package cn.lansatec.smartbusiness.callback.application;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.application.DeviceListResponseBean;

public interface DeviceListView extends BaseView {
    void showDeviceList(DeviceListResponseBean.DataBean data);
}
