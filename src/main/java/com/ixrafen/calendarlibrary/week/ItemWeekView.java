/*
 * Draws one month as a grid of Monday-first weeks and reports taps on its days. Styling comes from
 * the static PARAMS map, read once in the constructor. setParams supplies the shown year, month
 * and first selected day, then recomputes the row count and the selected range and requests a new
 * layout. onSizeChanged derives the column width that drawDays and getDayAt share. A selection is
 * the selected day alone in SINGLE mode or its Monday-to-Sunday week otherwise, drawn with caps at
 * week and month edges.
 */
package com.ixrafen.calendarlibrary.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixrafen.calendarlibrary.DayViewContract;
import com.ixrafen.calendarlibrary.OnDayClickListener;
import com.ixrafen.calendarlibrary.R;
import com.ixrafen.calendarlibrary.SelectionMode;
import com.ixrafen.calendarlibrary.utils.CalendarHelper;
import com.ixrafen.calendarlibrary.utils.DateUtils;
import com.ixrafen.calendarlibrary.model.CalendarDay;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ItemWeekView extends View implements DayViewContract{
    /**
     * Shared by every instance and read only in the constructor, so it must already hold each key
     * the constructor unboxes; a missing int key throws NullPointerException, and later changes
     * never reach views already built.
     */
    public static final Map<String, Object> PARAMS = new HashMap<>();

    private int viewYear;
    private int viewMonth;
    /**
     * First selected date as given to setParams; getWeekStartAndEnd turns these three values into
     * the firstDay..lastDay range.
     */
    private int firstSelectYear;
    private int firstSelectMonth;
    private int firstSelectDay;
    /**
     * Columns per row; getDayAt, getRowCount, onSizeChanged and drawDays divide by it and pair it
     * with the 0..6 indices from getWeekdayIndex.
     */
    public int daysPerWeek = 7;
    public int rowHeight;
    /**
     * Stays at six rows until setParams replaces it with the month's real row count; onMeasure
     * multiplies by it.
     */
    public int rowCount = 6;
    private int dayWidth;
    private Paint textPaint;
    private Paint topPaint;
    private Paint bottomPaint;

    private int textColor;
    private int selectTextColor;
    private Drawable selectBgDrawable;
    /**
     * Reused by getDaysInMonth and getWeekdayIndex, each of which overwrites its date, so neither
     * can rely on a value the other left behind.
     */
    private Calendar scratchCalendar;
    private Rect dayRect;
    private Paint.FontMetrics fontMetrics;
    private int topTextColor;
    protected OnDayClickListener dayClickListener;
    private int topTextSize;
    private int textSize;
    private int textStyle;
    private int bottomTextSize;
    private Paint dividerPaint;
    private int dividerHeight;
    private int dividerColor;

    private Drawable weekLeftDrawable;
    private Drawable weekRightDrawable;
    private Drawable monthDrawable;
    /**
     * Bounds of the selected range, filled by getWeekStartAndEnd: firstDay at 00:00 of its first
     * date, lastDay at hour 23 of its last.
     */
    private Calendar firstDay;
    private Calendar lastDay;
    private SelectionMode mode;
    private Calendar minDate;
    private Calendar maxDate;

    public ItemWeekView(Context context) {
        this(context, null);
    }

    public ItemWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ItemWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new HashMap<>();
        new Rect();
        //颜色
        textColor = (int) PARAMS.get("TEXT_COLOR");
        selectTextColor = (int) PARAMS.get("SELECT_TEXT_COLOR");
        if (PARAMS.get("SELECT_BG_DRAWABLE") != null) {
            selectBgDrawable = (Drawable) PARAMS.get("SELECT_BG_DRAWABLE");
        }

        int weekEndTextColor = (int) PARAMS.get("WEEKEND_TEXT_COLOR");
        int disableTextColor = (int) PARAMS.get("DIS_TEXT_COLOR");
        topTextColor = (int) PARAMS.get("TOP_TEXT_COLOR");
        int sameTextColor = (int) PARAMS.get("SAME_TEXT_COLOR");

        topTextSize = (int) PARAMS.get("TOP_SIZE");
        textSize = (int) PARAMS.get("TEXT_SIZE");

        textStyle = (int) PARAMS.get("TEXT_STYLE");
        bottomTextSize = (int) PARAMS.get("BOTTOM_TEXT_SIZE");

        int topMargin = (int) PARAMS.get("FIRST_TOP_MARGIN");
        int bottomMargin = (int) PARAMS.get("SECOND_TOP_MARGIN");
        int centerMargin = (int) PARAMS.get("THIRD_TOP_MARGIN");

        dividerHeight = (int) PARAMS.get("DIVIDER_HEIGHT");
        dividerColor = (int) PARAMS.get("DIVIDER_COLOR");
        rowHeight = (int) PARAMS.get("ROW_HEIGHT");

        String firstSelectText = (String) PARAMS.get("FIRST_SELECT_DAY_TEXT");
        String lastSelectText = (String) PARAMS.get("LAST_SELECT_DAY_TEXT");
        mode = (SelectionMode) PARAMS.get("SELECTION_MODE");
        // Starting padding from PARAMS; onSizeChanged later widens the left and right sides to
        // centre the columns.
        setPadding(
                (int) PARAMS.get("MONTH_PADDING_LEFT"),
                (int) PARAMS.get("MONTH_PADDING_TOP"),
                (int) PARAMS.get("MONTH_PADDING_RIGHT"),
                (int) PARAMS.get("MONTH_PADDING_BOTTOM"));


            // These are cast without unboxing, so they may be absent and null, which getDayAt
            // treats as no limit on that side.
            minDate = (Calendar) PARAMS.get("MIN_DATE");
            maxDate = (Calendar) PARAMS.get("MAX_DATE");

        // Resets the time to the beginning of the day
        scratchCalendar = Calendar.getInstance();
        scratchCalendar.set(Calendar.HOUR_OF_DAY, 0);
        scratchCalendar.set(Calendar.MINUTE, 0);
        scratchCalendar.set(Calendar.SECOND, 0);
        scratchCalendar.set(Calendar.MILLISECOND, 0);
        int todayYear = scratchCalendar.get(Calendar.YEAR);
        int todayMonth = scratchCalendar.get(Calendar.MONTH);
        int todayDay = scratchCalendar.get(Calendar.DAY_OF_MONTH);
        new CalendarHelper();

        dayRect = new Rect();
        new Rect();
        fontMetrics = new Paint.FontMetrics();

        weekLeftDrawable = context.getResources().getDrawable(R.drawable.bg_week_left);
        weekRightDrawable = context.getResources().getDrawable(R.drawable.bg_week_right);
        monthDrawable = context.getResources().getDrawable(R.drawable.bg_month);

        initPaints();
    }

    private void initPaints() {
        //整个月的字体
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        // Style 1 adds fake bold; any other value leaves the paint anti-aliased only, as created.
        switch (textStyle){
            case 0:
                textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                break;
            case 1:
                textPaint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);

        //上面的字体
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setTextSize(topTextSize);

        topPaint.setColor(topTextColor);
        topPaint.setTextAlign(Paint.Align.CENTER);

        //下面的字体
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setTextSize(bottomTextSize);

        bottomPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height covers every row plus the dividers between rows: rowHeight 100, rowCount 5,
        // dividerHeight 2 and 10 px padding top and bottom give 500 + 8 + 20 = 528.
        setMeasuredDimension(widthMeasureSpec, rowHeight * rowCount + (rowCount - 1) * dividerHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // dayWidth is the column width that drawDays uses to place each weekday.
        dayWidth = (w - getPaddingLeft() - getPaddingRight()) / daysPerWeek;

        // Half the remainder of the division goes to each side so the columns are centred: width
        // 730 with 10 px side padding gives content 710, dayWidth 101, remainder 3 and one extra
        // pixel per side.
        int paddingH = ((w - getPaddingLeft() - getPaddingRight()) % daysPerWeek) / 2;
        setPadding(getPaddingLeft() + paddingH, getPaddingTop(), getPaddingRight() + paddingH, getPaddingBottom());
    }

    /**
     * Returns the day corresponding to the given (x,y) coordinates, or
     * null if the (x,y) coordinates do not correspond to a day.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     * @return the day in the month
     */
    private CalendarDay getDayAt(float x, float y) {
        if (x < getPaddingLeft() || x > getWidth() - getPaddingRight() || y < getPaddingTop() || y > getHeight() - getPaddingBottom()) {
            return null;
        }

        // Each row step is rowHeight plus one divider, the same step drawDays takes after each
        // Sunday.
        int row = (int) ((y - getPaddingTop()) / (rowHeight + dividerHeight));

        // Turns the tapped column into a day of month: column index minus the weekday index of day
        // 1, plus one, plus seven per row. If day 1 is a Wednesday (index 2), the Monday cell of
        // row 1 gives 0 - 2 + 1 + 7 = 6.
        int column = (int) ((x - getPaddingLeft()) * daysPerWeek / (getWidth() - getPaddingLeft() - getPaddingRight())) - getWeekdayIndex(viewYear, viewMonth, 1) + 1 + row * daysPerWeek;
        // Blank cells before day 1 give values below 1, and cells after the last day exceed the
        // month length.
        if (getDaysInMonth(viewYear, viewMonth) < column || column < 1) {
            return null;
        }
        CalendarDay day = new CalendarDay(viewYear, viewMonth, column);
        // Days outside MIN_DATE..MAX_DATE cannot be picked.
        if (minDate != null && day.toCalendar().before(minDate) || maxDate != null && day.toCalendar().after(maxDate)) {
            return null;
        }
        return day;
    }

    public int getDaysInMonth(int year, int month) {
        // Day 0 of the next month rolls back to this month's last day under the lenient Calendar,
        // so February of a leap year yields 29 and month 11 rolls over into the next year
        // correctly.
        scratchCalendar.set(year, month + 1, 0);
        return scratchCalendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getRowCount() {
        int daysOffset = getWeekdayIndex(viewYear, viewMonth, 1);
        int daysInMonth = getDaysInMonth(viewYear, viewMonth);
        // Ceiling of (offset + days) / 7: a 31-day month starting on Saturday (offset 5) gives 36
        // / 7 = 5 remainder 1, so 6 rows.
        int rowCount = (daysInMonth + daysOffset) / daysPerWeek;
        return rowCount + (((daysInMonth + daysOffset) % daysPerWeek > 0) ? 1 : 0);
    }

    public int getWeekdayIndex(int year, int month, int day) {
        scratchCalendar.set(year, month, day);
        int i = scratchCalendar.get(Calendar.DAY_OF_WEEK);
        // Maps Calendar's Sunday-first numbering to a Monday-first index: Monday (2) becomes 0,
        // Saturday (7) becomes 5 and Sunday (1) becomes 6.
        if (i == Calendar.SUNDAY) {
            return 6;
        }
        return i - 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDays(canvas);
    }

    private void drawDays(Canvas canvas) {
        //第一行第一列的横坐标
        int paddingLeft = getPaddingLeft();
        //第一行的纵坐标
        int paddingTop = getPaddingTop();
        int daysInMonth = getDaysInMonth(viewYear, viewMonth);
        // Stays true until the first selected day is reached, so only that day gets the opening
        // cap.
        boolean flag = true;
        for (int i = 1; i <= daysInMonth; i++) {
            int dayIndex = getWeekdayIndex(viewYear, viewMonth, i);
            // The column comes from the weekday, while the row comes from paddingTop, which moves
            // down after each Sunday.
            int dayLeft = paddingLeft + dayIndex * dayWidth;
            // The cell is inset by 20% of rowHeight at top and bottom, so selection shapes do not
            // fill the whole row.
            dayRect.set(dayLeft, paddingTop + (int) (rowHeight * 0.2), dayLeft + dayWidth, paddingTop + rowHeight - (int) (rowHeight * 0.2));
            // 绘制选中区域
            boolean selected = isInSelection(i);

            // The first selected day gets the left cap, or the single full shape if it also ends
            // the run (a Sunday, a Monday that is the last day, or the one day SINGLE selects).
            // Later days take the right cap on Sunday or at month end. Days in between use
            // selectBgDrawable, which may be null and then draws nothing.
            if (selected) {
                Drawable drawable = selectBgDrawable;
                if (flag) {
                    flag = false;
                    if (dayIndex == 0 && i == daysInMonth || dayIndex == 6 || mode == SelectionMode.SINGLE) {
                        drawable = monthDrawable;
                    }else drawable = weekLeftDrawable;
                }else if (dayIndex == 6 || i == daysInMonth) {
                    drawable = weekRightDrawable;
                }

                if (drawable != null) {
                    drawable.setBounds(dayRect.left,dayRect.top,dayRect.right,dayRect.bottom);
                    drawable.draw(canvas);
                }
            }

            String dayText = String.format(Locale.CANADA, "%d", i);
            if (selected) {
                textPaint.setColor(selectTextColor);
            } else {
                textPaint.setColor(textColor);
            }

            textPaint.getFontMetrics(fontMetrics);

            // Offset from the cell centre to a baseline that centres the glyph box: half the font
            // height minus the part below the baseline.
            float textBaseline = ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
            canvas.drawText(dayText, dayRect.centerX(), dayRect.centerY() + textBaseline, textPaint);
            // True only for Sunday (index 6): the next day starts a row one rowHeight plus divider
            // lower, and a divider goes under this row.
            if (daysPerWeek - dayIndex == 1) {
                paddingTop = paddingTop + rowHeight + dividerHeight;
                if (dividerHeight != 0) {
                    // drawDivider reads dayRect.bottom, so it must run before the next day resets
                    // dayRect.
                    drawDivider(canvas);
                }
            }
        }
    }

    private boolean isInSelection(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,viewYear);
        calendar.set(Calendar.MONTH,viewMonth);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        // Noon lies strictly between the range's 00:00 start and 23:00 end, so only the date counts.
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        // Until setParams has run, firstDay and lastDay are null and Calendar.after and before
        // return false, so no day is selected.
        return calendar.after(firstDay) &&  calendar.before(lastDay);
    }

    /**
     * Returns the Monday and Sunday of the week that contains day, both keeping its time of day.
     */
    public Date[] getWeekRange(Date day){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        //得到当前是星期几
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        //一周从星期一开始
        int addNum = 0;
        // Sunday (1) moves back six days; any other weekday moves back weekDay - 2, so Wednesday
        // (4) goes back two days to Monday.
        if (weekDay == 1) {
            addNum = -1 * 6;
        } else {
            addNum = -1 * weekDay + 2;
        }
        //得到第一天
        calendar.add(Calendar.DAY_OF_WEEK, addNum);
        Date f = calendar.getTime();

        //得到最后一天
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        Date l = calendar.getTime();

        return new Date[]{f,l};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on; returning true for every event keeps the gesture coming to
        // this view after ACTION_DOWN, so the UP arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                CalendarDay date = getDayAt(event.getX(), event.getY());
                if (null != date) {
                    onDayClick(date);
                }
                break;
            }
        }
        return true;
    }

    private void onDayClick(CalendarDay date) {
        // With no listener set, taps are ignored.
        if (dayClickListener != null) {
            dayClickListener.onDayClick(date);
        }
    }

    public void setOnDayClickListener(OnDayClickListener dayClickListener){
        this.dayClickListener = dayClickListener;
    }

    /**
     * VIEW_YEAR and VIEW_MONTH must be present because a null value fails on unboxing; the first
     * select keys are optional and keep their earlier values when absent.
     */
    public void setParams(Map<String, Integer> params){
        viewYear = params.get("VIEW_YEAR");
        viewMonth = params.get("VIEW_MONTH");

        if (params.containsKey("VIEW_FIRST_SELECT_YEAR")) {
            firstSelectYear = params.get("VIEW_FIRST_SELECT_YEAR");
        }
        if (params.containsKey("VIEW_FIRST_SELECT_MONTH")) {
            firstSelectMonth = params.get("VIEW_FIRST_SELECT_MONTH");
        }

        if (params.containsKey("VIEW_FIRST_SELECT_DAY")) {
            firstSelectDay = params.get("VIEW_FIRST_SELECT_DAY");
        }

        if (params.containsKey("VIEW_LAST_SELECT_YEAR")) {
            params.get("VIEW_LAST_SELECT_YEAR").intValue();
        }
        if (params.containsKey("VIEW_LAST_SELECT_MONTH")) {
            params.get("VIEW_LAST_SELECT_MONTH").intValue();
        }
        if (params.containsKey("VIEW_LAST_SELECT_DAY")) {
            params.get("VIEW_LAST_SELECT_DAY").intValue();
        }
        // A firstSelectDay of -1 skips the DateUtils.clampRange call with the view month's first
        // day.
        if ( firstSelectDay != -1) {
            Calendar targetDay = Calendar.getInstance();
            targetDay.set(Calendar.YEAR, firstSelectYear);
            targetDay.set(Calendar.MONTH,firstSelectMonth);
            targetDay.set(Calendar.DAY_OF_MONTH, firstSelectDay);
            Calendar firstDay = Calendar.getInstance();
            firstDay.set(Calendar.YEAR, viewYear);
            firstDay.set(Calendar.MONTH, viewMonth);
            firstDay.set(Calendar.DAY_OF_MONTH, 1);
            DateUtils.clampRange(targetDay,firstDay);
        }
        // rowCount is refreshed before requestLayout because onMeasure reads it for the new
        // height.
        rowCount = getRowCount();
        getWeekStartAndEnd();
        requestLayout();
    }

    private void getWeekStartAndEnd(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,firstSelectYear);
        calendar.set(Calendar.MONTH,firstSelectMonth);
        calendar.set(Calendar.DAY_OF_MONTH,firstSelectDay);
        // SINGLE selects the day itself, RANGE its Monday-to-Sunday week.
        Date[] range = mode == SelectionMode.SINGLE ? new Date[]{calendar.getTime(), calendar.getTime()}
                : getWeekRange(calendar.getTime());

        // firstDay opens at 00:00 and lastDay closes at hour 23, so the noon time in isInSelection
        // falls inside for each date of the range; a Wednesday in RANGE mode gives Monday 00:00 to
        // Sunday 23:00.
        firstDay = Calendar.getInstance();
        firstDay.setTime(range[0]);
        firstDay.set(Calendar.HOUR_OF_DAY,0);
        firstDay.set(Calendar.MINUTE,0);
        firstDay.set(Calendar.MILLISECOND,0);

        lastDay = Calendar.getInstance();
        lastDay.setTime(range[1]);
        lastDay.set(Calendar.HOUR_OF_DAY,23);
    }

    private void drawDivider(Canvas canvas) {
        // Spans the content width from the bottom of the current cell down by dividerHeight, so it
        // sits inside the 20% inset below the cells rather than at the row edge.
        canvas.drawRect(getPaddingLeft(),dayRect.bottom,getWidth() - getPaddingRight(),dayRect.bottom + dividerHeight, dividerPaint);
    }

}
