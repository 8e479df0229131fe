/*
 * Settings screen that shows the image-cache size and the current language and, in mode two, a
 * show-card checkbox. initView sets the toolbar and the parts that depend on the mode.
 * onSupportVisible recomputes the cache size each time the screen becomes visible, and a
 * main-thread FlagHolder subscriber keeps the language label current. Taps go to LogoutPresenter
 * or open LanguageFragment, and refreshUser and showUpdateSuccess are the callbacks the presenter
 * uses to report back.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.user.UserActionView;
import cn.lansatec.smartbusiness.event.FlagHolder;
import cn.lansatec.smartbusiness.presenter.rectify.LogoutPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.util.FileUtil;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.LanguageUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @DES 设置页面
 * 包括: 清除缓存、检测更新
 **/
public class SettingsFragment extends BaseMvpFragment<UserActionView, LogoutPresenter> implements UserActionView {

    @BindView(R.id.ckpush)
    CheckBox mCkpush;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.card_show_tip)
    RelativeLayout mCardShowTip;
    @BindView(R.id.tv_language)
    TextView mTvLanguage;
    @BindView(R.id.setting_line)
    ImageView mSettingLine;
    /**
     * This fragment keeps its own Unbinder rather than the binder field its siblings use, and
     * onDestroyView releases it.
     */
    private Unbinder unbinder;

    public SettingsFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle(getString(R.string.settings));
        setLeftIconRes(R.drawable.title_back);
        // In mode two the card row and divider are shown and the checkbox takes its state from
        // PREF_SHOWCARD, default false. If the saved value is true, setChecked changes the state
        // and so calls onViewChecked, which stores true again.
        if (AppHelper.isModeTwo()) {
            mCardShowTip.setVisibility(View.VISIBLE);
            mSettingLine.setVisibility(View.VISIBLE);
            boolean pushNotice = PreferenceUtil.getBoolean(activityRef.get(), "PREF_SHOWCARD", false);
            mCkpush.setChecked(pushNotice);
        }else {
            mCardShowTip.setVisibility(View.GONE);
            mSettingLine.setVisibility(View.GONE);
        }
        // Any locale that isLanguageUtils does not report as English shows the simplified-Chinese
        // label.
        if (!LanguageUtils.isEnglish(activityRef.get())){
            mTvLanguage.setText(getString(R.string.simple_chainese));
        }else {
            mTvLanguage.setText(getString(R.string.str_english));
        }

    }

    private void updateCacheSize() {
        // The size shown is that of Glide's photo cache directory; an empty formatted result is
        // shown as "0 kb".
        String formattedSize = FileUtil.getFormattedSize(Glide.getPhotoCacheDir(activityRef.get()));
        if (StringUtil.isEmpty(formattedSize)) {
            mTvSize.setText("0 kb");
        } else {
            mTvSize.setText(formattedSize);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateCacheSize();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangeEvent(FlagHolder flagHolder) {
        // Flag false maps to the Chinese label and true to English, the same mapping initView
        // uses.
        if (!flagHolder.isFlag()) {
            mTvLanguage.setText(getString(R.string.simple_chainese));
        } else {
            mTvLanguage.setText(getString(R.string.str_english));
        }
    }

    @OnClick({R.id.btn_clear_cache, R.id.tv_checkupdate, R.id.tv_language_layout})
    public void onViewClick(View v) {
        // btn_clear_cache calls presenter.logout(), tv_checkupdate calls logoutAndGoToLogin with
        // the activity, and the language row pushes LanguageFragment.
        switch (v.getId()) {
            case R.id.btn_clear_cache:
                presenter.logout();
                break;
            case R.id.tv_checkupdate:
                presenter.logoutAndGoToLogin(activityRef.get());
                break;
            case R.id.tv_language_layout:
                openLanguageSelect();
                break;
            default:
                break;
        }

    }

    private void openLanguageSelect() {
        LanguageFragment fragment = LanguageFragment.newInstance();
        // start pushes LanguageFragment onto this fragment's stack, so back returns here.
        start(fragment);
    }

    @Override
    public void refreshUser() {
        // The callback is ignored once the activity is gone; otherwise its work is posted to the
        // UI thread, because the caller's thread is not known.
        if (activityRef.get() == null) {
            return;
        }
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A toast is shown and the cache size is then recomputed, so the label reflects
                // whatever the presenter removed.
                activityRef.get().showShortToast(getString(R.string.load_dialog_exit));
                updateCacheSize();
            }
        });

    }

    @Override
    public void showUpdateSuccess() {
        activityRef.get().showShortToast(getString(R.string.upgrade_success));
    }

    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter();
    }

    @OnCheckedChanged(R.id.ckpush)
    public void onViewChecked(CompoundButton button, boolean isChecked) {
        // Every change of checked state is sent to the presenter, including the one made by
        // setChecked in initView.
        presenter.setShowCard(activityRef.get(), isChecked);
    }
}
