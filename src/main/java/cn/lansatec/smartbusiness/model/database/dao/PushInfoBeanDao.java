/*
 * Maps PushInfoBean to the PUSH_INFO_BEAN table for greenDAO's AbstractDao. One column order runs
 * through the whole class. A property's ordinal in Properties is its position in createTable. Its
 * bind index in bindValues is that ordinal plus one, and readEntity reads it at offset plus that
 * ordinal. Inserts bind a null key so SQLite assigns _id, and updateKeyAfterInsert copies that id
 * back into dbId, which getKey and hasKey then report. String fields may be null; int, long and
 * boolean fields live in NOT NULL integer columns, with booleans stored as 1 or 0.
 */
package cn.lansatec.smartbusiness.model.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lansatec.smartbusiness.data.bean.PushInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_INFO_BEAN".
 */
public class PushInfoBeanDao extends AbstractDao<PushInfoBean, Long> {

    /**
     * Must match the table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "PUSH_INFO_BEAN";

    /**
     * Properties of entity PushInfoBean; ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * The only property marked as primary key; its column is _id, which SQLite fills on insert
         * when it is bound NULL.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property AlarmId = new Property(2, String.class, "alarmId", false, "ALARM_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property DeviceName = new Property(4, String.class, "deviceName", false, "DEVICE_NAME");
        /**
         * Primitive Java types like this one go to NOT NULL columns and are read back without a
         * null check.
         */
        public final static Property LibType = new Property(5, int.class, "libType", false, "LIB_TYPE");
        public final static Property AlarmTime = new Property(6, long.class, "alarmTime", false, "ALARM_TIME");
        public final static Property CaptureUrl = new Property(7, String.class, "captureUrl", false, "CAPTURE_URL");
        public final static Property FaceUrl = new Property(8, String.class, "faceUrl", false, "FACE_URL");
        public final static Property PersonId = new Property(9, String.class, "personId", false, "PERSON_ID");
        public final static Property StoreId = new Property(10, String.class, "storeId", false, "STORE_ID");
        public final static Property StoreName = new Property(11, String.class, "storeName", false, "STORE_NAME");
        public final static Property Label = new Property(12, String.class, "label", false, "LABEL");
        public final static Property BirthYear = new Property(13, int.class, "birthYear", false, "BIRTH_YEAR");
        public final static Property IsSelf = new Property(14, int.class, "isSelf", false, "IS_SELF");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back as nonzero or zero.
         */
        public final static Property Self = new Property(15, boolean.class, "self", false, "SELF");
        public final static Property RoleName = new Property(16, String.class, "roleName", false, "ROLE_NAME");
        public final static Property RecgId = new Property(17, String.class, "recgId", false, "RECG_ID");
        public final static Property CrossStoreName = new Property(18, String.class, "crossStoreName", false, "CROSS_STORE_NAME");
        public final static Property CrossStoreTotal = new Property(19, int.class, "crossStoreTotal", false, "CROSS_STORE_TOTAL");
        public final static Property PushType = new Property(20, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property PortraitUrl = new Property(21, String.class, "portraitUrl", false, "PORTRAIT_URL");
        public final static Property Handled = new Property(22, boolean.class, "handled", false, "HANDLED");
        public final static Property Status = new Property(23, int.class, "status", false, "STATUS");
        public final static Property Accepted = new Property(24, boolean.class, "accepted", false, "ACCEPTED");
        public final static Property Code = new Property(25, String.class, "code", false, "CODE");
        public final static Property Sex = new Property(26, String.class, "sex", false, "SEX");
        public final static Property FaceId = new Property(27, String.class, "faceId", false, "FACE_ID");
        public final static Property CustomerId = new Property(28, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property LatentId = new Property(29, String.class, "latentId", false, "LATENT_ID");
        public final static Property Description = new Property(30, String.class, "description", false, "DESCRIPTION");
        public final static Property Subtitle = new Property(31, String.class, "subtitle", false, "SUBTITLE");
        /**
         * The last ordinal is 32, so a new property goes after it and needs a column, a bind at
         * index 34 and a read at offset plus 33.
         */
        public final static Property Address = new Property(32, String.class, "address", false, "ADDRESS");
    }

    public PushInfoBeanDao(DaoConfig config, Version2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CREATE TABLE IF NOT EXISTS leaves an existing table's columns as they are, so adding or
        // reordering columns here does not change databases that already hold the table.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"ID\" TEXT," + // 1: id
                "\"ALARM_ID\" TEXT," + // 2: alarmId
                "\"NAME\" TEXT," + // 3: name
                "\"DEVICE_NAME\" TEXT," + // 4: deviceName
                "\"LIB_TYPE\" INTEGER NOT NULL ," + // 5: libType
                "\"ALARM_TIME\" INTEGER NOT NULL ," + // 6: alarmTime
                "\"CAPTURE_URL\" TEXT," + // 7: captureUrl
                "\"FACE_URL\" TEXT," + // 8: faceUrl
                "\"PERSON_ID\" TEXT," + // 9: personId
                "\"STORE_ID\" TEXT," + // 10: storeId
                "\"STORE_NAME\" TEXT," + // 11: storeName
                "\"LABEL\" TEXT," + // 12: label
                "\"BIRTH_YEAR\" INTEGER NOT NULL ," + // 13: birthYear
                "\"IS_SELF\" INTEGER NOT NULL ," + // 14: isSelf
                "\"SELF\" INTEGER NOT NULL ," + // 15: self
                "\"ROLE_NAME\" TEXT," + // 16: roleName
                "\"RECG_ID\" TEXT," + // 17: recgId
                "\"CROSS_STORE_NAME\" TEXT," + // 18: crossStoreName
                "\"CROSS_STORE_TOTAL\" INTEGER NOT NULL ," + // 19: crossStoreTotal
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 20: pushType
                "\"PORTRAIT_URL\" TEXT," + // 21: portraitUrl
                "\"HANDLED\" INTEGER NOT NULL ," + // 22: handled
                "\"STATUS\" INTEGER NOT NULL ," + // 23: status
                "\"ACCEPTED\" INTEGER NOT NULL ," + // 24: accepted
                "\"CODE\" TEXT," + // 25: code
                "\"SEX\" TEXT," + // 26: sex
                "\"FACE_ID\" TEXT," + // 27: faceId
                "\"CUSTOMER_ID\" TEXT," + // 28: customerId
                "\"LATENT_ID\" TEXT," + // 29: latentId
                "\"DESCRIPTION\" TEXT," + // 30: description
                "\"SUBTITLE\" TEXT," + // 31: subtitle
                "\"ADDRESS\" TEXT);");  // 32: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_INFO_BEAN\"");
    }

