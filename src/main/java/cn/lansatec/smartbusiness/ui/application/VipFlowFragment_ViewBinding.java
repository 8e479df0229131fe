/*
 * Binds the four VipFlowFragment text views from an inflated layout by id and clears them again on
 * unbind. The constructor fails if any id is absent or has the wrong view type, and unbind may be
 * called only once.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class VipFlowFragment_ViewBinding implements Unbinder {
  private VipFlowFragment target;

  /**
   * Each lookup names its field, so an absent or wrongly typed view reports which field failed.
   */
  @UiThread
  public VipFlowFragment_ViewBinding(VipFlowFragment target, View source) {
    this.target = target;

    target.mTvVipRegister = Utils.findRequiredViewAsType(source, R.id.tv_vip_register, "field 'mTvVipRegister'", TextView.class);
    target.mTvVipCome = Utils.findRequiredViewAsType(source, R.id.tv_vip_come, "field 'mTvVipCome'", TextView.class);
    target.mTvVipReceived = Utils.findRequiredViewAsType(source, R.id.tv_vip_received, "field 'mTvVipReceived'", TextView.class);
    target.mTvVipPercent = Utils.findRequiredViewAsType(source, R.id.tv_vip_percent, "field 'mTvVipPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFlowFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVipRegister = null;
    target.mTvVipCome = null;
    target.mTvVipReceived = null;
    target.mTvVipPercent = null;
  }
}
