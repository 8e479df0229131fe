package cn.lansatec.smartbusiness.util;

public class StringUtils {
    /** Removes every match of regex from the input. */
    public static String filter(String regex, CharSequence input) {
        return input.toString().replaceAll(regex, "").trim();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
