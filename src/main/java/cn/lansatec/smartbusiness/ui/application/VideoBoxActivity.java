/*
 * Shows the channels of one video box as a list. The box model arrives in the launching intent,
 * and the presenter fetches channel data keyed by the model's title. showNvrChannel flattens every
 * NVR's channels into list rows. The fetch runs on the first resume and on each initToolbar call.
 * A missing or empty reply clears the list, and the empty text set in onCreate reads no_device.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.adapter.VideoBoxAdapter;
import cn.lansatec.smartbusiness.callback.application.NvrChannelView;
import cn.lansatec.smartbusiness.model.local.ContactCard;
import cn.lansatec.smartbusiness.model.local.VideoBoxModel;
import cn.lansatec.smartbusiness.model.net.response.application.NvrChannelResponseBean;
import cn.lansatec.smartbusiness.presenter.application.VideoDeviceCodePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseNoLoadMoreListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 盒子详情
 */
public class VideoBoxActivity extends BaseNoLoadMoreListActivity<NvrChannelView, VideoDeviceCodePresenter, ContactCard> implements NvrChannelView {

    /**
     * This default instance is replaced in onCreate by the BOX_MODEL intent extra, which is null
     * if the extra is absent.
     */
    private VideoBoxModel videoBoxModel = new VideoBoxModel();

    @Override protected boolean hasToolbar() {
        return true;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_box);
        unbinder = ButterKnife.bind(this);
        // Must run before initTitleBar and any fetch, because both read the model.
        videoBoxModel = getIntent().getParcelableExtra("BOX_MODEL");
        initRecyclerView();
        initTitleBar();
        emptyText.setText(getString(R.string.no_device));
    }

    private void initTitleBar() {
        setLeftImageRes(R.drawable.back);
        setTitle(videoBoxModel.getVideoUrl());
    }

    @Override protected void onResume() {
        super.onResume();
        // enabled is a one-shot flag, so only the first resume fetches. Later reloads go through
        // initToolbar.
        if (enabled) {
            presenter.getVideoDeviceCode(videoBoxModel.getTitle());
            enabled = false;
        }
    }

    @Override public void initToolbar() {
        presenter.getVideoDeviceCode(videoBoxModel.getTitle());
    }

    @Override public void createAdapter() {
        // Starts with no data; rows are supplied later through setListData.
        adapter = new VideoBoxAdapter(R.layout.item_video_box, null);
    }

    @Override public VideoDeviceCodePresenter createPresenter() {
        return new VideoDeviceCodePresenter();
    }

    @Override public void onItemClick2(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override public void showNvrChannel(NvrChannelResponseBean responseBean) {
        // Any missing level of the reply, or an empty NVR list, leaves the list with no data.
        if (responseBean == null || responseBean.getData() == null || responseBean.getData().getNvrs() == null || responseBean.getData().getNvrs().size() == 0) {
            setListData(null);
        } else {
            List<ContactCard> contactCards = new ArrayList<>();
            // Flattens the nested lists in NVR order: two NVRs with 3 and 2 channels give 5 rows,
            // the first NVR's 3 first.
            for (NvrChannelResponseBean.DataBean.NvrsBean nvrsBean : responseBean.getData().getNvrs()) {
                for (NvrChannelResponseBean.DataBean.NvrsBean.ChannelsBean channelsBean : nvrsBean.getChannels()) {
                    contactCards.add(toChannelItem(channelsBean));
                }
            }
            setListData(contactCards);
        }
    }

    /**
     * Maps a channel onto ContactCard's generic fields: mobile holds the channel id, email the
     * channel name and company the channel state.
     */
    private ContactCard toChannelItem(NvrChannelResponseBean.DataBean.NvrsBean.ChannelsBean channels) {
        ContactCard item = new ContactCard();
        item.setMobile(channels.getId());
        item.setEmail(channels.getChannelName());
        item.setCompany(channels.getChannelState());
        return item;
    }

}
