/*
 * Connects a RegisterActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it into the activity's fields. It also attaches click listeners to the sign-in
 * and next buttons, and both listeners forward to onViewClicked. unbind reverses all of this by
 * clearing the activity's fields, detaching the listeners and dropping its own references.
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
import cn.lansatec.smartbusiness.thirdview.ClearableEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Keeps the sign-in button so unbind can remove its listener; the field below does the same for
   * the next button.
   */
  private View view2131296452;

  private View view2131296315;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEdInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_phone, "field 'mEdInputPhone'", ClearableEditText.class);
    target.mEdEnterpriseId = Utils.findRequiredViewAsType(source, R.id.ed_enterprise_id, "field 'mEdEnterpriseId'", ClearableEditText.class);
    target.mTvErrorPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_error_phone_tips, "field 'mTvErrorPhoneTips'", TextView.class);
    target.mEdLine = Utils.findRequiredView(source, R.id.ed_line, "field 'mEdLine'");
    target.mEdEnterpriseIdLine = Utils.findRequiredView(source, R.id.ed_enterprise_id_line, "field 'mEdEnterpriseIdLine'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Both buttons call the same onViewClicked, which tells them apart by view id; the lookup
    // throws with the given description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.btn_signin, "method 'onViewClicked'");
    view2131296452 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap produces one onViewClicked call.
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
    RegisterActivity target = this.target;
    // Clearing target first means a second unbind call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdInputPhone = null;
    target.mEdEnterpriseId = null;
    target.mTvErrorPhoneTips = null;
    target.mEdLine = null;
    target.mEdEnterpriseIdLine = null;
    target.mTvTitle = null;

    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
