/*
 * Lets a user point the app at another backend at runtime, using three preset buttons or a typed
 * address. Each choice goes through applyServerUrl, which saves the address, derives the API and
 * token-login URLs into the shared AppConstants fields, updates the label and resets both Retrofit
 * managers. Which preset the first and third buttons pick depends on whether LoginManager reports
 * enterprise login. The views must be bound by ButterKnife in onCreate before initToolbar attaches
 * the listeners.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.login.LoginManager;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.net.RetrofitManager;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

public class DynamicModifyIpActivity extends BaseActivity {
    @BindView(R.id.tv_default_ip)
    TextView mTvDefautIP;
    @BindView(R.id.bt_beta)
    Button mBtBeta;
    @BindView(R.id.bt_gray)
    Button mBtGray;
    @BindView(R.id.bt_online)
    Button mBtOnline;
    @BindView(R.id.edit_ip)
    EditText mEditIp;
    @BindView(R.id.bt_sure_edit)
    Button mBtSureEdit;

    private void initToolbar() {
        // Shows the address currently held in AppConstants.serverUrl before any button is pressed.
        mTvDefautIP.setText(AppConstants.serverUrl);
        mBtBeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enterprise login selects the first preset and any other mode selects the second,
                // so the mode should be set before this screen opens.
                if (isStagingEnv()) {
                    applyServerUrl("https://store-staging.example");
                } else {
                    applyServerUrl("http://203.0.113.2:8761");
                }
                // Logs the derived API URL, not the raw address, to confirm applyServerUrl took
                // effect.
                Logger.d("DynamicModifyIP", "REPORT_URL" + AppConstants.baseUrl);

            }
        });
        mBtGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyServerUrl("https://api-staging.example");
                Logger.d("DynamicModifyIP", "REPORT_URL" + AppConstants.baseUrl);

            }
        });
        mBtOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isStagingEnv()) {
                    applyServerUrl("https://store.example");
                } else {
                    applyServerUrl("https://api.example");
                }
                Logger.d("DynamicModifyIP", "REPORT_URL" + AppConstants.baseUrl);

            }
        });
        mBtSureEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the ends are trimmed, and nothing else checks the text, so an empty field
                // is passed on as an empty address.
                String ipAddress = mEditIp.getText().toString().trim();
                applyServerUrl(ipAddress);
                Logger.d("DynamicModifyIP", "REPORT_URL" + AppConstants.baseUrl);
            }
        });
    }

    /**
     * Despite the name, this only asks LoginManager whether enterprise login is active.
     */
    private boolean isStagingEnv() {
        return LoginManager.getInstance().isEnterpriseLogin(getApplicationContext());
    }

    /**
     * 将用户输入或选择的基础地址写入全局配置，并同步更新界面显示
     */
    private void applyServerUrl(String baseUrl) {
        // Saved under SERVER_URL as entered, before any path is appended.
        PreferenceUtil.put(this, "SERVER_URL", baseUrl);
        AppConstants.baseUrl = buildApiUrl(baseUrl);
        AppConstants.loginTokenUrl = buildAuthUrl(baseUrl);
        mTvDefautIP.setText(baseUrl);
        AppConstants.serverUrl = baseUrl;
        // Called last, so whatever the managers build after the reset reads the URLs written just
        // above.
        refreshClients();
    }

    private String buildApiUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        return new StringBuilder(baseUrl)
                .append("/smart-api-server/")
                .toString()
                .trim();
    }

    /**
     * Same rule as buildApiUrl, with the token-login path appended instead. Trim acts only on the
     * ends of the combined string.
     */
    private String buildAuthUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        return new StringBuilder(baseUrl)
                .append("/ai-cloud-authentication/uic/account/login/token")
                .toString()
                .trim();
    }

    /**
     * 服务器地址变更后重置客户端
     */
    private void refreshClients() {
        LongTimeoutRetrofitManager.reset();
        RetrofitManager.reset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_modify_ip);
        // The base class keeps this unbinder; the fields used by initToolbar are null until this
        // call returns.
        unbinder = ButterKnife.bind(this);
        setLeftImageRes(R.drawable.back);
        setTitle(getString(R.string.str_dynamic_modify_ip));
        initToolbar();

    }
}
