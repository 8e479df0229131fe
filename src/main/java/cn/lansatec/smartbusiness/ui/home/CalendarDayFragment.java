/*
 * Lets the user pick one day in a scrollable calendar, then reports it through EventBus as a
 * one-day range and closes the host activity. onViewCreated seeds selectDay with today before
 * building the calendar from it, and the selection listener keeps selectDay and the date label in
 * step. Today resets the selection. Ensure posts a DateChangeEvent with the day as a number,
 * whether it is today, and the host's fromView.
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

import com.ixrafen.calendarlibrary.CalendarStyle;
import com.ixrafen.calendarlibrary.OnSelectChangeListener;
import com.ixrafen.calendarlibrary.SelectionMode;
import com.ixrafen.calendarlibrary.day.CalendarDayHelper;
import com.ixrafen.calendarlibrary.day.CalendarView;
import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.model.CalendarSelectDay;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

public class CalendarDayFragment extends CalendarFragment {

    @BindView(R.id.calendar_view)
    CalendarView mCalendarView;
    @BindView(R.id.tv_date)
    TextView     mTvDate;

    private void setupCalendar() {
        // Needs selectDay to be set already, which initSelectedDay does.
        CalendarDay calendarDay = selectDay.getFirstSelectDay();
        mTvDate.setText(DateFormats.ymdFormat.format(calendarDay.toDate()));
        Calendar fromCalendar = Calendar.getInstance();
        // The range starts on day 1 of the same month one year back, keeping the current time of
        // day, and ends now. In month M of year Y, for example, it covers M of Y-1 through today.
        fromCalendar.set(fromCalendar.get(Calendar.YEAR) - 1, fromCalendar.get(Calendar.MONTH), 1);
        Calendar toCalendar = Calendar.getInstance();
        Date fromDate = fromCalendar.getTime();
        Date toDate = toCalendar.getTime();
        final CalendarDayHelper.Builder builder = CalendarDayHelper.createBuilder(mCalendarView);
        builder.setDateRange(fromDate, toDate);
        builder.setSelectDay(selectDay);
        builder.setSelectionMode(SelectionMode.SINGLE);
        // Every selection is stored, null included, but the label changes only for a non-null one.
        builder.setSelectListener(new OnSelectChangeListener<CalendarDay>() {
            @Override
            public void onSelectChanged(CalendarSelectDay<CalendarDay> selectDay) {
                CalendarDayFragment.this.selectDay = selectDay;
                if (selectDay != null) {
                    String selectedDate = DateFormats.ymdFormat.format(selectDay.getFirstSelectDay().toDate());
                    mTvDate.setText(selectedDate);
                }
            }
        });
        builder.setDrawSelection(false);
        builder.setShowDecoration(true);
        // Each month header shows its date in yearMonthFormat.
        builder.setStyle(new CalendarStyle() {
            @Override
            public View createView(int position, Date data) {
                View view = View.inflate(getActivity(), R.layout.item_calendar_head, null);
                TextView textView = view.findViewById(R.id.tv_head_title);
                textView.setText(DateFormats.yearMonthFormat.format(data));
                return view;
            }
        });
        builder.apply();
        // Scrolls only when the library finds the selected day in the range.
        int pos = mCalendarView.getPositionForDay(selectDay.getFirstSelectDay());
        if (pos != -1) {
            mCalendarView.smoothScrollToPosition(pos);
        }
    }

    private void initSelectedDay() {
        selectDay = new CalendarSelectDay();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based and is passed on unchanged.
        CalendarDay currentDay = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar
                .DAY_OF_MONTH));
        selectDay.setFirstSelectDay(currentDay);
    }

    /**
     * Changes the shared selection and the label, but does not scroll the calendar.
     */
    private void resetToToday() {
        Calendar today = Calendar.getInstance();
        CalendarDay currentDay = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar
                .DAY_OF_MONTH));
        selectDay.setFirstSelectDay(currentDay);
        mTvDate.setText(DateFormats.ymdFormat.format(today.getTime()));
    }

    @OnClick({R.id.tv_today, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                resetToToday();
                break;
            case R.id.tv_ensure:
                confirmSelection();
                break;
            default:
                break;
        }

    }

    private void confirmSelection() {
        CalendarDay date = selectDay.getFirstSelectDay();
        // Start and end are the same day as a compactFormat integer, and parseInt throws if that
        // format gives non-digits. The flag is true when the chosen day formats the same as today.
        EventBus.getDefault().post(new DateChangeEvent(0, Integer.parseInt(DateFormats.compactFormat.format(date.toDate())), Integer
                .parseInt(DateFormats.compactFormat.format(date.toDate())), DateFormats.compactFormat.format(new Date()).equals(DateFormats.compactFormat.format(date.toDate())), calendarActivity
                .get().getFromView()));
        // Closes the calendar screen once the event is posted.
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calendar_day, container, false);
        // The binder is released in onDestroyView.
        binder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupCalendar reads the selection created here.
        initSelectedDay();
        setupCalendar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }
}
