package cn.lansatec.smartbusiness.model.local;

/**
 * The picked date range as yyyyMMdd ints (see SelectDateUtils.applySelection): year holds the day,
 * month/hour the week start/end and day/minute the month start/end. selectedIndex: 0 day, 1 week,
 * 2 month.
 */
public class SelectDateModel {
    private int year;
    private int month;
    private int hour;
    private int day;
    private int minute;
    private int selectedIndex;
    private int mode;
    private boolean enabled;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public int getSelectedIndex() { return selectedIndex; }
    public void setSelectedIndex(int selectedIndex) { this.selectedIndex = selectedIndex; }
    public void setMode(int mode) { this.mode = mode; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
