/*
 * Connects ProductLabelActivity to its inflated layout. The constructor looks up each required
 * view in source, stores it in the activity's fields and attaches debounced click listeners, and
 * unbind undoes this. The head image and the submit button both call the same onViewClicked(View),
 * so the activity tells them apart by the view passed in.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class ProductLabelActivity_ViewBinding implements Unbinder {
  private ProductLabelActivity target;

  /**
   * Kept only so unbind can detach the head image's listener; the activity's mImgHead field is
   * cleared separately.
   */
  private View viewImgHead;

  private View viewSubmit;

  @UiThread
  public ProductLabelActivity_ViewBinding(final ProductLabelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onViewClicked'");
    target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdDescription = Utils.findRequiredViewAsType(source, R.id.ed_description, "field 'mEdDescription'", EditText.class);
    target.mLlAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'mLlAddPic'", LinearLayout.class);
    target.mTvChangeTips = Utils.findRequiredViewAsType(source, R.id.tv_change_tips, "field 'mTvChangeTips'", TextView.class);
    // The submit button is bound for its click alone and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLabelActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mEdDescription = null;
    target.mLlAddPic = null;
    target.mTvChangeTips = null;

    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
