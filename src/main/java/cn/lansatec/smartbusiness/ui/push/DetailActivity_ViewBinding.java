/*
 * Binds each annotated view field of a DetailActivity by looking up its id in the source view, and
 * sets the same fields back to null on unbind. The constructor must run after the layout
 * containing every id exists. unbind may run only once per binding.
 */
package cn.lansatec.smartbusiness.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Clearing it marks the binding as used up.
   */
  private DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    // Assignments follow the field order in DetailActivity, so a new bound field needs one line
    // here and one in unbind.
    target.mImgRegis = Utils.findRequiredViewAsType(source, R.id.img_regis, "field 'mImgRegis'", ImageView.class);
    target.mTvRegisTime = Utils.findRequiredViewAsType(source, R.id.tv_regis_time, "field 'mTvRegisTime'", TextView.class);
    target.mTvFirstedTime = Utils.findRequiredViewAsType(source, R.id.tv_firsted_time, "field 'mTvFirstedTime'", TextView.class);
    target.mTvLastedTime = Utils.findRequiredViewAsType(source, R.id.tv_lasted_time, "field 'mTvLastedTime'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mLabelAdd = Utils.findRequiredViewAsType(source, R.id.label_add, "field 'mLabelAdd'", TextView.class);
    target.mLabelFlowLayout = Utils.findRequiredViewAsType(source, R.id.label_flowlayout, "field 'mLabelFlowLayout'", TagFlowLayout.class);
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", TextView.class);
    target.mImgFlowLayout = Utils.findRequiredViewAsType(source, R.id.img_flowlayout, "field 'mImgFlowLayout'", TagFlowLayout.class);
    target.mRlArrive = Utils.findRequiredViewAsType(source, R.id.rl_arrive, "field 'mRlArrive'", RelativeLayout.class);
    target.mRlCross = Utils.findRequiredViewAsType(source, R.id.rl_cross, "field 'mRlCross'", RelativeLayout.class);
    target.mTvNoLabel = Utils.findRequiredViewAsType(source, R.id.tv_no_label, "field 'mTvNoLabel'", TextView.class);
    target.mTvNoProduct = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'mTvNoProduct'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    target.mTvArriveCount = Utils.findRequiredViewAsType(source, R.id.tv_arrive_count, "field 'mTvArriveCount'", TextView.class);
    target.mTvCrossCount = Utils.findRequiredViewAsType(source, R.id.tv_cross_count, "field 'mTvCrossCount'", TextView.class);
    target.mImgArrive = Utils.findRequiredViewAsType(source, R.id.img_arrive, "field 'mImgArrive'", ImageView.class);
    target.mImgCross = Utils.findRequiredViewAsType(source, R.id.img_cross, "field 'mImgCross'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled below. A second call finds null and throws.
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view stops the activity from holding views after unbind. Code that
    // touches these fields afterwards will see null.
    target.mImgRegis = null;
    target.mTvRegisTime = null;
    target.mTvFirstedTime = null;
    target.mTvLastedTime = null;
    target.mTvAge = null;
    target.mTvSex = null;
    target.mLabelAdd = null;
    target.mLabelFlowLayout = null;
    target.mImgAdd = null;
    target.mImgFlowLayout = null;
    target.mRlArrive = null;
    target.mRlCross = null;
    target.mTvNoLabel = null;
    target.mTvNoProduct = null;
    target.mTvDescription = null;
    target.mTvModify = null;
    target.mTvArriveCount = null;
    target.mTvCrossCount = null;
    target.mImgArrive = null;
    target.mImgCross = null;
  }
}
