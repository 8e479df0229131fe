/*
 * Connects PhotoConfirmActivity's photo view and confirm click. It stores the required image view
 * on the activity and wires the confirm view's debounced click to onViewClicked. unbind clears
 * both and may run only once.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class PhotoConfirmActivity_ViewBinding implements Unbinder {
  private PhotoConfirmActivity target;

  private View confirmView;

  @UiThread
  public PhotoConfirmActivity_ViewBinding(final PhotoConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    // The confirm view has no field on the activity, so it is kept here only to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoConfirmActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPhoto = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
