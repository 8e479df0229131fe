/*
 * Null-safe checks on character sequences, where null counts as empty, as holding no text and as
 * not numeric.
 */
package cn.lansatec.smartbusiness.util;

public class StringUtil {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True when s holds a character other than white space. */
    public static boolean hasText(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }

    public static boolean isNumeric(CharSequence s) {
        // Accepts only the digits 0-9, with no sign, point or spaces, so "007" passes and "-1"
        // does not.
        return isNotEmpty(s) && s.toString().matches("\\d+");
    }
}
