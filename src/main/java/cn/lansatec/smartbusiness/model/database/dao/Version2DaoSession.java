/*
 * Creates one DAO for each registered entity and links it to this session, so loads and saves go
 * through a shared database and identity scope. The master supplies daoConfigMap; each DAO gets
 * its own copy of its config with an identity scope of the requested type. registerDao links each
 * entity class to its DAO, and the getters hand out the same three DAOs for the whole life of the
 * session.
 */
package cn.lansatec.smartbusiness.model.database.dao;

import java.util.Map;

import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.data.bean.UserBean;
import cn.lansatec.smartbusiness.data.entity.PushDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the schema in Version2DaoMaster: one DAO per entity.
 */
public class Version2DaoSession extends AbstractDaoSession {

    private final PushInfoBeanDao pushInfoBeanDao;
    private final UserBeanDao userBeanDao;
    private final PushDetailBeanDao pushDetailBeanDao;

    public Version2DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Each DAO gets a copy of its config; the master's configs are left unchanged, so two
        // sessions never share one identity scope.
        pushInfoBeanDao = new PushInfoBeanDao(config(daoConfigMap, PushInfoBeanDao.class, type), this);
        userBeanDao = new UserBeanDao(config(daoConfigMap, UserBeanDao.class, type), this);
        pushDetailBeanDao = new PushDetailBeanDao(config(daoConfigMap, PushDetailBeanDao.class, type), this);
        // Links each entity class to its DAO, so the session's generic insert, load and delete
        // calls can find the right DAO from an object's class.
        registerDao(PushInfoBean.class, pushInfoBeanDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(PushDetailBean.class, pushDetailBeanDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The DAO class must have been registered in the master, or get returns null and clone
        // throws.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // Sets the entity cache for this copy only: Session keeps loaded objects, None keeps
        // nothing.
        config.initIdentityScope(type);
        return config;
    }

    public PushInfoBeanDao getPushInfoBeanDao() {
        return pushInfoBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public PushDetailBeanDao getPushDetailBeanDao() {
        return pushDetailBeanDao;
    }

}
