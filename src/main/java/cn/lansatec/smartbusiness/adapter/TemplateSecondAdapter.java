/*
 * Binds navigation tabs from each ReportData's summary. The alias is the tab text, and the
 * summary's logged-in flag switches the tab's colors.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.ReportData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateSecondAdapter extends BaseQuickAdapter<ReportData, BaseViewHolder> {
    public TemplateSecondAdapter(int layoutResId, @Nullable List<ReportData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportData item) {

        helper.setText(R.id.tv_nav_name, item.getSummary().getAlias());
        // A logged-in summary is drawn as the highlighted tab: white text on a red background.
        // Otherwise the tab has black text on white. Text and background use the same flag, so the
        // two calls must stay in step.
        helper.setTextColor(R.id.tv_nav_name, ContextCompat.getColor(mContext,
                item.getSummary().isLoggedIn() ?
                        R.color.text_white :
                        R.color.text_black));
        helper.setBackgroundColor(R.id.tv_nav_name, ContextCompat.getColor(mContext,
                item.getSummary().isLoggedIn() ?
                        R.color.bg_red :
                        R.color.text_white));

    }
}
