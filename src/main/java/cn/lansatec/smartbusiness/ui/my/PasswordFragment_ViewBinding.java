/*
 * Connects PasswordFragment's three input fields to views in its layout and sends submit-button
 * clicks to onViewClick. The constructor throws if any id is missing or has the wrong type. unbind
 * clears the fields and the button listener, and may run only once.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.thirdview.ShowEditText;

public class PasswordFragment_ViewBinding implements Unbinder {
  private PasswordFragment target;

  private View viewSubmit;

  @UiThread
  public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mEdOri = Utils.findRequiredViewAsType(source, R.id.ed_ori, "field 'mEdOri'", EditText.class);
    target.mEdNew = Utils.findRequiredViewAsType(source, R.id.ed_new, "field 'mEdNew'", ShowEditText.class);
    target.mEdConfirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm, "field 'mEdConfirm'", ShowEditText.class);
    // btn_submit has no field in the fragment; viewSubmit keeps it so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordFragment target = this.target;
    // A second call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdOri = null;
    target.mEdNew = null;
    target.mEdConfirm = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
