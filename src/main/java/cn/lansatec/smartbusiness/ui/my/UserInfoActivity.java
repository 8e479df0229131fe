/*
 * Shows and edits the current user's profile: name, sex, birthday, phone, position, and two
 * photos, a comparison photo and a life photo. On create it registers for EventBus events, wires
 * the click handlers and asks the presenter for the profile. showUserInfo caches the answer in the
 * local database, and fillUserInfo pushes it into the views. Each edit (sex, birthday or a picked
 * photo) builds a UserInfoRequestBean holding AppConstants.userId and only the changed field, then
 * sends it through presenter.updateUserInfo. showUserInfo and showUpdateUser receive the
 * presenter's answers, and a name edited in ChangeNameActivity comes back as a NameHolder event.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.user.UserInfoView;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.event.NameHolder;
import cn.lansatec.smartbusiness.event.TextHolder;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.model.net.request.home.UserInfoRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.model.net.response.user.UpdateUserResponseBean;
import cn.lansatec.smartbusiness.presenter.rectify.UserInfoPresenter;
import cn.lansatec.smartbusiness.thirdview.wheel.DatePickerDialog2;
import cn.lansatec.smartbusiness.thirdview.wheel.SexPickerDialog;
import cn.lansatec.smartbusiness.ui.base.BaseCameraActivity;
import cn.lansatec.smartbusiness.util.BitmapEncoder;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.CompleteListener;

import java.io.IOException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc:用户信息界面
 */
public class UserInfoActivity extends BaseCameraActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {


