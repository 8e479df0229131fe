/*
 * Binds each child record of a frequent-count response to a row showing its creation time,
 * formatted by DateUtils.formatDate. The protected constructor passes layout id 0, so the adapter
 * is created by subclasses or by code in the same package.
 */
package cn.lansatec.smartbusiness.adapter;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.net.response.push.FrequentCountBean;
import cn.lansatec.smartbusiness.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FrequentCountAdapter extends BaseQuickAdapter<FrequentCountBean.DataBean.childDataBean,
        BaseViewHolder> {
    protected FrequentCountAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, FrequentCountBean.DataBean.childDataBean item) {
        holder.setText(R.id.data, DateUtils.formatDate(item.getCreateTime()));

    }
}
