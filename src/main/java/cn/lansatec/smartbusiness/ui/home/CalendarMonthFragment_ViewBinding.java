/*
 * Binds CalendarMonthFragment's month calendar and date label, and sends taps on the today and
 * ensure views to onViewClicked, which picks its action from the view id. The two clickable views
 * are kept so unbind can detach their listeners after clearing the fragment fields; a second
 * unbind throws.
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

import com.ixrafen.calendarlibrary.month.CalendarMonthRecyclerView;

public class CalendarMonthFragment_ViewBinding implements Unbinder {
  private CalendarMonthFragment target;

  private View viewTvToday;

  private View viewTvEnsure;

  @UiThread
  public CalendarMonthFragment_ViewBinding(final CalendarMonthFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a CalendarMonthRecyclerView.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarMonthRecyclerView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
    viewTvToday = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so ensure cannot post the
    // range twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    CalendarMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mTvDate = null;

    // The fragment's fields are already null by now, so the held views are used to drop the
    // listeners.
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
