/*
 * Binds deduction items showing an alias, the node type as a points deduction and a selection
 * mark. Visibility of the mark follows the item's logged-in flag.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.item.AccountSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateFourthAdapter extends BaseQuickAdapter<AccountSettings, BaseViewHolder> {
    public TemplateFourthAdapter(int layoutResId, @Nullable List<AccountSettings> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountSettings item) {

        helper.setText(R.id.tv_item_name, item.getAlias());
        // With node type 3 the label reads "（扣3分）".
        helper.setText(R.id.tv_score,"（扣"+item.getNodeType() +"分）");
        // The logged-in flag serves as the selected state of this row.
        helper.setVisible(R.id.iv_selected, item.isLoggedIn());


    }
}
