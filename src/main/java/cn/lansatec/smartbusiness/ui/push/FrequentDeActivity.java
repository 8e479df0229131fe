/*
 * Shows the detail screen for a frequent visitor, built on DetailActivity and fed by
 * FrequentDePresenter through the ArriveCrossView callbacks. onCreate reads the DETAIL_MODEL extra
 * and starts three loads: visitor info, labels, and the frequent detail with flag 0. Results come
 * back through showPushDetail, showLabelDetails and showArriveCross. The enabled flag skips the
 * reload on the first onResume. The enabled2 flag is set when an ImageInfo event arrives and makes
 * a later onResume also reload the frequent detail with flag 1. In mode two a toolbar bubble
 * offers transfer or delete, and any FrequentToFilterEvent closes the screen.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.push.ArriveCrossView;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.event.FrequentToFilterEvent;
import cn.lansatec.smartbusiness.event.ImageInfo;
import cn.lansatec.smartbusiness.event.IndexHolder;
import cn.lansatec.smartbusiness.model.net.response.push.ArriveAndCrossResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.model.net.response.push.PushDetailNetBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.presenter.push.FrequentDePresenter;
import cn.lansatec.smartbusiness.thirdview.bubble.BubbleListener;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.DialogHelper;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常客详情
 */

public class FrequentDeActivity extends DetailActivity<ArriveCrossView, FrequentDePresenter> implements ArriveCrossView {

    /**
     * Stays null until showPushDetail runs, so a transfer opened before that passes a null PERSON_ID.
     */
    private String personId;

    /**
     * Passes the presenter's label and count unchanged to removeItem in the base class.
     */
    @Override
    public void showPageRange(int secondLabel, int count) {
        removeItem(secondLabel, count);
    }

