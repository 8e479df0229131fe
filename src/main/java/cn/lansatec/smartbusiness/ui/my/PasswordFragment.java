/*
 * Lets the user change their password. On submit, the three inputs are checked in a fixed order
 * against the stored user record and the login password pattern. Only after every check passes do
 * the account, old password and new password go to ChangePasswordPresenter. When the presenter
 * reports success through showPasswordChanged, the fragment saves the new password, updates
 * whichever login cache is in use, and opens LoginActivity while finishing the current activity.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.user.UserPasswordView;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.data.bean.UserBean;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.login.LoginManager;
import cn.lansatec.smartbusiness.login.bean.EnterpriseInfo;
import cn.lansatec.smartbusiness.login.bean.LoginInputInfo;
import cn.lansatec.smartbusiness.presenter.rectify.ChangePasswordPresenter;
import cn.lansatec.smartbusiness.thirdview.ShowEditText;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.StringUtil;

import java.util.regex.Pattern;

/**
 * @DES 修改密码
 **/
public class PasswordFragment extends BaseMvpFragment<UserPasswordView, ChangePasswordPresenter> implements UserPasswordView {
    @BindView(R.id.ed_ori)
    EditText mEdOri;
    @BindView(R.id.ed_new)
    ShowEditText mEdNew;
    @BindView(R.id.ed_confirm)
    ShowEditText mEdConfirm;
    private View rootView;
    /**
     * The pattern comes from LoginManager, so a new password must meet the same format rule that
     * login uses.
     */
    private Pattern passwordPattern = LoginManager.PASSWORD_PATTERN;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_password, container, false);
        binder = ButterKnife.bind(this, rootView);
        // Every field is set to the password input type so typed characters are masked.
        mEdOri.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEdNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEdConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The returned view comes from attachToSwipeBack, while rootView is kept so hideKeyboard
        // can use its window token.
        return attachToSwipeBack(rootView);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        setTitle(getString(R.string.modifyPassword));
        setLeftIconRes(R.drawable.title_back);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        // The fragment pops before the keyboard is hidden, and returning true consumes the back
        // press so it goes no further.
        pop();
        hideKeyboard(rootView);
        return true;
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClick(View view) {
        // Input is read as text, so an untouched field gives an empty string rather than null.
        String oripassword = mEdOri.getText().toString();
        String newpassword = mEdNew.getText().toString();
        String confirmpassword = mEdConfirm.getText().toString();
        String account = PreferenceUtil.getString(activityRef.get(), "PREF_ACCOUNT");
        UserBean user = UserInfoManager.getInstance().findUser(account);
        // When no user record is found, only the network-exception toast is shown and nothing is
        // submitted.
        if (null == user) {
            activityRef.get().showShortToast(getString(R.string.str_network_exception));
        } else {
            // This return is needed because the checks below assume all three fields are filled.
            if (StringUtil.isEmpty(oripassword) || StringUtil.isEmpty(newpassword) || StringUtil.isEmpty(confirmpassword)) {
                activityRef.get().showShortToast(getString(R.string.pwd_edit_tips));
                return;
            }
            // The old password is compared with the password in the local user record before any
            // request is made.
            if (!user.getPassword().equals(oripassword)) {
                activityRef.get().showShortToast(getString(R.string.password_uncorrect));
            } else {
                // The checks run in this order: same as old, confirmation mismatch, then format;
                // only the first failure is reported. For example, new "abc1" with confirm "abc2"
                // shows the mismatch toast and never reaches the pattern check.
                if (newpassword.equals(oripassword)) {
                    activityRef.get().showShortToast(getString(R.string.password_same));
                } else if (!newpassword.equals(confirmpassword)) {
                    activityRef.get().showShortToast(getString(R.string.password_not_match));
                } else {
                    if (!passwordPattern.matcher(confirmpassword).matches()) {
                        activityRef.get().showShortToast(getString(R.string.password_format_error));
                    } else {
                        // Passing confirmpassword is the same as passing newpassword, because the
                        // two are known to be equal at this point.
                        presenter.changePassword(account, oripassword, confirmpassword);
                    }
                }
            }
        }
    }

    @Override
    public void showPasswordChanged(String account, String password) {
        activityRef.get().showShortToast(getString(R.string.modifySuccess));
        // The shared kickedOut flag is set before the screen leaves for the login page.
        AppConstants.kickedOut = true;
        // The new password is saved against the account through updateToken.
        UserInfoManager.getInstance().updateToken(account, password);
        // Only the cache that matches the current login type is rewritten, and it is skipped if no
        // cache exists. In the enterprise case the account is stored as the enterprise name.
        if (LoginManager.getInstance().isEnterpriseLogin(getContext())) {
            EnterpriseInfo enterpriseInfo = LoginManager.getInstance().getEnterpriseCache();
            if (enterpriseInfo != null) {
                enterpriseInfo.setEnterpriseName(account);
                enterpriseInfo.setPassword(password);
                LoginManager.getInstance().setEnterpriseCache(enterpriseInfo);
            }
        } else {
            LoginInputInfo loginInputInfo = LoginManager.getInstance().getLoginInputCache();
            if (loginInputInfo != null) {
                loginInputInfo.setAccount(account);
                loginInputInfo.setPassword(password);
                LoginManager.getInstance().setLoginInputCache(loginInputInfo);
            }
        }
        // LoginActivity is started before the current activity finishes, so the user lands on the
        // login screen.
        startActivity(new Intent(getActivity(), LoginActivity.class));
        activityRef.get().finish();
    }

    protected void hideKeyboard(View v) {
        // The keyboard is hidden through the window token of the view passed in; the view must
        // still be attached.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
