/*
 * Renders header and detail rows from TreeNodeBase items, casting by item type: 0 gives a header
 * with date text, and 1 gives a detail with remark, code and face image. When showExtra is set,
 * detail rows also show a check status label. getStatusText derives that label from the detail's
 * count value.
 */
package cn.lansatec.smartbusiness.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeBase;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeDetail;
import cn.lansatec.smartbusiness.model.local.treenode.TreeNodeHeader;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.util.Logger;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CrossDetailAdapter extends BaseMultiItemQuickAdapter<TreeNodeBase, BaseViewHolder> {
    BaseActivity activity;
    boolean showExtra;

    public CrossDetailAdapter(@Nullable List<TreeNodeBase> data, BaseActivity activity, boolean showExtra) {
        super(data);
        addItemType(0, R.layout.item_arrive_base_header);
        addItemType(1, R.layout.item_arrive_base_detail);
        this.activity = activity;
        this.showExtra = showExtra;
    }

    /**
     * Maps a status code to a string resource: 2 is rejected, 3 is approved, and any other value,
     * such as 0 or 1, is pending. For example, getStatusText(3) returns the status_approved text.
     */
    private String getStatusText(int status) {
        String statusText = activity.getString(R.string.status_pending);
        switch (status) {
            case 2:
                statusText = activity.getString(R.string.status_rejected);
                break;
            case 3:
                statusText = activity.getString(R.string.status_approved);
                break;
            default:
                break;
        }
        return statusText;
    }

    @Override
    protected void convert(BaseViewHolder holder, TreeNodeBase item) {
        Logger.log(TAG, "convert position " + holder.getAdapterPosition());
        switch (item.getItemType()) {
            case 0:
                holder.setText(R.id.date, ((TreeNodeHeader) item).getText());
                break;
            case 1:
                TreeNodeDetail detail = (TreeNodeDetail) item;
                holder.setText(R.id.remark, detail.getRemark());
                // The time view is made visible on every detail bind before its text is set.
                holder.setVisible(R.id.time, true);
                holder.setText(R.id.time, detail.getCode());
                // When showExtra is false, check_status is not touched, so its visibility is
                // whatever the layout gives it.
                if (showExtra) {
                    holder.setVisible(R.id.check_status, true);
                    // For this adapter, the detail's count field carries the check status code.
                    holder.setText(R.id.check_status, getStatusText(detail.getCount()));
                }
                ImageView imageView = holder.getView(R.id.image);
                GlideRequestBuilder<Drawable> requestBuilder = GlideApp.withActivity(activity).loadString(detail.getName());
                requestBuilder.placeholder(R.drawable.ic_no_face);
                requestBuilder.override(imageView.getWidth(), imageView.getHeight());
                requestBuilder.into(imageView);
                break;

        }

    }
}