    @BindView(R.id.img_recg)
    ImageView mImgRecg;
    @BindView(R.id.tv_recog_add)
    TextView mTvRecogAdd;
    @BindView(R.id.tv_camera1)
    TextView mTvCamera1;
    @BindView(R.id.img_show)
    ImageView mImgShow;
    @BindView(R.id.tv_show_add)
    TextView mTvShowAdd;
    @BindView(R.id.tv_camera2)
    TextView mTvCamera2;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.img_add_show_pic)
    ImageView mImgAddShowPic;
    @BindView(R.id.img_add_recog_pic)
    ImageView mImgAddRecogPic;
    //是否为对比照
    private boolean isRecogCapture;
    /**
     * Id of the first comparison image from the last profile load, or null when there is none. It
     * is sent as the face id with each new comparison photo.
     */
    private String recogFaceId;
    private String userName;

    /**
     * Sex as a code string. A pick sets "1" for the male label, "2" for the female label and "0"
     * for anything else. After a load it holds the string form of the server's sex value.
     */
    private String sexCode;
    //对比照编码
    private String recogImageData;
    //生活照编码
    private String registerImageData;

    /**
     * Runs once from onCreate after ButterKnife binding, because it touches bound views. Clerks
     * get a different name row background, and openChangeName also ignores their taps.
     */
    private void setupViews() {
        setLeftImageRes(R.drawable.ic_arrow_back);
        setTitle(getString(R.string.user_info));
        bindBirthdayClick();
        //业务人员的背景图不同
        if (AppHelper.isClerk()) {
            mRlName.setBackgroundResource(R.color.market_bg_selector);
        } else {
            mRlName.setBackgroundResource(R.drawable.user_info_name_selector);
        }
        bindImageClicks();
        bindLongClicks();
    }


    /**
     * Each pick sends only the sex code for the current user and sets the label at once, without
     * waiting for the server. No progress hud is shown for this request. For example, picking the
     * female label sets sexCode to "2" and sends that.
     */
    private void showSexPicker() {
        SexPickerDialog sexPickerDialog = new SexPickerDialog(this);
        sexPickerDialog.showAtLocation(sexPickerDialog.getAnchorView(), Gravity.BOTTOM, 0, 0);
        sexPickerDialog.setOnSexSelectListener(new SexPickerDialog.SexSelectListener() {
            @Override
            public void onSexSelected(String sex) {
                if (getString(R.string.male).equals(sex)) {
                    sexCode = "1";
                } else if (getString(R.string.female).equals(sex)) {
                    sexCode = "2";
                } else {
                    sexCode = "0";
                }
                UserInfoRequestBean requestBean = new UserInfoRequestBean();
                requestBean.setId(AppConstants.userId);
                requestBean.setSex(sexCode);
                presenter.updateUserInfo(requestBean);
                mTvSex.setText(sex);
            }
        });
    }

    /**
     * Bound to the name and sex rows by the view binding, which routes taps here through a
     * debouncing listener.
     */
    @OnClick({R.id.rl_name, R.id.rl_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                openChangeName();
                break;
            case R.id.rl_sex:
                showSexPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Opens name editing only for non-clerks, passing the user id, the current name and an ACCOUNT
     * flag. The new name comes back through onUserNameChangeEvent, not through an activity result.
     */
    private void openChangeName() {
        if (!AppHelper.isClerk()) {
            Intent intent = new Intent(this, ChangeNameActivity.class);
            intent.putExtra("PERSON_ID", AppConstants.userId);
            intent.putExtra("NAME", userName);
            intent.putExtra("ACCOUNT", true);
            startActivity(intent);
        }
    }

    /**
     * Both photo taps share one picker. The flag set before showPickPopup is how handlePickedImage
     * later knows which photo the result belongs to, so it must be set first.
     */
    private void bindImageClicks() {
        mImgRecg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRecogCapture = true;
                showPickPopup();
            }
        });
        mImgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRecogCapture = false;
                showPickPopup();
            }
        });
    }


    private void bindBirthdayClick() {
        mRlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthdayPicker();
            }
        });
    }

    /**
     * A long press on either photo shows a bubble dialog anchored to that image. Returning true
     * consumes the press, so the plain click, and with it the photo picker, does not also fire.
     */
    private void bindLongClicks() {
        mImgRecg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bubbleDialog = AppHelper.showBubbleDialog(UserInfoActivity.this, mImgRecg, new CompleteListener() {
                    @Override
                    public void onComplete() {
                        // The dialog may already be closed when it completes. The toast and
                        // dismiss only happen if it is still showing.
                        if (bubbleDialog != null && bubbleDialog.isShowing()) {
                            showShortErrorToast(getString(R.string.toast_market_recog_pic_desc));
                            bubbleDialog.dismiss();
                        }
                    }
                });
                return true;
            }
        });

        mImgShow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                bubbleDialog = AppHelper.showBubbleDialog(UserInfoActivity.this, mImgShow, new CompleteListener() {
                    @Override
                    public void onComplete() {
                        if (bubbleDialog != null && bubbleDialog.isShowing()) {
                            showShortErrorToast(getString(R.string.toast_market_recog_pic_desc));
                            bubbleDialog.dismiss();
                        }
                    }
                });
                return true;
            }
        });

    }


    /**
     * Acts only on RESULT_OK. Codes 1 and 3 upload the picked image directly, and 2 goes to
     * cropImage. Any other code and any cancelled result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 3:
                    handlePickedImage(data);
                    break;
                case 2:
                    cropImage();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must come before setupViews, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        // Registering here pairs with unregistering in onDestroy, so name events reach only a live
        // activity.
        EventBus.getDefault().register(this);
        setupViews();
        // Loads the profile; the response arrives in showUserInfo.
        presenter.getUserInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }


    /**
     * Delivered on the main thread, so the label can be set directly. It keeps userName in step,
     * so a later ChangeNameActivity launch starts from the new name. It then updates the stored
     * person record keyed by the saved account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameChangeEvent(NameHolder changeUserNameEvent) {
        this.userName = changeUserNameEvent.getName();
        mTvName.setText(changeUserNameEvent.getName());
        String account = PreferenceUtil.getString(this, "PREF_ACCOUNT");
        //更新数据库person的name
        UserInfoManager.getInstance().updateName(account, userName);

    }

    /**
     * 显示日期选择器
     */
    protected void showBirthdayPicker() {
        DatePickerDialog2 datePickerDialog2 = new DatePickerDialog2(this);
        datePickerDialog2.showAtLocation(datePickerDialog2.getAnchorView(), Gravity.BOTTOM, 0, 0);
        datePickerDialog2.setOnDateSelectListener(new DatePickerDialog2.DateSelectListener() {
            @Override
            public void onDateSelected(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();
                // Calendar months start at zero, so month "3" becomes index 2. parseInt throws on
                // non-numeric strings.
                calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
                mTvBirthday.setText(DateFormats.ymdFormat.format(calendar.getTime()));
                // The label uses ymdFormat while the request sends the compactFormat string, and
                // only the birthday field is sent.
                String birthday = DateFormats.compactFormat.format(calendar.getTime());
                UserInfoRequestBean requestBean = new UserInfoRequestBean();
                requestBean.setId(AppConstants.userId);
                requestBean.setBirthday(birthday);
                presenter.updateUserInfo(requestBean);
            }
        });
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * Returns early on a null bean or null data, leaving the views as they were. For each photo, a
     * non-empty URL loads the image with Glide and a default placeholder, shows the camera hint
     * and hides the add hints. Otherwise the hints are switched the other way.
     */
    private void fillUserInfo(UserInfoBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        UserInfoBean.DataBean data = bean.getData();
        mTvName.setText(data.getName());
        this.userName = data.getName();
        mTvPhone.setText(data.getTelPhone());
        mTvBirthday.setText(data.getBirthday());
        mTvPosition.setText(data.getPosition());
        // sexCode keeps the server value as text, so later sex edits and loads share one field.
        sexCode = String.valueOf(data.getSex());
        mTvSex.setText(AppHelper.getSexName(data.getSex()));
        if (StringUtil.isNotEmpty(data.getFaceUrl())) {
            mTvCamera2.setVisibility(View.VISIBLE);
            mTvShowAdd.setVisibility(View.GONE);
            mImgAddShowPic.setVisibility(View.GONE);
            GlideRequestBuilder<Drawable> showRequest = GlideApp.withActivity(this).loadString(data.getFaceUrl());
            showRequest.placeholder(R.drawable.ic_default_account);
            showRequest.into(mImgShow);
        } else {
            mTvCamera2.setVisibility(View.GONE);
            mTvShowAdd.setVisibility(View.VISIBLE);
            mImgAddShowPic.setVisibility(View.VISIBLE);
        }

        // Only the first comparison image is used, and its id is kept in recogFaceId. When the
        // list is null or empty, or its first URL is empty, the id is cleared, so the next upload
        // sends a null face id.
        if (data.getRecogImg() != null && data.getRecogImg().size() > 0 && StringUtil.isNotEmpty(data.getRecogImg().get(0).getFaceUrl())) {
            recogFaceId = data.getRecogImg().get(0).getId();
            mTvCamera1.setVisibility(View.VISIBLE);
            mTvRecogAdd.setVisibility(View.GONE);
            mImgAddRecogPic.setVisibility(View.GONE);
            GlideRequestBuilder<Drawable> recogRequest = GlideApp.withActivity(this).loadString(data.getRecogImg().get(0).getFaceUrl());
            recogRequest.placeholder(R.drawable.ic_default_account);
            recogRequest.into(mImgRecg);
        } else {
            recogFaceId = null;
            mTvCamera1.setVisibility(View.GONE);
            mTvRecogAdd.setVisibility(View.VISIBLE);
            mImgAddRecogPic.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Called after every successful update, including sex and birthday, so the hud is dismissed
     * only if an image upload showed it. A returned life photo URL is also posted on EventBus as a
     * TextHolder. Each non-empty URL reloads that photo and switches its hints as fillUserInfo
     * does. Empty URLs leave that photo unchanged.
     */
    @Override
    public void showUpdateUser(UpdateUserResponseBean.DataBean dataBean) {
        if (secondaryProgressHud.isShowing()) {
            secondaryProgressHud.dismiss();
        }
        showShortErrorToast(getString(R.string.set_success));
        if (dataBean != null && StringUtil.isNotEmpty(dataBean.getRegisterUrl())) {
            EventBus.getDefault().post(new TextHolder(dataBean.getRegisterUrl()));
        }
        if (dataBean != null) {
            if (StringUtil.isNotEmpty(dataBean.getRegisterUrl())) {
                GlideRequestBuilder<Drawable> showRequest = GlideApp.withActivity(this).loadString(dataBean.getRegisterUrl());
                showRequest.placeholder(R.drawable.ic_default_account);
                showRequest.into(mImgShow);
                mTvCamera2.setVisibility(View.VISIBLE);
                mTvShowAdd.setVisibility(View.GONE);
                mImgAddShowPic.setVisibility(View.GONE);
            }
            if (StringUtil.isNotEmpty(dataBean.getRecogUrl())) {
                GlideRequestBuilder<Drawable> recogRequest = GlideApp.withActivity(this).loadString(dataBean.getRecogUrl());
                recogRequest.placeholder(R.drawable.ic_default_account);
                recogRequest.into(mImgRecg);
                mTvCamera1.setVisibility(View.VISIBLE);
                mTvRecogAdd.setVisibility(View.GONE);
                mImgAddRecogPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the fetched profile in the local database under the saved account before filling the
     * views. With no saved account, only the views are updated.
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        String account = PreferenceUtil.getString(this, "PREF_ACCOUNT");
        if (StringUtil.isNotEmpty(account)) {
            UserInfoManager.getInstance().updateUserInfo(account, bean, false, true);
        }
        fillUserInfo(bean);

    }

    /**
     * Reads the returned content Uri when the result carries one, otherwise the base-class
     * photoUri. The image is decoded through ImageUtils with 480 and 640, saved to cameraFile,
     * JPEG-compressed and encoded. It is then sent in the comparison or life photo field, as
     * chosen by isRecogCapture.
     */
    private void handlePickedImage(Intent data) {
        Logger.debug("UserInfoActivity", "handleResult mPictureFile " + cameraFile);
        Uri sourceImageUri = data != null ? data.getData() : null;
        try {
            if (sourceImageUri != null) {
                bitmap = ImageUtils.decodeBitmap(this.getContentResolver().openInputStream(sourceImageUri), 480, 640);// Get the bitmap
            } else {
                bitmap = ImageUtils.decodeBitmap(this.getContentResolver().openInputStream(photoUri), 480, 640);// Get the bitmap
            }
            // With no cameraFile, the decoded bitmap is neither saved nor uploaded.
            if (cameraFile == null) {
                return;
            }
            ImageUtils.saveBitmap(cameraFile, bitmap); // Save the bitmap
            UserInfoRequestBean requestBean = new UserInfoRequestBean();
            requestBean.setId(AppConstants.userId);
            if (isRecogCapture) {//对比照
                recogImageData = BitmapEncoder.encode(ImageUtils.toByteArray(bitmap, Bitmap.CompressFormat.JPEG));
                requestBean.setRecogImg(recogImageData);
                // The stored face id goes with the comparison image; it is null when the last load
                // had none.
                requestBean.setFaceId(recogFaceId);
            } else {//生活照
                registerImageData = BitmapEncoder.encode(ImageUtils.toByteArray(bitmap, Bitmap.CompressFormat.JPEG));
                requestBean.setRegisterImg(registerImageData);
            }
            // The hud shown here is dismissed in showUpdateUser or in either error callback.
            secondaryProgressHud.show();
            presenter.updateUserInfo(requestBean);
            // Drops the reference to the decoded bitmap once the request has been sent.
            bitmap = null;
        } catch (IOException e) {
            // Open and decode failures are only printed. No request is sent and the hud is not
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onErrorCode(int error) {
        // Closes the upload hud first, if showing, then falls back to the base error handling.
        if (secondaryProgressHud.isShowing()) {
            secondaryProgressHud.dismiss();
        }
        super.onErrorCode(error);
    }

    @Override
    public void onErrorMessage(String message) {
        // Same order as onErrorCode: close the hud, then the base handling.
        if (secondaryProgressHud.isShowing()) {
            secondaryProgressHud.dismiss();
        }
        super.onErrorMessage(message);
    }
}
