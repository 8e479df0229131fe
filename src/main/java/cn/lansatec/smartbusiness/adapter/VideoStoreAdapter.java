/*
 * Binds video store rows showing each store's name and its parent name in the district view.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.net.response.home.VideoStoreListResponseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoStoreAdapter extends BaseQuickAdapter<VideoStoreListResponseBean.DataBean.DatasBean, BaseViewHolder> {
    public VideoStoreAdapter(int layoutResId, @Nullable List<VideoStoreListResponseBean.DataBean.DatasBean> data, Fragment fragment) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoStoreListResponseBean.DataBean.DatasBean item) {
        helper.setText(R.id.tv_video_store_name, item.getStoreName());
        // The parent name is what the district view shows.
        helper.setText(R.id.tv_district, item.getParentName());
    }
}
