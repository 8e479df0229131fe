/*
 * Lists the three DAOs of schema version 2 and can create or drop all of their tables together.
 * Its constructor registers each DAO class, and greenDAO builds a config for each one; newSession
 * passes those configs to a Version2DaoSession. UpgradeOpenHelper opens the database file and
 * handles version changes by dropping every table and creating it again.
 */
package cn.lansatec.smartbusiness.model.database.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs of the database.
 */
public class Version2DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper compares this number with the stored database version; raising it runs
     * onUpgrade, which deletes all rows.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PushInfoBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        PushDetailBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        PushInfoBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        PushDetailBeanDao.dropTable(db, ifExists);
    }

    public Version2DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database so the constructor below can handle any Database.
        this(new StandardDatabase(db));
    }

    public Version2DaoMaster(Database db) {
        // Each registered DAO class gets an entry in daoConfigMap, which the session constructor
        // needs for every DAO it builds.
        super(db, SCHEMA_VERSION);
        registerDaoClass(PushInfoBeanDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(PushDetailBeanDao.class);
    }

    public Version2DaoSession newSession() {
        // With Session scope, an entity loaded twice in one session is the same object.
        return new Version2DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public Version2DaoSession newSession(IdentityScopeType type) {
        return new Version2DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an older schema is dropped and created anew on upgrade.
     */
    public static class UpgradeOpenHelper extends DatabaseOpenHelper {
        public UpgradeOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false: this runs only for a new database, where no table exists yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // true, because a table may be missing in the old schema; dropping before onCreate
            // means all stored data is lost on any upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
