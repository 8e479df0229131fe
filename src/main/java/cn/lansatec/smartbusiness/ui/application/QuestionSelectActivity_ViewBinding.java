/*
 * Binds QuestionSelectActivity's views and click handling to its layout by id. The constructor
 * assigns seven view fields. It attaches debouncing click listeners to the default-template text,
 * the back view and the fold toggle, each forwarding to onViewClicked, which switches on the view
 * id. The three clickable views are kept so that unbind can detach their listeners. unbind nulls
 * every field, and a second call throws because the target is cleared first.
 */
package cn.lansatec.smartbusiness.ui.application;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class QuestionSelectActivity_ViewBinding implements Unbinder {
  private QuestionSelectActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in
   * mTvDefaultTemplate.
   */
  private View viewDefaultTemplate;

  private View viewBack;

  private View viewShowFold;

  @UiThread
  public QuestionSelectActivity_ViewBinding(final QuestionSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mRvTemplateSecond = Utils.findRequiredViewAsType(source, R.id.rv_template_second, "field 'mRvTemplateSecond'", RecyclerView.class);
    target.mRvTemplateThird = Utils.findRequiredViewAsType(source, R.id.rv_template_third, "field 'mRvTemplateThird'", RecyclerView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mImgScoreNext = Utils.findRequiredViewAsType(source, R.id.img_score_next, "field 'mImgScoreNext'", ImageView.class);
    target.mScoreRvList = Utils.findRequiredViewAsType(source, R.id.score_rv_list, "field 'mScoreRvList'", RecyclerView.class);
    target.mImgScreenshot = Utils.findRequiredViewAsType(source, R.id.img_screenshot, "field 'mImgScreenshot'", ImageView.class);
    // This view serves as both a field and a click target, so it is looked up once with
    // findRequiredView and then cast separately.
    view = Utils.findRequiredView(source, R.id.tv_default_template, "field 'mTvDefaultTemplate' and method 'onViewClicked'");
    target.mTvDefaultTemplate = Utils.castView(view, R.id.tv_default_template, "field 'mTvDefaultTemplate'", TextView.class);
    viewDefaultTemplate = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been dispatched,
    // so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and fold views get no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showFold, "method 'onViewClicked'");
    viewShowFold = view;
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
    QuestionSelectActivity target = this.target;
    // A null target means unbind already ran; target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTemplateSecond = null;
    target.mRvTemplateThird = null;
    target.mTvScore = null;
    target.mImgScoreNext = null;
    target.mScoreRvList = null;
    target.mImgScreenshot = null;
    target.mTvDefaultTemplate = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    viewDefaultTemplate.setOnClickListener(null);
    viewDefaultTemplate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShowFold.setOnClickListener(null);
    viewShowFold = null;
  }
}
