/*
 * Drives SMS verification for a phone number: the user requests a code, types it, and
 * SmsCodePresenter checks it before the app moves on to password setup or the user confirmation
 * page. Server replies come back through the SmsCodeView callbacks. showSmsCodeStep uses the step
 * string and the codeRequested flag to decide whether to send a code, verify one or move on.
 * showSmsCodeError routes by login type to either the password or the store-info handling. A
 * background CountdownThread posts a tick each second to SmsCodeHandler, which updates the
 * get-code label on the main thread and makes it clickable again at the end.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.login.SmsCodeView;
import cn.lansatec.smartbusiness.model.local.RegisterUserInfoModel;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.model.net.response.login.SmsCodeBean;
import cn.lansatec.smartbusiness.model.net.response.login.SmsCodeStepTypeBean;
import cn.lansatec.smartbusiness.model.net.response.user.UserStoreInfoBean;
import cn.lansatec.smartbusiness.presenter.login.SmsCodePresenter;
import cn.lansatec.smartbusiness.thirdview.verifycode.VerificationCodeEditText;
import cn.lansatec.smartbusiness.thirdview.verifycode.VerifyCodeListeners;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * 短信验证码输入页
 */
public class SmsCodeActivity extends BaseMvpActivity<SmsCodeView, SmsCodePresenter> implements SmsCodeView {

