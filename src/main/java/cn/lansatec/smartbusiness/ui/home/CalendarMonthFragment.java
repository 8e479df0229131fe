/*
 * Lets the user pick a month from a calendar grouped under year headers, then reports that month's
 * range through EventBus and closes the host. onViewCreated seeds selectDay with today and builds
 * the calendar; the listener updates the label and the selection. On ensure, postSelectedRange
 * turns the selected day into begin and end integers via DateUtils.getMonthRange. It posts them
 * with a flag that tells whether this is the current range, plus the host's fromView.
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
import com.ixrafen.calendarlibrary.model.CalendarDay;
import com.ixrafen.calendarlibrary.model.CalendarSelectDay;
import com.ixrafen.calendarlibrary.month.CalendarMonthRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

public class CalendarMonthFragment extends CalendarFragment {

    @BindView(R.id.calendar_view)
    CalendarMonthRecyclerView mCalendarView;
    @BindView(R.id.tv_date)
    TextView                  mTvDate;

    private void postSelectedRange(CalendarDay firstDay) {
        // range[0] and range[1] are the two ends returned for the selected date. begin is set to
        // hour 0 and end to hour 23, but only the compactFormat date part reaches the event.
        Date[] range = DateUtils.getMonthRange(firstDay.toDate());
        Calendar begin = Calendar.getInstance();
        begin.setTime(range[0]);
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.MILLISECOND, 0);
        Calendar end = Calendar.getInstance();
        end.setTime(range[1]);
        end.set(Calendar.HOUR_OF_DAY, 23);
        // parseInt throws if compactFormat gives non-digits. The flag compares the range start for
        // now with the range start for the selected date, so two dates whose ranges start on the
        // same day give true.
        EventBus.getDefault().post(new DateChangeEvent(2, Integer.parseInt(DateFormats.compactFormat.format(begin.getTime())), Integer
                .parseInt(DateFormats.compactFormat.format(end.getTime())), DateFormats.compactFormat.format(DateUtils.getMonthRange(new Date())[0])
                .equals(DateFormats.compactFormat.format(range[0])), calendarActivity.get().getFromView()));
    }

    private void setupCalendar() {
        CalendarDay calendarDay = selectDay.getFirstSelectDay();
        mTvDate.setText(DateFormats.ymdFormat.format(calendarDay.toDate()));
        Calendar fromCalendar = Calendar.getInstance();
        // Same range as the day picker: day 1 of this month one year back, through now.
        fromCalendar.set(fromCalendar.get(Calendar.YEAR) - 1, fromCalendar.get(Calendar.MONTH), 1);
        Calendar toCalendar = Calendar.getInstance();
        Date fromDate = fromCalendar.getTime();
        Date toDate = toCalendar.getTime();
        final CalendarMonthRecyclerView.Builder builder = new CalendarMonthRecyclerView.Builder(mCalendarView);
        builder.setDateRange(fromDate, toDate);
        builder.setSelectDay(selectDay);
        builder.setDrawSelection(false);
        // Here the label is updated before the selection is stored, and it shows the full day
        // rather than just the month.
        builder.setSelectListener(new OnSelectChangeListener<CalendarDay>() {
            @Override
            public void onSelectChanged(CalendarSelectDay<CalendarDay> selectDay) {
                CalendarDay firstSelectDay = selectDay.getFirstSelectDay();
                if (firstSelectDay != null) {
                    String selectedMonth = DateFormats.ymdFormat.format(firstSelectDay.toDate());
                    mTvDate.setText(selectedMonth);
                }
                CalendarMonthFragment.this.selectDay = selectDay;
            }
        });
        builder.setShowDecoration(true);
        builder.setStyle(new CalendarStyle() {
            @Override
            public View createView(int position, Date data) {
                View view = View.inflate(getActivity(), R.layout.item_calendar_head, null);
                TextView textView = view.findViewById(R.id.tv_head_title);
                // Headers show only the year.
                textView.setText(DateFormats.yearFormat.format(data));
                return view;
            }
        });
        builder.apply();
        int pos = mCalendarView.getPositionForDay(selectDay.getFirstSelectDay());
        if (pos != -1) {
            mCalendarView.smoothScrollToPosition(pos);
        }
    }

    private void initSelectedDay() {
        selectDay = new CalendarSelectDay();
        Calendar today = Calendar.getInstance();
        CalendarDay currentDay = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar
                .DAY_OF_MONTH));
        selectDay.setFirstSelectDay(currentDay);
    }

    @OnClick({R.id.tv_today, R.id.tv_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                resetToToday();
                break;
            case R.id.tv_ensure:
                // Uses the current selection; if today was tapped first, that is today's date.
                postSelectedRange(selectDay.getFirstSelectDay());
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Updates the shared selection and the label only; the calendar is not scrolled.
     */
    private void resetToToday() {
        Calendar today = Calendar.getInstance();
        CalendarDay currentDay = new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar
                .DAY_OF_MONTH));
        selectDay.setFirstSelectDay(currentDay);
        mTvDate.setText(DateFormats.ymdFormat.format(today.getTime()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calendar_month, container, false);
        binder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initSelectedDay must run first, because setupCalendar reads selectDay.
        initSelectedDay();
        setupCalendar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }
}
