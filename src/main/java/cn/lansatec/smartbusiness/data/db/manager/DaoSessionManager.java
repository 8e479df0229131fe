/*
 * Opens the app's greenDAO database and hands out one session that PushInfoManager and
 * UserInfoManager fetch for each query and update.
 */
package cn.lansatec.smartbusiness.data.db.manager;

import cn.lansatec.smartbusiness.model.database.dao.Version2DaoMaster;
import cn.lansatec.smartbusiness.model.database.dao.Version2DaoSession;
import cn.lansatec.smartbusiness.ui.main.CwApplication;

public class DaoSessionManager {
    private static volatile DaoSessionManager instance;
    private Version2DaoSession daoSession;
    private Version2DaoMaster daoMaster;
    private Version2DaoMaster.UpgradeOpenHelper openHelper;


    /**
     * Opens or upgrades the writable database named smartBusiness through the application context,
     * so CwApplication.instance must already be set; the session created here is the one every
     * getDaoSession call returns.
     */
    public DaoSessionManager() {
        openHelper = new Version2DaoMaster.UpgradeOpenHelper(CwApplication.instance, "smartBusiness", null);
        daoMaster = new Version2DaoMaster(openHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    /**
     * Double-checked locking on the volatile field lets only the first caller build the manager;
     * later calls return it without taking the lock.
     */
    public static DaoSessionManager getInstance() {
        if (instance == null) {
            synchronized (DaoSessionManager.class) {
                if (instance == null) {
                    instance = new DaoSessionManager();
                }
            }
        }

        return instance;
    }

    public Version2DaoSession getDaoSession() {
        return daoSession;
    }

}
