/*
 * Shows the details of a VIP picked in the search list. onCreate runs initView, then
 * initIntentData, which reads the DetailModel from the intent and requests the detail by its
 * remark. VipInfoPresenter answers through showPushCheck or onErrorCode. showPushCheck fills the
 * text fields and face image, and keeps id, code and store id for the edit screen opened from the
 * toolbar in mode two. Each onResume after the first requests the detail again, so it is refreshed
 * on return from VipUpdateActivity.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.push.PushCheckView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.model.local.DetailModel;
import cn.lansatec.smartbusiness.model.local.VipUpdateModel;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.presenter.push.VipInfoPresenter;
import cn.lansatec.smartbusiness.thirdview.RectangleView;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.util.DateUtils;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.CompleteListener;

public class VipSearchDetailActivity extends BaseMvpActivity<PushCheckView, VipInfoPresenter> implements PushCheckView {

    @BindView(R.id.img_now)
    RectangleView mImgNow;
    @BindView(R.id.tv_nickname)
    TextView mTvname;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_birthday)
    TextView mTvBir;
    @BindView(R.id.tv_description)
    TextView mTvDescription;

    private String mId;
    private String mCode;
    private String mNote;

    /**
     * The empty model is replaced in initIntentData by the model from the intent.
     */
    private DetailModel detailModel = new DetailModel();

    /**
     * Runs after initView. The progress shown here is dismissed by showPushCheck or onErrorCode.
     */
    private void initIntentData() {
        detailModel = getIntent().getParcelableExtra("SEARCH_DETAIL_MODEL");
        progressHud.show();
        loadData();
    }


    private void initLongClick() {

        mImgNow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                bubbleDialog = AppHelper.showBubbleDialog(VipSearchDetailActivity.this, mImgNow, new CompleteListener() {
                    @Override
                    public void onComplete() {
                        // Acts only while the bubble is still showing: it toasts that the image
                        // has expired and closes the bubble.
                        if (bubbleDialog != null && bubbleDialog.isShowing()) {
                            showShortErrorToast(getString(R.string.image_has_expired));
                            bubbleDialog.dismiss();
                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so the view may also deliver a
                // click when the press ends.
                return false;
            }
        });
    }

    private void initView() {

        // The first onResume after onCreate skips its reload, because initIntentData has already
        // requested the detail.
        enabled = true;
        setTitle(getString(R.string.vipDetail));
        setLeftImageRes(R.drawable.ic_back);

        if (AppHelper.isModeTwo()) {
            setRightImageRes(R.drawable.ic_push_edit);
            // The edit model uses mId, mCode and mNote (the store id) from the last showPushCheck. They stay
            // null until a detail has arrived.
            rightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // detailModel's name holds the code that VipSearchActivity copied from the
                    // tapped row.
                    VipUpdateModel model = new VipUpdateModel(detailModel.getName(), mId, mCode, mNote);
                    Intent intent = new Intent(VipSearchDetailActivity.this, VipUpdateActivity.class);
                    intent.putExtra("VIP_UPDATE_MODEL", model);
                    startActivity(intent);
                }
            });
        }

        initLongClick();
    }

    private void loadData() {
        presenter.loadVipDetail(detailModel.getRemark());
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_search_detail);
        unbinder = ButterKnife.bind(this);
        initView();
        initIntentData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (enabled) {
            enabled = false;
            return;
        }

        // This reload shows no progress indicator; showPushCheck or onErrorCode dismissing it is
        // harmless.
        presenter.loadVipDetail(detailModel.getRemark());
    }

    @Override
    public VipInfoPresenter createPresenter() {
        return new VipInfoPresenter();
    }

    /**
     * Stores id, code and store id for the edit screen. Sex 1 shows male and any other value shows
     * female. The placeholder stays until the face image loads.
     */
    @Override
    public void showPushCheck(PushDetailBean data, boolean hasMore) {
        dismissProgress();
        mId = data.getId();
        // The log pairs the id returned by the server with the person id that was requested.
        Logger.debug("VipSearchDetailActivity","loadData mId " + mId + " personId " + detailModel.getRemark());
        mCode = data.getCode();
        mNote = data.getStoreId();
        mTvname.setText(data.getName());
        String sex = data.getSex() == 1 ? getString(R.string.male) : getString(R.string.female);
        mTvSex.setText(sex);

        // The phone is shown through AppHelper.formatWithDashes, and the birthday through
        // DateUtils.formatDate.
        mTvTel.setText(AppHelper.formatWithDashes(data.getPhone()));
        String birthday = DateUtils.formatDate(data.getBirthday());
        mTvBir.setText(birthday);
        mTvDescription.setText(data.getDescription());

        GlideRequestBuilder<Drawable> thumbnailRequest = GlideApp
                .withActivity(this)
                .loadString(data.getFaceUrl());
        thumbnailRequest.placeholder(R.mipmap.icon_default_image);

        thumbnailRequest.into(mImgNow);
    }

    @Override
    public void onErrorCode(int errCode) {

        // Returns early when the activity is finishing, so no toast or dismissal touches a closing
        // screen.
        if (isFinishing()) {
            return;
        }
        dismissProgress();

        // Code 0 shows the recognition error toast and code 1 the VIP-deleted toast. Other codes
        // only dismiss the progress indicator.
        switch (errCode) {
            case 0:
                showShortErrorToast(getString(R.string.text_recognize_error));
                break;
            case 1:
                showShortErrorToast(getString(R.string.err_vip_has_deleted));
                break;
        }
    }


}
