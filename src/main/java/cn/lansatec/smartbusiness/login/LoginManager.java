/*
 * Keeps login state as a lazily created singleton. The normal or enterprise login mode is stored
 * in preferences and cached in memory, and together with the product flag it decides which server
 * the app uses. refreshServerUrls writes the global server, base and token URLs and resets both
 * Retrofit managers. toggleLoginMode flips the mode before calling it. Other methods store the
 * enterprise id, plus two input caches saved as Gson JSON.
 */
package cn.lansatec.smartbusiness.login;

import android.content.Context;
import android.text.TextUtils;

import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.login.bean.EnterpriseInfo;
import cn.lansatec.smartbusiness.login.bean.LoginInputInfo;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.net.RetrofitManager;
import cn.lansatec.smartbusiness.ui.main.CwApplication;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

import com.google.gson.Gson;

import java.util.regex.Pattern;

public class LoginManager {
    /**
     * Accepts 8 to 16 characters from word characters and the listed symbols. The leading
     * lookahead rejects strings made only of digits, only of letters, or only of the symbol class.
     * For example, "abc12345" matches and "12345678" does not.
     */
    public static final Pattern PASSWORD_PATTERN = Pattern.compile("(?!^(\\d+|[a-zA-Z]+|[~!-.,@#$%^&*?]+)$)^[\\w~!-.,@#$%\\\\^&*?]{8,16}$");
    /**
     * Taken from the application instance when the singleton is created, so that instance must be
     * set before getInstance is first called. The cache getters and setters use this context, not
     * a caller's.
     */
    private Context context = CwApplication.instance;

    private LoginManager() {
    }

    /**
     * The instance is created once, when getInstance first triggers the holder class's
     * initialization.
     */
    private static final class SingletonHolder {
        private static final LoginManager instance = new LoginManager();
    }

    private static final String TAG = "a";

    public static LoginManager getInstance() {
        return LoginManager.SingletonHolder.instance;
    }

    /**
     * The host is chosen first, then a non-empty SERVER_URL preference overrides it. Only after
     * that are baseUrl and loginTokenUrl derived and the Retrofit managers reset. With a saved
     * override, both derived URLs are built from it whatever the mode.
     */
    public void refreshServerUrls(Context context) {
        boolean productMode = CwApplication.isSmartBusinessProduct();
        // Enterprise mode and the product flag together select one of four hosts.
        if (isEnterpriseLogin(context)) {
            if (productMode)
                AppConstants.serverUrl = "https://store.example";
            else
                AppConstants.serverUrl = "https://store-staging.example";
        } else {
            if (productMode)
                AppConstants.serverUrl = "https://api-ai.example";
            else
                AppConstants.serverUrl = "http://203.0.113.2:8761";
        }
        String savedUrl = PreferenceUtil.getString(context, "SERVER_URL");
        if (!TextUtils.isEmpty(savedUrl))
            AppConstants.serverUrl = savedUrl;
        AppConstants.baseUrl = AppConstants.serverUrl + "/smart-api-server/";
        AppConstants.loginTokenUrl = AppConstants.serverUrl + "/ai-cloud-authentication/uic/account/login/token";
        // Resets happen only after both derived URLs are updated, so anything the managers rebuild
        // sees the new values.
        LongTimeoutRetrofitManager.reset();
        RetrofitManager.reset();
    }


    /**
     * A stored mode of 0 becomes 1, and any other value becomes 0. The preference and the
     * in-memory cache are both updated before refreshServerUrls. That method reads the mode
     * through isEnterpriseLogin, so it picks the hosts for the new mode.
     */
    public void toggleLoginMode(Context context) {
        // 登录模式: 0 普通登录, 1 企业登录
        int newLoginMode = getLoginMode(context) == 0 ? 1 : 0;
        PreferenceUtil.put(context, "LOGIN_MODE", newLoginMode);
        loginMode = newLoginMode;
        refreshServerUrls(context);
    }

    /**
     * Null means the preference has not been read yet. Once loaded, this cache is changed only by
     * toggleLoginMode.
     */
    private Integer loginMode;

    /**
     * The first call reads LOGIN_MODE with a default of 0. Later calls return the cached value
     * without reading the context.
     */
    public int getLoginMode(Context context) {
        if (loginMode == null) {
            loginMode = PreferenceUtil.getInt(context, "LOGIN_MODE", 0);
        }
        Logger.log(TAG, "获取登录模式:" + loginMode);
        return loginMode;
    }

    public boolean isEnterpriseLogin(Context context) {
        return getLoginMode(context) == 1;
    }

    /**
     * Outside enterprise mode this returns an empty string, even when an id is stored.
     */
    public String getEnterpriseId(Context context) {
        return isEnterpriseLogin(context) ? PreferenceUtil.getString(context, "ENTERPRISE_ID") : "";
    }

    /**
     * Returns null when nothing is cached, and otherwise deserializes the stored JSON into
     * EnterpriseInfo.
     */
    public EnterpriseInfo getEnterpriseCache() {
        String cacheString = PreferenceUtil.getString(context, "LOGIN_INPUT_ENTERPRISE_CACHE");
        if (!TextUtils.isEmpty(cacheString)) {
            return new Gson().fromJson(cacheString, EnterpriseInfo.class);
        }
        return null;
    }

    /**
     * Stores the id whatever the login mode, but getEnterpriseId exposes it only in enterprise
     * mode.
     */
    public void setEnterpriseId(Context context, String id) {
        PreferenceUtil.put(context, "ENTERPRISE_ID", id);
    }

    public LoginInputInfo getLoginInputCache() {
        String cacheString = PreferenceUtil.getString(context, "LOGIN_INPUT_CACHE");
        if (!TextUtils.isEmpty(cacheString)) {
            return new Gson().fromJson(cacheString, LoginInputInfo.class);
        }
        return null;
    }

    /**
     * Null input is ignored, leaving any earlier cache in place. getLoginInputCache reads the same
     * key back.
     */
    public void setLoginInputCache(LoginInputInfo info) {
        if (info == null) {
            return;
        }
        String cache = new Gson().toJson(info);
        PreferenceUtil.put(context, "LOGIN_INPUT_CACHE", cache);
    }


    /**
     * Null input is ignored, so a previous enterprise cache survives. getEnterpriseCache reads
     * this key back.
     */
    public void setEnterpriseCache(EnterpriseInfo info) {
        if (info == null) {
            return;
        }
        String cache = new Gson().toJson(info);
        PreferenceUtil.put(context, "LOGIN_INPUT_ENTERPRISE_CACHE", cache);
    }

}
