/*
 * Keeps local user records in greenDAO and syncs server profile data into both the record and the
 * static AppConstants cache. Every lookup goes through findUser, which matches the account
 * together with the current login mode, so records are split by mode. The update methods fetch
 * that record, change fields and write it back, writing nothing to the database when no record
 * exists. updateUserInfo can also compare incoming data with the cache and post an IdHolder event
 * instead of saving when they differ.
 */
package cn.lansatec.smartbusiness.data.db.manager;

import android.text.TextUtils;

import cn.lansatec.smartbusiness.constant.AppConstants;
import cn.lansatec.smartbusiness.data.bean.UserBean;
import cn.lansatec.smartbusiness.event.IdHolder;
import cn.lansatec.smartbusiness.model.database.dao.UserBeanDao;
import cn.lansatec.smartbusiness.model.database.dao.Version2DaoSession;
import cn.lansatec.smartbusiness.model.net.response.home.UserInfoBean;
import cn.lansatec.smartbusiness.ui.main.CwApplication;
import cn.lansatec.smartbusiness.util.common.AppHelper;
import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.login.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class UserInfoManager {
    //定义一个静态私有变量(不初始化，不使用final关键字，使用volatile保证了多线程访问时instance变量的可见性，避免了instance初始化时其他变量属性还没赋值完时，被另外线程调用)
    private static volatile UserInfoManager instance;

    //定义一个共有的静态方法，返回该类型实例
    public static UserInfoManager getInstance() {
        // 对象实例化时与否判断（不使用同步代码块，instance不等于null时，直接返回对象，提高运行效率）
        if (instance == null) {
            //同步代码块（对象未初始化时，使用同步代码块，保证多线程访问时对象在第一次创建后，不再重复被创建）
            synchronized (UserInfoManager.class) {
                //未初始化，则初始instance变量
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * UserBean数据管理
     */
    /**
     * 增
     */
    public long insertUser(String username, String password) {
        // The new row is tagged with the mode in effect now, so findUser finds it only while that
        // same mode is active; the returned value is the row id.
        UserBean user = new UserBean();
        user.setAccount(username);
        user.setPassword(password);
        user.setIsEnterpriseMode(isEnterpriseMode());
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        return daoSession.getUserBeanDao().insert(user);
    }

    private boolean isEnterpriseMode() {
        // Read fresh on each call, so a mode change between calls moves lookups to the other set
        // of records.
        return LoginManager.getInstance().isEnterpriseLogin(CwApplication.instance);
    }

    /**
     * 更新用户名
     */
    public void updateName(String tmpUser, String name) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        UserBeanDao userDao = daoSession.getUserBeanDao();
        UserBean user = findUser(tmpUser);

        if (user != null) {
            user.setName(name);
            userDao.update(user);
        }
    }

    /**
     * 更新token
     */
    public void updateToken(String dataUser, String token) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        UserBeanDao userDao = daoSession.getUserBeanDao();
        UserBean user = findUser(dataUser);

        if (user != null) {
            // The token is kept in the password field, replacing whatever was stored there.
            user.setPassword(token);
            userDao.update(user);
        }
    }

    /**
     * 查找用户根据账号查找用户
     */
    public UserBean findUser(String tmpUser) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        QueryBuilder<UserBean> queryBuilder = daoSession.getUserBeanDao().queryBuilder();
        Query<UserBean> query = queryBuilder.where(UserBeanDao.Properties.Account.eq(tmpUser),
                UserBeanDao.Properties.IsEnterpriseMode.eq(isEnterpriseMode())).build();
        // unique returns null for no match and throws if the account has several rows in this
        // mode.
        return query.unique();
    }

    public void updateEnterpriseMode(String currentUser, boolean isEnterpriseMode) {
        Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
        UserBeanDao userDao = daoSession.getUserBeanDao();
        // The lookup uses the current mode, and afterwards the record carries the new flag, so
        // findUser stops finding it unless the login mode matches the new value.
        UserBean user = findUser(currentUser);

        if (user != null) {
            user.setIsEnterpriseMode(isEnterpriseMode);
            userDao.update(user);
        }
    }

    public void updateUserInfo(String currUser, UserInfoBean data, boolean save, boolean toCache) {
        UserBean user = findUser(currUser);
        // data and its getData result must be non-null, even when no local record exists.
        int nodeType = data.getData().getNodeType();

        if (save) {// 与缓存的用户信息不一致时发送事件并返回
            Logger.debug("DaoUser", "updateUserInfo");
            // With save set, any mismatch with the cached node type, organization name, node name
            // or alias posts IdHolder(1) and returns before the cache or database changes; an
            // empty cached name or alias skips that check.
            if (AppConstants.nodeType != nodeType) {
                EventBus.getDefault().post(new IdHolder(1));
                return;
            }
            if (AppHelper.isModeOne()) {
                if (!TextUtils.isEmpty(AppConstants.organizationName) && !AppConstants.organizationName.equals(data.getData().getNodeName())) {
                    EventBus.getDefault().post(new IdHolder(1));
                    return;
                }
            }
            if (AppHelper.isModeTwo()) {
                if (!TextUtils.isEmpty(AppConstants.nodeName) && !AppConstants.nodeName.equals(data.getData().getNodeName())) {
                    EventBus.getDefault().post(new IdHolder(1));
                    return;
                }
                if (!TextUtils.isEmpty(AppConstants.alias) && !AppConstants.alias.equals(data.getData().getAlias())) {
                    EventBus.getDefault().post(new IdHolder(1));
                    return;
                }
            }
        }

        // Reached only when save is false or no check above failed.
        AppConstants.nodeType = nodeType;//更新角色类型
        // Without toCache only nodeType changes in AppConstants; mode one fills the organization
        // fields, mode two the node fields, and either way userId and alias are set.
        if (toCache) {
            if (AppHelper.isModeOne()) {
                AppConstants.organizationName = data.getData().getNodeName();
                AppConstants.organizationId = data.getData().getOrganizationId();
            } else if (AppHelper.isModeTwo()) {
                AppConstants.nodeId = data.getData().getNodeId();
                AppConstants.nodeName = data.getData().getNodeName();
            }
            AppConstants.userId = data.getData().getId();
            AppConstants.alias = data.getData().getAlias();
            Logger.debug("jdoe", "updateUserInfo " + AppConstants.alias + " userId " + AppConstants.userId + " " + AppConstants.nodeType);
        }
        // With no local record the cache may still have been updated above, but nothing is written
        // to the database.
        if (user != null) {
            if (toCache) {
                user.setRemark(data.getData().getRemark());
                user.setAlias(data.getData().getAlias());
                user.setNodeType(data.getData().getNodeType());
                user.setBirthday(data.getData().getBirthday());

                // nodeId takes the organization id in mode one and the node id in mode two, and
                // stays unchanged in any other mode.
                if (AppHelper.isModeOne()) {
                    user.setNodeId(data.getData().getOrganizationId());
                } else if (AppHelper.isModeTwo()) {
                    user.setNodeId(data.getData().getNodeId());
                }
            }
            // These four profile fields are written whenever a record exists, regardless of
            // toCache.
            user.setName(data.getData().getName());
            user.setJob(data.getData().getPosition());
            user.setHeadUrl(data.getData().getFaceUrl());
            user.setNodeName(data.getData().getNodeName());

            Version2DaoSession daoSession = DaoSessionManager.getInstance().getDaoSession();
            UserBeanDao userDao = daoSession.getUserBeanDao();
            userDao.update(user);
        }
    }

}
