/*
 * The package's launcher intent names SplashActivity, and with no saved login the splash starts
 * LoginActivity. The class extends AppTest directly, without LoginFlow's granted permissions.
 */
package cn.lansatec.smartbusiness.login;

import android.content.Intent;

import org.junit.Test;

import cn.lansatec.smartbusiness.AppTest;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.login.SplashActivity;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void launcherWithNoSavedLoginOpensLogin() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launch);
        assertEquals(LoginActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }
}
