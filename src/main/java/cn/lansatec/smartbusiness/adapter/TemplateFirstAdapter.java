/*
 * Binds template choices as a name with a selection mark. The mark's visibility follows the item's
 * enterprise-mode flag.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.item.AccountSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateFirstAdapter extends BaseQuickAdapter<AccountSettings, BaseViewHolder> {
    public TemplateFirstAdapter(int layoutResId, @Nullable List<AccountSettings> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountSettings item) {
        helper.setText(R.id.tv_template_name, item.getAlias());
        // Only rows whose enterprise-mode flag is true show the iv_selected mark.
        helper.setVisible(R.id.iv_selected, item.isEnterpriseMode());
    }
}
