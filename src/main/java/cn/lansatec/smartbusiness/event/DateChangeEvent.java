package cn.lansatec.smartbusiness.event;

/**
 * A date picked in CalendarActivity: type 0 day, 1 week, 2 month; start and end as yyyyMMdd;
 * enabled when the pick is today's; fromView tells which screen opened the calendar.
 */
public class DateChangeEvent {
    private int dateType;
    private int startDate;
    private int endDate;
    private boolean enabled;
    private int fromView;

    public DateChangeEvent(int dateType, int startDate, int endDate, boolean enabled, int fromView) {
        this.dateType = dateType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.enabled = enabled;
        this.fromView = fromView;
    }

    public int getDateType() {
        return dateType;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getFromView() {
        return fromView;
    }
}
