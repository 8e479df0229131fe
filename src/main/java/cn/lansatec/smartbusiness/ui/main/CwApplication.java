/*
 * Sets up process-wide state when the app starts, and ends the login session when the main screen
 * goes away. onCreate stores the singleton, picks the server URLs into AppConstants, installs
 * Fragmentation, registers activity lifecycle callbacks and crash reporting, then applies the
 * saved language. The callbacks track every created activity until it is destroyed, and re-apply
 * the push alias on each resume while the user is logged in. When an activity whose toString
 * contains MainActivity is destroyed, they stop push and clear the session fields and image
 * caches. AppConstants.skipNextClear lets one such destruction pass without clearing, and
 * clearData resets the flag once it has been used.
 */
package cn.lansatec.smartbusiness.ui.main;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import cn.lansatec.smartbusiness.login.LoginManager;
import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.net.GlideApp;
import cn.lansatec.smartbusiness.util.AppInfoUtil;
import cn.lansatec.smartbusiness.util.ComponentInitializer;
import cn.lansatec.smartbusiness.util.DeviceInfo;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.PreferenceUtil;
import cn.lansatec.smartbusiness.util.StringUtil;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.common.AsyncExecutor;
import cn.lansatec.smartbusiness.util.common.LanguageUtils;
import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Title: CwApplication<br>
 * Description 自定义Application <br>
 */
public class CwApplication extends Application {

    /**
     * Assigned first thing in onCreate, before the callbacks that read it are registered; null
     * until then.
     */
    public static CwApplication instance;

    /**
     * Activities created and not yet destroyed, in creation order; getActivityCount,
     * hasMainActivity and finishAllActivities read this list.
     */
    private List<Activity> activities = new ArrayList<>();

    /**
     * Kept in a field so onTerminate can unregister the same callback object.
     */
    ActivityLifecycleCallbacks activityCallbacks;

    /**
     * One-shot skip: if skipNextClear is set, for example by a language switch that recreates
     * MainActivity, the flag is consumed and the session survives this one destruction. Otherwise
     * stored push records are deleted, the session fields go back to logged out and the image
     * caches are cleared.
     */
    private void clearData() {
        if (AppConstants.skipNextClear) {
            AppConstants.skipNextClear = false;
        } else {
            Logger.log("CwApplication", "clearData");
            PushInfoManager.getInstance().deleteAll();
            AppConstants.alias = null;
            AppConstants.nodeId = null;
            AppConstants.organizationId = null;
            AppConstants.loggedIn = false;
            AppConstants.organizationName = null;
            AppConstants.nodeName = null;
            clearCache();
        }
    }

