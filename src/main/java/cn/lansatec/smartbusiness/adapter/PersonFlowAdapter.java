/*
 * Binds DetailRecord rows into five text views whose ids differ from the field names: city goes to
 * data, address to email and remark to call. The line background alternates by adapter position
 * using the activity's colors. For example, positions 0 and 2 get the app background and positions
 * 1 and 3 get color_row.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.DetailRecord;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonFlowAdapter extends BaseQuickAdapter<DetailRecord, BaseViewHolder> {
    BaseActivity activity;

    public PersonFlowAdapter(int layoutResId, @Nullable List<DetailRecord> data, BaseActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailRecord item) {
        helper.setText(R.id.data, item.getCity());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.person_name, item.getName());
        helper.setText(R.id.email, item.getAddress());
        helper.setText(R.id.call, item.getRemark());
        // 奇偶行交替背景色
        helper.setBackgroundColor(R.id.line, ContextCompat.getColor(activity, helper.getAdapterPosition() % 2 == 0 ? R.color.colorAppBackground : R.color.color_row));
    }
}
