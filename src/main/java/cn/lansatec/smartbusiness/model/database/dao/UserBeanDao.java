/*
 * Maps UserBean objects to rows of the USER_BEAN table for the greenDAO framework, which calls
 * these hooks during its insert, load and update work. Properties, the CREATE TABLE text,
 * bindValues and readEntity all use one 13-column order. Statement parameters are 1-based, while
 * property ordinals and cursor offsets are 0-based, so column n binds at n+1 and reads at
 * offset+n. The id column is the key: a null id on insert lets SQLite assign one, and
 * updateKeyAfterInsert writes it back onto the object.
 */
package cn.lansatec.smartbusiness.model.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lansatec.smartbusiness.data.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BEAN".
 */
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * Table name the DAO uses; it must match the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_BEAN";

    /**
     * Properties of entity UserBean; ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * The key is a nullable Long, so an entity without an id can be inserted and gets a row id
         * from SQLite.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        /**
         * A Java boolean stored as INTEGER 0 or 1; nodeType below is a primitive int as well, so
         * both columns are NOT NULL.
         */
        public final static Property IsEnterpriseMode = new Property(3, boolean.class, "isEnterpriseMode", false, "IS_ENTERPRISE_MODE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property Alias = new Property(6, String.class, "alias", false, "ALIAS");
        public final static Property NodeType = new Property(7, int.class, "nodeType", false, "NODE_TYPE");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property NodeId = new Property(9, String.class, "nodeId", false, "NODE_ID");
        public final static Property Job = new Property(10, String.class, "job", false, "JOB");
        public final static Property HeadUrl = new Property(11, String.class, "headUrl", false, "HEAD_URL");
        public final static Property NodeName = new Property(12, String.class, "nodeName", false, "NODE_NAME");
    }

    public UserBeanDao(DaoConfig config, Version2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing; with false, it
        // throws if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"PASSWORD\" TEXT," + // 2: password
                "\"IS_ENTERPRISE_MODE\" INTEGER NOT NULL ," + // 3: isEnterpriseMode
                "\"NAME\" TEXT," + // 4: name
                "\"REMARK\" TEXT," + // 5: remark
                "\"ALIAS\" TEXT," + // 6: alias
                "\"NODE_TYPE\" INTEGER NOT NULL ," + // 7: nodeType
                "\"BIRTHDAY\" TEXT," + // 8: birthday
                "\"NODE_ID\" TEXT," + // 9: nodeId
                "\"JOB\" TEXT," + // 10: job
                "\"HEAD_URL\" TEXT," + // 11: headUrl
                "\"NODE_NAME\" TEXT);"); // 12: nodeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BEAN\"");
    }

    /**
     * A null value is skipped, so after clearBindings that parameter stays unbound and SQLite
     * stores NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Statements are reused between entities, so old values are cleared first; otherwise a
        // null field would keep the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the AUTOINCREMENT column picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getAccount());
        bindString(stmt, 3, entity.getPassword());
        // Matches readEntity, which treats any non-zero value as true.
        stmt.bindLong(4, entity.getIsEnterpriseMode() ? 1L : 0L);
        bindString(stmt, 5, entity.getName());
        bindString(stmt, 6, entity.getRemark());
        bindString(stmt, 7, entity.getAlias());
        // nodeType has ordinal 7 and binds at index 8; readEntity reads it back at offset + 7.
        stmt.bindLong(8, entity.getNodeType());
        bindString(stmt, 9, entity.getBirthday());
        bindString(stmt, 10, entity.getNodeId());
        bindString(stmt, 11, entity.getJob());
        bindString(stmt, 12, entity.getHeadUrl());
        bindString(stmt, 13, entity.getNodeName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Wraps the Android statement so both bindValues overloads use the same binding code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is not 0 when the query
        // joins other tables.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        UserBean entity = new UserBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Each text column is checked for NULL, so an empty column comes back as null, not as an
        // empty string.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No null check here, because the column is NOT NULL; for example, a stored 1 gives true
        // and 0 gives false.
        entity.setIsEnterpriseMode(cursor.getShort(offset + 3) != 0);
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAlias(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNodeType(cursor.getInt(offset + 7));
        entity.setBirthday(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNodeId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJob(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHeadUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNodeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so a later update or delete on the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO to run update statements for this entity.
        return true;
    }

}
