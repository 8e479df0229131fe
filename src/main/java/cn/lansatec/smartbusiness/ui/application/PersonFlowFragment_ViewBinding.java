/*
 * Binds PersonFlowFragment's four statistic views by id from its inflated root, then clears them
 * again. The constructor fills the fields; unbind nulls them and can run only once, because the
 * target is cleared first and a second call throws.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class PersonFlowFragment_ViewBinding implements Unbinder {
  private PersonFlowFragment target;

  @UiThread
  public PersonFlowFragment_ViewBinding(PersonFlowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the root or if the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvRatioTitle = Utils.findRequiredViewAsType(source, R.id.tv_ratio_title, "field 'mTvRatioTitle'", TextView.class);
    target.mImgRatio = Utils.findRequiredViewAsType(source, R.id.img_ratio, "field 'mImgRatio'", ImageView.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'mTvRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFlowFragment target = this.target;
    // Null target means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotal = null;
    target.mTvRatioTitle = null;
    target.mImgRatio = null;
    target.mTvRatio = null;
  }
}
