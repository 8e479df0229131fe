/*
 * Binds detail rows, each showing a last-cross time, a store name and, for lib types 2 and 3, a
 * colored status badge. For those two types a warning icon appears only when the global node in
 * AppConstants names this row's store, the node type is not 1 and hasShownAlert is false. All
 * other types hide both the badge and the icon.
 */
package cn.lansatec.smartbusiness.adapter;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.model.net.response.push.LatentDetailBean;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.util.DateUtils;
import cn.lansatec.smartbusiness.util.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PushLatentDetailAdapter extends BaseQuickAdapter<LatentDetailBean.LatentDetailData, BaseViewHolder> {
    /**
     * Supplies the strings and colors for the badge, so it must be set before any row of type 2 or
     * 3 is bound.
     */
    BaseActivity activity;
    /**
     * While this is true, the warning icon is hidden on every row, whatever the node matching
     * gives.
     */
    private boolean hasShownAlert;

    /**
     * Passes 0 as the layout id, and the constructor is protected, so it can only be built from
     * this package or a subclass.
     */
    protected PushLatentDetailAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LatentDetailBean.LatentDetailData item) {
        // The formatted last-cross time is written into the view with id tv_staff_status.
        helper.setText(R.id.tv_staff_status, DateUtils.formatDate(item.getLastCrossTime()));
        helper.setText(R.id.tv_store_name, item.getStoreName());
        switch (item.getLibType()) {
            // Type 3 shows the blacklist badge on a black background with white text.
            case 3:
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, activity.getString(R.string.blacklist));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.background_layout_black);
                helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.white));
                // The icon shows only if all four conditions fail. Example: nodeName "A", a row
                // store "A", nodeType 2 and hasShownAlert false show it. A row store "B", or
                // nodeType 1, hides it.
                if (!StringUtil.hasText(AppConstants.nodeName)
                        || !AppConstants.nodeName.equals(item.getStoreName())
                        || AppConstants.nodeType == 1
                        ||hasShownAlert) {
                    helper.setVisible(R.id.iv_ic_warning, false);
                } else {
                    helper.setVisible(R.id.iv_ic_warning, true);
                }

                break;
            // Type 2 shows the white-list alert badge in light green text and uses the same icon
            // rule as type 3.
            case 2:
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, activity.getString(R.string.alert_white));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.background_layout_white);
                if (!StringUtil.hasText(AppConstants.nodeName)
                        || !AppConstants.nodeName.equals(item.getStoreName())
                        || AppConstants.nodeType == 1
                        || hasShownAlert) {
                    helper.setVisible(R.id.iv_ic_warning, false);
                } else {
                    helper.setVisible(R.id.iv_ic_warning, true);
                }
                helper.setTextColor(R.id.tv_status, activity.getResources().getColor(R.color.text_light_green));
                break;
            default:
                // Both views are hidden explicitly, so a recycled holder does not keep a badge
                // from an earlier row.
                helper.setVisible(R.id.tv_status, false);
                helper.setVisible(R.id.iv_ic_warning, false);
                break;
        }
    }

}
