/*
 * Binds a ranked store list that shows a 1-based rank, the store name and its score on alternating
 * row colors. Rank and color both come from the holder's adapter position, not from the item.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.RankItem;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreRankAdapter extends BaseQuickAdapter<RankItem, BaseViewHolder> {
    BaseActivity activity;

    public StoreRankAdapter(int layoutResId, @Nullable List<RankItem> data,BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankItem item) {
        // The rank is the adapter position plus one, so position 0 shows "1" and position 4 shows
        // "5".
        helper.setText(R.id.tv_order, (helper.getAdapterPosition()+1)+"");
        // Even positions (ranks 1, 3, 5 and so on) get a white background and odd positions get
        // dark red.
        if (helper.getAdapterPosition()%2==0){
            helper.setBackgroundColor(R.id.area_background,
                    ContextCompat.getColor(activity, R.color.text_white));
        }else {
            helper.setBackgroundColor(R.id.area_background,
                    ContextCompat.getColor(activity, R.color.text_dark_red));
        }
        helper.setText(R.id.tv_store_name,item.getName());
        // The score is turned into a string so the int is not read as a resource id.
        helper.setText(R.id.tv_query_amount,item.getScore()+"");
    }
}
