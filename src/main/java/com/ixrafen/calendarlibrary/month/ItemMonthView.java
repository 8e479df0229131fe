/*
 * Draws the months of one year as text cells in a grid of columnCount columns and rowCount rows,
 * and highlights the selected month with a drawable background. The year and selection arrive
 * through setParams. onSizeChanged splits the width into equal cells and centres the leftover
 * pixels through padding, onMeasure sizes the height from the rows, and drawMonths paints the
 * cells row by row. In the current year only months up to the current month are drawn and can be
 * tapped. A tap is turned into the first day of that month and passed to the click listener.
 */
package com.ixrafen.calendarlibrary.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixrafen.calendarlibrary.R;
import com.ixrafen.calendarlibrary.OnDayClickListener;
import com.ixrafen.calendarlibrary.model.CalendarDay;

import java.util.Calendar;
import java.util.Map;

public class ItemMonthView extends View {
    private static final String[] MONTH_NAMES = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    /**
     * Cell height is fixed at 50 dp in init; columnCount and rowCount together must cover twelve
     * cells for every month to be laid out.
     */
    public int columnCount = 6, rowCount = 2, cellHeight;

    private Drawable selectBackground;
    private int firstSelectYear, firstSelectMonth;
    private int normalTextColor, selectedTextColor;
    private int cellWidth;//月份单元格的宽度
    /**
     * Remembered so the next onSizeChanged can subtract it from the padding before recomputing,
     * instead of adding it again.
     */
    private int extraPadding;//added to each side padding from leftover space
    private int dividerColor = 0;//分割线颜色
    /**
     * Zero here, so by default rows have no gap and drawDivider is never called.
     */
    private int dividerHeight = 0;//分割线高度
    private Paint dividerPaint, textPaint, labelPaint;
    private Rect cellRect;//画月份的Rect
    private Paint.FontMetrics fontMetrics;//用于计算月份文字的高度
    private OnDayClickListener dayClickListener;//点击监听
    private Context context;

    private int currentYear;
    private int currentMonth;
    private int year; //展示的年份

    public ItemMonthView(Context context) {
        this(context, null);
    }

