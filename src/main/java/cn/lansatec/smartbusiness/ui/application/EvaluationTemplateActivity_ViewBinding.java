/*
 * Adds one binding to the base list binding: a debounced click on tv_title calls the activity's
 * onViewClicked(). unbind rejects a second call, detaches that listener, and then lets the base
 * binding clear its own fields.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.base.BaseListActivity_ViewBinding;

public class EvaluationTemplateActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private EvaluationTemplateActivity target;

  private View viewTitle;

  @UiThread
  public EvaluationTemplateActivity_ViewBinding(final EvaluationTemplateActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTitle.setOnClickListener(null);
    viewTitle = null;

    // Called last, after this class has released its own listener, so the base binding clears its
    // bindings.
    super.unbind();
  }
}
