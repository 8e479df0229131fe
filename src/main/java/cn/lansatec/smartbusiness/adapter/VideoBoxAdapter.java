/*
 * Binds device rows with two text fields and an online or offline look. The online state comes
 * from the item's company value, and online uses green text and icons, offline gray.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.ContactCard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoBoxAdapter extends BaseQuickAdapter<ContactCard, BaseViewHolder> {
    public VideoBoxAdapter(int layoutResId, @Nullable List<ContactCard> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactCard item) {
        // The device number view shows getEmail and the enterprise view shows getMobile.
        helper.setText(R.id.tv_device_number,item.getEmail());
        helper.setText(R.id.tv_enterprise,item.getMobile());
        // Only the exact string "1" counts as online. Null, an empty string or any other value
        // gives the offline text, gray color and gray icons.
        if (!"1".equals(item.getCompany())){
            helper.setText(R.id.tv_device_state,mContext.getString(R.string.device_offline));
            helper.setTextColor(R.id.tv_device_state,ContextCompat.getColor(mContext,R.color.text_gray));
            helper.setImageResource(R.id.device_head_view, R.drawable.ic_gray);
            helper.setImageResource(R.id.video_state, R.drawable.ic_gray_video);
        }else {
            helper.setText(R.id.tv_device_state,mContext.getString(R.string.device_online));
            helper.setTextColor(R.id.tv_device_state,ContextCompat.getColor(mContext,R.color.text_green));
            helper.setImageResource(R.id.device_head_view, R.drawable.ic_green);
            helper.setImageResource(R.id.video_state, R.drawable.ic_green_video);
        }
    }
}
