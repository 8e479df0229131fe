/*
 * Binds SmsCodeActivity to its layout. The get-code label is stored in mTvGetCode and also given a
 * debounced click listener. The phone label, verification field and error tip are looked up by id,
 * and the sign-in button gets a listener; both listeners call onViewClicked. unbind nulls those
 * fields, detaches the two listeners and throws on a second call.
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
import cn.lansatec.smartbusiness.thirdview.verifycode.VerificationCodeEditText;

public class SmsCodeActivity_ViewBinding implements Unbinder {
  private SmsCodeActivity target;

  /**
   * Holds the get-code label so unbind can remove its listener; the next field does the same for
   * the sign-in button.
   */
  private View view2131296838;

  private View view2131296452;

  @UiThread
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView and throws with the given description otherwise.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSmsPhone = Utils.findRequiredViewAsType(source, R.id.tv_sms_phone, "field 'mTvSmsPhone'", TextView.class);
    target.mEditVerify = Utils.findRequiredViewAsType(source, R.id.editVerify, "field 'mEditVerify'", VerificationCodeEditText.class);
    target.mTvErrorCodeTips = Utils.findRequiredViewAsType(source, R.id.tv_error_code_tips, "field 'mTvErrorCodeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_signin, "method 'onViewClicked'");
    view2131296452 = view;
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
    SmsCodeActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetCode = null;
    target.mTvSmsPhone = null;
    target.mEditVerify = null;
    target.mTvErrorCodeTips = null;

    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
