/*
 * First step of both registration and password retrieval: the user enters a phone number, plus an
 * enterprise id when LoginManager reports enterprise login, and the screen asks the presenter
 * which verification step applies. submitPhone checks the input and calls
 * presenter.sendSmsCodeStep. The presenter answers through the SmsCodeView callbacks:
 * showSmsCodeStep routes by the returned step, showBaseResult handles an SMS send, and
 * showSmsCodeError hands raw JSON to a handler chosen by loginType. Each outcome opens
 * SmsCodeActivity, NewPasswordSetActivity or RegisterUserConfirmActivity, passing the login type
 * and the enterprise id as extras.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.login.LoginManager;
import cn.lansatec.smartbusiness.model.local.RegisterUserInfoModel;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.login.SmsCodeBean;
import cn.lansatec.smartbusiness.model.net.response.login.SmsCodeStepTypeBean;
import cn.lansatec.smartbusiness.model.net.response.user.UserStoreInfoBean;
import cn.lansatec.smartbusiness.callback.login.SmsCodeView;
import cn.lansatec.smartbusiness.presenter.login.SmsCodePresenter;
import cn.lansatec.smartbusiness.thirdview.ClearableEditText;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.StringUtils;

import com.google.gson.Gson;

/**
 *  注册 / 忘记密码：手机号验证
 */
public class RegisterActivity extends BaseMvpActivity<SmsCodeView, SmsCodePresenter> implements SmsCodeView {

    @BindView(R.id.ed_input_phone)
    ClearableEditText mEdInputPhone;
    @BindView(R.id.ed_line)
    View mEdLine;
    @BindView(R.id.tv_error_phone_tips)
    TextView mTvErrorPhoneTips;
    @BindView(R.id.ed_enterprise_id)
    ClearableEditText mEdEnterpriseId;
    @BindView(R.id.ed_enterprise_id_line)
    View mEdEnterpriseIdLine;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Set when the phone number fails validation; any text change in either input clears it and
     * hides the error tip.
     */
    private boolean phoneError = false;
    /**
     * 2 means password retrieval and any other value means registration; initLoginType sets it
     * from the intent.
     */
    private int loginType = 1;
    private String phoneNumber = "";
    /**
     * Static, so the last step value is shared by every instance of this activity; only
     * showSmsCodeStep writes it.
     */
    private static volatile String stepType = "";

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * 处理验证码步骤结果
     */
    @Override
    public void showSmsCodeStep(SmsCodeStepTypeBean typeBean) {
        // A failure with an empty message returns silently.
        if (!typeBean.isSuccess()) {
            if (!TextUtils.isEmpty(typeBean.getMessage())) {
                onErrorMessage(typeBean.getMessage());
            }
            return;
        }
        // When no step comes back, the screen falls back to requesting an SMS code directly with
        // the current phone number and enterprise id.
        if (typeBean.getData() != null) {
            stepType = typeBean.getData();
            proceedByStep();
        } else {
            presenter.sendSmsCode(phoneNumber, getEnterpriseId(), loginType);
        }
    }

    /**
     * 切换跳转页面
     */
    public void proceedByStep() {
        // "sendCode" means a code was sent, so the SMS screen opens with the sent flag;
        // "checkCode" means verification already passed, so the password screen opens; any other
        // value opens the SMS screen unsent.
        if ("sendCode".equals(stepType)) {//发送短信
            showShortErrorToast(getString(R.string.str_message_send));
            goToSmsCode(true);
        } else if ("checkCode".equals(stepType)) {//接口验证
            showShortErrorToast(getString(R.string.login_sms_code_check_success));
            goToSetPassword();
        } else {
            goToSmsCode(false);
        }
    }

