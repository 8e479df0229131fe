/*
 * Checks which screen the splash opens from the saved login state. It opens the main screen when
 * the logged-in flag, account and device user are all saved and the backend accepts the password.
 * It opens the login screen when the backend refuses the password or when the account has no
 * matching user.
 */
package cn.lansatec.smartbusiness.login;

import org.junit.Test;

import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.login.SplashActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

public class AutoLoginTest extends LoginFlow {

    /**
     * Sets the flag first, then saveUser stores the account preference and inserts or updates the
     * device user, so the splash finds both.
     */
    private void saveLogin(String account, String password) {
        PreferenceUtil.put(app, "PREF_LOGINED", true);
        saveUser(account, password);
    }

    @Test
    public void savedLoginLogsInAgainAndOpensMain() {
        saveLogin("13800000002", "store1234");
        assertOpens(MainActivity.class, waitForStarted(start(SplashActivity.class, null)));
    }

    @Test
    public void refusedSavedLoginOpensLogin() {
        saveLogin("13800000002", "wrong999");
        assertOpens(LoginActivity.class, waitForStarted(start(SplashActivity.class, null)));
    }

    @Test
    public void savedAccountWithoutItsUserOpensLogin() {
        // Only the flag and account are stored here; saveUser is not called, so no device user is
        // inserted for this number.
        PreferenceUtil.put(app, "PREF_LOGINED", true);
        PreferenceUtil.put(app, "PREF_ACCOUNT", "13899999999");
        assertOpens(LoginActivity.class, waitForStarted(start(SplashActivity.class, null)));
    }
}
