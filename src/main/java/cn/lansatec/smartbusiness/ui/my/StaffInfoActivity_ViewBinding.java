/*
 * Connects StaffInfoActivity's annotated view fields to the views under a given root, looked up by
 * id. It also wires clicks on the name and sex rows to onViewClicked through debouncing listeners.
 * Every lookup is a required one, so a missing or wrongly typed view fails during binding rather
 * than leaving a null field. unbind undoes all of this.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class StaffInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, so a second unbind throws.
   */
  private StaffInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on this row.
   */
  private View rlNameView;

  /**
   * Kept so that unbind can remove the sex row's click listener.
   */
  private View rlSexView;

  @UiThread
  public StaffInfoActivity_ViewBinding(final StaffInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mImgRecg = Utils.findRequiredViewAsType(source, R.id.img_recg, "field 'mImgRecg'", ImageView.class);
    target.mTvRecogAdd = Utils.findRequiredViewAsType(source, R.id.tv_recog_add, "field 'mTvRecogAdd'", TextView.class);
    target.mTvCamera1 = Utils.findRequiredViewAsType(source, R.id.tv_camera_1, "field 'mTvCamera1'", TextView.class);
    target.mCl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'mCl1'", ConstraintLayout.class);
    target.mImgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'mImgShow'", ImageView.class);
    target.mTvShowAdd = Utils.findRequiredViewAsType(source, R.id.tv_show_add, "field 'mTvShowAdd'", TextView.class);
    target.mTvCamera2 = Utils.findRequiredViewAsType(source, R.id.tv_camera_2, "field 'mTvCamera2'", TextView.class);
    target.mCl2 = Utils.findRequiredViewAsType(source, R.id.cl_2, "field 'mCl2'", ConstraintLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The view is found once and then cast. The same instance fills mRlName and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'mRlName' and method 'onViewClicked'");
    target.mRlName = Utils.castView(view, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    rlNameView = view;
    // The debouncing listener filters a rapid repeat click, so a double tap does not open
    // ChangeNameActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // Same pattern as the name row. Clicks here reach onViewClicked, which opens the sex picker.
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'mRlSex' and method 'onViewClicked'");
    target.mRlSex = Utils.castView(view, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mRlRole = Utils.findRequiredViewAsType(source, R.id.rl_role, "field 'mRlRole'", RelativeLayout.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mRlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    target.mImgAddShowPic = Utils.findRequiredViewAsType(source, R.id.img_add_show_pic, "field 'mImgAddShowPic'", ImageView.class);
    target.mImgAddRecogPic = Utils.findRequiredViewAsType(source, R.id.img_add_recog_pic, "field 'mImgAddRecogPic'", ImageView.class);
  }

  /**
   * The target is cleared first, so a repeated call throws. Then every field is set to null and
   * the two row listeners are removed, so neither the activity nor the rows keep references to
   * each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    StaffInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgRecg = null;
    target.mTvRecogAdd = null;
    target.mTvCamera1 = null;
    target.mCl1 = null;
    target.mImgShow = null;
    target.mTvShowAdd = null;
    target.mTvCamera2 = null;
    target.mCl2 = null;
    target.mTvName = null;
    target.mRlName = null;
    target.mTvSex = null;
    target.mRlSex = null;
    target.mTvPhone = null;
    target.mRlPhone = null;
    target.mTvPosition = null;
    target.mRlRole = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.mImgAddShowPic = null;
    target.mImgAddRecogPic = null;

    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
  }
}
