/*
 * Stores, updates, looks up and pages push records in the local greenDAO table, fetching the
 * shared session from DaoSessionManager inside each method. Records are found by the pair of alarm
 * id and library type, and updateStatus builds on findByAlarmId to either mark a record handled or
 * delete it.
 */
package cn.lansatec.smartbusiness.data.db.manager;

import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.model.database.dao.PushInfoBeanDao;
import cn.lansatec.smartbusiness.model.database.dao.Version2DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

//PushInfoBean数据管理
public class PushInfoManager {
    private static volatile PushInfoManager instance;

    /**
     * Same double-checked lazy creation as the session manager; the class holds no state besides
     * this instance.
     */
    public static PushInfoManager getInstance() {
        if (instance == null) {
            synchronized (PushInfoManager.class) {
                if (instance == null) {
                    instance = new PushInfoManager();
                }
            }
        }

        return instance;
    }


    /**
     * 增加消息msgInfo
     */
    public long insertPushInfo(PushInfoBean info) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        // greenDAO's insert returns the id of the new row.
        return daoSession.getPushInfoBeanDao().insert(info);
    }

    /**
     * 修改消息info
     */
    public void updatePushInfo(PushInfoBean info) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        daoSession.getPushInfoBeanDao().update(info);
    }

    /**
     * 删除所有消息
     */
    public void deleteAll() {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        daoSession.getPushInfoBeanDao().deleteAll();
    }

    public PushInfoBean findByAlarmId(int libType, String alarmId) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        QueryBuilder<PushInfoBean> queryBuilder = daoSession.getPushInfoBeanDao().queryBuilder();
        // Both conditions must match; unique returns null when nothing matches and throws if more
        // than one row does.
        Query<PushInfoBean> query = queryBuilder.where(PushInfoBeanDao.Properties.AlarmId.eq(alarmId), PushInfoBeanDao.Properties.LibType.eq(libType)).build();
        return query.unique();
    }

    /**
     * 删除PushInfo
     */
    public void deletePushInfo(PushInfoBean info) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        daoSession.getPushInfoBeanDao().delete(info);
    }


    public List<PushInfoBean> queryPage(int alarmType, int curPage, int pageSize) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        QueryBuilder<PushInfoBean> queryBuilder = daoSession.getPushInfoBeanDao().queryBuilder();
        // curPage counts from zero: curPage 2 with pageSize 10 gives offset 20, so rows 21 to 30
        // come back, newest AlarmTime first, since SQL sorts before applying offset and limit.
        Query<PushInfoBean> query = queryBuilder.where(PushInfoBeanDao.Properties.LibType.eq(alarmType))
                .offset(curPage * pageSize)
                .limit(pageSize)
                .orderDesc(PushInfoBeanDao.Properties.AlarmTime)
                .build();
        return query.list();
    }

    public void updateStatus(int alarmType, String alarmId, int status) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        PushInfoBeanDao infoBeanDao = daoSession.getPushInfoBeanDao();
        // alarmType serves as the library type in the lookup; when no record matches, nothing
        // changes.
        PushInfoBean info = findByAlarmId(alarmType, alarmId);
        if (info != null) {
            // Status 1 marks the record handled and saves it, status 0 deletes it, and any other
            // value does nothing.
            if (status == 1) {
                info.setHandled(true);
                info.setStatus(status);
                infoBeanDao.update(info);
            } else if (status == 0) {
                PushInfoManager.getInstance().deletePushInfo(info);
            }
        }
    }

}
