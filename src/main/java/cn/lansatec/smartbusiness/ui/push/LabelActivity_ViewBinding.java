/*
 * Connects LabelActivity's fields to its layout and its confirm click. The constructor looks up
 * both flow layouts and the confirm text view by id and stores them on the activity. It then
 * routes confirm clicks through ButterKnife's DebouncingOnClickListener to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  private View confirmView;

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with a message naming the field when the id is missing or has another
    // type.
    target.mChooseFlowLayout = Utils.findRequiredViewAsType(source, R.id.choose_FlowLayout, "field 'mChooseFlowLayout'", TagFlowLayout.class);
    target.mLabelFlowLayout = Utils.findRequiredViewAsType(source, R.id.label_FlowLayout, "field 'mLabelFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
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
    LabelActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseFlowLayout = null;
    target.mLabelFlowLayout = null;
    target.mTvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
