/*
 * Login screen with two modes, personal and enterprise; enterprise mode adds a required
 * enterprise-ID field. onResume runs reloadPage while the inherited enabled flag is set.
 * reloadPage requests permissions, attaches input listeners once, shows the server-address entry
 * and restores cached input. attemptLogin validates the fields and hands them to LoginPresenter,
 * which calls back through the LoginView methods. On success, showLoginSuccess saves tokens and
 * the account, then asks for user info, and showCountdown either loads the store list or opens
 * MainActivity. Typed input is cached per mode on pause and before each mode switch.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.login.LoginManager;
import cn.lansatec.smartbusiness.login.bean.EnterpriseInfo;
import cn.lansatec.smartbusiness.login.bean.LoginInputInfo;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.model.net.response.login.LoginBean;
import cn.lansatec.smartbusiness.callback.login.LoginView;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.presenter.login.LoginPresenter;
import cn.lansatec.smartbusiness.thirdview.ClearableEditText;
import cn.lansatec.smartbusiness.thirdview.ShowEditText;
import cn.lansatec.smartbusiness.ui.base.BaseMvpActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.StringUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements EasyPermissions.PermissionCallbacks, LoginView {

    /**
     * Requested together with request code 1000; results come back through EasyPermissions to
     * onPermissionsGranted or onPermissionsDenied.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Mirrors the remember checkbox; written in onViewChecked.
     */
    private boolean rememberChecked;

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_modify_ip)
    ImageView mImgModifyIP;
    @BindView(R.id.ed_enterprise_id)
    ClearableEditText mEdEnterpriseId;
    @BindView(R.id.id_v_enterprise_line)
    View mEdEnterpriseLine;
    @BindView(R.id.id_account)
    ClearableEditText mEdAccount;
    @BindView(R.id.id_v_account_line)
    View mEdAccountLine;
    @BindView(R.id.ed_password)
    ShowEditText mEdPassword;
    @BindView(R.id.id_v_password_line)
    View mEdPasswordLine;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.id_v_password_delete)
    ImageView mImgPasswordDelete;
    @BindView(R.id.ck_remember)
    CheckBox mCkRemember;

    /**
     * Kept as fields, not locals: if the current mode has no cache, restoreCredentials passes
     * fillForm whatever an earlier restore left here, or null and false on first use.
     */
    private String savedPassword;
    private boolean savedRemember;
    /**
     * reloadPage runs on every enabled resume and every mode toggle, so without this guard each
     * run would add another set of watchers.
     */
    private boolean listenersBound;

    /**
     * Checks run in a fixed order (enterprise ID in enterprise mode, then account, then password),
     * and the first empty one shows a toast and stops. In personal mode userName stays empty and
     * is still passed to the presenter.
     */
    private void attemptLogin() {
        String account;
        String userName = "";
        boolean enterpriseMode = LoginManager.getInstance().isEnterpriseLogin(getApplicationContext());
        account = mEdAccount.getText().toString();
        String password = mEdPassword.getText().toString();

        if (enterpriseMode) {
            userName = mEdEnterpriseId.getText().toString();
            if (StringUtil.isEmpty(userName)) {
                showShortErrorToast("输入企业编号为空");
                return;
            }
        }

        if (StringUtil.isEmpty(account)) {
            showShortErrorToast(getString(R.string.login_no_account));
            return;
        }

        if (StringUtil.isEmpty(password)) {
            showShortErrorToast(getString(R.string.login_no_password));
            return;
        }

        //显示登录等待框
        progressHud.show();
        progressHud.setLabel(getString(R.string.str_logining));
        // The progress dialog shown above is dismissed by the error callbacks or by showCountdown,
        // not here.
        presenter.login(userName, account, password);
    }

    /**
     * Same rule as the text watchers; used after a reload, when setText may not reflect the new
     * mode's requirements.
     */
    private void updateLoginButton(){
        //设置登录按钮显示状态
        mBtnLogin.setTextColor(getResources().getColor(allFieldsFilled() ? R.color.text_white : R.color.text_white_half));
        mBtnLogin.setBackgroundResource(allFieldsFilled() ? R.drawable.btn_login_active : R.drawable.btn_login_inactive);
    }

    /**
     * GONE rather than INVISIBLE, so the field gives up its space in personal mode.
     */
    private void updateEnterpriseVisibility(){
        //设置企业编号显示状态
        boolean enterpriseMode = LoginManager.getInstance().isEnterpriseLogin(getApplicationContext());
        mEdEnterpriseId.setVisibility(enterpriseMode ? View.VISIBLE : View.GONE);
    }

    /**
     * loginBean.getData() and its resource list must be non-null, or this throws before any token
     * is stored.
     */
    private void saveLoginData(String account, String password, LoginBean loginBean){
        if (LoginManager.getInstance().isEnterpriseLogin(getApplicationContext())) {
            //保存企业编号
            String enterpriseId = mEdEnterpriseId.getText().toString();
            LoginManager.getInstance().setEnterpriseId(getApplicationContext(), enterpriseId);
        }

        PreferenceUtil.put(this, "PREF_ACCOUNT", account);
        PreferenceUtil.put(this, "PREF_LOGINED", true);
        // Stores only how many resources the login returned, not the resources themselves.
        PreferenceUtil.put(this, "PREF_LOGIN_CONFIG", loginBean.getData().getResources().size());

        // Keyed by account: a new account gets a row, and an existing one is updated through
        // updateToken with the password.
        if (UserInfoManager.getInstance().findUser(account) == null) {
            UserInfoManager.getInstance().insertUser(account, password);
        } else {
            UserInfoManager.getInstance().updateToken(account, password);
        }
        // For an access token "abc", the stored token is "Basic abc"; the same string goes to
        // PREF_TOKEN below.
        AppConstants.token = "Basic " + loginBean.getData().getAccessToken();
        AppConstants.refreshToken = loginBean.getData().getRefreshToken();
        AppConstants.loggedIn = true;

        //授权码
        PreferenceUtil.put(this, "PREF_TOKEN", AppConstants.token);

        UserInfoManager.getInstance().updateEnterpriseMode(account, isEnterpriseMode());
    }

    /**
     * onViewClicked passes 1 for new registration and 2 for forgotten password; RegisterActivity
     * reads it as PREF_LOGIN_TYPE.
     */
    private void openRegister(int pageIndex) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("PREF_LOGIN_TYPE", pageIndex);
        startActivity(intent);
    }

    /**
     * 保存登录信息
     */
    private void saveCredentials() {
        if (isEnterpriseMode()) {
            EnterpriseInfo info = new EnterpriseInfo();
            info.setEnterpriseName(mEdAccount.getText().toString().trim());
            info.setPassword(mEdPassword.getText().toString().trim());
            info.setRememberPassword(mCkRemember.isChecked());
            info.setUserName(mEdEnterpriseId.getText().toString().trim());
            LoginManager.getInstance().setEnterpriseCache(info);
        } else {
            LoginInputInfo info = new LoginInputInfo();
            info.setAccount(mEdAccount.getText().toString().trim());
            info.setPassword(mEdPassword.getText().toString().trim());
            info.setRememberPassword(mCkRemember.isChecked());
            LoginManager.getInstance().setLoginInputCache(info);
        }
    }

    /**
     * 清空密码输入
     */
    private void clearPassword() {
        // Skips setText when already empty, so the watchers don't rerun for no change.
        if (!TextUtils.isEmpty(mEdPassword.getText().toString())) {
            mEdPassword.setText("");
        }
    }

    /**
     * 打开协议说明
     */
    private void openProtocol() {
        navigateTo(ProtocolActivity.class, false);
    }

    /**
     * 监听输入
     */
    private void bindInputListeners() {
        if (listenersBound) {
            return;
        }
        listenersBound = true;
        mEdEnterpriseId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three watchers recompute the same state from allFieldsFilled, so editing any
                // field can switch the button on or off.
                mBtnLogin.setTextColor(getResources().getColor(allFieldsFilled() ? R.color.text_white : R.color.text_white_half));
                mBtnLogin.setBackgroundResource(allFieldsFilled() ? R.drawable.btn_login_active : R.drawable.btn_login_inactive);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEdAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBtnLogin.setTextColor(getResources().getColor(allFieldsFilled() ? R.color.text_white : R.color.text_white_half));
                mBtnLogin.setBackgroundResource(allFieldsFilled() ? R.drawable.btn_login_active : R.drawable.btn_login_inactive);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEdPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // while typing.
                mImgPasswordDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                mBtnLogin.setTextColor(getResources().getColor(allFieldsFilled() ? R.color.text_white : R.color.text_white_half));
                mBtnLogin.setBackgroundResource(allFieldsFilled() ? R.drawable.btn_login_active : R.drawable.btn_login_inactive);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEdAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Underline takes the theme colour while its field has focus and a neutral grey
                // otherwise.
                mEdAccountLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_theme : R.color.color_eee));
            }
        });

        mEdPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mEdPasswordLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_theme : R.color.color_eee));
            }
        });

        mEdEnterpriseId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mEdEnterpriseLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_theme : R.color.color_eee));
            }
        });
    }

    /**
     * 恢复缓存中的账号
     */
    private void restoreCredentials() {
        // kickedOut and accountCleared are one-shot flags, cleared at the end whichever branch
        // runs. With kickedOut set and accountCleared unset, a toast is shown, the password is
        // emptied, remember is unchecked and the account text stays as it was.
        String userName = "";
        String account = "";
        if (AppConstants.kickedOut || AppConstants.accountCleared) {
            if (AppConstants.kickedOut) {
                showShortErrorToast(getString(R.string.update_password));
            }
            if (AppConstants.accountCleared) {
                mEdAccount.setText("");
            }
            mCkRemember.setChecked(false);
            mEdPassword.setText("");
        } else {
            if (isEnterpriseMode()) {
                EnterpriseInfo info = LoginManager.getInstance().getEnterpriseCache();
                if (info != null) {
                    userName = info.getUserName();
                    account = info.getEnterpriseName();
                    savedPassword = info.getPassword();
                    savedRemember = info.getRememberPassword();
                }
            } else {
                LoginInputInfo info = LoginManager.getInstance().getLoginInputCache();
                if (info != null) {
                    account = info.getAccount();
                    savedPassword = info.getPassword();
                    savedRemember = info.isRememberPassword();
                }
            }
            // When the cached remember flag is false, fillForm blanks all three fields even if the
            // cache held values.
            fillForm(userName, account, savedPassword, savedRemember);
        }
        AppConstants.accountCleared = false;
        AppConstants.kickedOut = false;
    }

    /**
     * 配置服务器地址入口
     */
    private void setupModifyIpEntry() {
        // Shown only in debug builds or for the product name checked here; INVISIBLE keeps its
        // layout space otherwise.
        if (AppConstants.debug || "smartBusinessTest".equals(AppConstants.productName)) {
            mImgModifyIP.setVisibility(View.VISIBLE);
            mImgModifyIP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateTo(DynamicModifyIpActivity.class, false);
                }
            });
        } else {
            mImgModifyIP.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 申请动态权限
     */
    private void requestPermissions() {
        // Runtime permissions exist only from API 23, so older devices skip the request.
        if (Build.VERSION.SDK_INT >= 23 && !EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.permission), 1000, PERMISSIONS);
        }
    }

    private boolean isEnterpriseMode(){
        return LoginManager.getInstance().isEnterpriseLogin(getApplicationContext());
    }

    /**
     * The enterprise ID counts only in enterprise mode. Lengths are not trimmed, so a field
     * holding one space counts as filled.
     */
    private boolean allFieldsFilled(){
        return mEdAccount.getText().length() > 0 && mEdPassword.getText().length() > 0
                && (!isEnterpriseMode() || mEdEnterpriseId.getText().length() > 0);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        Logger.d("LoginActivity", "onBackPressedSupport");
        // Leaving the screen by back marks the user as not logged in.
        PreferenceUtil.put(this, "PREF_LOGINED", false);
    }

    @Override
    public void showPhoneError(String msg) {
        dismissProgress();
        // An empty message falls back to error code 0; showCodeError and showTipMessage do the
        // same.
        if (TextUtils.isEmpty(msg))
            onErrorCode(0);
        else
            onErrorMessage(msg);
    }

    @Override
    public void hideLoginLoading() {
        dismissProgress();
        // Also dismisses the progress dialog, because this path skips showCountdown.
        navigateTo(MainActivity.class, true);
    }

    @Override
    public void showCodeError(String msg) {
        dismissProgress();
        if (TextUtils.isEmpty(msg))
            onErrorCode(0);
        else
            onErrorMessage(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only binds views and loads the background here; the form itself is set up in onResume
        // through reloadPage.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        GlideRequestBuilder<Drawable> builder = GlideApp.withActivity(this).loadResourceId(R.drawable.login_bg);
        builder.error(R.drawable.default_bg);
        // DATA caches the decoded source on disk, so later loads skip reading the resource again.
        builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(mImgBack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause keeps the cache current when the app is left or the register
        // screen opens.
        saveCredentials();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.d("LoginActivity", "onRequestPermissionsResult");
        // Hands results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // enabled comes from the base class and is cleared before reloading, so later resumes skip
        // this block until it is set again.
        if(enabled){
            enabled = false;
            // Set before reloadPage on each reload triggered by enabled.
            AppConstants.needRefreshToken = true;
            reloadPage();
            updateLoginButton();
            updateEnterpriseVisibility();
        }
    }

    @OnCheckedChanged(R.id.ck_remember)
    public void onViewChecked(CompoundButton buttonView, boolean isChecked) {
        //选中关联状态并做数据缓存
        rememberChecked = isChecked;
        // Writes the user's current mode to the last saved account's record, if one exists.
        buttonView.setChecked(isChecked);
        String account = PreferenceUtil.getString(this, "PREF_ACCOUNT");
        if (account != null){
            UserInfoManager.getInstance().updateEnterpriseMode(account, isEnterpriseMode());
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password, R.id.id_txt_new_register, R.id.id_v_password_delete, R.id.id_txt_terms_service, R.id.img_login_toggle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.id_txt_new_register:
                openRegister(1);
                break;
            case R.id.id_txt_terms_service:
                openProtocol();
                break;
            case R.id.id_v_password_delete:
                clearPassword();
                break;
            case R.id.tv_forget_password:
                openRegister(2);
                break;
            case R.id.img_login_toggle:
                // Saved before toggling, so the current input goes into the old mode's cache.
                // reloadPage then restores the new mode's cache.
                saveCredentials();
                LoginManager.getInstance().toggleLoginMode(getApplicationContext());
                reloadPage();
                updateLoginButton();
                updateEnterpriseVisibility();
                break;
            default:
                break;
        }
    }

    /**
     * PREF_LOGINED is cleared before restoring credentials, so reaching this screen always counts
     * as logged out.
     */
    public void reloadPage(){
        requestPermissions();
        bindInputListeners();
        setupModifyIpEntry();
        PreferenceUtil.put(this, "PREF_LOGINED", false);
        restoreCredentials();
    }

    private void fillForm(String enterpriseName, String name, String password, boolean remember) {
        if (remember) {
            mEdEnterpriseId.setText(enterpriseName);
            mEdAccount.setText(name);
            mEdPassword.setText(password);
        }else{
            mEdEnterpriseId.setText("");
            mEdAccount.setText("");
            mEdPassword.setText("");
        }
        // Applied whichever branch ran; the value is passed as a literal to setInputType.
        mEdPassword.setInputType(129);
        mCkRemember.setChecked(remember);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void showTipMessage(String msg) {
        dismissProgress();
        if (TextUtils.isEmpty(msg))
            onErrorCode(0);
        else
            onErrorMessage(msg);
    }

    @Override
    public void showCountdown() {
        // In mode one, the progress dialog stays up while the presenter loads the store list;
        // otherwise it is dismissed and MainActivity opens.
        if (AppHelper.isModeOne()) {
            presenter.loadStoreList();
        } else { //直接加载页面
            dismissProgress();
            navigateTo(MainActivity.class, true);
        }
    }

    @Override
    public void showLoginSuccess(String account, String password, LoginBean loginBean) {
        // Runs before loadUserInfo, so the token and logged-in flag are already in AppConstants
        // when the user-info request starts.
        saveLoginData(account, password, loginBean);
        //载入用户信息
        presenter.loadUserInfo(account);
    }

    @Override
    public void onErrorCode(int code) {
        // Dismisses the dialog before the base class shows the error, so it is closed on every
        // error path.
        dismissProgress();
        super.onErrorCode(code);
    }

    @Override
    public void onErrorMessage(String msg) {
        dismissProgress();
        super.onErrorMessage(msg);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Logger.d("LoginActivity", "onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Logger.d("LoginActivity", "onPermissionsDenied");
        // A settings dialog appears only if some permission was permanently denied; other denials
        // are only logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setPositiveButton("去设置")
                    .setNegativeButton("下次吧")
                    .build()
                    .show();
        }
    }
}
