/*
 * Shows the name, position and department of a registering user and lets the user go on to
 * password setup or leave. The user data is read from the REGISTER_USER_INFO_MODEL parcel in the
 * starting intent. onCreate keeps the enterprise id from the intent and onResume fills the text
 * views. The next button forwards that id and the login type to NewPasswordSetActivity.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.local.RegisterUserInfoModel;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;

/**
 * 注册-用户信息审核页
 */
public class RegisterUserConfirmActivity extends BaseActivity {
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_user_job)
    TextView tvUserJob;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Replaced by the parcel from the intent in onResume; the default instance only covers the
     * time before that.
     */
    private RegisterUserInfoModel registerUserInfo = new RegisterUserInfoModel();
    private String enterpriseId;

    /**
     * 开始新密码设置页
     */
    private void goToNewPasswordSet() {
        Intent intent = new Intent(this, NewPasswordSetActivity.class);
        // Passes on the caller's login type, falling back to 1 when the intent has none.
        intent.putExtra("PREF_LOGIN_TYPE", getIntent().getIntExtra("PREF_LOGIN_TYPE", 1));
        intent.putExtra("ENTERPRISE_ID", enterpriseId);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_confirm);
        unbinder = ButterKnife.bind(this);
        enterpriseId = getIntent().getStringExtra("ENTERPRISE_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The views are filled only while the inherited enabled flag is set; when it is false the
        // text views keep whatever they showed before.
        if (enabled) {
            registerUserInfo = getIntent().getParcelableExtra("REGISTER_USER_INFO_MODEL");
            tvUserName.setText(registerUserInfo.getName());
            tvUserJob.setText(registerUserInfo.getPosition());
            tvDepart.setText(registerUserInfo.getNodeName());
        }
    }

    @OnClick({R.id.btn_signin, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                goToNewPasswordSet();
                break;
            // The sign-in button only closes this screen and returns to whatever started it.
            case R.id.btn_signin:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示标题栏
     */
    @Override
    protected boolean hasToolbar() {
        return true;
    }
}
