/*
 * Binds collapsible report groups, each with a name, an arrow and a nested child list. The item's
 * logged-in flag acts as the expanded state. When it is set, the arrow points up and the child
 * list is shown and filled through the adapter given to the constructor. When it is not set, the
 * list is hidden and left unfilled.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.ReportData;
import cn.lansatec.smartbusiness.thirdview.VerticalScrollRecyclerView;
import cn.lansatec.smartbusiness.util.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateThirdAdapter extends BaseQuickAdapter<ReportData.ReportGroup, BaseViewHolder> {

    private static final String TAG = "TemplateThirdAdapter";
    /**
     * One adapter instance, supplied by the caller, serves the child list of every expanded group.
     */
    BaseQuickAdapter nestedAdapter;

    public TemplateThirdAdapter(int layoutResId, @Nullable List<ReportData.ReportGroup> data,BaseQuickAdapter nestedAdapter) {
        super(layoutResId, data);
        this.nestedAdapter = nestedAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportData.ReportGroup item) {
        Logger.info(TAG, "convert " + helper.getAdapterPosition() + " isClick " + item.getItem().isLoggedIn());
        helper.setText(R.id.tv_item_name, item.getItem().getAlias());
        // The arrow points up for an expanded group and down for a collapsed one.
        helper.setImageResource(R.id.img_arrow, item.getItem().isLoggedIn() ? R.drawable.ic_arrow_up : R.drawable.ic_arrrow_down);
        VerticalScrollRecyclerView rvList = helper.getView(R.id.rv_child);

        // Children are bound only on expansion. A collapsed group just hides its list.
        if (item.getItem().isLoggedIn()) {
            rvList.setVisibility(View.VISIBLE);
            bindChildList(rvList, item);
        } else {
            rvList.setVisibility(View.GONE);
        }
    }

    /**
     * A new LinearLayoutManager is set on every bind. setNewData then swaps the shared adapter's
     * data to this group's children before the adapter is attached to this list.
     */
    private void bindChildList(VerticalScrollRecyclerView rvList, ReportData.ReportGroup item) {
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        nestedAdapter.setNewData(item.getChildren());
        rvList.setAdapter(nestedAdapter);
    }


}
