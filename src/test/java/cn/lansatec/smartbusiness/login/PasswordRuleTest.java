/*
 * Checks LoginManager.PASSWORD_PATTERN as a whole-string match. Eight to sixteen characters that
 * mix letters with digits or symbols pass. A single kind of character, seven or seventeen
 * characters, or a space fails.
 */
package cn.lansatec.smartbusiness.login;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordRuleTest {

    private static boolean ok(String password) {
        return LoginManager.PASSWORD_PATTERN.matcher(password).matches();
    }

    @Test
    public void eightToSixteenCharactersOfMixedKinds() {
        assertTrue(ok("abcd1234"));
        assertTrue(ok("abc!1234"));
        assertTrue(ok("Abcdefgh12345678"));
        assertFalse(ok("12345678"));
        assertFalse(ok("abcdefgh"));
        assertFalse(ok("!!!!!!!!"));
        assertFalse(ok("abc1234"));
        assertFalse(ok("Abcdefgh123456789"));
        assertFalse(ok("abcd 1234"));
    }
}
