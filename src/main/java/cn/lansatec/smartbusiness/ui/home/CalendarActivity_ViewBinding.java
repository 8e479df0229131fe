/*
 * Connects CalendarActivity's tab layout and view pager fields to their views by id, and clears
 * them again on unbind. A lookup throws if the required view is missing or has the wrong type.
 */
package cn.lansatec.smartbusiness.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.mCalendarTab = Utils.findRequiredViewAsType(source, R.id.tabCalendar, "field 'mCalendarTab'", TabLayout.class);
    target.mCalenderPager = Utils.findRequiredViewAsType(source, R.id.vpCalendar, "field 'mCalenderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarTab = null;
    target.mCalenderPager = null;
  }
}
