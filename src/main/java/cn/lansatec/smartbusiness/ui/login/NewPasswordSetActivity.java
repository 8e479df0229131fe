/*
 * Lets the user choose a new password and sends it to the server, either to finish a registration
 * or to replace a forgotten password, as chosen by the PREF_LOGIN_TYPE extra. submitPassword reads
 * the field and rejects empty input or input equal to the phone number. In retrieval mode
 * checkOldPassword compares against the locally stored password first; checkPasswordRules then
 * applies LoginManager.PASSWORD_PATTERN before requestPasswordSet encrypts and posts the password.
 * The asynchronous reply reaches onSetResponse, which on success saves the account locally and
 * returns to LoginActivity. The newPassword field carries the input through all these steps, so
 * submitPassword must set it first.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.login.LoginManager;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.data.bean.UserBean;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.model.net.request.login.NewPasswordSetRequestBean;
import cn.lansatec.smartbusiness.model.net.response.home.BaseBean;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.RetrofitManager;
import cn.lansatec.smartbusiness.thirdview.ShowEditText;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.util.AesUtil;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  设置密码
 */
public class NewPasswordSetActivity extends BaseActivity {

    private String phoneNumber;
    /**
     * 2 selects the forgotten-password flow and any other value the registration flow; onCreate
     * overwrites it from the intent.
     */
    private int loginType = 1;
    private String enterpriseId;
    /**
     * Written only by submitPassword and read by every later step, including the network callback
     * and onSetResponse.
     */
    private String newPassword;
    private Pattern passwordPattern = LoginManager.PASSWORD_PATTERN;

    @BindView(R.id.ed_password)
    ShowEditText mEdPassword;

    /**
     * A null parse result and a reply with isSuccess false both count as failure and show the same
     * error text.
     */
    private void onSetResponse(String response, String phoneNumberEncode) {
        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
        if (baseBean != null && baseBean.isSuccess()) {
            //密码设置成功
            onErrorMessage(getString(R.string.setting_password_success));
            // Marks the session as logged in through a shared static flag.
            AppConstants.loggedIn = true;
            // Stores the phone number as the saved account; checkOldPassword reads this key on a
            // later retrieval.
            PreferenceUtil.put(this, "PREF_ACCOUNT", phoneNumberEncode);
            // Inserts on first use and otherwise updates, so the local store keeps one record per
            // account.
            if (UserInfoManager.getInstance().findUser(phoneNumberEncode) == null) {
                UserInfoManager.getInstance().insertUser(phoneNumberEncode, newPassword);
            } else {
                UserInfoManager.getInstance().updateToken(phoneNumberEncode, newPassword);
            }
            navigateToLogin();
        } else {
            //密码设置失败
            onErrorMessage(getString(R.string.setting_password_error));
        }
    }

    /**
     * 页面跳转
     */
    private void navigateToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the task and
        // removes the screens above it; finish then closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 设置密码 请求接口
     */
    private void requestPasswordSet() {
        // The same cipher text fills both password fields of the request.
        String encryptPassword = AesUtil.encrypt(newPassword, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B");
        NewPasswordSetRequestBean requestBean =
                new NewPasswordSetRequestBean(phoneNumber, encryptPassword, encryptPassword, enterpriseId);
        Call<ResponseBody> resultCall;
        // Both endpoints receive the same JSON body and the app language; only the method called
        // differs.
        if (loginType == 2) {
            resultCall =
                    RetrofitManager.getInstance().getApiService().updateRetrievePassword(
                            AppHelper.getLanguage(),
                            JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))
                    );
        } else {
            resultCall =
                    RetrofitManager.getInstance().getApiService().updateRegisterPassword(
                            AppHelper.getLanguage(),
                            JsonUtil.createJsonBody(JsonUtil.getGson().toJson(requestBean))
                    );
        }
        resultCall
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit leaves body() null on a non-success HTTP status, and that case
                        // maps to code 0, the generic "setting failed" message.
                        if (response.body() == null) {
                            onErrorCode(0);
                            return;
                        }
                        try {
                            // The body can be read only once; an IOException is just logged, so
                            // the user sees no message in that case.
                            String responseBody = response.body().string();
                            onSetResponse(responseBody, phoneNumber);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure maps to code 1, the network-exception message.
                        onErrorCode(1);

                    }
                });
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Code 0 shows the "setting failed" text and code 1 the network text; any other code shows
        // nothing.
        if (errorCode != 0) {
            if (errorCode == 1) {
                onErrorMessage(getString(R.string.str_network_exception));
            }
        } else {
            onErrorMessage(getString(R.string.setting_password_error));
        }
    }

    /**
     * 检查密码
     */
    private void checkPasswordRules() {
        // matches() requires the whole password to fit the pattern, not just part of it.
        if (passwordPattern.matcher(newPassword).matches()) {
            requestPasswordSet();
        } else {
            onErrorMessage(getString(R.string.login_new_password_rule_error));
        }
    }

    /**
     * 新密码是否与旧密码相同
     */
    private void checkOldPassword() {
        // The account saved by an earlier successful password set; if it is empty there is nothing
        // to compare, so only the rules are checked.
        String account = PreferenceUtil.getString(this, "PREF_ACCOUNT");
        if (TextUtils.isEmpty(account)) {
            checkPasswordRules();
        } else {
            UserBean userBean = UserInfoManager.getInstance().findUser(account);
            if (userBean != null) {
                String oldPassword = userBean.getPassword();
                // Rejects a new password equal to the one stored locally for that account; if no
                // user record exists, only the rules apply.
                if (newPassword.equals(oldPassword)) {
                    onErrorMessage(getString(R.string.password_same));
                } else {
                    checkPasswordRules();
                }
            } else {
                checkPasswordRules();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password_set);
        unbinder = ButterKnife.bind(this);
        // Defaults to 1, which means registration, when the extra is absent.
        loginType = getIntent().getIntExtra("PREF_LOGIN_TYPE", 1);
        enterpriseId = getIntent().getStringExtra("ENTERPRISE_ID");
        // The phone number saved by RegisterActivity.submitPhone; it is sent in the request and
        // compared against the new password.
        phoneNumber = PreferenceUtil.getString(this, "PREF_PHONE_NUMBER");
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Ids not listed in the switch are ignored.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                //提交密码
                submitPassword();
                break;
        }
    }

    /**
     * 提交密码
     */
    private void submitPassword() {
        // Sets the shared field that checkOldPassword, checkPasswordRules, requestPasswordSet and
        // onSetResponse all read.
        newPassword = mEdPassword.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            onErrorMessage(getString(R.string.login_new_password_not_empty));
            return;
        } else if (newPassword.equals(phoneNumber)) {
            onErrorMessage(getString(R.string.login_new_password_phone_number_not_same));
            return;
        }
        // Only the retrieval flow compares against the old password; registration goes straight to
        // the rules.
        if (loginType == 2) {
            checkOldPassword();
        } else {
            checkPasswordRules();
        }

    }


}
