/*
 * Single-method callback contract that hands a view a list of LatentDetailData entries from
 * LatentDetailBean.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.model.net.response.push.LatentDetailBean;

import java.util.List;

public interface LatentDetailView extends BaseView {

    void showLatentDetails(List<LatentDetailBean.LatentDetailData> dataBeans);
}
