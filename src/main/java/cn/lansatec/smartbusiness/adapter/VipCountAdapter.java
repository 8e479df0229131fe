/*
 * Binds visitor-count rows with a formatted visit time and a receive status. If a user name is
 * present, the row shows that name followed by the receive suffix in dark blue. Otherwise it shows
 * the not-received string in dark gray.
 */
package cn.lansatec.smartbusiness.adapter;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.net.response.push.VistorCountBean;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.util.DateUtils;
import cn.lansatec.smartbusiness.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VipCountAdapter extends BaseQuickAdapter<VistorCountBean.DataBean, BaseViewHolder> {
    /**
     * Supplies the resources for the receive text and colors, so it must be set before any row is
     * bound.
     */
    BaseActivity activity;
    /**
     * Passes 0 as the layout id, and the constructor is protected, so only this package or a
     * subclass can create it.
     */
    protected VipCountAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, VistorCountBean.DataBean item) {
        helper.setText(R.id.tv_visit_time, DateUtils.formatDate(item.getCreateTime()));
        // StringUtil.hasText decides between the two states. For example, the user name "Li" gives
        // "Li" plus the person_receive string.
        if(StringUtil.hasText(item.getUserName())){
            helper.setText(R.id.tv_receive, item.getUserName()+activity.getResources().getString(R.string.person_receive));
            helper.setTextColor(R.id.tv_receive,activity.getResources().getColor(R.color.text_blue_dark));
        }else{
            // This setText call passes a string resource id, which BaseViewHolder resolves to
            // text.
            helper.setText(R.id.tv_receive, R.string.str_not_receive);
            helper.setTextColor(R.id.tv_receive, activity.getResources().getColor(R.color.text_dark_grey));
        }
    }
}
