package cn.lansatec.smartbusiness.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.lansatec.smartbusiness.constant.DateFormats;

public class DateUtils {
    private static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** Millisecond time as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(long time) {
        return formatDateTime(time, dateTimeFormat);
    }

    /** A "yyyyMMdd" date as "yyyy-MM-dd"; other text, or none, is returned as given. */
    public static String formatDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return DateFormats.ymdFormat.format(DateFormats.compactFormat.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String formatDateTime(long time, DateFormat format) {
        return format.format(new Date(time));
    }

    /** Monday and Sunday of the week holding date. */
    public static Date[] getWeekRange(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date first = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return new Date[]{first, calendar.getTime()};
    }

    /** First and last day of the month holding date. */
    public static Date[] getMonthRange(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date first = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new Date[]{first, calendar.getTime()};
    }
}
