/*
 * Handles logout side effects and a card display setting through EventBus posts. logout notifies
 * subscribers and clears Glide's memory cache on the calling thread. It then clears the disk cache
 * on a background executor and hops back to the main looper to refresh the view.
 * logoutAndGoToLogin posts the same event and opens the login screen without touching the caches.
 */
package cn.lansatec.smartbusiness.presenter.rectify;

import android.os.Handler;
import android.os.Looper;

import cn.lansatec.smartbusiness.callback.user.UserActionView;
import cn.lansatec.smartbusiness.event.BoolBox;
import cn.lansatec.smartbusiness.event.LogoutEvent;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.presenter.base.BasePresenter;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.main.CwApplication;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.common.AsyncExecutor;

import org.greenrobot.eventbus.EventBus;

public class LogoutPresenter extends BasePresenter<UserActionView> {

    public void setShowCard(BaseActivity activity, boolean isShowCard) {
        // The flag is saved under PREF_SHOWCARD before the post, so subscribers that read the
        // preference already see the new value.
        PreferenceUtil.put(activity, "PREF_SHOWCARD", isShowCard);
        EventBus.getDefault().post(new BoolBox(isShowCard));
    }

    public void logout() {
        EventBus.getDefault().post(new LogoutEvent());
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split. logout must therefore be called on the main thread.
        GlideApp.getGlide(CwApplication.instance).clearMemory();
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                GlideApp.getGlide(CwApplication.instance).clearDiskCache();
                // The view update is posted back to the main thread. The view is checked again
                // because it may detach while the disk cache is being cleared.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.refreshUser();
                        }
                    }
                });
            }
        });
    }

    public void logoutAndGoToLogin(BaseActivity activity) {
        EventBus.getDefault().post(new LogoutEvent());
        // view is used without a null check here, so it must still be attached.
        view.showUpdateSuccess();
        activity.navigateTo(LoginActivity.class, true);
    }
}
