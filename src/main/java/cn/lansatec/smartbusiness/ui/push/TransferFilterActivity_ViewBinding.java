/*
 * Finds the face image, store name and remark field for TransferFilterActivity and routes submit
 * clicks to its onViewClicked; unbind clears these so the activity no longer reaches the views.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class TransferFilterActivity_ViewBinding implements Unbinder {
  private TransferFilterActivity target;

  /**
   * Submit has no field on the activity; this reference exists only so unbind can remove its
   * listener.
   */
  private View viewSubmit;

  @UiThread
  public TransferFilterActivity_ViewBinding(final TransferFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mImgRecg = Utils.findRequiredViewAsType(source, R.id.img_recg, "field 'mImgRecg'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mEdDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'mEdDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferFilterActivity target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRecg = null;
    target.mTvStoreName = null;
    target.mEdDescription = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