    /**
     * Last step name returned by the server; being static, it is shared by every instance of this
     * activity and outlives any one instance.
     */
    private static volatile String stepType = "";
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_sms_phone)
    TextView mTvSmsPhone;
    @BindView(R.id.editVerify)
    VerificationCodeEditText mEditVerify;
    @BindView(R.id.tv_error_code_tips)
    TextView mTvErrorCodeTips;
    private String phoneNumber;// 手机号
    /**
     * Selects how replies are handled: 2 leads to password setup and any other value to the store
     * user lookup; it defaults to 1 when the intent has no extra.
     */
    private int loginType = 1;
    private Thread countdownThread;
    /**
     * Set when the error tip is shown, so the next change to the code field knows to hide it.
     */
    private boolean hasCodeError = false;
    /**
     * True when the previous screen already sent a code; the first completed entry then goes
     * straight to verification without a step request.
     */
    private boolean codeAlreadySent = false;// 验证码已发送
    private String verifyCode;// 验证码
    private String enterpriseId;
    private SmsCodeHandler codeHandler;
    /**
     * Tells the step-result handlers whether the step request came from a finished code entry
     * (true) or from tapping the get-code label (false).
     */
    private volatile boolean codeRequested = false;

    /**
     * 处理短信验证码响应
     */
    private void handleSmsCodeResponse(String response) {
        // Gson returns null for a null or empty response, and that case is ignored here.
        SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
        if (smsCodeBean == null) {
            return;
        }
        if (smsCodeBean.isSuccess()) {
            goToNewPasswordSet();
        } else {
            // A failure with no message leaves the screen unchanged.
            if (!TextUtils.isEmpty(smsCodeBean.getMessage())) {
                mTvErrorCodeTips.setVisibility(View.VISIBLE);
                hasCodeError = true;
            }
        }
    }

    /**
     * 处理获取企业门店信息
     */
    private void handleStoreInfoResponse(String response) {
        UserStoreInfoBean userStoreInfoBean = new Gson().fromJson(response, UserStoreInfoBean.class);
        if (userStoreInfoBean == null) {
            return;
        }
        if (userStoreInfoBean.isSuccess()) {
            goToRegisterUserConfirm(userStoreInfoBean);
        } else {
            if (!TextUtils.isEmpty(userStoreInfoBean.getMessage())) {
                mTvErrorCodeTips.setVisibility(View.VISIBLE);
                hasCodeError = true;
            }
        }
    }

    private void handleResponse(String response) {
        // Example: with type 2 the reply is parsed as an SmsCodeBean and success opens password
        // setup; with type 1 it is parsed as a UserStoreInfoBean and success opens the
        // confirmation page with the user's name, position and node name.
        if (loginType == 2) {
            handleSmsCodeResponse(response);
        } else {
            handleStoreInfoResponse(response);
        }
    }

    /**
     * 获取企业门店id
     */
    private String getEnterpriseId() {
        return enterpriseId;
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {
        // Marks this as a plain code request, so handleStepTypeResult sends the SMS instead of
        // verifying a code.
        codeRequested = false;
        presenter.sendSmsCodeStep(loginType,
                "2", phoneNumber, getEnterpriseId());
        PreferenceUtil.put(this, "PREF_PHONE_NUMBER", phoneNumber);
    }

    /**
     * 开始新密码设置页
     */
    private void goToNewPasswordSet() {
        Intent intent = new Intent(this, NewPasswordSetActivity.class);
        intent.putExtra("PREF_LOGIN_TYPE", loginType);
        intent.putExtra("ENTERPRISE_ID", getEnterpriseId());
        startActivity(intent);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        final Intent intent = getIntent();
        enterpriseId = intent.getStringExtra("ENTERPRISE_ID");
        phoneNumber = intent.getStringExtra("PREF_PHONE_NUMBER");
        codeAlreadySent = intent.getBooleanExtra("CODE_HAVE_SEND", false);
        loginType = intent.getIntExtra("PREF_LOGIN_TYPE", 1);
        mTvSmsPhone.setText(phoneNumber);
        if (codeAlreadySent) {
            startCountdown();
        }
    }

    private void initVerifyCodeListener() {
        mEditVerify.setOnVerificationCodeChangedListener(new VerifyCodeListeners.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before,
                          int count) {
                Logger.d("SmsCodeActivity", "onVerCodeChanged");
                if (hasCodeError) {
                    mTvErrorCodeTips.setVisibility(View.GONE);
                    hasCodeError = false;
                }
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                Logger.d("SmsCodeActivity", "onInputCompleted");
                onCodeInputCompleted();
            }
        });
    }

    /**
     * 保存填写完毕的验证码并请求验证码步骤
     */
    private void submitVerifyCode() {
        // Records the typed code before the request so the step handlers can check its length when
        // the reply arrives.
        verifyCode = mEditVerify.getText().toString();
        codeRequested = true;
        presenter.sendSmsCodeStep(loginType, "2", phoneNumber, getEnterpriseId());
        PreferenceUtil.put(this, "PREF_PHONE_MSG_CODE", verifyCode);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Does nothing while a countdown is still running, so repeated send successes cannot start
        // two threads; the label stays unclickable until the handler's reset message.
        if (countdownThread == null || !countdownThread.isAlive()) {
            mTvGetCode.setClickable(false);
            countdownThread = new CountdownThread();
            countdownThread.start();
        }
    }

    private void onCodeInputCompleted() {
        // The flag is cleared so only the first completed entry skips the step request; later
        // entries go through submitVerifyCode.
        if (codeAlreadySent) {
            codeAlreadySent = false;
            verifyCode = mEditVerify.getText().toString();
            presenter.verifySmsCode(phoneNumber, verifyCode, getEnterpriseId(), loginType);
        } else {
            submitVerifyCode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_code);
        unbinder = ButterKnife.bind(this);
        // The handler must exist before initData, which may start the countdown that posts to it.
        codeHandler = new SmsCodeHandler(this);
        initData();
        initVerifyCodeListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("SmsCodeActivity", "onDestroy");
        // Interrupting ends the countdown loop at its next check; the thread then still posts the
        // reset message.
        if (countdownThread != null && countdownThread.isAlive()) {
            countdownThread.interrupt();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves the inherited enabled flag false after every resume.
        if (enabled) {
            enabled = false;
        }
    }

    @OnClick({R.id.tv_get_code, R.id.btn_signin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:
                finish();
                break;
            case R.id.tv_get_code:
                requestSmsCode();
                break;
            default:
                break;
        }
    }

    /**
     * For sendCode, a code request that did not come from typing only toasts that the message was
     * sent; otherwise a 6-character code is verified and any other length shows the SMS code
     * error. For checkCode, the phone is taken as registered and password setup opens at once. Any
     * other step name does nothing.
     */
    public void handleStepType() {
        if ("sendCode".equals(stepType)) {
            if (!codeRequested) {
                showShortErrorToast(getString(R.string.str_message_send));
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                showShortErrorToast(getString(R.string.hint_input_verify_code));
                return;
            }
            if (verifyCode.length() == 6) {
                presenter.verifySmsCode(phoneNumber, verifyCode, getEnterpriseId(), loginType);
            } else {
                onErrorMessage(getString(R.string.error_sms_code_tips));
            }
        } else if ("checkCode".equals(stepType)) {
            final String msg = getString(R.string.phone_register_and_next);
            showShortErrorToast(msg);
            goToNewPasswordSet();
        }
    }

    private void handleStepTypeResult(SmsCodeStepTypeBean stepTypeBean) {
        // A failed reply stops here, showing its message if there is one.
        if (!stepTypeBean.isSuccess()) {
            if (!TextUtils.isEmpty(stepTypeBean.getMessage())) {
                onErrorMessage(stepTypeBean.getMessage());
            }
            return;
        }
        if (stepTypeBean.getData() != null) {
            stepType = stepTypeBean.getData();
            handleStepType();
        } else {
            // With no step name, a get-code tap sends the SMS, while a finished entry is verified
            // only with exactly 6 characters; for example 123456 is verified and 12345 only shows
            // a toast.
            if (!codeRequested) {
                presenter.sendSmsCode(phoneNumber, getEnterpriseId(), loginType);
            } else {
                if (TextUtils.isEmpty(verifyCode)) {
                    showShortErrorToast(getString(R.string.hint_input_verify_code));
                    return;
                }
                if (verifyCode.length() == 6) {
                    presenter.verifySmsCode(phoneNumber, verifyCode, getEnterpriseId(), loginType);
                } else {
                    showShortErrorToast(getString(R.string.error_sms_code_tips));
                }
            }
        }
    }

    @Override
    public void showSmsCodeError(String result) {
        handleResponse(result);
    }

    /**
     * 创建Presenter
     */
    @Override
    public SmsCodePresenter createPresenter() {
        return new SmsCodePresenter();
    }

    /**
     * 显示验证码步骤
     */
    @Override
    public void showSmsCodeStep(SmsCodeStepTypeBean result) {
        handleStepTypeResult(result);
    }

    @Override
    public void showBaseResult(BaseBean result) {
        // A successful send starts the 60-second countdown; a failure without a message falls back
        // to error code 0.
        if (result.isSuccess()) {
            showShortErrorToast(getString(R.string.str_message_send));
            startCountdown();
        } else {
            if (!TextUtils.isEmpty(result.getMessage())) {
                onErrorMessage(result.getMessage());
            } else {
                onErrorCode(0);
            }
        }
    }

    private void goToRegisterUserConfirm(UserStoreInfoBean userStoreInfoBean) {
        Intent intent = new Intent(this, RegisterUserConfirmActivity.class);
        intent.putExtra("ENTERPRISE_ID", getEnterpriseId());
        // A missing data object yields an empty model, so the confirmation page still receives a
        // parcel.
        RegisterUserInfoModel userInfoModel = userStoreInfoBean.getData() != null ? new RegisterUserInfoModel(userStoreInfoBean.getData().getName(), userStoreInfoBean.getData().getPosition(), userStoreInfoBean.getData().getNodeName()) : new RegisterUserInfoModel();
        intent.putExtra("REGISTER_USER_INFO_MODEL", userInfoModel);
        intent.putExtra("PREF_LOGIN_TYPE", loginType);
        startActivity(intent);
    }

    /**
     * Holds the activity through a weak reference so queued messages do not keep it alive; it is
     * created in onCreate and so handles messages on the main thread's looper.
     */
    public static class SmsCodeHandler extends Handler {

        WeakReference<SmsCodeActivity> activityRef;

        SmsCodeHandler(SmsCodeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 carries the remaining seconds in arg1; for example, arg1 60 shows the
                // label followed by （60s）.
                case 1:
                    if (activityRef.get().mTvGetCode != null) {
                        activityRef.get().mTvGetCode.setText(new StringBuilder(activityRef.get().getResources().getString(R.string.get_verify_code)).append(" （").append(msg.arg1).append("s）"));
                    }
                    break;
                // Message 2 restores the plain label and makes it clickable again.
                case 2:
                    if (activityRef.get().mTvGetCode != null) {
                        activityRef.get().mTvGetCode.setText(activityRef.get().getResources().getString(R.string.get_verify_code));
                        activityRef.get().mTvGetCode.setClickable(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    class CountdownThread extends Thread {
        @Override
        public void run() {
            // Sends 60 ticks with arg1 counting down from 60 to 1, one second apart.
            for (int i = 0; i < 60; i++) {
                if (!Thread.currentThread().isInterrupted()) {
                    final Message message = codeHandler.obtainMessage(1);
                    message.arg1 = 60 - i;
                    codeHandler.sendMessage(message);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Sleep clears the interrupt flag when it throws, so it is set again here
                        // for the loop check to break out.
                        Thread.currentThread().interrupt();
                    }
                } else {
                    break;
                }
            }
            // Reached after all ticks or after an interrupt, so the label is reset either way.
            codeHandler.sendEmptyMessage(2);
        }
    }
}
