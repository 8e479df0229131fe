/*
 * Connects MyFragment's annotated fields to views in its layout and sends clicks on five views to
 * onViewClicked. The constructor finds each view by id and throws if the view is missing or has
 * the wrong type, so the layout must contain every id used here. It keeps each clickable view in a
 * field, which lets unbind remove the listeners later. unbind may run only once; a second call
 * throws.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind, and that null marks the bindings as already cleared.
   */
  private MyFragment target;

  /**
   * These view fields exist only so that unbind can detach their click listeners.
   */
  private View viewUser;
  private View viewPassword;
  private View viewAbout;
  private View viewSettings;
  private View viewUserInfo;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    // tv_user is both a bound field and a click target, so it is found once and then cast, instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'mTvUser' and method 'onViewClicked'");
    target.mTvUser = Utils.castView(view, R.id.tv_user, "field 'mTvUser'", TextView.class);
    viewUser = view;
    // DebouncingOnClickListener ignores a tap that arrives immediately after another, so a double
    // tap cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onViewClicked'");
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_head_default has no field in the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.img_head_default, "method 'onViewClicked'");
    viewUserInfo = view;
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
    MyFragment target = this.target;
    // A second unbind fails here, and target is cleared right after this check so that the rule
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mTvName = null;
    target.mTvJob = null;
    target.mTvWarning = null;
    target.mTvUser = null;

    // Removing each listener drops the view's reference back to the fragment before the view field
    // is cleared.
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
  }
}
