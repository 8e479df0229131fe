/*
 * Binds UserInfoActivity's view fields from its layout and wires the name and sex rows to
 * onViewClicked. The constructor looks up each id in the source view and fails with the quoted
 * field name if a view is missing or of the wrong type. It keeps the two clickable rows so unbind
 * can detach their listeners. unbind nulls every bound field, clears both listeners, and can run
 * only once per binding.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second call is detected.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewRlName;

  private View viewRlSex;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mImgRecg = Utils.findRequiredViewAsType(source, R.id.img_recg, "field 'mImgRecg'", ImageView.class);
    target.mTvRecogAdd = Utils.findRequiredViewAsType(source, R.id.tv_recog_add, "field 'mTvRecogAdd'", TextView.class);
    target.mTvCamera1 = Utils.findRequiredViewAsType(source, R.id.tv_camera1, "field 'mTvCamera1'", TextView.class);
    target.mImgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'mImgShow'", ImageView.class);
    target.mTvShowAdd = Utils.findRequiredViewAsType(source, R.id.tv_show_add, "field 'mTvShowAdd'", TextView.class);
    target.mTvCamera2 = Utils.findRequiredViewAsType(source, R.id.tv_camera2, "field 'mTvCamera2'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mRlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onViewClicked'");
    target.mRlName = Utils.castView(view, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    viewRlName = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after another one, so a
    // double tap opens one screen or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgAddShowPic = Utils.findRequiredViewAsType(source, R.id.img_add_show_pic, "field 'mImgAddShowPic'", ImageView.class);
    target.mImgAddRecogPic = Utils.findRequiredViewAsType(source, R.id.img_add_recog_pic, "field 'mImgAddRecogPic'", ImageView.class);
    // The sex row has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    viewRlSex = view;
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
    UserInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRecg = null;
    target.mTvRecogAdd = null;
    target.mTvCamera1 = null;
    target.mImgShow = null;
    target.mTvShowAdd = null;
    target.mTvCamera2 = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvPhone = null;
    target.mTvPosition = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.mRlName = null;
    target.mImgAddShowPic = null;
    target.mImgAddRecogPic = null;

    // Listeners are removed so the rows no longer hold the activity through their click handlers.
    viewRlName.setOnClickListener(null);
    viewRlName = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
  }
}
