/*
 * Clicking the terms link on the login screen starts ProtocolActivity. Started with that intent,
 * its WebView loads the agreement page from the app assets. The last line opens the same asset, so
 * the test fails with an IOException if the file is not packaged.
 */
package cn.lansatec.smartbusiness.login;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

import java.io.IOException;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.login.ProtocolActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProtocolTest extends LoginFlow {

    @Test
    public void agreementOpensFromTheLoginScreen() throws IOException {
        LoginActivity login = start(LoginActivity.class, null);
        // Drains the queue of started intents so that an earlier start cannot be read in place of
        // the one from the click.
        forgetStartedActivities();
        click(login, R.id.id_txt_terms_service);
        Intent intent = waitForStarted(login);
        assertOpens(ProtocolActivity.class, intent);
        WebView web = start(ProtocolActivity.class, intent).findViewById(R.id.webView);
        assertEquals("file:///android_asset/echarts/agreement.html", shadowOf(web).getLastLoadedUrl());
        app.getAssets().open("echarts/agreement.html").close();
    }
}
