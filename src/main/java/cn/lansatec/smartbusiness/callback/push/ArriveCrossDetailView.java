/*
 * Callback contract for a push detail view that receives the detail itself, arrive-and-cross data,
 * label details and a count, and can be cleared or shown a detail-specific error.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.ArriveAndCrossResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;

import java.util.List;

public interface ArriveCrossDetailView extends BaseView {
    void showPushDetail(PushDetailBean pushDetail, boolean isLatest, int pushId);

    void showDetailError(String msg);

    /**
     * The current page number and the total page count are passed separately from the data.
     */
    void showDetailPageRange(int pageNo, int pageTotal);

    void showArriveCrossItem(ArriveAndCrossResponseBean.DataBean dataBean);
    void showLabelDetailList(List<LabelDetailBean.DataBean> dataBeans);
    void clearDetail();
    void showDetailCount(int count);
}
