/*
 * With AppConstants.debug on, the login screen shows an icon that opens DynamicModifyIpActivity.
 * The address typed there is saved to the SERVER_URL preference, and later login calls use it. A
 * login against an unusable address is awaited until its progress indicator hides. The backend's
 * address is then restored and the same login opens the main screen. The finally clears the static
 * debug flag for other tests.
 */
package cn.lansatec.smartbusiness.login;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.ui.login.DynamicModifyIpActivity;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

import static org.junit.Assert.assertEquals;

public class ServerAddressTest extends LoginFlow {

    @Test
    public void chosenAddressIsWhereTheNextCallsGo() {
        AppConstants.debug = true;
        try {
            LoginActivity login = start(LoginActivity.class, null);
            assertEquals(View.VISIBLE, login.findViewById(R.id.img_modify_ip).getVisibility());
            forgetStartedActivities();
            click(login, R.id.img_modify_ip);
            Intent intent = waitForStarted(login);
            assertOpens(DynamicModifyIpActivity.class, intent);
            DynamicModifyIpActivity ip = start(DynamicModifyIpActivity.class, intent);
            type(ip, R.id.edit_ip, "http://127.0.0.1:9");
            click(ip, R.id.bt_sure_edit);
            assertEquals("http://127.0.0.1:9", PreferenceUtil.getString(app, "SERVER_URL"));
            submit(login, "13800000002", "store1234");
            // Waiting for the progress indicator to hide ensures the failing call has ended before
            // the address is changed back.
            waitFor("the login call to fail", new Condition() {
                @Override
                public boolean holds() {
                    return !login.progressHud.isShowing();
                }
            });
            // The trailing space is typed on purpose: the shown address equals backend.url()
            // without it, so the page trims the input.
            type(ip, R.id.edit_ip, backend.url() + " ");
            click(ip, R.id.bt_sure_edit);
            assertEquals(backend.url(), text(ip, R.id.tv_default_ip));
            submit(login, "13800000002", "store1234");
            assertOpens(MainActivity.class, waitForStarted(login));
        } finally {
            AppConstants.debug = false;
        }
    }
}
