/*
 * Converts between fractions and percent text with one decimal place.
 */
package cn.lansatec.smartbusiness.util;

import java.text.DecimalFormat;

public class PercentFormatter {
    /** 0.125 gives "12.5%". */
    public static String formatPercent(double fraction) {
        // The % pattern multiplies by 100 and keeps one decimal, so 0.1234 gives "12.3%".
        return new DecimalFormat("0.0%").format(fraction);
    }

    /** "12.5%" gives "12.5", the number the chart takes. */
    public static String parsePercent(String percent) {
        return percent.replace("%", "").trim();
    }
}