    /**
     * 发送验证码结果
     */
    @Override
    public void showBaseResult(BaseBean baseBean) {
        // A failure with no message falls back to onErrorCode(0).
        if (baseBean.isSuccess()) {
            showShortErrorToast(getString(R.string.str_message_send));
            goToSmsCode(true);
        } else {
            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                onErrorMessage(baseBean.getMessage());
            } else {
                onErrorCode(0);
            }
        }
    }

    @Override
    public SmsCodePresenter createPresenter() {
        return new SmsCodePresenter();
    }

    @Override
    public void showSmsCodeError(String response) {
        // The raw response is parsed differently per flow, by handleVerifyResponse.
        handleVerifyResponse(response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        unbinder = ButterKnife.bind(this);
        // Runs after ButterKnife.bind because these calls touch the bound views.
        updateEnterpriseIdVisibility();
        bindFocusListeners();
        initLoginType();

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_signin, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:
                finish();
                break;
            case R.id.btn_next:
                //提交
                submitPhone();
                break;
        }
    }

    /**
     * 处理用户门店信息返回结果
     */
    private void handleUserStoreResponse(String response) {
        // A null parse result returns without any feedback to the user.
        UserStoreInfoBean userStoreInfoBean = new Gson().fromJson(response, UserStoreInfoBean.class);
        if (userStoreInfoBean == null) {
            return;
        }
        // Success opens the confirm screen with the returned data; a failure with a message opens
        // the SMS screen unsent; a failure without a message but with code "76011542" still opens
        // the confirm screen; any other failure does nothing.
        if (userStoreInfoBean.isSuccess()) {
            goToUserConfirm(userStoreInfoBean);
        } else if (!TextUtils.isEmpty(userStoreInfoBean.getMessage())) {
            goToSmsCode(false);
        } else if ("76011542".equals(userStoreInfoBean.getCode())) {
            goToUserConfirm(userStoreInfoBean);
        }
    }

    /**
     * 验证信息
     */
    private void handleVerifyResponse(String response) {
        if (loginType == 2) {
            handleSmsCodeResponse(response);
        } else {
            handleUserStoreResponse(response);
        }
    }

    /**
     * 验证码返回信息验证
     */
    private void handleSmsCodeResponse(String response) {
        // Same branching as the store handler, but success and code "76011542" lead to the
        // password screen.
        SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
        if (smsCodeBean == null) {
            return;
        }
        if (smsCodeBean.isSuccess()) {
            goToSetPassword();
        } else if (!TextUtils.isEmpty(smsCodeBean.getMessage())) {
            goToSmsCode(false);
        } else if ("76011542".equals(smsCodeBean.getCode())) {
            goToSetPassword();
        }
    }

    /**
     * 获取输入的企业ID
     */
    private String getEnterpriseId() {
        // Trimmed, so an id made only of spaces counts as empty.
        String enterpriseId = mEdEnterpriseId.getText().toString().trim();
        return enterpriseId;
    }

    /**
     * 提交手机号
     */
    private void submitPhone() {
        phoneNumber = mEdInputPhone.getText().toString();
        String enterpriseId = getEnterpriseId();
        // An empty phone number, or an empty enterprise id while one is required, returns with no
        // message.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        if (isEnterpriseIdEnabled() && TextUtils.isEmpty(enterpriseId)) {
            return;
        }
        // An invalid number shows the tip, turns the underline red and sets phoneError so the next
        // edit can reset it.
        if (!StringUtils.isPhoneValid(phoneNumber)) {
            mTvErrorPhoneTips.setVisibility(View.VISIBLE);
            mEdLine.setBackgroundColor(getResources().getColor(R.color.color_red));
            phoneError = true;
        } else {

            presenter.sendSmsCodeStep(loginType, "2", phoneNumber, enterpriseId);
            // Saved for NewPasswordSetActivity, which reads this key in its onCreate.
            PreferenceUtil.put(this, "PREF_PHONE_NUMBER", phoneNumber);
        }
    }

    /**
     * 跳页到密码
     */
    private void goToSetPassword() {
        Intent intent = new Intent(this, NewPasswordSetActivity.class);
        // The enterprise id is always passed here, whereas goToSmsCode passes it only when
        // enterprise login is enabled.
        intent.putExtra("ENTERPRISE_ID", getEnterpriseId());
        intent.putExtra("PREF_LOGIN_TYPE", loginType);
        startActivity(intent);
    }

    /**
     * 进入验证码界面
     */
    private void goToSmsCode(boolean smsCodeSent) {
        // Re-reads the input field rather than the phoneNumber field, so any text edited after
        // submitting is what gets sent; empty input stops here.
        String phoneNumber = mEdInputPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent intent = new Intent(this, SmsCodeActivity.class);
        intent.putExtra("PREF_PHONE_NUMBER", phoneNumber);
        intent.putExtra("PREF_LOGIN_TYPE", loginType);
        intent.putExtra("CODE_HAVE_SEND", smsCodeSent);
        if (isEnterpriseIdEnabled()) {
            intent.putExtra("ENTERPRISE_ID", getEnterpriseId());
        }
        startActivity(intent);
    }

    /**
     * 跳转到用户信息确认页
     */
    private void goToUserConfirm(UserStoreInfoBean userStoreInfoBean) {
        Intent intent = new Intent(this, RegisterUserConfirmActivity.class);
        intent.putExtra("ENTERPRISE_ID", getEnterpriseId());
        RegisterUserInfoModel model;
        // A null data object yields an empty model, so the confirm screen still opens.
        if (userStoreInfoBean.getData() != null) {
            model = new RegisterUserInfoModel(
                    userStoreInfoBean.getData().getName(),
                    userStoreInfoBean.getData().getPosition(),
                    userStoreInfoBean.getData().getNodeName()
            );
        } else {
            model = new RegisterUserInfoModel();
        }
        intent.putExtra("REGISTER_USER_INFO_MODEL", model);
        intent.putExtra("PREF_LOGIN_TYPE", loginType);
        startActivity(intent);
    }

    /**
     * 输入框焦点与文本变化监听
     */
    private void bindFocusListeners() {
        mEdInputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline takes the theme colour while the field has focus and the grey
                // colour otherwise.
                mEdLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_theme : R.color.color_eee));
            }
        });
        mEdEnterpriseId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mEdEnterpriseIdLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_theme : R.color.color_eee));
            }
        });
        mEdInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (phoneError) {
                    phoneError = false;
                    mTvErrorPhoneTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdEnterpriseId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits to the enterprise id also clear the phone error flag and its tip.
                if (phoneError) {
                    phoneError = false;
                    mTvErrorPhoneTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化登录类型与标题
     */
    private void initLoginType() {
        // Defaults to 1 (registration) when the extra is absent; the title is chosen from the same
        // value, and the logged-in preference is reset to false.
        loginType = getIntent().getIntExtra("PREF_LOGIN_TYPE", 1);
        mTvTitle.setText(getString(loginType == 2 ? R.string.forgetPassword : R.string.str_register));
        PreferenceUtil.put(this, "PREF_LOGINED", false);
    }

    /**
     * 是否启用企业ID
     */
    private boolean isEnterpriseIdEnabled() {
        // Queried on each call rather than cached, so it follows LoginManager's current answer.
        return LoginManager.getInstance().isEnterpriseLogin(getApplicationContext());
    }

    /**
     * 根据配置显示或隐藏企业ID输入框
     */
    private void updateEnterpriseIdVisibility() {
        boolean enabled = LoginManager.getInstance().isEnterpriseLogin(getApplicationContext());
        int enabledVisibility = enabled ? View.VISIBLE : View.GONE;
        mEdEnterpriseId.setVisibility(enabledVisibility);
        mEdEnterpriseIdLine.setVisibility(enabledVisibility);
    }


}
