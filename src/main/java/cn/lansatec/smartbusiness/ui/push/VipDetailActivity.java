/*
 * Shows one VIP's detail screen on top of DetailActivity. onCreate binds the views, registers with
 * EventBus, reads the DetailModel from the intent and starts three presenter loads under one
 * progress indicator: arrive and cross counts, the VIP detail, and the labels. Results come back
 * through the ArriveCrossDetailView callbacks, which fill the name, phone, age, sex, counts and
 * labels. The enabled flag makes the first onResume return early; later resumes reload labels and
 * counts, and reload the detail only after an ImageInfo event has set enabled2. Deleting runs from
 * the delete icon through the bubble menu and confirm dialog to presenter.deleteVip, and
 * clearDetail then drops the local record and closes the screen.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.push.ArriveCrossDetailView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.event.ImageInfo;
import cn.lansatec.smartbusiness.event.IndexHolder;
import cn.lansatec.smartbusiness.model.local.DetailModel;
import cn.lansatec.smartbusiness.model.net.response.push.ArriveAndCrossResponseBean;
import cn.lansatec.smartbusiness.model.net.response.push.LabelDetailBean;
import cn.lansatec.smartbusiness.presenter.push.VipDetailPresenter;
import cn.lansatec.smartbusiness.thirdview.bubble.BubbleMenuDialog;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.DialogHelper;

import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipDetailActivity extends DetailActivity<ArriveCrossDetailView, VipDetailPresenter> implements ArriveCrossDetailView {

    @BindView(R.id.tv_nick_name)
    TextView mTvVipName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    /**
     * Shows the progress indicator shared by all three requests. The first of showPushDetail,
     * showLabelDetailList or showDetailError to arrive hides it.
     */
    private void loadDetailData() {

        progressHud.show();
        presenter.loadArriveAndCross(buildRequestBean());
        // Request type 0 makes updateLocalRecord leave the stored record alone. Only the reload in
        // onResume passes 1.
        presenter.loadVipDetail(detailModel.getRemark(),0);
        presenter.loadLabelDetail(detailModel.getRemark());
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    private void initTitleBar() {
        setTitle(getString(R.string.title_push_detail));
        setLeftImageRes(R.drawable.ic_back);
        initHeadPortraitClick();
    }

    private void initData() {

        initTitleBar();
        // onResume always follows onCreate, so this flag lets the first onResume skip a second
        // round of loads.
        enabled = true;
        // onCreate calls initData before loadDetailData, so detailModel is set before its remark
        // is read.
        detailModel = getIntent().getParcelableExtra("DETAIL_MODEL");

        initEvents();

    }


    /**
     * Age is the current calendar year minus the first four characters of the birthday, with month
     * and day ignored. With a birthday, sex comes from AppHelper.getSexName. Without one, the age
     * view is left unchanged, sex 1 shows male and any other value shows female.
     */
    private void showAgeAndSex(PushDetailBean data) {

        if (!TextUtils.isEmpty(data.getBirthday())) {
            // The birthday must start with four digits, or parseInt throws NumberFormatException.
            // A string shorter than four characters makes substring throw.
            int year = Integer.parseInt(data.getBirthday().substring(0, 4));
            Calendar calendar = Calendar.getInstance();
            int y = calendar.get(Calendar.YEAR);
            final String s = String.valueOf(y - year);
            mTvAge.setText(s);
            final String sex = AppHelper.getSexName(data.getSex());
            mTvSex.setText(sex);
        } else {
            String sex = getResources().getString(data.getSex() == 1 ? R.string.male : R.string.female);
            mTvSex.setText(sex);
        }
    }

    private void initHeadPortraitClick() {
        // The delete icon and its bubble menu are set up only in mode two. In any other mode the
        // right image gets nothing here.
        if (AppHelper.isModeTwo()) {
            setRightImageRes(R.drawable.btn_delete);

            bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.layout_bubble_delete_item, null);
            // The bubble action dismisses the bubble and then asks for confirmation. Only the
            // confirm dialog's onConfirm actually requests the delete.
            bubbleDialog3 = new BubbleMenuDialog(new WeakReference<>(this), new BubbleMenuDialog.BubbleActionCallback() {
                @Override
                public void onAction() {
                    bubbleDialog3.dismiss();
                    showConfirmDialog(getString(R.string.delete_vip_tips));
                }
            });
            bubbleDialog3.setPosition(BubbleDialog.Position.BOTTOM);
            bubbleDialog3.setBubbleLayout(bubbleLayout);
            // Anchors the bubble to the right toolbar image, which setRightImageRes gave the
            // delete icon.
            bubbleDialog3.setClickedView(rightImageView);

        }
    }


    @Override
    public void showPushDetail(PushDetailBean data, boolean isError, int requestType) {

        dismissProgress();
        bindDetail(data);

        // visitorKey and portraitUrl are inherited fields, kept for the base screen's use.
        visitorKey = data.getVisitorKey();
        data.getCode();
        mTvVipName.setText(data.getName());
        mTvPhone.setText(data.getPhone());
        portraitUrl = data.getFaceUrl();
        showAgeAndSex(data);
        // requestType is passed through so that only a type-1 reload writes back to local storage.
        updateLocalRecord(data, requestType);
    }

    /**
     * Looks up the stored push record with findByAlarmId, using 2 and detailModel's name. With no
     * name or no match it does nothing. For request type 1 it copies the new face URL and name
     * into the record and saves it.
     */
    private void updateLocalRecord(PushDetailBean data, int requestType) {

        if (!TextUtils.isEmpty(detailModel.getName())) {
            PushInfoBean bean = PushInfoManager.getInstance().findByAlarmId(2, detailModel.getName());
            if (bean == null) {
                return;
            }
            if (requestType == 1) {

                bean.setFaceUrl(data.getFaceUrl());
                bean.setName(data.getName());

                PushInfoManager.getInstance().updatePushInfo(bean);

            }

        }
    }

    @Override
    public void showDetailPageRange(int position, int index) {
        removeItem(position,index);
    }

    /**
     * Type 0 shows the server error toast and type 1 the data-deleted toast. Any other value shows
     * nothing.
     */
    @Override
    public void showDetailCount(int type) {
        switch (type) {
            case 0:
                showShortErrorToast(getString(R.string.err_server_prefix));
                break;
            case 1:
                showShortErrorToast(getString(R.string.err_data_has_deleted));
                break;
        }
    }

    @Override
    public void showDetailError(String msg) {
        dismissProgress();
        showErrorDialog(msg);
    }

    @Override
    public VipDetailPresenter createPresenter() {
        return new VipDetailPresenter();
    }

    /**
     * Does nothing when detailModel has no name or no stored record matches, so the screen stays
     * open. Otherwise it deletes the record and posts an IndexHolder with the list position
     * (count) and 2. It then finishes the activity.
     */
    @Override
    public void clearDetail() {

        if (!StringUtil.isNotEmpty(detailModel.getName())) {
            return;
        }
        final PushInfoBean bean = PushInfoManager.getInstance().findByAlarmId(2, detailModel.getName());
        if (bean == null) {
            return;
        }
        PushInfoManager.getInstance().deletePushInfo(bean);
        EventBus.getDefault().post(new IndexHolder(detailModel.getCount(), 2));
        finish();
    }


    /**
     * The delete is requested by remark, the same id that loadDetailData uses. onCancel does
     * nothing here.
     */
    protected void showConfirmDialog(String msg) {

        DialogHelper.showConfirmDialog(this, msg, R.layout.dialog_confirm,getString(R.string.confirm), R.color.color_red,
                new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        presenter.deleteVip(detailModel.getRemark());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected int getUserType() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detail);
        unbinder = ButterKnife.bind(this);
        // This registration is undone in onDestroy. Without that, EventBus would keep a reference
        // to the finished activity.
        EventBus.getDefault().register(this);
        initData();
        loadDetailData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only sets the flag. The detail reload waits for the next onResume, which passes request type
     * 1 so the new face URL reaches the stored record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureUpdateEvent(ImageInfo info) {
        Logger.debug("VipDetailActivity", "onPictureUpdateEvent");
        enabled2 = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate is skipped, because loadDetailData has already requested
        // everything.
        if (enabled) {
            enabled = false;
            return;
        }
        presenter.loadLabelDetail(detailModel.getRemark());
        presenter.loadArriveAndCross(buildRequestBean());
        if (enabled2) {
            enabled2 = false;
            presenter.loadVipDetail(detailModel.getRemark(), 1);
        }
    }


    /**
     * Dismisses the progress indicator as well, since this response may arrive before the detail.
     */
    @Override
    public void showLabelDetailList(List<LabelDetailBean.DataBean> list) {

        dismissProgress();
        bindLabelData(list);
    }

    @Override
    public void handleLabelAction(String id, int isAdded, int type) {
        presenter.deleteVipLabel(id, isAdded, type);
    }

    /**
     * A null result counts as zero for both counts. Each icon is VISIBLE only when its count is
     * above zero and otherwise INVISIBLE. For example, 3 arrivals and 0 crosses shows mImgArrive
     * and hides mImgCross.
     */
    @Override
    public void showArriveCrossItem(ArriveAndCrossResponseBean.DataBean data) {

        if (data == null) {
            mTvArriveCount.setText("0" + "次");
            mTvCrossCount.setText("0" + "次");
            arriveCount = 0;
            crossCount = 0;
        } else {
            arriveCount = data.getRecogArrivalTota();
            crossCount = data.getCrossStoreTotal();
            mTvArriveCount.setText(data.getRecogArrivalTota() + "次");
            mTvCrossCount.setText(data.getCrossStoreTotal() + "次");
        }

        mImgArrive.setVisibility(arriveCount > 0 ? View.VISIBLE : View.INVISIBLE);
        mImgCross.setVisibility(crossCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

}
