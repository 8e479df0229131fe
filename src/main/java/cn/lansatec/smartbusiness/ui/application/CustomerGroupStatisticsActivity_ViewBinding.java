/*
 * Wires the views of the customer-group statistics screen into the activity's fields and attaches
 * debounced click handlers, then undoes all of that in unbind. The constructor looks up each
 * required view by id in the source view and casts it to the field's type. Two views get a
 * listener that forwards to target.onViewClicked(v). Both clickable views are kept in this object
 * so that unbind can detach their listeners. unbind can run only once, because a second call finds
 * target null and throws.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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

/**
 * 顾客分群
 */
public class CustomerGroupStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and the null then marks the bindings as
   * cleared.
   */
  private CustomerGroupStatisticsActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewDepart;

  private View viewStorePopup;

  @UiThread
  public CustomerGroupStatisticsActivity_ViewBinding(final CustomerGroupStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    // Fetched as a plain View first because it serves as both a field and a click source, and it
    // is cast to TextView on the next line.
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart' and method 'onViewClicked'");
    target.mTvDepart = Utils.castView(view, R.id.tv_depart, "field 'mTvDepart'", TextView.class);
    viewDepart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same handler and pass the clicked view, so the activity must
        // branch on v to tell the department label from the popup background.
        target.onViewClicked(v);
      }
    });
    target.mWebFlow = Utils.findRequiredViewAsType(source, R.id.web_flow, "field 'mWebFlow'", WebView.class);
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCustomViewPager'", ViewPager.class);
    target.mTvMalePercent = Utils.findRequiredViewAsType(source, R.id.tv_male_percent, "field 'mTvMalePercent'", TextView.class);
    target.mTvFemalePercent = Utils.findRequiredViewAsType(source, R.id.tv_female_percent, "field 'mTvFemalePercent'", TextView.class);
    target.mWebSex = Utils.findRequiredViewAsType(source, R.id.web_sex, "field 'mWebSex'", WebView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mTvWebNoData = Utils.findRequiredViewAsType(source, R.id.tv_web_no_data, "field 'mTvWebNoData'", TextView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mStoreRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_dialog, "field 'mStoreRecycler'", RecyclerView.class);
    target.mEdOrgName = Utils.findRequiredViewAsType(source, R.id.ed_org_name, "field 'mEdOrgName'", EditText.class);
    target.mImgOrgDelete = Utils.findRequiredViewAsType(source, R.id.img_org_delete, "field 'mImgOrgDelete'", ImageView.class);
    // This view is not stored on the activity, so it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.bg_store_select_popup, "method 'onViewClicked'");
    viewStorePopup = view;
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
    CustomerGroupStatisticsActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners below have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvDepart = null;
    target.mWebFlow = null;
    target.mCustomViewPager = null;
    target.mTvMalePercent = null;
    target.mTvFemalePercent = null;
    target.mWebSex = null;
    target.mTabLayout = null;
    target.mTvWebNoData = null;
    target.mDrawerLayout = null;
    target.mStoreRecycler = null;
    target.mEdOrgName = null;
    target.mImgOrgDelete = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewDepart.setOnClickListener(null);
    viewDepart = null;
    viewStorePopup.setOnClickListener(null);
    viewStorePopup = null;
  }
}
