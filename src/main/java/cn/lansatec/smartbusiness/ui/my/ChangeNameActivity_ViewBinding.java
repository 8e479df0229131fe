/*
 * Wires the name editor and the save button of the change-name activity. The constructor looks up
 * both views and routes debounced taps to onViewClick with the tapped view. unbind clears the
 * field and the listener, and it throws if it is called a second time.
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

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View saveView;

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed ed_name view throws here, during binding, instead of failing
    // later on use.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    saveView = view;
    // The debouncing listener ignores a repeat tap that follows too quickly, so a double tap on
    // save sends one request.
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
    ChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything is released, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.edName = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
