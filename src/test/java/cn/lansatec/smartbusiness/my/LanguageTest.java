/*
 * Tests the language setting through the settings page. A helper goes from the my page into
 * settings, opens the language list, taps a row and saves. The test then checks the stored
 * language code and the login button text after switching to English and again after switching
 * back.
 */
package cn.lansatec.smartbusiness.my;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.LanguageFragment;
import cn.lansatec.smartbusiness.ui.my.SettingsFragment;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class LanguageTest extends MyFlow {

    private void choose(MainActivity main, int row) {
        SettingsFragment settings = open(main, R.id.tv_settings, SettingsFragment.class);
        click(view(settings, R.id.tv_language_layout));
        LanguageFragment language = (LanguageFragment) main.getSupportFragmentManager().findFragmentByTag(LanguageFragment.class.getName());
        // The assertions show that row 1 gives en_US and row 0 gives zh_CN.
        click(row((android.support.v7.widget.RecyclerView) view(language, R.id.recyclerView), row));
        click(view(language, R.id.btn_save));
    }

    @Test
    public void englishChangesTextsAndTheLangSentAndIsKept() {
        MainActivity main = loginAs("13800000002");
        // The Chinese text of the login button is read first, so later checks can compare against
        // it.
        String chineseLogin = text(start(LoginActivity.class, null), R.id.btn_login);
        choose(main, 1);
        try {
            assertEquals("en_US", AppHelper.getLanguage());
            assertNotEquals(chineseLogin, text(start(LoginActivity.class, null), R.id.btn_login));
        } finally {
            // This runs in finally, so Chinese is restored even when an English assertion fails.
            choose(loginAs("13800000002"), 0);
        }
        assertEquals("zh_CN", AppHelper.getLanguage());
        assertEquals(chineseLogin, text(start(LoginActivity.class, null), R.id.btn_login));
    }
}
