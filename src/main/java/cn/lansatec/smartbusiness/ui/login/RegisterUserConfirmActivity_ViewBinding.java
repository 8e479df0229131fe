/*
 * Binds RegisterUserConfirmActivity to its layout. The name, job and department text views are
 * looked up by id and assigned to the activity's fields. The sign-in and next buttons get
 * debounced click listeners that forward to onViewClicked. unbind clears those fields and
 * listeners and throws if it is called a second time.
 */
package cn.lansatec.smartbusiness.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class RegisterUserConfirmActivity_ViewBinding implements Unbinder {
  private RegisterUserConfirmActivity target;

  private View view2131296452;

  private View view2131296315;

  @UiThread
  public RegisterUserConfirmActivity_ViewBinding(RegisterUserConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserJob = Utils.findRequiredViewAsType(source, R.id.tv_user_job, "field 'tvUserJob'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    // The button views are kept in fields only so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.btn_signin, "method 'onViewClicked'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUserConfirmActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserJob = null;
    target.tvDepart = null;

    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