    /**
     * Leaves a null value unbound; after clearBindings an unbound index is written as SQL NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushInfoBean entity) {
        // Resets every index first, because null strings and a null key are skipped below; without
        // this a reused statement would keep the previous entity's values at those indexes.
        stmt.clearBindings();
        Long dbId = entity.getDbId();
        // A null dbId leaves index 1 NULL, so on insert SQLite assigns a new _id through
        // AUTOINCREMENT.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // The bind index is the property ordinal plus one: id has ordinal 1 and binds at 2, and
        // address has ordinal 32 and binds at 33.
        bindString(stmt, 2, entity.getId());
        bindString(stmt, 3, entity.getAlarmId());
        bindString(stmt, 4, entity.getName());
        bindString(stmt, 5, entity.getDeviceName());
        // int fields bind through bindLong; the value is widened and never loses digits.
        stmt.bindLong(6, entity.getLibType());
        stmt.bindLong(7, entity.getAlarmTime());
        bindString(stmt, 8, entity.getCaptureUrl());
        bindString(stmt, 9, entity.getFaceUrl());
        bindString(stmt, 10, entity.getPersonId());
        bindString(stmt, 11, entity.getStoreId());
        bindString(stmt, 12, entity.getStoreName());
        bindString(stmt, 13, entity.getLabel());
        stmt.bindLong(14, entity.getBirthYear());
        stmt.bindLong(15, entity.getIsSelf());
        // Booleans become 1 or 0, matching the read-back test cursor.getShort(...) != 0.
        stmt.bindLong(16, entity.getSelf() ? 1L : 0L);
        bindString(stmt, 17, entity.getRoleName());
        bindString(stmt, 18, entity.getRecgId());
        bindString(stmt, 19, entity.getCrossStoreName());
        stmt.bindLong(20, entity.getCrossStoreTotal());
        stmt.bindLong(21, entity.getPushType());
        bindString(stmt, 22, entity.getPortraitUrl());
        stmt.bindLong(23, entity.isHandled() ? 1L : 0L);
        stmt.bindLong(24, entity.getStatus());
        stmt.bindLong(25, entity.isAccepted() ? 1L : 0L);
        bindString(stmt, 26, entity.getCode());
        bindString(stmt, 27, entity.getSex());
        bindString(stmt, 28, entity.getFaceId());
        bindString(stmt, 29, entity.getCustomerId());
        bindString(stmt, 30, entity.getLatentId());
        bindString(stmt, 31, entity.getDescription());
        bindString(stmt, 32, entity.getSubtitle());
        bindString(stmt, 33, entity.getAddress());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushInfoBean entity) {
        // Wraps the plain SQLite statement so both overloads share one binding body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, keeping the boxed key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PushInfoBean readEntity(Cursor cursor, int offset) {
        PushInfoBean entity = new PushInfoBean();
        // Delegates to the filling overload, so reading into a new bean and into an existing one
        // share the same column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushInfoBean entity, int offset) {
        // offset is the cursor column where this entity's columns start; with offset 0, column 0
        // is _id and column 32 is address.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlarmId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Primitive fields skip the isNull check because their columns are NOT NULL.
        entity.setLibType(cursor.getInt(offset + 5));
        entity.setAlarmTime(cursor.getLong(offset + 6));
        entity.setCaptureUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFaceUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPersonId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStoreId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStoreName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLabel(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBirthYear(cursor.getInt(offset + 13));
        entity.setIsSelf(cursor.getInt(offset + 14));
        // Any nonzero stored value reads back as true.
        entity.setSelf(cursor.getShort(offset + 15) != 0);
        entity.setRoleName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRecgId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCrossStoreName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCrossStoreTotal(cursor.getInt(offset + 19));
        entity.setPushType(cursor.getInt(offset + 20));
        entity.setPortraitUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setHandled(cursor.getShort(offset + 22) != 0);
        entity.setStatus(cursor.getInt(offset + 23));
        entity.setAccepted(cursor.getShort(offset + 24) != 0);
        entity.setCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSex(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFaceId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCustomerId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setLatentId(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDescription(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSubtitle(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // The last read is at offset plus 32, pairing with bind index 33 in bindValues.
        entity.setAddress(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
    }

    @Override
    protected final Long updateKeyAfterInsert(PushInfoBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later update or delete calls find
        // the row and hasKey is true from here on.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PushInfoBean entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getDbId() : null;
    }

    @Override
    public boolean hasKey(PushInfoBean entity) {
        // Unlike getKey, this expects a non-null entity; it returns true only once dbId is set,
        // either by the caller or by an insert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity type, which locate the row through the key from
        // getKey.
        return true;
    }

}
