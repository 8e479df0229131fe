/*
 * Shows the signed-in user's avatar, name and job, and sends taps on its rows to other screens.
 * onCreateView inflates and binds the views and registers with EventBus. onViewCreated then fills
 * the views from the user record stored under the saved account, and onDestroyView releases both
 * the binding and the registration. Two main-thread subscribers keep the name and avatar current
 * when NameHolder or TextHolder events are posted. Most navigation goes through the parent
 * fragment, which must be a MainFragment because the click handlers cast getParentFragment() to
 * that type.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.data.bean.UserBean;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;
import cn.lansatec.smartbusiness.event.NameHolder;
import cn.lansatec.smartbusiness.event.TextHolder;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.GlideRequestBuilder;
import cn.lansatec.smartbusiness.ui.base.BaseFragment;
import cn.lansatec.smartbusiness.ui.main.MainFragment;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @DES 我的页面
 **/
public class MyFragment extends BaseFragment {
    @BindView(R.id.img_head)
    CircleImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.tv_user)
    TextView mTvUser;

    /**
     * An empty public constructor is required so Android can recreate the fragment after a
     * configuration change or process death.
     */
    public MyFragment() {

    }

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // binder holds the Unbinder that onDestroyView releases; binding has to come before the
        // mTvUser line below, because the field stays null until it is bound.
        binder = ButterKnife.bind(this, view);
        // This registration is paired with the unregister in onDestroyView, so the subscribers
        // below only run while the bound views exist.
        EventBus.getDefault().register(this);

        // Clerks never see the user row; every other role gets it.
        mTvUser.setVisibility(AppHelper.isClerk() ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The account saved under PREF_ACCOUNT is the lookup key; if it is empty or no user record
        // matches, the views keep their layout defaults.
        String key = PreferenceUtil.getString(activityRef.get(), "PREF_ACCOUNT");
        if (StringUtil.isNotEmpty(key)) {
            UserBean user = UserInfoManager.getInstance().findUser(key);
            if (null != user) {
                // default_face is shown while the head URL loads, and also stays in place if the
                // URL cannot be loaded.
                GlideRequestBuilder<Drawable> request = GlideApp.withFragment(this).loadString(user.getHeadUrl());
                request.placeholder(R.drawable.default_face);
                request.into(mImgHead);
                mTvName.setText(user.getName());
                mTvJob.setText(user.getJob());
                // The warning shows only when the user has no head URL; for example, an empty URL
                // hides nothing and leaves the warning visible.
                mTvWarning.setVisibility(StringUtil.isNotEmpty(user.getHeadUrl()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and unregistering stops events that would write to
        // those fields.
        binder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the TextView can be updated even
     * when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserNameChangeEvent(NameHolder event) {
        mTvName.setText(event.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRegisterUrlChangeEvent(TextHolder event) {
        // The event text is the new avatar URL; once an avatar has been set, the missing-avatar
        // warning is hidden.
        GlideRequestBuilder<Drawable> request = GlideApp.withFragment(this).loadString(event.getText());
        request.placeholder(R.mipmap.default_bg_loading);
        request.into(mImgHead);
        mTvWarning.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_head_default, R.id.tv_user, R.id.tv_about, R.id.tv_settings, R.id.tv_modify_password})
    public void onViewClicked(View view) {
        // Each case id must also appear in the @OnClick list and be wired by the binding class, or
        // the case is never reached.
        switch (view.getId()) {
            case R.id.tv_user:
                openUserPage();
                break;
            case R.id.img_head_default:
                // The default head image is the only target that opens a new activity; the other
                // targets push a card into the parent MainFragment.
                activityRef.get().navigateTo(UserInfoActivity.class, false);
                break;
            case R.id.tv_modify_password:
                ((MainFragment) getParentFragment()).showCardIfEnabled(new PasswordFragment());
                break;
            case R.id.tv_about:
                ((MainFragment) getParentFragment()).showCardIfEnabled(new AboutFragment());
                break;
            case R.id.tv_settings:
                ((MainFragment) getParentFragment()).showCardIfEnabled(new SettingsFragment());
                break;
            default:
                break;
        }
    }
    private void openUserPage(){
        // Mode one opens the organisation list; any other mode opens the contact list with empty
        // strings and AppConstants.DEFAULT_TYPE.
        if (AppHelper.isModeOne()){
            UserOrgListFragment fragment = UserOrgListFragment.newInstance();
            ((MainFragment) getParentFragment()).showCardIfEnabled(fragment);
        }else {
            ContactListFragment fragment = ContactListFragment.newInstance("", AppConstants.DEFAULT_TYPE, "");
            ((MainFragment) getParentFragment()).showCardIfEnabled(fragment);
        }

    }
}
