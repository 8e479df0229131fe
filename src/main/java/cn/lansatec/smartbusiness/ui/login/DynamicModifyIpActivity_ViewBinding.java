/*
 * ButterKnife binding for DynamicModifyIpActivity. The constructor fills the activity's six view
 * fields from the given root, and unbind nulls them again.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class DynamicModifyIpActivity_ViewBinding implements Unbinder {
  private DynamicModifyIpActivity target;

  @UiThread
  public DynamicModifyIpActivity_ViewBinding(DynamicModifyIpActivity target, View source) {
    this.target = target;

    target.mTvDefautIP = Utils.findRequiredViewAsType(source, R.id.tv_default_ip, "field 'mTvDefautIP'", TextView.class);
    target.mBtBeta = Utils.findRequiredViewAsType(source, R.id.bt_beta, "field 'mBtBeta'", Button.class);
    target.mBtGray = Utils.findRequiredViewAsType(source, R.id.bt_gray, "field 'mBtGray'", Button.class);
    target.mBtOnline = Utils.findRequiredViewAsType(source, R.id.bt_online, "field 'mBtOnline'", Button.class);
    target.mEditIp = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'mEditIp'", EditText.class);
    target.mBtSureEdit = Utils.findRequiredViewAsType(source, R.id.bt_sure_edit, "field 'mBtSureEdit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicModifyIpActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity after
    // unbinding.
    this.target = null;

    target.mTvDefautIP = null;
    target.mBtBeta = null;
    target.mBtGray = null;
    target.mBtOnline = null;
    target.mEditIp = null;
    target.mBtSureEdit = null;
  }
}