    /**
     * The memory cache is cleared on the calling thread, while the disk clear is handed to
     * AsyncExecutor so the file work runs off the caller's thread.
     */
    private void clearCache() {
        GlideApp.getGlide(CwApplication.this).clearMemory();

        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                GlideApp.getGlide(CwApplication.this).clearDiskCache();
            }
        });
    }

    private void registerLifecycleCallbacks() {
        activityCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity is added here, and onActivityDestroyed removes it again.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Runs on every resume: only when the saved login flag is true, an alias is known
                // and the app is in mode two is push resumed (if stopped) and the alias set again
                // with sequence 1.
                boolean isLogined = PreferenceUtil.getBoolean(CwApplication.instance, "PREF_LOGINED", false);
                Logger.log("CwApplication", "onActivityResumed isLogined " + isLogined);
                if (isLogined && StringUtil.isNotEmpty(AppConstants.alias) && AppHelper.isModeTwo()) {
                    if (JPushInterface.isPushStopped(CwApplication.instance)) {
                        Logger.log("CwApplication", "JPushInterface isPushStopped");
                        JPushInterface.resumePush(CwApplication.instance);
                    }
                    JPushInterface.setAlias(CwApplication.instance, 1, AppConstants.alias);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Logger.log("CwApplication", "onActivitySaveInstanceState " + activity.toString());
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Logger.log("CwApplication", "onActivityDestroyed " + activity.toString());
                // Matches by the text of toString, not by type, so any activity whose toString
                // contains MainActivity ends the session.
                if (activity.toString().contains("MainActivity")) {
                    // stopPushService must run before clearData: both read skipNextClear, but only
                    // clearData resets it. In the other order, a skipped clear would still stop
                    // push.
                    stopPushService();
                    clearData();
                }
                if (activities.contains(activity)) {
                    activities.remove(activity);
                }
            }
        };

        registerActivityLifecycleCallbacks(activityCallbacks);
    }

    /**
     * Device id, channel and a 5000 ms report delay go into the Bugly strategy. An exception while
     * reading them is printed, and the strategy is still used with whatever was set before it, so
     * crash reporting starts either way.
     */
    private void initCrashReport() {
        // 初始化Bugly Crash Report
        com.tencent.bugly.crashreport.CrashReport.UserStrategy builder = new com.tencent.bugly.crashreport.CrashReport.UserStrategy(getApplicationContext());
        try {
            String deviceId = DeviceInfo.getDeviceId();
            builder.setDeviceID(deviceId);
            builder.setAppChannel(AppInfoUtil.getChannel());
            builder.setAppReportDelay(5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, builder);
    }

    private void initServerEnvironment() {
        // productName is set just before the check, so isSmartBusinessProduct is true here. The
        // host then depends on whether LoginManager reports an enterprise login, and setServerUrl
        // may replace it with a saved value.
        AppConstants.productName = "smartBusinessProduct";
        if (isSmartBusinessProduct()) {
            if (LoginManager.getInstance().isEnterpriseLogin(getApplicationContext())) {
                AppConstants.serverUrl = "https://store.example";
                setServerUrl(AppConstants.serverUrl);
            } else {
                AppConstants.serverUrl = "https://api-ai.example";
                setServerUrl(AppConstants.serverUrl);
            }
        }
    }

    private void initFragmentation() {
        // Stack view mode 2; debug follows AppConstants.debug, which onCreate sets to false before
        // calling this.
        me.yokeyword.fragmentation.Fragmentation.FragmentationBuilder builder = me.yokeyword.fragmentation.Fragmentation.builder();
        builder.stackViewMode(2);
        builder.debug(AppConstants.debug);
        builder.handleException(new me.yokeyword.fragmentation.helper.ExceptionHandler() {
            @Override
            public void onException(Exception e) {
            }
        });
        builder.install();
    }

    public static boolean isSmartBusinessProduct() {
        // True only while productName holds the same text that initServerEnvironment assigns.
        return "smartBusinessProduct".equals(AppConstants.productName);
    }

    /**
     * 设置语言
     *
     */
    private void initLanguage() {
        // On first run no language is saved, so zh_CN is stored as the default. Below API 24 (N)
        // the locale is applied here: en_US gives English and any other stored value gives
        // simplified Chinese. From N upward this method stores the default but applies nothing.
        String language = PreferenceUtil.getString(CwApplication.this, "PREF_LANGUAGE", "");
        if (StringUtil.isEmpty(language)) {
            Logger.log("CwApplication", "setLanguage language " + language);
            PreferenceUtil.put(CwApplication.this, "PREF_LANGUAGE", "zh_CN");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                LanguageUtils.updateLocale(CwApplication.this, Locale.SIMPLIFIED_CHINESE);
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                LanguageUtils.updateLocale(CwApplication.this, "en_US".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
            }
        }
    }

    private void stopPushService() {
        // Skipped while skipNextClear is set, so a recreate that keeps the session also keeps push
        // running. Otherwise the alias for sequence 1 is deleted and push is stopped.
        if (!AppConstants.skipNextClear) {
            //退出应用关闭push服务
            JPushInterface.deleteAlias(CwApplication.instance, 1);
            JPushInterface.stopPush(CwApplication.instance);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the saved language over the new configuration: en_US switches to English, any
        // other saved value to Chinese. Nothing happens while no language has been saved.
        super.onConfigurationChanged(newConfig);
        String language = PreferenceUtil.getString(CwApplication.this, "PREF_LANGUAGE", "");
        if (StringUtil.isNotEmpty(language)) {
            LanguageUtils.switchLanguage(CwApplication.this, "en_US".equals(language));
        }
        Logger.log("CwApplication", "onConfigurationChanged");
    }

    @Override
    public void onCreate() {
        // Order matters: instance is set before the lifecycle callbacks that use it are
        // registered, and debug is fixed before Logger and initFragmentation read it.
        super.onCreate();
        Logger.log("CwApplication", "onActivityResumed onCreate");
        instance = this;
        AppConstants.debug = false;
        Logger.setDebug(AppConstants.debug);
        initServerEnvironment();
        ComponentInitializer.init(this);
        initFragmentation();
        registerLifecycleCallbacks();
        initCrashReport();

        initLanguage();
    }

    @Override
    public void onLowMemory() {
        Logger.log("CwApplication", "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.log("CwApplication", "onTerminate");
        // Unregisters the same callback object that registerLifecycleCallbacks stored.
        unregisterActivityLifecycleCallbacks(activityCallbacks);
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.log("CwApplication", "onTrimMemory:" + level);
        super.onTrimMemory(level);
    }

    private void setServerUrl(String serverUrl) {
        // A non-empty SERVER_URL preference overrides the passed host and is also written back to
        // AppConstants.serverUrl; the API and login-token URLs are then built from the final host.
        // Example: host H with nothing saved gives baseUrl H/smart-api-server/.
        String savedUrl = PreferenceUtil.getString(this, "SERVER_URL");
        if (StringUtil.isNotEmpty(savedUrl)) {
            AppConstants.serverUrl = serverUrl = savedUrl;
        }
        AppConstants.baseUrl = serverUrl + "/smart-api-server/";
        AppConstants.loginTokenUrl = serverUrl + "/ai-cloud-authentication/uic/account/login/token";
    }

    public int getActivityCount() {
        // Size of the tracked list, which counts created but not yet destroyed activities; it is
        // logged on each call.
        Logger.log("CwApplication", "getActivitySize " + activities.size());
        return activities.size();
    }

    public boolean hasMainActivity() {
        // Uses the same toString text match as onActivityDestroyed; true if any tracked activity
        // matches.
        for (Activity activity : activities) {
            if (activity.toString().contains("MainActivity")) {
                return true;
            }
        }
        return false;
    }

    public void finishAllActivities() {
        Logger.log("CwApplication", "finishActivityList " + activities.size());
        // Calls finish on each activity without removing it. finish only schedules destruction, so
        // onActivityDestroyed removes the entries later, outside this loop.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            activity.finish();
        }
    }
}