    /**
     * On confirm this deletes the frequent visitor keyed by detailModel.getRemark().
     */
    protected void showPopWindow(String content) {
        // The log tag comes from initHeadPortraitClick, which returns the class name.
        Logger.debug(initHeadPortraitClick(), "popWindow");
        DialogHelper.showConfirmDialog(this, content,
                R.layout.dialog_confirm, getString(R.string.confirm),
                R.color.color_blue_0d7bd6, new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        presenter.deleteFrequent(detailModel.getRemark());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequent_push_detail);
        unbinder = ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so the subscriber methods below only fire
        // while the activity is alive.
        EventBus.getDefault().register(this);
        // initData must run before loadDetailData because it reads detailModel from the intent,
        // and every load below is keyed on detailModel.getRemark().
        initData();

        loadDetailData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrequentToFilterEvent(FrequentToFilterEvent event) {
        // Any FrequentToFilterEvent closes this screen, whatever it carries.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureUpdateEvent(ImageInfo event) {
        Logger.debug("FrequentDeActivity", "onPictureUpdateEvent");
        // HeadPortraitActivity.onStart2 posts this event after a portrait upload. The handler only
        // sets the flag, and the frequent detail is actually reloaded at the next onResume.
        enabled2 = true;
    }

    private void loadDetailData() {
        // The HUD is hidden by dismissProgress in either showPushDetail or showPushError.
        progressHud.show();
        presenter.loadPushVipInfo(buildRequestBean());
        presenter.loadLabelDetail(detailModel.getRemark());
        // The second argument is 0 for this first load and 1 for the refresh in onResume.
        presenter.loadFrequentDetail(detailModel.getRemark(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.debug("FrequentDeActivity", "onResume mNeedRefresh ");
        // 首次 onResume 时数据已在 onCreate 中加载
        if (enabled) {
            enabled = false;
            return;
        }
        // After the first resume, labels and visitor info are refreshed every time. The frequent
        // detail is refreshed only after an ImageInfo event has set enabled2, and the flag is
        // cleared so it happens once per event.
        presenter.loadLabelDetail(detailModel.getRemark());
        presenter.loadPushVipInfo(buildRequestBean());
        if(enabled2){
            enabled2=false;
            presenter.loadFrequentDetail(detailModel.getRemark(), 1);
        }
    }

    private void initView() {
        setTitle(getString(R.string.detail_title_frequent));
        setLeftImageRes(R.drawable.icon_back);
        showPositionBubble();
    }

    private void initData() {
        enabled = true;
        initView();
        // The launching intent must carry DETAIL_MODEL, because detailModel is dereferenced by
        // every load and in onResume.
        detailModel = getIntent().getParcelableExtra("DETAIL_MODEL");
        initEvents();
    }

    /**
     * 气泡对话框
     */
    private void showPositionBubble() {
        // Outside mode two, neither the right toolbar icon nor the bubble menu is set up here.
        if (AppHelper.isModeTwo()) {
            setRightImageRes(R.drawable.icon_point);
            bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.bubble_layout, null);
            bubbleDialog3 = new BubbleListener(new WeakReference<>(this), R.layout.bubble_list, new BubbleListener.BubbleItemClickListener() {

                @Override
                public void onItemClick(int index) {
                    Logger.debug("FrequentDeActivity", "onClick position " + index);
                    // 常客一键转移
                    if (index == 0) {
                        openTransferFilter();
                    } else {
                        bubbleDialog3.dismiss();
                        showPopWindow(getString(R.string.delete_frequent_tips));
                    }
                    bubbleDialog3.dismiss();
                }
            });

            bubbleDialog3.setPosition(BubbleDialog.Position.BOTTOM);
            bubbleDialog3.setBubbleLayout(bubbleLayout);
            // Anchors the bubble under the right toolbar icon set by setRightImageRes above.
            bubbleDialog3.setClickedView(rightImageView);
        }
    }

    /**
     * Uses the personId and portraitUrl last set by either showPushDetail.
     */
    private void openTransferFilter() {
        Intent intent = new Intent(this, TransferFilterActivity.class);
        intent.putExtra("PERSON_ID", personId);
        intent.putExtra("FACE_URL", portraitUrl);
        startActivity(intent);
    }

    @Override
    public void showPushDetail(PushDetailBean pushDetail, PushDetailNetBean detailNetBean, boolean creat) {
        dismissProgress();
        bindDetail(pushDetail);
        // openTransferFilter passes on the personId and portraitUrl stored here.
        personId = pushDetail.getPersonId();
        portraitUrl = pushDetail.getFaceUrl();
        // The age group comes from the network bean, while the sex label is mapped from the local
        // bean's role type by AppHelper.getSexName.
        mTvAge.setText(detailNetBean.getData().getAgeGroup());
        mTvSex.setText(AppHelper.getSexName(pushDetail.getRoleType()));

    }

    @Override
    public void showPushError(String error) {
        dismissProgress();
        showErrorDialog(error);
    }

    @Override
    public FrequentDePresenter createPresenter() {
        return new FrequentDePresenter();
    }

    @Override
    public void clearPush() {
        if(StringUtil.isNotEmpty(detailModel.getName())) {
            // Looks up the stored push record by alarm type 3 and the model's name. After deleting
            // it, posts an IndexHolder carrying the model's count and the same type 3.
            PushInfoBean pushInfo = PushInfoManager.getInstance().findByAlarmId(3, detailModel.getName());
            if (pushInfo == null) {
                finish();
                return;
            }
            PushInfoManager.getInstance().deletePushInfo(pushInfo);
            EventBus.getDefault().post(new IndexHolder(detailModel.getCount(), 3));
        }
        // The screen finishes on every path: when there is no name, when no record is stored, or
        // after the record is deleted.
        finish();
    }

    @Override
    public void showPushDetail(PushDetailBean pushDetail, PushDetailNetBean detailNetBean, boolean creat, boolean isRefresh) {
        dismissProgress();
        // 图片
        portraitUrl = pushDetail.getFaceUrl();
        GlideRequestBuilder<Drawable> asDrawable = GlideApp.withActivity(this).loadString(portraitUrl);
        // Requests the image at the current width and height of mImgRegis, and converts the result
        // to a Bitmap before setting it.
        asDrawable.override(mImgRegis.getWidth(), mImgRegis.getHeight());
        asDrawable.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Bitmap bitmap = ImageUtils.toBitmap(resource);
                mImgRegis.setImageBitmap(bitmap);
            }
        });
        if (!TextUtils.isEmpty(detailModel.getName())) {
            PushInfoBean pushInfo =
                    PushInfoManager.getInstance().findByAlarmId(3, detailModel.getName());
            // Only an existing stored record gets its portrait URL updated. Nothing is created
            // when the lookup misses.
            if (pushInfo != null) {
                pushInfo.setPortraitUrl(portraitUrl);
                PushInfoManager.getInstance().updatePushInfo(pushInfo);
            }
        }

    }

    @Override
    protected int getUserType() {
        return 2;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void handleLabelAction(String labelId, int position, int totalCount) {
        // Hands the label id, row position and total count to the presenter for deletion.
        presenter.deleteLabel(this, labelId, position, totalCount);
    }

    @Override
    public void showLabelDetails(List<LabelDetailBean.DataBean> dataList) {
        bindLabelData(dataList);
    }

    @Override
    public void showArriveCross(ArriveAndCrossResponseBean.DataBean dataBean) {
        // A null result shows "0次" for both counts and resets both counters, so both icons below
        // become invisible.
        if (dataBean == null) {
            mTvArriveCount.setText("0次");
            mTvCrossCount.setText("0次");
            arriveCount = 0;
            crossCount = 0;
        } else {
            arriveCount = dataBean.getRecogArrivalTota();
            crossCount = dataBean.getCrossStoreTotal();
            mTvArriveCount.setText(dataBean.getRecogArrivalTota() + "次");
            mTvCrossCount.setText(dataBean.getCrossStoreTotal() + "次");
        }
        // The icons stay laid out (INVISIBLE, not GONE) and show only for a count above zero. For
        // example, 3 arrivals and 0 cross-store visits shows only mImgArrive.
        mImgArrive.setVisibility(arriveCount > 0 ? View.VISIBLE : View.INVISIBLE);
        mImgCross.setVisibility(crossCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Supplies the log tag used in showPopWindow.
     */
    protected String initHeadPortraitClick() {
        return "FrequentDeActivity";
    }
}
