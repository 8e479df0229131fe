/*
 * Binds CalendarDayFragment's calendar and date label fields, and sends taps on the today and
 * ensure views to its onViewClicked, which switches on the view id. unbind removes both click
 * listeners and clears every reference set here, so a second unbind fails fast instead of silently
 * repeating.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

import com.ixrafen.calendarlibrary.day.CalendarView;

public class CalendarDayFragment_ViewBinding implements Unbinder {
  private CalendarDayFragment target;

  private View viewTvToday;

  private View viewTvEnsure;

  @UiThread
  public CalendarDayFragment_ViewBinding(final CalendarDayFragment target, View source) {
    this.target = target;

    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
    viewTvToday = view;
    // DebouncingOnClickListener drops repeat taps that follow in quick succession, so one press
    // cannot post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both views share one handler; the fragment tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDayFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mTvDate = null;

    // Listeners are removed through the views held here, because the fragment's own fields are
    // already null.
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
