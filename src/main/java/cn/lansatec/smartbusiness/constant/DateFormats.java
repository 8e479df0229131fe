/*
 * Creates app-wide date pattern formatters as shared static SimpleDateFormat instances, all built
 * when the class is first loaded, plus a mutable string tag.
 */
package cn.lansatec.smartbusiness.constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateFormats {
    public static final DateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat compactFormat = new SimpleDateFormat("yyyyMMdd");

    static {
        new SimpleDateFormat("yyyy-MM");
    }

    public static final DateFormat slashFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Writes a four-digit year, the character 年, a two-digit month and then 月.
     */
    public static final DateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM月");
    public static final DateFormat yearFormat = new SimpleDateFormat("yyyy年");
    public static String detailTag = "LatentDetailActivity";
}
