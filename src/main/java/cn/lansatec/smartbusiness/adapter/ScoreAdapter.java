/*
 * Binds list rows of AccountSettings as a name plus a deduction label. The alias fills the name
 * and the node type is shown as the number of points deducted.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.item.AccountSettings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<AccountSettings, BaseViewHolder> {

    public ScoreAdapter(int layoutResId, @Nullable List<AccountSettings> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AccountSettings item) {
        helper.setText(R.id.tv_item_name,item.getAlias());
        // Wraps the node type in full-width parentheses as a points deduction. For example, node
        // type 5 gives "（扣5分）".
        helper.setText(R.id.tv_score,"（扣"+item.getNodeType() + "分）");
    }
}
