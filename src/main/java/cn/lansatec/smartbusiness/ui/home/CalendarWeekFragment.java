/*
 * Lets the user pick a day on a scrollable week calendar covering roughly the past year and, on
 * confirm, posts the week that contains that day as a DateChangeEvent on the default EventBus,
 * then closes the host activity. onViewCreated seeds the inherited selectDay with today before
 * building the calendar. The calendar's select listener replaces selectDay with each new pick. The
 * reset and confirm clicks then overwrite or read that same shared selection. The mTvDate label is
 * rewritten wherever the selection's first day is set.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.DateFormats;
import cn.lansatec.smartbusiness.event.DateChangeEvent;
import cn.lansatec.smartbusiness.util.DateUtils;

import com.ixrafen.calendarlibrary.CalendarStyle;
import com.ixrafen.calendarlibrary.OnSelectChangeListener;
import com.ixrafen.calendarlibrary.SelectionMode;
import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.model.CalendarSelectDay;
import com.ixrafen.calendarlibrary.week.CalendarWeekView;
import com.ixrafen.calendarlibrary.week.WeekConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

public class CalendarWeekFragment extends CalendarFragment {

    @BindView(R.id.mCalendarView)
    CalendarWeekView mCalendarView;
    @BindView(R.id.tv_date)
    TextView mTvDate;

    /**
     * Must run before initCalendar, because the builder and the initial scroll both read
     * selectDay. CalendarDay receives Calendar.MONTH unchanged, which is zero-based (January is
     * 0).
     */
    private void initSelectDay() {

        selectDay = new CalendarSelectDay<>();
        Calendar calendar = Calendar.getInstance();
        //默认选中的今天
        CalendarDay firstSelectDay = new CalendarDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        selectDay.setFirstSelectDay(firstSelectDay);
        mTvDate.setText(DateFormats.ymdFormat.format(calendar.getTime()));
    }

    /**
     * Expands the chosen day to its week with DateUtils.getWeekRange, using element 0 as the first
     * day and element 1 as the last. Both ends are formatted with compactFormat and parsed as
     * ints, so that format must yield digits only. The first event argument, 1, is read back by
     * HomeFragment as its date type, which selects the week branch there. The boolean is true when
     * the chosen week starts on the same compact date as the week containing today.
     */
    private void sendDateRange(CalendarDay firstCalendarDay) {
        Date[] dates = DateUtils.getWeekRange(firstCalendarDay.toDate());
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTime(dates[0]);
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        Calendar lastDay = Calendar.getInstance();
        lastDay.setTime(dates[1]);
        lastDay.set(Calendar.HOUR_OF_DAY, 23);
        EventBus.getDefault().post(new DateChangeEvent(1, Integer.parseInt(DateFormats.compactFormat.format(firstDay.getTime())),
                Integer.parseInt(DateFormats.compactFormat.format(lastDay.getTime())),
                DateFormats.compactFormat.format(DateUtils.getWeekRange(new Date())[0]).equals(DateFormats.compactFormat.format(dates[0])),
                calendarActivity.get().getFromView()));
    }

    /**
     * The range runs from day 1 of the same month one year back up to now: with today in month M
     * of year Y, the start is day 1 of month M in year Y-1. Selection mode is RANGE, but the
     * selection highlight is not drawn, and only the first selected day is used elsewhere.
     */
    private void initCalendar() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(startCalendar.get(Calendar.YEAR) - 1, startCalendar.get(Calendar.MONTH), 1);
        Calendar endCalendar = Calendar.getInstance();
        //设置日历的开始时间和结束时间
        Date startDate = startCalendar.getTime();
        Date endDate = endCalendar.getTime();
        WeekConfig.Params build = WeekConfig.createBuilder(mCalendarView);
        // 最大范围显示一年
        build.setDateRange(startDate, endDate);
        build.setSelectDay(selectDay);                     //默认选中的日期
        build.setSelectionMode(SelectionMode.RANGE);
        build.setDrawSelection(false);
        // Each pick replaces selectDay with the listener's object, so later reset and confirm
        // clicks act on the latest selection.
        build.setSelectListener(new OnSelectChangeListener<CalendarDay>() {      //选择改变监听
            @Override
            public void onSelectChanged(CalendarSelectDay<CalendarDay> calendarSelectDay) {
                //点击回调
                mTvDate.setText(DateFormats.ymdFormat.format(calendarSelectDay.getFirstSelectDay().toDate()));
                selectDay = calendarSelectDay;
            }
        });
        build.setShowDecoration(true);
        // Builds the header for each calendar section by inflating layout_calendar_headerview and
        // filling its label with the section date's year and month.
        build.setStyle(new CalendarStyle() {
            @Override
            public View createView(int position, Date date) {
                View view = View.inflate(getActivity(), R.layout.layout_calendar_headerview, null);
                TextView tvMonth = view.findViewById(R.id.tv_year_month);
                tvMonth.setText(DateFormats.yearMonthFormat.format(date));
                return view;
            }
        });
        build.apply();
        // A position of -1 is treated as not found, and the calendar then stays where it is
        // instead of scrolling.
        int position = mCalendarView.getPosition(selectDay.getFirstSelectDay());
        if (position != -1) {
            //显示到指定位置的日历
            mCalendarView.smoothScrollToPosition(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_week, container, false);
        // The Unbinder kept in binder is released in onDestroyView, and the bound views are
        // unusable before this call.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initSelectDay creates selectDay, which initCalendar passes to the builder
        // and scrolls to.
        initSelectDay();
        initCalendar();
    }

    /**
     * Changes the current selection's first day in place rather than creating a new selection, so
     * a confirm after a reset sends the week that contains today.
     */
    private void resetToToday() {
        Calendar calendar = Calendar.getInstance();
        //默认选中的今天
        CalendarDay firstSelectDay = new CalendarDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        selectDay.setFirstSelectDay(firstSelectDay);
        mTvDate.setText(DateFormats.ymdFormat.format(calendar.getTime()));
    }

    @OnClick({R.id.tv_reset, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetToToday();
                break;
            // The event is posted before the activity finishes, so subscribers such as
            // HomeFragment receive the chosen week.
            case R.id.btn_confirm:
                sendDateRange(selectDay.getFirstSelectDay());
                getActivity().finish();
                break;
        }
    }

}
