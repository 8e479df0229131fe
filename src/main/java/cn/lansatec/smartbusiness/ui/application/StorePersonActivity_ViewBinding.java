/*
 * Connects a StorePersonActivity to its layout by looking up each required view by id and
 * assigning it to the matching field. The constructor also attaches debounced click listeners on
 * the department label and the calendar button, and both listeners call onViewClicked with the
 * clicked view. unbind reverses all of this, and it may be called only once.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class StorePersonActivity_ViewBinding implements Unbinder {
  private StorePersonActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners it set.
   */
  private View viewTvDepart;
  private View viewCalendar;

  @UiThread
  public StorePersonActivity_ViewBinding(final StorePersonActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // tv_depart is both a bound field and a click source, so it is found once, cast to TextView
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart' and method 'onViewClicked'");
    target.mTvDepart = Utils.castView(view, R.id.tv_depart, "field 'mTvDepart'", TextView.class);
    viewTvDepart = view;
    // The listener is debounced, so rapid repeated taps trigger onViewClicked only once per frame.
    // The method then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWebFlow = Utils.findRequiredViewAsType(source, R.id.web_flow, "field 'mWebFlow'", WebView.class);
    target.mTvMalePercent = Utils.findRequiredViewAsType(source, R.id.tv_male_percent, "field 'mTvMalePercent'", TextView.class);
    target.mTvFemalePercent = Utils.findRequiredViewAsType(source, R.id.tv_female_percent, "field 'mTvFemalePercent'", TextView.class);
    target.mWebSex = Utils.findRequiredViewAsType(source, R.id.web_sex, "field 'mWebSex'", WebView.class);
    target.mTvWebNoData = Utils.findRequiredViewAsType(source, R.id.tv_web_no_data, "field 'mTvWebNoData'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mStoreRecycler = Utils.findRequiredViewAsType(source, R.id.store_recycler, "field 'mStoreRecycler'", RecyclerView.class);
    target.mEdOrgName = Utils.findRequiredViewAsType(source, R.id.ed_org_name, "field 'mEdOrgName'", EditText.class);
    target.mImgOrgDelete = Utils.findRequiredViewAsType(source, R.id.img_org_delete, "field 'mImgOrgDelete'", ImageView.class);
    target.mTvCountStore = Utils.findRequiredViewAsType(source, R.id.tv_count_store, "field 'mTvCountStore'", TextView.class);
    target.mTvCountStoreIn = Utils.findRequiredViewAsType(source, R.id.tv_count_store_in, "field 'mTvCountStoreIn'", TextView.class);
    target.mTvPersonPercent = Utils.findRequiredViewAsType(source, R.id.tv_person_percent, "field 'mTvPersonPercent'", TextView.class);
    // The calendar view has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.calendar, "method 'onViewClicked'");
    viewCalendar = view;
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
    StorePersonActivity target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvDate = null;
    target.mTvDepart = null;
    target.mWebFlow = null;
    target.mTvMalePercent = null;
    target.mTvFemalePercent = null;
    target.mWebSex = null;
    target.mTvWebNoData = null;
    target.mDrawerLayout = null;
    target.mStoreRecycler = null;
    target.mEdOrgName = null;
    target.mImgOrgDelete = null;
    target.mTvCountStore = null;
    target.mTvCountStoreIn = null;
    target.mTvPersonPercent = null;

    // Removing the listeners drops their references to the activity held through the anonymous
    // classes.
    viewTvDepart.setOnClickListener(null);
    viewTvDepart = null;
    viewCalendar.setOnClickListener(null);
    viewCalendar = null;
  }
}
