package cn.lansatec.smartbusiness.model.local;

/**
 * The picked date range as yyyyMMdd ints (see SelectDateUtils.applySelection): the day, the week's
 * start and end, and the month's start and end. selectedIndex: 0 day, 1 week, 2 month.
 */
public class SelectDateModel {
    private int date;
    private int weekStart;
    private int weekEnd;
    private int monthStart;
    private int monthEnd;
    private int selectedIndex;
    private int mode;
    private boolean enabled;

    public int getDate() { return date; }
    public void setDate(int date) { this.date = date; }
    public int getWeekStart() { return weekStart; }
    public void setWeekStart(int weekStart) { this.weekStart = weekStart; }
    public int getWeekEnd() { return weekEnd; }
    public void setWeekEnd(int weekEnd) { this.weekEnd = weekEnd; }
    public int getMonthStart() { return monthStart; }
    public void setMonthStart(int monthStart) { this.monthStart = monthStart; }
    public int getMonthEnd() { return monthEnd; }
    public void setMonthEnd(int monthEnd) { this.monthEnd = monthEnd; }
    public int getSelectedIndex() { return selectedIndex; }
    public void setSelectedIndex(int selectedIndex) { this.selectedIndex = selectedIndex; }
    public void setMode(int mode) { this.mode = mode; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
