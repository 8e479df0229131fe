/*
 * Hosts the main screen: a store-picker drawer beside a MainFragment container, plus the download
 * and install of app updates. onCreate binds the views, registers with EventBus, fills orgPicker
 * and loads MainFragment once. 500 ms later, through MainHandler, it registers a connectivity
 * receiver and builds the store list controller. EventBus events drive push notices, language
 * switches and the return to login when the token expires. An update goes downloadApk, then a
 * permission request if needed, then startDownload and ApkDownloadRunnable, which reports download
 * statuses to MainHandler; MainHandler drives the shared progress dialog and, on success, checks
 * the APK signature before opening the installer.
 */
package cn.lansatec.smartbusiness.ui.main;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.event.EntityHolder;
import cn.lansatec.smartbusiness.event.FlagHolder;
import cn.lansatec.smartbusiness.event.OpenPushListEvent;
import cn.lansatec.smartbusiness.event.TokenExpiredEvent;
import cn.lansatec.smartbusiness.event.ResultHolder;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.net.LongTimeoutRetrofitManager;
import cn.lansatec.smartbusiness.receiver.NetWorkReceiver;
import cn.lansatec.smartbusiness.ui.base.BaseActivity;
import cn.lansatec.smartbusiness.ui.home.HomeStoreCaches;
import cn.lansatec.smartbusiness.ui.home.StoreListController;
import cn.lansatec.smartbusiness.ui.home.StoreRepository;
import cn.lansatec.smartbusiness.ui.login.LoginActivity;
import cn.lansatec.smartbusiness.ui.push.NoticeHelper;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.AsyncExecutor;
import cn.lansatec.smartbusiness.util.common.LanguageUtils;
import cn.lansatec.smartbusiness.util.update.ApkDownloadRunnable;
import cn.lansatec.smartbusiness.util.update.AppUpdateManager;
import cn.lansatec.smartbusiness.data.db.manager.UserInfoManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Title: MainActivity<br>
 * Description 主页面 <br>
 */
public class MainActivity extends BaseActivity {

    /**
     * The four view fields are filled by the ButterKnife binding in onCreate; they are null before
     * bind and after unbind.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.store_recycler)
    RecyclerView mStoreRecycler;

    @BindView(R.id.store_name_editext)
    EditText mEdOrgName;

    @BindView(R.id.store_name_delete)
    ImageView mImgOrgDelete;

    /**
     * Static so the static MainHandler can reach it; shared across instances and nulled in
     * onDestroy.
     */
    private static ProgressDialog progressDialog;

    /**
     * Holds the URL while the storage permission request is pending, so onRequestPermissionsResult
     * can start the download afterwards.
     */
    private String apkUrl;

    /**
     * Set true on each pause; onResume only logs it.
     */
    private boolean needCheckPermission = false;

    /**
     * Store selection handed to other code through getOrgPicker. updateOrgList puts store ids in
     * its items, an id in its title and a display name in its message.
     */
    private ResultHolder orgPicker = new ResultHolder(false, "MainActivity");

    /**
     * Created in scheduleDelayedInit during onCreate. onDestroy, handleJumpIntent and the download
     * runnable rely on it being set.
     */
    private MainHandler handler;

    private HomeStoreCaches homeHelper = new HomeStoreCaches();

    private NoticeHelper noticeHelper = new NoticeHelper();

    /**
     * Stays null until the delayed init runs, so onDestroy unregisters only when it has been set.
     */
    private NetWorkReceiver networkReceiver;

    /**
     * In mode two the list holds only the user's store (nodeId) and the drawer is locked closed;
     * otherwise it holds the selected store ids.
     */
    private void updateOrgList() {
        // Mode two builds a fresh one-item list from nodeId on each call. Other modes take the ids
        // from StoreRepository as they stand at this moment.
        if (AppHelper.isModeTwo()) {
            List<String> items = new ArrayList<>();
            items.add(AppConstants.nodeId);
            orgPicker.setItems(items);
            orgPicker.setTitle(AppConstants.nodeId);
            orgPicker.setMessage(AppConstants.nodeName);
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            orgPicker.setItems(StoreRepository.getInstance().getSelectedStoreIds());
            orgPicker.setTitle(AppConstants.organizationId);
            orgPicker.setMessage(AppConstants.organizationName);
        }
    }

