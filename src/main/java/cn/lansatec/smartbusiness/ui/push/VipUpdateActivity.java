/*
 * Edits one member's profile. It loads the current details through VipUpdatePresenter, fills the
 * form, checks the input and sends a VipUpdateRequestBean back through the same presenter.
 * onCreate binds the views before initViews installs listeners on them; loadVipModel then reads
 * the VIP_UPDATE_MODEL extra and requests the detail, which arrives in showPushDetail. Text
 * watchers filter or cap the name, phone and description as the user types, and the birthday
 * picker and sex radio group keep the birthday and sex fields in step. The avatar is kept as a
 * bitmap and a JPEG Base64 string, and submitting blocks a second save until the presenter reports
 * success or an error.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.push.PushActionView;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;
import cn.lansatec.smartbusiness.event.ImageInfo;
import cn.lansatec.smartbusiness.model.local.HeadPortraitModel;
import cn.lansatec.smartbusiness.model.local.VipUpdateModel;
import cn.lansatec.smartbusiness.model.net.request.push.VipUpdateRequestBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.presenter.push.VipUpdatePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.CompleteListener;
import cn.lansatec.smartbusiness.util.BitmapEncoder;
import cn.lansatec.smartbusiness.util.DateUtils;
import cn.lansatec.smartbusiness.util.ImageUtils;
import cn.lansatec.smartbusiness.util.StringUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipUpdateActivity extends BaseMvpActivity<PushActionView, VipUpdatePresenter> implements PushActionView {
    /**
     * 会员头像
     */
    @BindView(R.id.img_vip)
    ImageView imgVip;
    /**
     * 姓名
     */
    @BindView(R.id.ed_vip_name)
    EditText edVipName;
    /**
     * 手机号
     */
    @BindView(R.id.ed_vip_phone)
    EditText edVipPhone;
    /**
     * 生日
     */
    @BindView(R.id.ed_birthday)
    EditText edBirthday;
    /**
     * 偏好
     */
    @BindView(R.id.ed_description)
    EditText edDescription;
    @BindView(R.id.radioVipMale)
    RadioButton radioVipMale;
    @BindView(R.id.radioVipFemale)
    RadioButton radioVipFemale;
    @BindView(R.id.radioGroupSex)
    RadioGroup radioGroupSex;
    @BindView(R.id.ed_vip_code)
    EditText mEdVipCode;
    @BindView(R.id.tv_store_choose)
    TextView mTvStoreChoose;
    /**
     * vip会员姓名
     */
    private String vipName;
    /**
     * 手机号联系方式
     */
    private String contact;
    /**
     * 会员偏好描述
     */
    private String description;
    /**
     * 会员生日，格式为 yyyyMMdd 的整数
     */
    private int birthday;
    /**
     * 会员性别
     */
    private int sex;
    /**
     * 头像url
     */
    private String avatarUrl;
    /**
     * Deleted in onDestroy when it is set and the file exists.
     */
    File cameraFile;
    /**
     * Latest avatar image, from an ImageInfo event or a Glide load; loadAvatar shows the
     * placeholder while it is still null.
     */
    Bitmap avatarBitmap;
    /**
     * 提交状态量
     */
    private boolean submitting = false;

    /**
     * Replaced in loadVipModel by the parcelable extra. Its getVersionName, getDownloadUrl and
     * getMd5 values become the request's id, code and store id.
     */
    private VipUpdateModel vipUpdateModel = new VipUpdateModel();
    /**
     * 头像base64
     */
    private String originalBase64;
    /**
     * JPEG Base64 of the avatar now shown. onRightClick refuses to save while it is empty, and
     * submitUpdate sends it only when it differs from originalBase64.
     */
    private String avatarBase64;

    /**
     * Runs after ButterKnife binding in onCreate, since every step installs listeners on bound
     * views.
     */
    private void initViews() {
        initTitleBar();
        initBirthdayPicker();
        initSexGroup();
        initEditTexts();
        initAvatarLongClick();
    }

    /**
     * 显示生日的选择控件
     */
    private void showBirthdayPicker() {
        // The dialog opens on today's date, not on any stored birthday.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added: year Y, month index 4
                        // and day 7 give the text "Y-5-7" and birthday Y*10000 + 507. The text has
                        // no zero padding, while the multiplication keeps the number in yyyyMMdd
                        // form.
                        edBirthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        birthday = year * 10000 + (month + 1) * 100 + dayOfMonth;
                    }
                }, year, month, day);
        dpd.show();
    }

    private void submitUpdate() {
        // The HUD and submitting both stay set until onStart2, onErrorCode or onErrorMessage
        // clears them.
        secondaryProgressHud.show();
        submitting = true;
        VipUpdateRequestBean vipInfoParamBean = new VipUpdateRequestBean();
        // The id, code and store id come from vipUpdateModel; the text fields were read in
        // onRightClick just before this call.
        vipInfoParamBean.setId(vipUpdateModel.getVersionName());
        // Sent as the decimal string of the yyyyMMdd number.
        vipInfoParamBean.setBirthday(String.valueOf(birthday));
        vipInfoParamBean.setCode(vipUpdateModel.getDownloadUrl());
        vipInfoParamBean.setContact(contact);
        vipInfoParamBean.setName(vipName);
        vipInfoParamBean.setRemark(description);
        vipInfoParamBean.setSex(sex);
        vipInfoParamBean.setStoreId(vipUpdateModel.getMd5());
        // avatarBase64 is non-empty here because onRightClick checked it. The image is left out
        // when it equals the one loaded at start. If that load never finished, originalBase64 is
        // null, equals returns false and the image is sent.
        if (!avatarBase64.equals(originalBase64)) {
            vipInfoParamBean.setImg(avatarBase64);
        }
        presenter.updateVipInfo(vipInfoParamBean);
    }

    private void showMessageIfAlive(String msg) {
        // Skips the toast once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        showShortErrorToast(msg);
    }

    /**
     * 初始化会员编码EditText
     */
    private void initVipCodeField() {
        // With no focus and no key listener the field cannot be edited; the click listener answers
        // a tap with a toast instead.
        mEdVipCode.setFocusable(false);
        mEdVipCode.setKeyListener(null);
        mEdVipCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageIfAlive(getString(R.string.vip_number_read_only));
            }
        });

    }

    /**
     * 获取会员信息实体全局变量
     */
    private void loadVipModel() {
        // The extra must be present, because its getVersionName value is used at once as the
        // detail request's key. The HUD stays up until showPushDetail or an error callback
        // dismisses it.
        vipUpdateModel = getIntent().getParcelableExtra("VIP_UPDATE_MODEL");
        progressHud.show();
        presenter.loadVipDetail(vipUpdateModel.getVersionName());
    }

    /**
     * 初始化生日选择监听
     */
    private void initBirthdayPicker() {
        edBirthday.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_DOWN opens the picker on the first touch and keeps the EditText
                // from handling that touch itself; other actions fall through.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showBirthdayPicker();
                    return true;
                }
                return false;
            }
        });
        // Covers the field gaining focus by means other than a touch.
        edBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showBirthdayPicker();
                }
            }
        });
    }

    /**
     * 会员编辑描述字数监听器
     */
    private void initDescriptionWatcher() {
        edDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Caps the text at 50 characters: pasting 60 shows a toast and keeps the first 50.
                // setText re-enters this watcher, but the new length is 50, so it stops there.
                if (content.length() > 50) {
                    showMessageIfAlive(getString(R.string.text_vip_edit_too_long));
                    content = content.substring(0, 50);
                    edDescription.setText(content);
                    edDescription.setSelection(content.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initEditTexts() {
        initVipCodeField();
        initNameWatcher();
        initDescriptionWatcher();
        initPhoneWatcher();
    }

    /**
     * 初始化头像长按监听
     */
    private void initAvatarLongClick() {
        imgVip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is stored in bubbleDialog so the completion callback can check it;
                // the callback shows a toast and dismisses it only while it is still showing.
                bubbleDialog = AppHelper.showBubbleDialog(VipUpdateActivity.this, imgVip, new CompleteListener() {
                    @Override
                    public void onComplete() {
                        if (bubbleDialog != null && bubbleDialog.isShowing()) {
                            showShortErrorToast(getString(R.string.text_submit_revert));
                            bubbleDialog.dismiss();
                        }
                    }
                });
                // Returning true consumes the long press, so lifting the finger does not also
                // run the click handler that opens the portrait screen.
                return true;
            }
        });
    }

    /**
     * 会员名输入过滤器工具，仅允许字母、数字、汉字的组合
     */
    private void initNameWatcher() {
        edVipName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editTextNew = s.toString();
                // StringUtils.filter gets a class matching anything outside ASCII letters, digits
                // and the U+4E00–U+9FA5 range. When its result differs from the input, the field
                // is reset to the result with a toast and the cursor moved to the end; that
                // setText re-enters this watcher with the result.
                String editTextOld = StringUtils.filter("[^a-zA-Z0-9\u4E00-\u9FA5]", editTextNew);
                if (!editTextNew.equals(editTextOld)) {
                    edVipName.setText(editTextOld);
                    showMessageIfAlive(getString(R.string.text_vip_name_filted));
                    edVipName.setSelection(editTextOld.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 电话号码需检测长度
     */
    private void initPhoneWatcher() {
        edVipPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The 11-character cap applies only when AppHelper reports Chinese; a 12th
                // character is then cut off with a toast. In other languages any length is
                // accepted.
                if (AppHelper.isChineseLanguage()) {
                    String content = s.toString();
                    if (content.length() > 11) {
                        showMessageIfAlive(getString(R.string.error_format_for_phone));
                        content = content.substring(0, 11);
                        edVipPhone.setText(content);
                        edVipPhone.setSelection(content.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化性别选项监听，1 为男，2 为女
     */
    private void initSexGroup() {
        radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than checkedId. Any id other than the two
                // buttons leaves sex unchanged, so it stays 0 until a choice is made.
                switch (radioGroupSex.getCheckedRadioButtonId()) {
                    case R.id.radioVipMale:
                        sex = 1;
                        break;
                    case R.id.radioVipFemale:
                        sex = 2;
                        break;
                }
            }
        });

    }

    private void initTitleBar() {
        setTitle(getString(R.string.vipUpdate));
        setRightText(getString(R.string.save));
        setLeftImageRes(R.drawable.bg_arrow_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initViews installs listeners. EventBus is registered before the
        // detail load starts.
        setContentView(R.layout.activity_vip_update);
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        loadVipModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Deletes cameraFile only when it is set and still present; avatarBitmap is dropped along
        // with it.
        if (cameraFile != null && cameraFile.exists()) {
            cameraFile.delete();
        }
        avatarBitmap = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureUpdateEvent(ImageInfo imageInfo) {
        // count 1 delivers a ready bitmap, which is shown and encoded at once. count 2 carries a
        // URL in caption, loaded with isOriginal false, so originalBase64 keeps the first load's
        // value and the change is sent. Other counts are ignored.
        if (imageInfo.count == 1) {
            avatarBitmap = imageInfo.image;
            avatarBase64 = BitmapEncoder.encode(ImageUtils.toByteArray(avatarBitmap, Bitmap.CompressFormat.JPEG));
            imgVip.setImageBitmap(avatarBitmap);
        } else {
            if (imageInfo.count == 2) {
                loadAvatar(imageInfo.caption, false);
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        // A save already in progress makes further taps do nothing.
        if (submitting) {
            return;
        }
        // Fields are read fresh on every save. Checks run in the order avatar, code, name, sex,
        // phone, birthday, and the first failure shows its toast and stops.
        vipName = edVipName.getText().toString();
        contact = edVipPhone.getText().toString();
        description = edDescription.getText().toString();
        if (TextUtils.isEmpty(avatarBase64)) {
            showMessageIfAlive(getString(R.string.text_vip_edit_face));
            return;
        }
        if (TextUtils.isEmpty(vipUpdateModel.getDownloadUrl())) {
            showMessageIfAlive(getString(R.string.check_store_tips));
            return;
        }
        if (TextUtils.isEmpty(vipName)) {
            showMessageIfAlive(getString(R.string.input_name_tips));
            return;
        }
        if (sex == 0) {
            showMessageIfAlive(getString(R.string.select_sex_tips));
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            showMessageIfAlive(getString(R.string.text_vip_phone_empty));
            return;
        }
        if (birthday == 0) {
            showMessageIfAlive(getString(R.string.select_vip_birthday_tips));
            return;
        }
        submitUpdate();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @OnClick(R.id.img_vip)
    public void onViewClicked() {
        // Passes the id value, the current avatarUrl and the store id value to
        // HeadPortraitActivity in a HeadPortraitModel.
        HeadPortraitModel version = new HeadPortraitModel(vipUpdateModel.getVersionName(), avatarUrl, vipUpdateModel.getMd5(), 1);
        Intent toPictureActivity = new Intent(this, HeadPortraitActivity.class);
        toPictureActivity.putExtra("HEAD_PORTRAIT_MODEL", version);
        startActivity(toPictureActivity);
    }

    @Override
    public VipUpdatePresenter createPresenter() {
        return new VipUpdatePresenter();
    }

    @Override
    public void onStart2() {
        // Clears submitting and the save HUD, shows the success toast and closes the screen; it
        // does nothing once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        submitting = false;
        dismissSecondaryProgress();
        showMessageIfAlive(getString(R.string.update_success));
        finish();
    }

    @Override
    public void onErrorCode(int code) {
        if (isFinishing()) {
            return;
        }
        // Both HUDs are dismissed because this can answer either the detail load or the save. Code
        // 1 shows session expired and code 0 a submit failure; other codes show nothing.
        submitting = false;
        dismissSecondaryProgress();
        dismissProgress();
        switch (code) {
            case 1:
                showShortErrorToast(getString(R.string.str_session_expired));
                break;
            case 0:
                showShortErrorToast(getString(R.string.text_submit_fail));
                break;
        }
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        if (isFinishing()) {
            return;
        }
        // Resets the same state as onErrorCode, but shows the given message as is.
        submitting = false;
        dismissSecondaryProgress();
        dismissProgress();
        showShortErrorToast(errorMessage);
    }

    @Override
    public void showPushDetail(PushDetailBean detailBean) {
        if (isFinishing()) {
            return;
        }
        dismissProgress();
        // The code field shows vipUpdateModel's getDownloadUrl value; the store name comes from
        // the detail.
        mEdVipCode.setText(vipUpdateModel.getDownloadUrl());
        mTvStoreChoose.setText(detailBean.getStoreName());
        // Expects the birthday as a yyyyMMdd digit string. Integer.valueOf throws on anything
        // else. With no birthday recorded, it stays unset.
        if (!TextUtils.isEmpty(detailBean.getBirthday())) {
            birthday = Integer.valueOf(detailBean.getBirthday());
            edBirthday.setText(DateUtils.formatDate(detailBean.getBirthday()));
        }
        edVipName.setText(detailBean.getName());
        edVipPhone.setText(detailBean.getContact());
        // Any sex value other than 1 is shown as female and stored as 2, so sex is never 0 after a
        // detail load.
        if (detailBean.getSex() == 1) {
            radioVipMale.setChecked(true);
            sex = 1;
        } else {
            radioVipFemale.setChecked(true);
            sex = 2;
        }
        avatarUrl = detailBean.getImgUrl();
        // isOriginal true makes this load also set originalBase64, the baseline submitUpdate
        // compares against.
        loadAvatar(avatarUrl, true);
        edDescription.setText(detailBean.getRemark());
    }


    private void loadAvatar(String url, final boolean isOriginal) {
        // The request is sized to the image view's current width and height.
        GlideRequestBuilder<Drawable> requestBuilder = GlideApp.withActivity(this).loadString(url);
        requestBuilder.override(imgVip.getWidth(), imgVip.getHeight());
        requestBuilder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The drawable is turned into a bitmap and a JPEG Base64 string together, so the
                // image on screen and the string that is sent match.
                avatarBitmap = ImageUtils.toBitmap(resource);
                avatarBase64 = BitmapEncoder.encode(ImageUtils.toByteArray(avatarBitmap, Bitmap.CompressFormat.JPEG));
                if (isOriginal) {
                    originalBase64 = avatarBase64;
                }
                imgVip.setImageBitmap(avatarBitmap);
            }
        });
        // Runs right after the request is queued. When no bitmap has been stored yet, the
        // placeholder shows until the callback replaces it.
        if (avatarBitmap == null) {
            imgVip.setImageResource(R.drawable.bg_person);
        }
    }
}
