/*
 * Callback contract for a push view that receives push detail with its network bean,
 * arrive-and-cross data, label details and a page range, and can be cleared.
 */
package cn.lansatec.smartbusiness.callback.push;

import cn.lansatec.smartbusiness.callback.base.BaseView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.ArriveAndCrossResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushDetailNetBean;

import java.util.List;

public interface ArriveCrossView extends BaseView {
    void showPushDetail(PushDetailBean pushDetail, PushDetailNetBean netBean, boolean isLatest);

    /**
     * Overload adding a reload flag; Java selects it only when a caller passes four arguments.
     */
    void showPushDetail(PushDetailBean pushDetail, PushDetailNetBean netBean, boolean isLatest, boolean reload);
    void showPageRange(int pageNo, int pageTotal);
    void showPushError(String msg);
    void showArriveCross(ArriveAndCrossResponseBean.DataBean data);
    void showLabelDetails(List<LabelDetailBean.DataBean> dataBeans);
    void clearPush();
}
