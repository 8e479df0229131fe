/*
 * Tests the settings page: the cache size and clearing it, the show card switch saved to
 * preferences, and the language row opening the language list. A second test checks that logging
 * out returns to login and that a later splash start goes to login, not into the app.
 */
package cn.lansatec.smartbusiness.my;

import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.login.SplashActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.LanguageFragment;
import cn.lansatec.smartbusiness.ui.my.SettingsFragment;
import cn.lansatec.smartbusiness.util.PreferenceUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends MyFlow {

    @Test
    public void cacheSizeClearingShowCardAndTheLanguageRow() {
        MainActivity main = loginAs("13800000002");
        SettingsFragment settings = open(main, R.id.tv_settings, SettingsFragment.class);
        // Only checks that some size is shown, not its value.
        assertTrue(text(settings, R.id.tv_size).length() > 0);
        click(view(settings, R.id.btn_clear_cache));
        waitForToast(main.getString(R.string.load_dialog_exit));
        assertEquals(View.VISIBLE, view(settings, R.id.card_show_tip).getVisibility());
        ((CheckBox) view(settings, R.id.ckpush)).setChecked(true);
        // Checking the box must write PREF_SHOWCARD at once. The default of false means a missing
        // key fails the test.
        assertTrue(PreferenceUtil.getBoolean(app, "PREF_SHOWCARD", false));
        // Before any change, the language row shows simplified Chinese.
        assertEquals(main.getString(R.string.simple_chainese), text(settings, R.id.tv_language));
        click(view(settings, R.id.tv_language_layout));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(LanguageFragment.class.getName()));
    }

    @Test
    public void logoutReturnsToLoginAndTheNextStartDoesNotLogIn() {
        MainActivity main = loginAs("13800000002");
        SettingsFragment settings = open(main, R.id.tv_settings, SettingsFragment.class);
        forgetStartedActivities();
        // In this test the button with the tv_checkupdate id is the one that logs out, since a
        // login screen must start after it.
        click(view(settings, R.id.tv_checkupdate));
        assertOpens(LoginActivity.class, waitForStarted(main));
        start(LoginActivity.class, null);
        // The main screen is torn down, so the splash started next runs with no main screen alive.
        mainController.pause().stop().destroy();
        // After logout, the splash must start login rather than the main screen.
        assertOpens(LoginActivity.class, waitForStarted(start(SplashActivity.class, null)));
    }
}
