/*
 * Shows one staff member's profile and lets the user edit the sex, the birthday and two photos (a
 * recognition image and a show/register image). Initial values come from Intent extras in
 * loadIntentData. Each edit builds a UserInfoRequestBean keyed by personId and hands it to
 * presenter.updateUserInfo, and the reply arrives in showUpdateUser or in the error callbacks. For
 * photos, a tap records which slot was chosen in isRecogSelected and then calls takePhoto.
 * onActivityResult later routes the picture to handlePictureResult, which uploads it into the
 * field that flag picks. EventBus is registered in onCreate and unregistered in onDestroy so that
 * name changes can arrive as LabelHolder events.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import cn.lansatec.smartbusiness.event.LabelHolder;
import cn.lansatec.smartbusiness.event.TextHolder;
import cn.lansatec.smartbusiness.event.UserInfoUpdatedEvent;
import cn.lansatec.smartbusiness.model.net.request.home.UserInfoRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.model.net.response.user.UpdateUserResponseBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.presenter.rectify.UserInfoPresenter;
import cn.lansatec.smartbusiness.thirdview.wheel.DatePickerDialog2;
import cn.lansatec.smartbusiness.thirdview.wheel.SexPickerDialog;
import cn.lansatec.smartbusiness.ui.base.BaseCameraActivity;
import cn.lansatec.smartbusiness.util.BitmapEncoder;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.CompleteListener;

import java.io.IOException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffInfoActivity extends BaseCameraActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.img_recg)
    ImageView mImgRecg;
    @BindView(R.id.tv_recog_add)
    TextView mTvRecogAdd;
    @BindView(R.id.tv_camera_1)
    TextView mTvCamera1;
    @BindView(R.id.cl_1)
    ConstraintLayout mCl1;
    @BindView(R.id.img_show)
    ImageView mImgShow;
    @BindView(R.id.tv_show_add)
    TextView mTvShowAdd;
    @BindView(R.id.tv_camera_2)
    TextView mTvCamera2;
    @BindView(R.id.cl_2)
    ConstraintLayout mCl2;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.rl_role)
    RelativeLayout mRlRole;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout mRlBirthday;
    @BindView(R.id.img_add_show_pic)
    ImageView mImgAddShowPic;
    @BindView(R.id.img_add_recog_pic)
    ImageView mImgAddRecogPic;

    /**
     * Records which image was tapped before the camera or gallery round trip. handlePictureResult
     * reads it afterwards to decide whether the picture goes up as the recognition image or as the
     * register image.
     */
    private boolean isRecogSelected;
    /**
     * Sex code as a string: "1" for male, "2" for female, "0" for anything else. It starts from
     * the int SEX extra.
     */
    private String sex;
    private String name;
    /**
     * Id sent with every update request. showUpdateUser also compares it with AppConstants.userId.
     */
    private String personId;
    private String recogImageBase64;
    private String registerImageBase64;
    /**
     * Set only when a recognition image URL was passed in, and null otherwise. It is sent along
     * with a new recognition image.
     */
    private String faceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_info);
        // Binding must come first, because initViews and loadIntentData both touch the bound
        // views.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        // Runs after initViews, so the views it fills already exist.
        loadIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        setLeftImageRes(R.drawable.ic_arrow_back_black);
        setTitle(getString(R.string.user_info));
        bindBirthdayClick();
        bindImageClicks();
        bindImageLongClicks();
    }

    /**
     * The chosen label is mapped to a code, sent to the server and shown at once, without waiting
     * for the reply. For example, picking the male label sets sex to "1", and the request carries
     * only id and sex. Unlike a photo upload, no progress HUD is shown here.
     */
    private void showSexPicker() {
        SexPickerDialog picker = new SexPickerDialog(this);
        picker.showAtLocation(picker.getAnchorView(), Gravity.BOTTOM, 0, 0);
        picker.setOnSexSelectListener(new SexPickerDialog.SexSelectListener() {
            @Override
            public void onSexSelected(String sex1) {
                if(getString(R.string.male).equals(sex1)) {
                    sex = "1";
                }else if(getString(R.string.female).equals(sex1)) {
                    sex = "2";
                }else {
                    sex = "0";
                }
                UserInfoRequestBean bean = new UserInfoRequestBean();
                bean.setId(personId);
                bean.setSex(sex);
                presenter.updateUserInfo(bean);
                mTvSex.setText(sex1);
            }
        });
    }


    /**
     * Each tap sets isRecogSelected before takePhoto, so the result handler knows which slot the
     * photo belongs to.
     */
    private void bindImageClicks() {
        mImgRecg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRecogSelected = true;
                takePhoto();
            }
        });

        mImgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRecogSelected = false;
                takePhoto();
            }
        });
    }

    /**
     * SEX is read as an int with default 0 and then turned into a string, so sex is never empty
     * here. A missing extra gives "0".
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("NAME");
        sex = String.valueOf(intent.getIntExtra("SEX", 0));
        if(StringUtil.isNotEmpty(sex)) {
            mTvSex.setText(AppHelper.getSexName(Integer.parseInt(sex)));
        }
        mTvName.setText(name);
        mTvPhone.setText(intent.getStringExtra("PREF_PHONE_NUMBER"));
        mTvPosition.setText(intent.getStringExtra("POSITION"));
        mTvBirthday.setText(intent.getStringExtra("BIRTHDAY"));
        intent.getStringExtra("BIRTHDAY");
        personId = intent.getStringExtra("PERSON_ID");
        String registerImg = intent.getStringExtra("FACE_URL");
        String recogImg = intent.getStringExtra("RECOG_URL");
        // When a recognition URL exists, the camera label is shown, the add hints are hidden, and
        // Glide loads the image with a placeholder, sized to the view's current width and height.
        if(StringUtil.isNotEmpty(recogImg)){
            faceId = intent.getStringExtra("RECOG_ID");
            mTvCamera1.setVisibility(View.VISIBLE);
            mTvRecogAdd.setVisibility(View.GONE);
            mImgAddRecogPic.setVisibility(View.GONE);
            GlideRequestBuilder<Drawable> builder = GlideApp.withActivity(this)
                    .loadString(recogImg);
            builder.placeholder(R.drawable.bg_image_container);
            builder.override(mImgRecg.getWidth(), mImgRecg.getHeight());
            builder.into(mImgRecg);
        }else {
            // Without a recognition image there is no face id to send, and the slot shows its add
            // hints instead.
            faceId = null;
            mTvCamera1.setVisibility(View.GONE);
            mTvRecogAdd.setVisibility(View.VISIBLE);
            mImgAddRecogPic.setVisibility(View.VISIBLE);
        }
        if(StringUtil.isNotEmpty(registerImg)){
            mTvCamera2.setVisibility(View.VISIBLE);
            mTvShowAdd.setVisibility(View.GONE);
            mImgAddShowPic.setVisibility(View.GONE);
            GlideRequestBuilder<Drawable> builder = GlideApp.withActivity(this)
                    .loadString(registerImg);
            builder.placeholder(R.drawable.bg_image_container);
            builder.override(mImgShow.getWidth(), mImgShow.getHeight());
            builder.into(mImgShow);
        }else {
            mTvCamera2.setVisibility(View.GONE);
            mTvShowAdd.setVisibility(View.VISIBLE);
            mImgAddShowPic.setVisibility(View.VISIBLE);
        }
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
     * A long press opens a bubble dialog anchored on the image. When it completes while still
     * showing, the dialog shows the tip toast and dismisses itself. Both images share the one
     * bubbleDialog field, so the latest long press owns it.
     */
    private void bindImageLongClicks() {
        mImgRecg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                bubbleDialog = AppHelper.showBubbleDialog(StaffInfoActivity.this, mImgRecg, new CompleteListener() {
                    @Override
                    public void onComplete() {
                        if (bubbleDialog != null && bubbleDialog.isShowing()) {
                            showShortToast(getString(R.string.recog_image_tip));
                            bubbleDialog.dismiss();
                        }
                    }
                });
                // Returning true consumes the long press, so the release does not reach the click
                // listener.
                return true;
            }
        });

        mImgShow.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                bubbleDialog = AppHelper.showBubbleDialog(StaffInfoActivity.this, mImgShow, new CompleteListener() {
                    @Override
                    public void onComplete() {
                        if (bubbleDialog != null && bubbleDialog.isShowing()) {
                            showShortToast(getString(R.string.recog_image_tip));
                            bubbleDialog.dismiss();
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Only RESULT_OK results are handled. Request codes 1 and 3 go to handlePictureResult, code 2
     * triggers cropImage, and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 3:
                    handlePictureResult(data);
                    break;
                case 2:
                    Logger.debug("StaffInfoActivity", "cropImageUri");
                    cropImage();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * Left empty: this screen is filled from Intent extras instead.
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {

    }

    /**
     * The HUD is dismissed and the success toast is shown even when bean is null.
     * UserInfoUpdatedEvent is posted only for a non-null bean. Each returned URL reloads its image
     * and switches that slot to the "has image" state. A new register URL is also posted as a
     * TextHolder, but only when personId matches the current user.
     */
    @Override
    public void showUpdateUser(UpdateUserResponseBean.DataBean bean) {
        if (secondaryProgressHud.isShowing()){
            secondaryProgressHud.dismiss();
        }
        showShortToast(getString(R.string.update_success));
        if(bean == null){
            return;
        }
        EventBus.getDefault().post(new UserInfoUpdatedEvent());
        if(StringUtil.isNotEmpty(bean.getRegisterUrl())) {

            if(personId.equals(AppConstants.userId)){
                EventBus.getDefault().post(new TextHolder(bean.getRegisterUrl()));
            }
            GlideRequestBuilder<Drawable> builder = GlideApp.withActivity(this)
                    .loadString(bean.getRegisterUrl());
            builder.placeholder(R.drawable.bg_image_container);
            builder.override(mImgShow.getWidth(), mImgShow.getHeight());
            builder.into(mImgShow);

            mTvCamera2.setVisibility(View.VISIBLE);
            mTvShowAdd.setVisibility(View.GONE);
            mImgAddShowPic.setVisibility(View.GONE);
        }

        if(StringUtil.isNotEmpty(bean.getRecogUrl())){
            GlideRequestBuilder<Drawable> builder = GlideApp.withActivity(this)
                    .loadString(bean.getRecogUrl());
            builder.placeholder(R.drawable.bg_image_container);
            builder.override(mImgRecg.getWidth(), mImgRecg.getHeight());
            builder.into(mImgRecg);

            mTvCamera1.setVisibility(View.VISIBLE);
            mTvRecogAdd.setVisibility(View.GONE);
            mImgAddRecogPic.setVisibility(View.GONE);
        }
    }

    /**
     * Clicks reach this method through the debouncing listeners in the view binding. The name row
     * opens ChangeNameActivity with the id, the current name and ACCOUNT false. The sex row opens
     * the picker.
     */
    @OnClick({R.id.rl_name, R.id.rl_sex})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_name:
                intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("PERSON_ID", personId);
                intent.putExtra("NAME", name);
                intent.putExtra("ACCOUNT", false);
                startActivity(intent);
                break;
            case R.id.rl_sex:
                showSexPicker();
                break;
            default:
                break;
        }
    }

    /**
     * The picked date is shown in ymdFormat and sent in compactFormat. The month is reduced by one
     * because Calendar months start at 0. For example, "1990", "5", "7" becomes May 7, 1990.
     */
    protected void showBirthdayPicker() {
        DatePickerDialog2 dialog = new DatePickerDialog2(this);
        View view = dialog.getAnchorView();
        dialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        dialog.setOnDateSelectListener(new DatePickerDialog2.DateSelectListener() {
            @Override
            public void onDateSelected(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));

                mTvBirthday.setText(DateFormats.ymdFormat.format(calendar.getTime()));

                // 更新后台数据
                String birthday = DateFormats.compactFormat.format(calendar.getTime());

                UserInfoRequestBean bean = new UserInfoRequestBean();
                bean.setId(personId);
                bean.setBirthday(birthday);
                presenter.updateUserInfo(bean);
            }
        });
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Runs on the main thread because it updates a TextView. It also refreshes name, so the next
     * trip to ChangeNameActivity passes the new value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStaffNameChangeEvent(LabelHolder holder) {
        name = holder.getLabel();
        mTvName.setText(holder.getLabel());
    }

    /**
     * Prefers the URI returned in the result data and otherwise reads photoUri. The bitmap is
     * decoded with the bounds 480 and 640, saved to cameraFile, encoded as JPEG then Base64, and
     * put into the recognition or register field according to isRecogSelected. A recognition
     * upload also carries faceId. If cameraFile is null, or opening the stream throws IOException,
     * nothing is sent.
     */
    private void handlePictureResult(Intent data) {
        Uri returnUri = data != null ? data.getData() : null;
        Logger.debug("StaffInfoActivity", "handleResult mPictureFile " + cameraFile);
        try {
            if (returnUri != null) {
                bitmap = ImageUtils.decodeBitmap(getContentResolver().openInputStream(returnUri), 480, 640);
            } else {
                bitmap = ImageUtils.decodeBitmap(getContentResolver().openInputStream(photoUri), 480, 640);
            }
            if (cameraFile == null) {
                return;
            }
            ImageUtils.saveBitmap(cameraFile, bitmap);

            UserInfoRequestBean bean = new UserInfoRequestBean();
            bean.setId(personId);

            if(isRecogSelected){
                recogImageBase64 = BitmapEncoder.encode(ImageUtils.toByteArray(bitmap, Bitmap.CompressFormat.JPEG));
                bean.setRecogImg(recogImageBase64);
                bean.setFaceId(faceId);
            }else {
                registerImageBase64 = BitmapEncoder.encode(ImageUtils.toByteArray(bitmap, Bitmap.CompressFormat.JPEG));
                bean.setRegisterImg(registerImageBase64);
            }
            // The HUD stays up until showUpdateUser, onErrorCode or onErrorMessage dismisses it.
            secondaryProgressHud.show();
            presenter.updateUserInfo(bean);


            // Drops the decoded bitmap once its encoded copy is in the request.
            bitmap = null;

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the upload HUD before the base error handling, so a failed request does not leave
     * the spinner showing.
     */
    @Override
    public void onErrorCode(int errorCode) {
        if (secondaryProgressHud.isShowing()){
            secondaryProgressHud.dismiss();
        }
        super.onErrorCode(errorCode);
    }

    /**
     * Same HUD cleanup as onErrorCode, for failures that arrive as a message.
     */
    @Override
    public void onErrorMessage(String errorMessage) {
        if (secondaryProgressHud.isShowing()){
            secondaryProgressHud.dismiss();
        }
        super.onErrorMessage(errorMessage);
    }
}
