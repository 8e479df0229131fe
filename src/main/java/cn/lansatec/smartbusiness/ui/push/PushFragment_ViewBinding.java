/*
 * Wires PushFragment's fields and click handlers to views found in source when binding, and unbind
 * reverses the wiring when the fragment's view is torn down.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

/**
 * Binds the tab layout, pager, header text and menu image into PushFragment. A menu click calls
 * the no-argument onViewClicked, a search click onSearchClicked.
 */
public class PushFragment_ViewBinding implements Unbinder {
  private PushFragment target;

  /**
   * Kept so unbind can detach the listeners; the search image has no field on the fragment, so
   * this is its only reference here.
   */
  private View viewImgMenu;

  private View viewImgSearch;

  @UiThread
  public PushFragment_ViewBinding(final PushFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, and the description string names the
    // field or method in the error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'mTvDepart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'mImgMenu' and method 'onViewClicked'");
    target.mImgMenu = Utils.castView(view, R.id.img_menu, "field 'mImgMenu'", ImageView.class);
    viewImgMenu = view;
    // The debounced listener calls the fragment's handler directly; unbind removes it so clicks
    // stop reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    viewImgSearch = Utils.findRequiredView(source, R.id.img_search, "method 'onSearchClicked'");
    viewImgSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushFragment target = this.target;
    // PushFragment.onDestroyView calls this for each bound view; a second call on the same binding
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvDepart = null;
    target.mImgMenu = null;

    viewImgMenu.setOnClickListener(null);
    viewImgMenu = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
