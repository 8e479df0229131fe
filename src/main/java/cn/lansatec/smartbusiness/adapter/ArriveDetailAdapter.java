/*
 * Renders a flat list of TreeNodeBase items as two row kinds, chosen by getItemType. Type 0 items
 * are cast to TreeNodeHeader and show their text in the date field. Type 1 items are cast to
 * TreeNodeDetail and show the remark, the code value in the time field, and a face image whose
 * source is the detail's name string. The ids registered in the constructor must match what items
 * return from getItemType, because convert casts on that value.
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

public class ArriveDetailAdapter extends BaseMultiItemQuickAdapter<TreeNodeBase, BaseViewHolder> {
    BaseActivity activity;

    public ArriveDetailAdapter(@Nullable List<TreeNodeBase> data, BaseActivity activity) {
        super(data);
        addItemType(0, R.layout.item_arrive_base_header);
        addItemType(1, R.layout.item_arrive_base_detail);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TreeNodeBase item) {
        Logger.log(TAG, "convert position " + holder.getAdapterPosition());
        // Item types other than 0 and 1 match no case and bind nothing.
        switch (item.getItemType()) {
            case 0:
                holder.setText(R.id.date, ((TreeNodeHeader) item).getText());
                break;
            case 1:
                TreeNodeDetail detail = (TreeNodeDetail) item;
                holder.setText(R.id.remark, detail.getRemark());
                holder.setText(R.id.time, detail.getCode());
                ImageView imageView = holder.getView(R.id.image);
                GlideRequestBuilder<Drawable> requestBuilder = GlideApp.withActivity(activity).loadString(detail.getName());
                requestBuilder.placeholder(R.drawable.ic_no_face);
                // Glide is asked to size the image to the ImageView's current width and height
                // rather than to the source size.
                requestBuilder.override(imageView.getWidth(), imageView.getHeight());
                requestBuilder.into(imageView);
                break;

        }

    }
}
