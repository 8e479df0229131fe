/*
 * A settings screen that shows the installed version and, on request, checks the server for a
 * newer one. Tapping the check button asks the presenter for the app info, and the answer comes
 * back through showAppVersion. That method uses a weak reference to the hosting MainActivity to
 * show toasts or to open the update dialog. The reference is set in onAttach, so it exists before
 * any callback can run.
 */
package cn.lansatec.smartbusiness.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.callback.user.AppVersionView;
import cn.lansatec.smartbusiness.model.net.response.user.AppVersionBean;
import cn.lansatec.smartbusiness.presenter.rectify.AboutPresenter;
import cn.lansatec.smartbusiness.ui.base.BaseMvpFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.AppInfoUtil;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.update.AppUpdateManager;

import java.lang.ref.WeakReference;

/**
 * 关于
 */

public class AboutFragment extends BaseMvpFragment<AppVersionView, AboutPresenter> implements AppVersionView{

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    private Unbinder unbinder;
    /**
     * Set in onAttach and read on every version callback; being weak, it can be cleared, in which
     * case the callback quietly does nothing.
     */
    private WeakReference<MainActivity> mainActivityRef;

    //初始化视图
    private void setupViews() {
        setTitle((CharSequence) getString(R.string.aboutUs));
        setLeftIconRes(R.drawable.ic_toolbar_back);

        // The label prefixes the installed version name with "V", so a version name of 1.0.3 is
        // shown as V1.0.3.
        mTvVersion.setText("V" + AppInfoUtil.getVersionName());
    }

    @Override
    public void showAppVersion(AppVersionBean appVersionBean) {
        if (mainActivityRef.get() == null) {
            return;
        }

        // A missing data block or a blank server version is treated as "no new version" rather
        // than as an error.
        if (appVersionBean.getData() == null) {
            mainActivityRef.get().showShortErrorToast(getString(R.string.str_no_new_version));
            return;
        }

        String serverVersion = appVersionBean.getData().getCurrentVersion();
        if (TextUtils.isEmpty(serverVersion)) {
            mainActivityRef.get().showShortErrorToast(getString(R.string.str_no_new_version));
            return;
        }
        // Only the value 1 forces the update; 0 or any other number gives an optional dialog.
        boolean forceUpdate = appVersionBean.getData().getForceUpdate() == 1;

        String currentVersion = AppInfoUtil.getVersionName();
        // Versions are compared by exact string equality, not by order, so any difference opens
        // the dialog: server 1.2.0 against local 1.3.0 still offers an update.
        if(!serverVersion.equals(currentVersion)){
            AppUpdateManager.getInstance().showUpdateDialog(appVersionBean.getData().getUrl(), appVersionBean.getData().getCurrentVersion(),
                    appVersionBean.getData().getDescription(), forceUpdate, mainActivityRef);
        }else {
            mainActivityRef.get().showShortErrorToast(getString(R.string.str_no_new_version));
        }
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity; the cast throws ClassCastException for any other
        // activity.
        mainActivityRef = new WeakReference<>((MainActivity) activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container,  false);
        unbinder = ButterKnife.bind(this, root);
        return attachToSwipeBack(root);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_check_update)
    public void onViewClicked() {
        Logger.debug("AboutFragment", "onViewClicked");
        // The result arrives asynchronously in showAppVersion, which decides between the toast and
        // the update dialog.
        presenter.getAppInfo();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }
}
