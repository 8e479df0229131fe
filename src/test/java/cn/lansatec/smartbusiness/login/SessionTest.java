/*
 * After a login, the backend's access tokens are expired, so loading UserInfoActivity needs a
 * token refresh, and the user's name still appears. A second time the stored refresh token is
 * replaced with one the backend refuses, so the next call sends the app to LoginActivity with the
 * session-expired toast.
 */
package cn.lansatec.smartbusiness.login;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.UserInfoActivity;

public class SessionTest extends LoginFlow {

    @Test
    public void expiredTokenIsRefreshedAndARefusedRefreshReturnsToLogin() {
        MainActivity main = loginAs("13800000002");
        backend.expireAccessTokens();
        final UserInfoActivity info = start(UserInfoActivity.class, null);
        waitFor("the user after a refresh", new Condition() {
            @Override
            public boolean holds() {
                return "张店长".equals(text(info, R.id.tv_name));
            }
        });
        forgetStartedActivities();
        // This overwrites the shared refresh token so that the backend refuses the next refresh.
        AppConstants.refreshToken = "refused";
        backend.expireAccessTokens();
        start(UserInfoActivity.class, null);
        assertOpens(LoginActivity.class, waitForStarted(main));
        waitForToast(main.getString(R.string.str_session_expired));
    }
}
