/*
 * Connects CalendarWeekFragment to its inflated layout. The constructor looks up the two annotated
 * views and attaches click handlers to the reset and confirm controls, and unbind undoes all of
 * it. The fragment keeps this object as its binder and calls unbind from onDestroyView. A second
 * unbind call throws.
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

import com.ixrafen.calendarlibrary.week.CalendarWeekView;

public class CalendarWeekFragment_ViewBinding implements Unbinder {
  private CalendarWeekFragment target;

  private View resetView;

  private View confirmView;

  @UiThread
  public CalendarWeekFragment_ViewBinding(final CalendarWeekFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an ID is absent from source, so the layout must contain
    // every one of these views.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", CalendarWeekView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both controls forward to the one
    // onViewClicked, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    CalendarWeekFragment target = this.target;
    // target is nulled on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mTvDate = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold on to the fragment.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
