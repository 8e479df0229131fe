/*
 * Connects SettingsFragment's fields to views in its layout and routes the checkbox and three
 * clickable views to the fragment's handlers. The constructor throws if an id is missing or has
 * the wrong type, and it keeps each listened-to view so unbind can detach it. unbind may run only
 * once.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lansatec.smartbusiness.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View viewPush;
  private View viewClearCache;
  private View viewCheckUpdate;
  private View viewLanguage;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // ckpush is both a field and a checked-change source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ckpush, "field 'mCkpush' and method 'onViewChecked'");
    target.mCkpush = Utils.castView(view, R.id.ckpush, "field 'mCkpush'", CheckBox.class);
    viewPush = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    // These views are display-only and get no listener.
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mCardShowTip = Utils.findRequiredViewAsType(source, R.id.card_show_tip, "field 'mCardShowTip'", RelativeLayout.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    target.mSettingLine = Utils.findRequiredViewAsType(source, R.id.setting_line, "field 'mSettingLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "method 'onViewClick'");
    viewClearCache = view;
    // Clicks are debounced, so a rapid second tap on the same row is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkupdate, "method 'onViewClick'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_language_layout, "method 'onViewClick'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCkpush = null;
    target.mTvSize = null;
    target.mCardShowTip = null;
    target.mTvLanguage = null;
    target.mSettingLine = null;

    ((CompoundButton) viewPush).setOnCheckedChangeListener(null);
    // The checkbox listener was removed just above by casting back to CompoundButton, matching how
    // it was attached.
    viewPush = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
  }
}
