/*
 * Asks the server for the current app version, prompts the user, and prepares the progress dialog
 * used while MainActivity downloads the APK. checkUpdate sends an asynchronous request, and its
 * callback passes a successful response to handleVersionResponse, which calls showUpdateDialog
 * when the server version differs from the installed one. showUpdateDialog stores the version name
 * and activity reference that createProgressDialog reads later, so the progress dialog must be
 * created only after the update dialog has been shown. The activity is held weakly and checked in
 * the network callbacks, so a closed screen receives no toasts.
 */
package cn.lansatec.smartbusiness.util.update;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.net.JsonUtil;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.model.net.request.user.AppVersionRequestBean;
import cn.lansatec.smartbusiness.model.net.response.user.AppVersionBean;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.util.AppInfoUtil;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUpdateManager {
    /**
     * Set by showUpdateDialog and null until then.
     */
    private WeakReference<MainActivity> activityRef;
    /**
     * The version shown as the progress dialog's title.
     */
    private String versionName;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public static volatile AppUpdateManager instance;

    /**
     * Requests version info for platform 1 in the current language. A network failure toasts the
     * throwable's message, and an empty or unsuccessful body toasts a generic error.
     */
    public void checkUpdate(final WeakReference<MainActivity> activity) {
        AppVersionRequestBean appVersionRequestBean = new AppVersionRequestBean();
        appVersionRequestBean.setPlatform(1);
        Call<AppVersionBean> appInfoCall = LongTimeoutRetrofitManager.getInstance().getApiService().queryAppVersion(AppHelper.getLanguage(), JsonUtil.createJsonBody(JsonUtil.getGson().toJson(appVersionRequestBean)));
        appInfoCall.enqueue(new Callback<AppVersionBean>() {
            @Override
            public void onFailure(Call<AppVersionBean> call, Throwable t) {
                if (activity.get() != null) {
                    activity.get().showShortToast(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<AppVersionBean> call, Response<AppVersionBean> response) {
                if (activity.get() == null) {
                    return;
                }
                Logger.debug("SmartDownLoadManage", "getAppInfo onResponse ");
                AppVersionBean appVerResponse = response.body();
                boolean isSuccess = appVerResponse != null && appVerResponse.isSuccess();
                if (isSuccess) {
                    handleVersionResponse(appVerResponse, activity);
                } else {
                    activity.get().showShortToast(activity.get().getString(R.string.check_update_error));
                }
            }
        });
    }

    //单例  懒汉 支持多线程
    public static AppUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 升级弹框
     */
    public void showUpdateDialog(final String apkUrl, String currentVersion, String description, boolean isForce, final WeakReference<MainActivity> activity) {
        // Reads the activity immediately, so the reference must still be live when this is called.
        final String checkUpdate = activity.get().getResources().getString(R.string.str_check_new_version);
        this.versionName = currentVersion;
        this.activityRef = activity;
        Logger.debug("SmartDownLoadManage", "download url " + "isForce " + isForce + " versionName " + currentVersion);
        // A forced update has no cancel button, cannot be dismissed with back, and shows the new
        // version in its title. The optional dialog offers cancel and shows only the title prefix.
        if (isForce) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity.get())
                    .setTitle(checkUpdate + currentVersion)
                    .setMessage(description)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The download itself is delegated to MainActivity.
                            activity.get().downloadApk(apkUrl);
                        }
                    }).setCancelable(false);
            dialog.show();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity.get())
                    .setTitle(checkUpdate)
                    .setMessage(description)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.get().downloadApk(apkUrl);
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Builds the dialog from the passed reference but takes the message string from activityRef,
     * so showUpdateDialog must have run first. The dialog is horizontal, determinate and not
     * cancelable, so the caller must dismiss it when the download ends.
     */
    public ProgressDialog createProgressDialog(WeakReference<MainActivity> activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity.get());
        progressDialog.setCancelable(false);
        progressDialog.setTitle(versionName);
        progressDialog.setMessage(activityRef.get().getString(R.string.downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
        progressDialog.setIndeterminate(false); // 是否使用一个不确定的模式
        return progressDialog;
    }

    /**
     * 处理版本信息
     */
    private void handleVersionResponse(AppVersionBean appVerResponse, WeakReference<MainActivity> activity) {
        // Does nothing when data or its version is missing or empty. Versions are compared as
        // plain strings, so any difference, such as "1.2" against "1.2.0", shows the dialog.
        if (appVerResponse.getData() != null) {
            String serviceVersion = appVerResponse.getData().getCurrentVersion();
            boolean result = StringUtil.isNotEmpty(serviceVersion);
            if (result) {
                String localVersion = AppInfoUtil.getVersionName();
                // A forceUpdate of 1 means a forced update; any other value gives the optional
                // dialog.
                boolean isForce = (appVerResponse.getData().getForceUpdate() == 1);
                if (!serviceVersion.equals(localVersion)) {
                    showUpdateDialog(appVerResponse.getData().getUrl(), appVerResponse.getData().getCurrentVersion(), appVerResponse.getData().getDescription(), isForce, activity);
                }
            }
        }
    }
}
