/*
 * Binds message rows: title, content, and the creation time in the slash date format. An unread
 * marker is shown whenever readStatus is not 1. Each row sits in a SwipeRevealLayout, whose open
 * or closed state one shared ViewBinderHelper tracks by message id. The delete and read views
 * behind the swipe are registered as child click targets.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.annotation.Nullable;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.model.net.response.application.NewsResponseBean;
import cn.lansatec.smartbusiness.util.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<NewsResponseBean.DataBean.DatasBean, BaseViewHolder> {

    public NewsListAdapter(int layoutResId, @Nullable List<NewsResponseBean.DataBean.DatasBean> data) {
        super(layoutResId, data);
    }

    /**
     * One helper serves the whole adapter, so each row's swipe state is kept by message id across
     * rebinds. Ids passed to bind should therefore be unique per message.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();

    @Override
    protected void convert(BaseViewHolder helper, NewsResponseBean.DataBean.DatasBean item) {
        helper.setText(R.id.name, item.getMsgTitle());
        helper.setText(R.id.content, item.getMsgContent());
        helper.setText(R.id.date, DateUtils.formatDateTime(item.getCreateTime(),DateFormats.slashFormat));
        helper.setVisible(R.id.read_status, item.getReadStatus() != 1);
        // Clicks on these two views are delivered to the adapter's item-child click listener set
        // by the host.
        helper.addOnClickListener(R.id.fg_del);
        helper.addOnClickListener(R.id.fg_read);
        SwipeRevealLayout layout = helper.getView(R.id.swipe_layout);
        binderHelper.bind(layout, item.getId());
    }
}
