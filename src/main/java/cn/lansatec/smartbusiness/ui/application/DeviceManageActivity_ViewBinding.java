/*
 * Binds the device-management activity's seven view fields from the source view and routes
 * debounced clicks on the department label to onViewClicked(). The clicked view is not passed,
 * because the activity's handler takes no argument. unbind nulls the fields, detaches the listener
 * and clears target, so a second call throws.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class DeviceManageActivity_ViewBinding implements Unbinder {
  private DeviceManageActivity target;

  /**
   * Kept only so that unbind can remove the department label's click listener.
   */
  private View viewDepart;

  @UiThread
  public DeviceManageActivity_ViewBinding(final DeviceManageActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mDeviceViewPager = Utils.findRequiredViewAsType(source, R.id.device_view_pager, "field 'mDeviceViewPager'", ViewPager.class);
    // Looked up once and used as both the mTvDepart field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'mTvDepart' and method 'onViewClicked'");
    target.mTvDepart = Utils.castView(view, R.id.tv_depart, "field 'mTvDepart'", TextView.class);
    viewDepart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mStoreRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_dialog, "field 'mStoreRecycler'", RecyclerView.class);
    target.mEdOrgName = Utils.findRequiredViewAsType(source, R.id.ed_org_name, "field 'mEdOrgName'", EditText.class);
    target.mImgOrgDelete = Utils.findRequiredViewAsType(source, R.id.img_org_delete, "field 'mImgOrgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManageActivity target = this.target;
    // Second unbind calls are rejected, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mDeviceViewPager = null;
    target.mTvDepart = null;
    target.mDrawerLayout = null;
    target.mStoreRecycler = null;
    target.mEdOrgName = null;
    target.mImgOrgDelete = null;

    // Removing the listener drops its captured reference to the activity.
    viewDepart.setOnClickListener(null);
    viewDepart = null;
  }
}
