/*
 * Supplies one row per calendar year between a configured start and end date, each row an
 * ItemMonthView showing that year's months. configure must run before the adapter is attached,
 * because it sets the item count, the first year, the listener and the selection from the builder.
 * On bind, each row gets its year, plus the year and month of the current first selection, through
 * a params map. Month clicks come back through onDayClick, which stores the selection, notifies
 * the listener and rebinds every row. When decoration is on, each bound position also caches a
 * date for the decoration callback getDate.
 */
package com.ixrafen.calendarlibrary.month;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrafen.calendarlibrary.CalendarDecoration;
import com.ixrafen.calendarlibrary.CalendarLogger;
import com.ixrafen.calendarlibrary.OnDayClickListener;
import com.ixrafen.calendarlibrary.OnSelectChangeListener;
import com.ixrafen.calendarlibrary.R;
import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.model.CalendarSelectDay;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class CalendarMonthAdapter extends RecyclerView.Adapter<CalendarMonthAdapter.MonthViewHolder>
        implements
        OnDayClickListener,
        CalendarDecoration.DecorationCallback {
    static final String VIEW_YEAR = "VIEW_YEAR";
    static final String VIEW_FIRST_SELECT_YEAR = "VIEW_FIRST_SELECT_YEAR";
    static final String VIEW_FIRST_SELECT_MONTH = "VIEW_FIRST_SELECT_MONTH";
    /**
     * Shared scratch calendar reused by configure and getFirstDayOfYear, so its fields carry over
     * between those calls.
     */
    private final Calendar calendar = Calendar.getInstance();
    private int firstYear;
    private int itemCount;
    private SparseArray<Date> dateCache;
    private OnSelectChangeListener<CalendarDay> selectListener;
    private CalendarSelectDay<CalendarDay> selectDay;
    private Calendar startCalendar;
    private Calendar endCalendar;

    public CalendarMonthAdapter() {
    }

    public static int countYears(Calendar start, Calendar end) {
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        // Counts calendar years inclusively: 2020 to 2022 gives 3, the same year gives 1, and a
        // start year after the end year gives 0.
        return startYear == endYear ? 1 : startYear > endYear ? 0 : endYear - startYear + 1;
    }

    private Date getFirstDayOfYear(int year) {
        // Only year, month and day are set, so the time of day and other fields stay whatever the
        // shared calendar last held.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.FEBRUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder monthViewHolder, int position) {
        Log.e("CalendarMonthAdapter", "onBindViewHolder");
        // Position 0 maps to the start year, so with a start in 2018 position 2 shows 2020.
        int year = firstYear + position;
        if (dateCache != null) {
            // Filled lazily as rows are bound; getDate returns null for positions not bound yet.
            dateCache.put(position, getFirstDayOfYear(year));
        }
        Map<String, Integer> params = new HashMap<>();
        if (null == selectDay) {
            // An empty selection is created so getFirstSelectDay can be called when the builder
            // supplied none.
            selectDay = new CalendarSelectDay<>();
        }
        CalendarDay firstDay = selectDay.getFirstSelectDay();
        // Selection keys are added only when something is selected; otherwise the view keeps
        // whatever selection values it already held.
        if (null != firstDay) {
            params.put(VIEW_FIRST_SELECT_YEAR, firstDay.getYear());
            params.put(VIEW_FIRST_SELECT_MONTH, firstDay.getMonth());
        }
        params.put(VIEW_YEAR, year);
        monthViewHolder.monthView.setParams(params);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Log.e("CalendarMonthAdapter", "onCreateViewHolder");
        View orderDetailView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_month_calendar, viewGroup, false);
        return new MonthViewHolder(orderDetailView, this);
    }

    /**
     * 根据日期，获得其所在年份的position
     *
     * @param day 参数
     * @return 返回position
     */
    public int getPositionOf(CalendarDay day) {
        if (getItemCount() == 0) {
            return -1;
        } else {
            int year = day.toCalendar().get(Calendar.YEAR);
            // Example: start in 2018 and a day in 2020 gives 2; a day in 2016 gives -2, which the
            // check below turns into -1. Years past the end are not checked here.
            int position = year - startCalendar.get(Calendar.YEAR);
            if (position < 0) {
                return -1;
            }
            CalendarLogger.log("position:" + position);
            return position;
        }
    }

    @Override
    public Date getDate(int position) {
        // SparseArray returns null for positions never bound.
        return dateCache.get(position);
    }

    @Override
    public void onDayClick(CalendarDay day) {
        if (null != selectListener) {
            // The selection is stored only when a listener is set, yet every row is rebound either
            // way.
            selectDay.setFirstSelectDay(day);
            selectListener.onSelectChanged(selectDay);
        }
        // Rebinding all rows pushes the new selection into each ItemMonthView, including the one
        // that showed the old selection.
        notifyDataSetChanged();
    }

    void configure(CalendarMonthRecyclerView.Builder params) {
        final boolean showDecoration = params.showDecoration;
        if (showDecoration) {
            // The date cache exists only when decoration is on; otherwise onBindViewHolder skips
            // caching.
            dateCache = new SparseArray<>();
        }
        final Date startDate = params.startDate;
        final Date endDate = params.endDate;
        startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        // Both dates must be non-null before configure runs, since setTime is called on each
        // directly.
        itemCount = countYears(startCalendar, endCalendar);
        calendar.setTime(startDate);
        // firstYear equals startCalendar's year and is the year shown at position 0.
        firstYear = calendar.get(Calendar.YEAR);

        selectListener = params.selectListener;
        selectDay = params.selectDay;
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        private ItemMonthView monthView;

        public MonthViewHolder(@NonNull View itemView, OnDayClickListener listener) {
            super(itemView);
            // Every month view reports clicks to the adapter passed here, so all rows share one
            // click handler.
            monthView = itemView.findViewById(R.id.item_calendar_month_view);
            monthView.setOnDayClickListener(listener);
        }
    }
}