    private void scheduleDelayedInit() {
        // Registration and controller setup run 500 ms after onCreate on this handler. If the
        // activity is destroyed first, removeCallbacksAndMessages in onDestroy cancels them.
        handler = new MainHandler(MainActivity.this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerNetworkReceiver();
                initOrgSelector();
            }
        }, 500);
    }

    private void gotoLogin() {
        // Called on every failed user-info fetch.
        showLongToast(getString(R.string.str_session_expired));
        navigateTo(LoginActivity.class, true);
    }

    private void refreshUserInfo() {
        // Only runs when an account was saved; the fetch is always made with enterprise set to
        // true.
        String account = PreferenceUtil.getString(MainActivity.this, "PREF_ACCOUNT");
        if (account != null) {
            Logger.log("MainActivity", "refreshUserInfo");
            loadUserInfo(account, true);
        }
    }

    private void registerNetworkReceiver() {
        // Listens for CONNECTIVITY_ACTION broadcasts; onDestroy unregisters the receiver.
        networkReceiver = new NetWorkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    private void clearAppData() {
        // Same cache clearing as CwApplication.clearCache, but the session fields are left intact;
        // back-press calls it before showing the home screen.
        GlideApp.getGlide(CwApplication.instance).clearMemory();

        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                GlideApp.getGlide(CwApplication.instance).clearDiskCache();
            }
        });
    }

    private void installDownloadedApk() {
        // 安装软件
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/smartbusiness.apk");
        // Uses the fixed Downloads path that startDownload empties before each run. Installs only
        // if the file exists, is non-empty and carries this app's package name and signatures;
        // otherwise it shows an error toast.
        Logger.log("MainActivity", "downloadFinished mFile " + file.length());
        if (file.exists() && file.length() > 0 && hasMatchingSignature(file)) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // Below API 24 a file Uri is passed. From 24 a FileProvider content Uri with read
            // permission is used, because file Uris can no longer be shared with other apps.
            if (24 > Build.VERSION.SDK_INT) {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(intent);
        } else {
            showShortErrorToast("\u5b89\u88c5\u5305\u4e0b\u8f7d\u5931\u8d25");
        }
    }

    private boolean hasMatchingSignature(File file) {
        // Any failure counts as no match: an unreadable archive, missing signatures, a different
        // package name or an exception all return false. The sets ignore order and duplicates, so
        // archive signatures [A, B] match installed [B, A].
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            Logger.log("MainActivity", "hasMatchingSignature " + e.getMessage());
            return false;
        }
    }

    private void goHome() {
        // Sends the user to the launcher instead of finishing, so this activity and the session
        // stay alive in the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    private void initOrgData() {
        updateOrgList();
    }

    private void initOrgSelector() {
        // Mode two has one locked store and no list, so no controller is built. The controller is
        // constructed with the views and is not kept in a field.
        if (AppHelper.isModeTwo()) {
            return;
        }
        new StoreListController(MainActivity.this, mStoreRecycler, mEdOrgName, orgPicker, mDrawerLayout, mImgOrgDelete);
    }

    private void loadMainFragment() {
        // The findFragment check stops a second MainFragment being added when the activity is
        // recreated with its fragments restored.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.main_container, MainFragment.newInstance());
        }
    }

    /**
     * APP更新下载
     *
     */
    public void downloadApk(String url) {
        // The URL is stored before any permission request, because the result comes back later in
        // onRequestPermissionsResult with request code 11. From API 23 (M) the write permission is
        // checked at runtime; below that the download starts at once.
        apkUrl = url;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        11);
            } else {
                startDownload(url);
            }
        } else {
            startDownload(url);
        }
    }

    public void startDownload(String downUrl) {
        // A dialog that is showing means a download is already running, so a second call does
        // nothing. Any old APK at the target path is deleted before the new run starts.
        if (progressDialog != null && progressDialog.isShowing()) {
            // progressDialog不为空 并且现在正在显示
            return;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/smartbusiness.apk");
        if (file.exists()) {
            file.delete();
        }
        if (progressDialog == null) {
            progressDialog = AppUpdateManager.getInstance().createProgressDialog(new WeakReference<>(MainActivity.this));
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The runnable gets handler, and its status messages come back to
        // MainHandler.handleMessage.
        AsyncExecutor.execute(new ApkDownloadRunnable(MainActivity.this, downUrl, handler));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        unbinder = ButterKnife.bind(this);

        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // orgPicker is filled before MainFragment is added, and handler is created last, by
        // scheduleDelayedInit.
        initOrgData();
        loadMainFragment();
        scheduleDelayedInit();

        Logger.log("MainActivity", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消注册广播
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        // Drops the pending delayed init, a pending push-list jump and any queued download status
        // for this activity.
        handler.removeCallbacksAndMessages(null);

        // 处理progressDialog显示中的情况
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nulled because the static field would otherwise keep a dialog tied to this destroyed
        // activity for the next instance.
        progressDialog = null;

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /** A push arrived (receiver.PushReceiver): the notice of its list goes up. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushArrivedEvent(EntityHolder holder) {
        noticeHelper.raiseNotice(holder.entity.getInfoType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangeEvent(FlagHolder flagHolder) {
        Logger.log("MainActivity", "onLanguageChangeEvent " + flagHolder.isFlag());
        // true stores en_US and false stores zh_CN; CwApplication reads these same values at
        // startup and on configuration changes.
        PreferenceUtil.put(MainActivity.this, "PREF_LANGUAGE", flagHolder.isFlag() ? "en_US" : "zh_CN");
        // The switch recreates this activity; its destroy must not clear the session.
        AppConstants.skipNextClear = true;
        LanguageUtils.switchLanguage(MainActivity.this, flagHolder.isFlag());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent delivered to an existing instance goes through here; its JUMP extra is
        // read in handleJumpIntent.
        handleJumpIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log("MainActivity", "onPause");
        needCheckPermission = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 11 is the storage request made by downloadApk. The permission is checked again
        // rather than read from grantResults; if granted, the saved apkUrl is downloaded.
        switch (requestCode) {
            case 11: {
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startDownload(apkUrl);
                } else {
                    showShortErrorToast(getString(R.string.open_read_phone_storage_permissions));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("MainActivity", "initData mNeedCheckPermission " + needCheckPermission + " IS_FROM_LAUNCHER " + AppConstants.fromLauncher);
        // fromLauncher is a one-shot flag, cleared here so the user refresh and update check run
        // once per launch rather than on every resume.
        if (AppConstants.fromLauncher) {
            AppConstants.fromLauncher = false;
            refreshUserInfo();
            initToolbar();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.log("MainActivity", "onSaveInstanceState");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenExpiredEvent(TokenExpiredEvent tokenExpiredEvent) {
        Logger.log("MainActivity", "onTokenExpiredEvent");
        showLongToast(getString(R.string.str_session_expired));
        // Every tracked activity is finished, this one included, before login starts. Destroying
        // this activity also makes CwApplication stop push and clear the session, unless
        // skipNextClear is set.
        CwApplication.instance.finishAllActivities();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        MainActivity.this.finish();
    }

    public void initToolbar() {
        // The update check holds this activity only through a weak reference.
        AppUpdateManager.getInstance().checkUpdate(new WeakReference<>(MainActivity.this));
    }

    public HomeStoreCaches getHomeHelper() {
        return homeHelper;
    }

    public NoticeHelper getNoticeHelper() {
        return noticeHelper;
    }

    public ResultHolder getOrgPicker() {
        return orgPicker;
    }

    public void openDrawer() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open drawer. Otherwise it clears the image caches and shows the
        // launcher, leaving the activity alive instead of finishing it.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            Logger.log("MainActivity", "onBackPressedSupport");

            clearAppData();
            goHome();
        }
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    private void handleJumpIntent(Intent intent) {
        // Only a JUMP value of PushFragment is acted on. The event is posted 500 ms later on
        // handler, so onDestroy drops it if it runs first.
        String jump = intent.getStringExtra("JUMP");
        if ("PushFragment".equals(jump)) {
            Logger.log("MainActivity", "processJump PushFragment");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new OpenPushListEvent());
                }
            }, 500);
        }
    }

    @Override
    public void onErrorMessage(String message) {
        showShortErrorToast(message);
    }

    public void loadUserInfo(final String name, final boolean enterprise) {
        // Fetches the current user in the app language. A network failure, an empty body or an
        // unsuccessful result all lead to gotoLogin. On success UserInfoManager stores the data
        // under the given name, with the enterprise flag passed through.
        LongTimeoutRetrofitManager.getInstance().getApiService().getUser(AppHelper.getLanguage()).enqueue(new Callback<UserInfoBean>() {
            @Override
            public void onFailure(Call<UserInfoBean> call, Throwable t) {
                gotoLogin();
            }

            @Override
            public void onResponse(Call<UserInfoBean> call, Response<UserInfoBean> response) {
                UserInfoBean userInfoBean = response.body();
                if (userInfoBean != null && userInfoBean.isSuccess()) {
                    UserInfoManager.getInstance().updateUserInfo(name, userInfoBean, enterprise, true);
                } else {
                    gotoLogin();
                }
            }
        });
    }

    /**
     * Static with a weak reference, so queued messages do not keep the activity alive. Message
     * codes are the download statuses: pending shows the dialog, running carries progress,
     * successful triggers install, failed dismisses the dialog.
     */
    public static class MainHandler extends Handler {

        /**
         * Weak so that a download status arriving after the activity is gone finds null and skips
         * the toast and the install.
         */
        WeakReference<MainActivity> activityRef;

        MainHandler(MainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries a DownloadManager status code; any other value matches no case and
            // does nothing.
            switch (msg.what) {
                case DownloadManager.STATUS_PENDING:
                    if (progressDialog == null) {
                        progressDialog = AppUpdateManager.getInstance().createProgressDialog(activityRef);
                    }
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case DownloadManager.STATUS_RUNNING:
                    // msg.obj must be an Integer for a running download.
                    int progress = (int) msg.obj;
                    Logger.log("MainActivity", "handleMessage STATUS_RUNNING progress " + progress);
                    // The value becomes the dialog's progress directly; for example an obj of 42
                    // sets the bar to 42.
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                    // Progress 100 closes the dialog before the success message arrives.
                    if (progress == 100 && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 下载完成
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The install only happens while the activity can still be reached; if it has
                    // been collected, the downloaded file is left unused.
                    MainActivity activity = activityRef.get();
                    if (activity != null) {
                        activity.showShortErrorToast("\u4e0b\u8f7d\u4efb\u52a1\u5df2\u7ecf\u5b8c\u6210!");
                        activity.installDownloadedApk();
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    }
}
