/*
 * Feeds a RecyclerView one month per item. setParams fixes the first month, the item count and the
 * earliest and latest days. onBindViewHolder gives each ItemWeekView its year, month and selected
 * day, and getDate gives CalendarDecoration each month's first day. A tapped day comes back
 * through onDayClick, which stores it, tells the listener and rebinds every item. setParams must
 * run before the list asks for items, because startMonth stays null until then.
 */
package com.ixrafen.calendarlibrary.week;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixrafen.calendarlibrary.CalendarDecoration;
import com.ixrafen.calendarlibrary.OnDayClickListener;
import com.ixrafen.calendarlibrary.OnSelectChangeListener;
import com.ixrafen.calendarlibrary.R;
import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.model.CalendarSelectDay;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One ItemWeekView per month from the start month to the end month. Each item view is built with
 * this adapter's styling and settings, handed through ItemWeekView.PARAMS.
 */
class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.WeekViewHolder>
        implements OnDayClickListener, CalendarDecoration.DecorationCallback {
    /**
     * Styling and range values shared by all item views, copied into the static
     * ItemWeekView.PARAMS each time a view is created.
     */
    private final Map<String, Object> viewParams = new HashMap<>();
    private Calendar startMonth;
    private int itemCount;
    /**
     * Starts empty so that items bind with nothing selected; setParams replaces it only when a
     * selection is given.
     */
    private CalendarSelectDay<CalendarDay> selectDay = new CalendarSelectDay<>();
    private OnSelectChangeListener<CalendarDay> selectListener;

    WeekAdapter(Context context, TypedArray a) {
        float density = context.getResources().getDisplayMetrics().density;
        viewParams.put("TEXT_COLOR", a.getColor(R.styleable.CalendarView_cv_textColor,
                ContextCompat.getColor(context, R.color.home_background)));
        viewParams.put("SELECT_TEXT_COLOR", a.getColor(R.styleable.CalendarView_cv_selectTextColor,
                ContextCompat.getColor(context, R.color.white)));
        // Default sizes are worked out from the screen density, so 15dp at density 3 gives 45px.
        viewParams.put("TEXT_SIZE", a.getDimensionPixelSize(R.styleable.CalendarView_cv_textSize, (int) (15 * density)));
        viewParams.put("ROW_HEIGHT", a.getDimensionPixelSize(R.styleable.CalendarView_cv_rowHeight, (int) (44 * density)));
        viewParams.put("SELECT_BG_DRAWABLE", context.getResources().getDrawable(R.drawable.bg_month));
        // Each of these keys is stored as 0, so every listed key is present in the shared map.
        for (String key : new String[]{"WEEKEND_TEXT_COLOR", "DIS_TEXT_COLOR", "TOP_TEXT_COLOR", "SAME_TEXT_COLOR",
                "TOP_SIZE", "TEXT_STYLE", "BOTTOM_TEXT_SIZE", "FIRST_TOP_MARGIN", "SECOND_TOP_MARGIN",
                "THIRD_TOP_MARGIN", "DIVIDER_HEIGHT", "DIVIDER_COLOR", "MONTH_PADDING_TOP", "MONTH_PADDING_BOTTOM"}) {
            viewParams.put(key, 0);
        }
        viewParams.put("MONTH_PADDING_LEFT", (int) (10 * density));
        viewParams.put("MONTH_PADDING_RIGHT", (int) (10 * density));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Building through CalendarDay drops the time of day, so the earliest and latest dates
        // compare as whole days at midnight.
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).toCalendar();
    }

    void setParams(WeekConfig.Params params) {
        Calendar min = startOfDay(params.startDate);
        Calendar max = startOfDay(params.endDate);
        startMonth = (Calendar) min.clone();
        // Moving to day 1 makes startMonth the starting point that both monthIndex and getDate
        // count from.
        startMonth.set(Calendar.DAY_OF_MONTH, 1);
        // Counts months from start to end, both included. For example, a start in March and an end
        // in May of the next year give index 14, so 15 items; an end month before the start month
        // gives 0 items.
        itemCount = Math.max(0, monthIndex(max.get(Calendar.YEAR), max.get(Calendar.MONTH)) + 1);
        viewParams.put("MIN_DATE", min);
        viewParams.put("MAX_DATE", max);
        viewParams.put("SELECTION_MODE", params.selectionMode);
        if (params.selectDay != null) {
            selectDay = params.selectDay;
        }
        selectListener = params.selectListener;
    }

    private int monthIndex(int year, int month) {
        // Gives the number of months after startMonth, which is negative for earlier months. For
        // example, from March to the next February is 12 + 1 - 2 = 11.
        return (year - startMonth.get(Calendar.YEAR)) * 12 + month - startMonth.get(Calendar.MONTH);
    }

    /**
     * The position of the day's month, or -1 outside the shown months.
     */
    int getPosition(CalendarDay day) {
        int position = monthIndex(day.getYear(), day.getMonth());
        return position < 0 || position >= itemCount ? -1 : position;
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // PARAMS is a static map that the new view reads when it is built, so it is filled just
        // before the constructor runs, with the values from the latest setParams.
        ItemWeekView.PARAMS.putAll(viewParams);
        ItemWeekView view = new ItemWeekView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every item view reports taps to this adapter, which holds the one shared selection.
        view.setOnDayClickListener(this);
        return new WeekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder holder, int position) {
        Calendar month = (Calendar) startMonth.clone();
        // Position p is the month p months after startMonth, the reverse of monthIndex.
        month.add(Calendar.MONTH, position);
        Map<String, Integer> params = new HashMap<>();
        params.put("VIEW_YEAR", month.get(Calendar.YEAR));
        params.put("VIEW_MONTH", month.get(Calendar.MONTH));
        CalendarDay first = selectDay.getFirstSelectDay();
        // A new map is built on each bind, so with nothing selected the selection keys are simply
        // left out and no earlier selection carries over.
        if (first != null) {
            params.put("VIEW_FIRST_SELECT_YEAR", first.getYear());
            params.put("VIEW_FIRST_SELECT_MONTH", first.getMonth());
            params.put("VIEW_FIRST_SELECT_DAY", first.getDay());
        }
        ((ItemWeekView) holder.itemView).setParams(params);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public Date getDate(int position) {
        // A clone is moved so that startMonth itself never changes; the result is the first day of
        // the month at midnight.
        Calendar month = (Calendar) startMonth.clone();
        month.add(Calendar.MONTH, position);
        return month.getTime();
    }

    @Override
    public void onDayClick(CalendarDay day) {
        // Replaces any earlier pick, and the listener receives the same holder object every time.
        selectDay.setFirstSelectDay(day);
        if (selectListener != null) {
            selectListener.onSelectChanged(selectDay);
        }
        // Rebinds every month so that each month's view gets the new selected day.
        notifyDataSetChanged();
    }

    static class WeekViewHolder extends RecyclerView.ViewHolder {
        WeekViewHolder(ItemWeekView itemView) {
            super(itemView);
        }
    }
}