    public ItemMonthView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        cellHeight = dpToPx(context, 50);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 makes the stored month one-based; both values
        // are read once, when the view is created.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        selectBackground = context.getResources().getDrawable(R.drawable.bg_month);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.home_background));
        normalTextColor = ContextCompat.getColor(context, R.color.home_background);
        selectedTextColor = ContextCompat.getColor(context, R.color.white);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dpToPx(context, 16));

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(dpToPx(context, 16));
        labelPaint.setColor(ContextCompat.getColor(context, R.color.white));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        cellRect = new Rect();
        fontMetrics = new Paint.FontMetrics();
    }

    private void drawMonths(Canvas canvas) {
        int paddingLeft = getPaddingLeft();//左边距
        int paddingTop = getPaddingTop();//顶部边距

        int maxMonth = MONTH_NAMES.length;
        if (isCurrentYear()) {
            // Limits the loop so later months of the current year are not drawn; in May, maxMonth
            // is 5 and January to May appear.
            maxMonth = currentMonth;
        }
        for (int i = 0; i < maxMonth; i++) {
            int row = i;
            int column;
            // Gives i modulo 6 for every i below 12, so i = 7 lands in column 1 of the second row.
            column = row > 5 ? row % 6 : row;
            cellRect.set(paddingLeft + column * cellWidth, paddingTop,
                    paddingLeft + column * cellWidth + cellWidth, paddingTop + cellHeight);
            if (isSelectedMonth(i) && selectBackground != null) {
                // Fits a square of side min(cellWidth, cellHeight) centred in the cell: with width
                // 120 and height 100, left moves in by 10 and right by 10 (adding -10), giving a
                // 100 by 100 square.
                int left = cellWidth > cellHeight ? cellRect.left + (cellWidth - cellHeight) / 2 : cellRect.left;
                int top = cellWidth > cellHeight ? cellRect.top : cellRect.top + (cellHeight - cellWidth) / 2;
                int bottom = cellWidth > cellHeight ? cellRect.bottom : cellRect.bottom - (cellHeight - cellWidth) / 2;
                int right = cellWidth > cellHeight ? cellRect.right + (cellHeight - cellWidth) / 2 : cellRect.right;
                // A further 20 percent of the square's height is taken off the top and bottom, so
                // the background becomes a shorter band inside the square.
                int margin = (int) ((bottom - top) * 0.2);
                //在月份背景增加padding值（此处为0.2*月份背景高度），来控制样式
                selectBackground.setBounds(left, top + margin, right, bottom - margin);
                selectBackground.draw(canvas);
            }

            if (isSelectedMonth(i)) {
                textPaint.setColor(selectedTextColor);
            } else {
                textPaint.setColor(normalTextColor);
            }

            textPaint.getFontMetrics(fontMetrics);
            //把月份文字的位置放到cell的中间
            float textOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            canvas.drawText(MONTH_NAMES[i], cellRect.centerX(), cellRect.centerY() + textOffset,
                    textPaint);
            // After the last column, the next row starts lower by one cell plus one divider, and
            // the divider is drawn under the row just finished.
            if (columnCount - column == 1) {
                paddingTop += cellHeight + dividerHeight;
                if (0 != dividerHeight) {
                    drawDivider(canvas);
                }
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMonths(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With cellHeight 100 px and no divider, two rows give 200 px plus the vertical padding.
        int height = (rowCount * cellHeight)
                + (rowCount - 1) * dividerHeight
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Removes the previous extra padding first, so repeated size changes do not keep adding
        // it.
        int paddingLeft = getPaddingLeft() - extraPadding;
        int paddingRight = getPaddingRight() - extraPadding;
        cellWidth = (w - (paddingLeft + paddingRight)) / columnCount;//每个月的宽度
        int leaveSpace = (w - paddingLeft - paddingRight) % columnCount;//剩余空间
        // The remainder is split across both sides: width 1000 with no padding gives cellWidth 166
        // and leftover 4, so 2 px go to each side.
        extraPadding = leaveSpace / 2;
        setPadding(paddingLeft + extraPadding, getPaddingTop(),
                paddingRight + extraPadding, getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                CalendarDay calendarDay = getDayAt(event.getX(), event.getY());
                if (calendarDay != null) {
                    notifyDayClick(calendarDay);
                }
                break;
        }
        // Consuming every event keeps the view receiving the gesture until ACTION_UP, the only
        // action handled.
        return true;
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        dayClickListener = listener;
    }

    //画分割线
    private void drawDivider(Canvas canvas) {
        canvas.drawRect(getPaddingLeft(), cellRect.bottom,
                getWidth() - getPaddingRight(), cellRect.bottom + dividerHeight, dividerPaint);
    }

    private void notifyDayClick(CalendarDay calendarDay) {
        if (null != dayClickListener) {
            dayClickListener.onDayClick(calendarDay);
        }
    }

    /**
     * 根据触摸坐标获取对应月份的第一天
     */
    private CalendarDay getDayAt(float x, float y) {
        if (x < getPaddingLeft() || x > (getWidth() - getPaddingRight())
                || y < getPaddingTop() || y > (getHeight() - getPaddingBottom())) {
            //仅当与月份所在的范围内，才会有响应
            return null;
        }
        int row, column;
        // Example: with content width 996, an x 500 px past the left padding gives column
        // 500*6/996 = 3, and a y in the second row gives row 1, so month is 10 and the result is
        // CalendarDay(year, 9, 1).
        row = (int) ((y - getPaddingTop()) / (cellHeight + dividerHeight));
        column = (int) ((x - getPaddingLeft()) * columnCount /
                (getWidth() - getPaddingLeft() - getPaddingRight()));
        // month here is one-based, running from 1 to rowCount*columnCount.
        int month = row * columnCount + column + 1;
        // Months after the current one are not drawn in the current year, so they cannot be picked.
        if (month > 12 || isCurrentYear() && month > currentMonth) {
            return null;
        } else {
            return new CalendarDay(year, month - 1, 1);//Calendar.MONTH表示的是月份
        }
    }

    /**
     * 判断该月份是否为选中的月份
     *
     * @param month 月份
     * @return 返回真假
     */
    private boolean isSelectedMonth(int month) {
        // month is the zero-based loop index from drawMonths, compared with firstSelectMonth as
        // given by setParams.
        return year == firstSelectYear && month == firstSelectMonth;
    }

    private boolean isCurrentYear() {
        return year == currentYear;
    }

    /**
     * 可以在值的参数中传入所要展示的年
     *
     * @param params 键值对的值
     */
    public void setParams(Map<String, Integer> params) {
        // VIEW_YEAR must be present, because unboxing a missing value throws NullPointerException.
        year = params.get(CalendarMonthAdapter.VIEW_YEAR);
        // Each selection key is read only when present; otherwise the earlier value stays.
        if (params.containsKey(CalendarMonthAdapter.VIEW_FIRST_SELECT_YEAR)) {
            firstSelectYear = params.get(CalendarMonthAdapter.VIEW_FIRST_SELECT_YEAR);
        }
        if (params.containsKey(CalendarMonthAdapter.VIEW_FIRST_SELECT_MONTH)) {
            firstSelectMonth = params.get(CalendarMonthAdapter.VIEW_FIRST_SELECT_MONTH);
        }
        // Requests a new layout pass after the year or selection changes.
        requestLayout();
    }

    private int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 50 dp at density 2.625 is
        // 131.25, plus 0.5 is 131.75, cast to 131.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
