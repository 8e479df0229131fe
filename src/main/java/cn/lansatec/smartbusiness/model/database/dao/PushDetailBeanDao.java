/*
 * Maps PushDetailBean objects to rows of one SQLite table through greenDAO's AbstractDao, with the
 * Long dbId stored in the "_id" primary-key column. Four lists must stay in one column order: the
 * Properties ordinals, the CREATE TABLE statement, the 1-based bind indices in both bindValues
 * overloads, and the cursor offsets in both readEntity methods. Writes go entity getters →
 * bindValues → statement. Reads go cursor → readEntity → constructor or setters. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity, so the same object can
 * later be updated or deleted by key.
 */
package cn.lansatec.smartbusiness.model.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.lansatec.smartbusiness.data.entity.PushDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_DETAIL_BEAN".
 */
public class PushDetailBeanDao extends AbstractDao<PushDetailBean, Long> {

    /**
     * Table name that matches the quoted name used in createTable and dropTable; changing one
     * without the others points queries at a table that was never created.
     */
    public static final String TABLENAME = "PUSH_DETAIL_BEAN";

    /**
     * Properties of entity PushDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, and bindValues uses that position
         * plus one because statement parameters start at 1. For example, FaceUrl is ordinal 13,
         * cursor offset 13 and bind index 14. The fourth argument marks DbId as the only primary
         * key, which greenDAO uses for key lookups.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CreatedTime = new Property(1, long.class, "createdTime", false, "CREATED_TIME");
        public final static Property CreatedUserid = new Property(2, String.class, "createdUserid", false, "CREATED_USERID");
        public final static Property UpdatedTime = new Property(3, long.class, "updatedTime", false, "UPDATED_TIME");
        public final static Property UpdatedUserid = new Property(4, String.class, "updatedUserid", false, "UPDATED_USERID");
        public final static Property FaceId = new Property(5, String.class, "faceId", false, "FACE_ID");
        public final static Property FaceCode = new Property(6, String.class, "faceCode", false, "FACE_CODE");
        /**
         * Primitive Java types here (int, long) match the NOT NULL columns in createTable, while
         * String and the boxed Long key stay nullable, so no null check is needed when these are
         * read back.
         */
        public final static Property LibId = new Property(7, int.class, "libId", false, "LIB_ID");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(10, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Position = new Property(11, String.class, "position", false, "POSITION");
        public final static Property Contact = new Property(12, String.class, "contact", false, "CONTACT");
        public final static Property FaceUrl = new Property(13, String.class, "faceUrl", false, "FACE_URL");
        public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
        public final static Property CreatedDate = new Property(16, long.class, "createdDate", false, "CREATED_DATE");
        public final static Property AttrAge = new Property(17, int.class, "attrAge", false, "ATTR_AGE");
        public final static Property AttrSex = new Property(18, int.class, "attrSex", false, "ATTR_SEX");
        public final static Property AttrNation = new Property(19, int.class, "attrNation", false, "ATTR_NATION");
        public final static Property FirstArrivalTime = new Property(20, long.class, "firstArrivalTime", false, "FIRST_ARRIVAL_TIME");
        public final static Property LastArrivalTime = new Property(21, long.class, "lastArrivalTime", false, "LAST_ARRIVAL_TIME");
        public final static Property ArrivalCount = new Property(22, int.class, "arrivalCount", false, "ARRIVAL_COUNT");
        public final static Property LastMonthCount = new Property(23, int.class, "lastMonthCount", false, "LAST_MONTH_COUNT");
        public final static Property LastMonthDays = new Property(24, int.class, "lastMonthDays", false, "LAST_MONTH_DAYS");
        public final static Property CurrentMonthCount = new Property(25, int.class, "currentMonthCount", false, "CURRENT_MONTH_COUNT");
        public final static Property CurrentMonthDays = new Property(26, int.class, "currentMonthDays", false, "CURRENT_MONTH_DAYS");
        /**
         * CreatedDateGT and CreatedDateLT are declared int, unlike CreatedDate, so readEntity
         * reads them back with getInt and only values within int range round-trip unchanged.
         */
        public final static Property CreatedDateGT = new Property(27, int.class, "createdDateGT", false, "CREATED_DATE_GT");
        public final static Property CreatedDateLT = new Property(28, int.class, "createdDateLT", false, "CREATED_DATE_LT");
        public final static Property ArrivalDateTimeGT = new Property(29, long.class, "arrivalDateTimeGT", false, "ARRIVAL_DATE_TIME_GT");
        public final static Property ArrivalDateTimeLT = new Property(30, long.class, "arrivalDateTimeLT", false, "ARRIVAL_DATE_TIME_LT");
        public final static Property StoreId = new Property(31, String.class, "storeId", false, "STORE_ID");
        public final static Property StoreName = new Property(32, String.class, "storeName", false, "STORE_NAME");
    }

    /**
     * The config carries the table metadata and statement cache that the base class uses; the
     * session is passed through unchanged so the base class can reach it.
     */
    public PushDetailBeanDao(DaoConfig config, Version2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making execSQL fail,
        // which lets the caller run creation on every schema setup.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the Property ordinals. Primitive fields get NOT NULL and String
        // fields do not, so a SQL NULL can only appear where the entity holds a null reference.
        // The "_id" column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when no id
        // is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATED_TIME\" INTEGER NOT NULL ," + // 1: createdTime
                "\"CREATED_USERID\" TEXT," + // 2: createdUserid
                "\"UPDATED_TIME\" INTEGER NOT NULL ," + // 3: updatedTime
                "\"UPDATED_USERID\" TEXT," + // 4: updatedUserid
                "\"FACE_ID\" TEXT," + // 5: faceId
                "\"FACE_CODE\" TEXT," + // 6: faceCode
                "\"LIB_ID\" INTEGER NOT NULL ," + // 7: libId
                "\"NAME\" TEXT," + // 8: name
                "\"SEX\" INTEGER NOT NULL ," + // 9: sex
                "\"BIRTHDAY\" TEXT," + // 10: birthday
                "\"POSITION\" TEXT," + // 11: position
                "\"CONTACT\" TEXT," + // 12: contact
                "\"FACE_URL\" TEXT," + // 13: faceUrl
                "\"STATUS\" INTEGER NOT NULL ," + // 14: status
                "\"REMARK\" TEXT," + // 15: remark
                "\"CREATED_DATE\" INTEGER NOT NULL ," + // 16: createdDate
                "\"ATTR_AGE\" INTEGER NOT NULL ," + // 17: attrAge
                "\"ATTR_SEX\" INTEGER NOT NULL ," + // 18: attrSex
                "\"ATTR_NATION\" INTEGER NOT NULL ," + // 19: attrNation
                "\"FIRST_ARRIVAL_TIME\" INTEGER NOT NULL ," + // 20: firstArrivalTime
                "\"LAST_ARRIVAL_TIME\" INTEGER NOT NULL ," + // 21: lastArrivalTime
                "\"ARRIVAL_COUNT\" INTEGER NOT NULL ," + // 22: arrivalCount
                "\"LAST_MONTH_COUNT\" INTEGER NOT NULL ," + // 23: lastMonthCount
                "\"LAST_MONTH_DAYS\" INTEGER NOT NULL ," + // 24: lastMonthDays
                "\"CURRENT_MONTH_COUNT\" INTEGER NOT NULL ," + // 25: currentMonthCount
                "\"CURRENT_MONTH_DAYS\" INTEGER NOT NULL ," + // 26: currentMonthDays
                "\"CREATED_DATE_GT\" INTEGER NOT NULL ," + // 27: createdDateGT
                "\"CREATED_DATE_LT\" INTEGER NOT NULL ," + // 28: createdDateLT
                "\"ARRIVAL_DATE_TIME_GT\" INTEGER NOT NULL ," + // 29: arrivalDateTimeGT
                "\"ARRIVAL_DATE_TIME_LT\" INTEGER NOT NULL ," + // 30: arrivalDateTimeLT
                "\"STORE_ID\" TEXT," + // 31: storeId
                "\"STORE_NAME\" TEXT);"); // 32: storeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op rather than an SQL error, which matters
        // when a schema reset runs before the table was ever created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into the statement's 33 parameters in column order, for the
     * greenDAO Database abstraction. The SQLiteStatement overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PushDetailBean entity) {
        // Clearing first matters because statements are reused: a parameter left unbound after
        // this is NULL, whereas without the clear it would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null dbId leaves parameter 1 NULL, so on insert SQLite generates the key. A non-null
        // dbId is written as given, which replaces or updates that exact row.
        Long id = entity.getDbId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so these fields are bound unconditionally and
        // satisfy the NOT NULL constraints.
        stmt.bindLong(2, entity.getCreatedTime());
 
        // Each nullable String is bound only when present; skipping the bind leaves the cleared
        // parameter as SQL NULL.
        String createdUserid = entity.getCreatedUserid();
        if (createdUserid != null) {
            stmt.bindString(3, createdUserid);
        }
        stmt.bindLong(4, entity.getUpdatedTime());
 
        String updatedUserid = entity.getUpdatedUserid();
        if (updatedUserid != null) {
            stmt.bindString(5, updatedUserid);
        }
 
        String faceId = entity.getFaceId();
        if (faceId != null) {
            stmt.bindString(6, faceId);
        }
 
        String faceCode = entity.getFaceCode();
        if (faceCode != null) {
            stmt.bindString(7, faceCode);
        }
        stmt.bindLong(8, entity.getLibId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        stmt.bindLong(10, entity.getSex());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(11, birthday);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(12, position);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(13, contact);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(14, faceUrl);
        }
        stmt.bindLong(15, entity.getStatus());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }
        // This run of seventeen primitive fields fills parameters 17 through 31 with no null
        // checks. An int getter is widened to long by bindLong, so every value keeps its number.
        stmt.bindLong(17, entity.getCreatedDate());
        stmt.bindLong(18, entity.getAttrAge());
        stmt.bindLong(19, entity.getAttrSex());
        stmt.bindLong(20, entity.getAttrNation());
        stmt.bindLong(21, entity.getFirstArrivalTime());
        stmt.bindLong(22, entity.getLastArrivalTime());
        stmt.bindLong(23, entity.getArrivalCount());
        stmt.bindLong(24, entity.getLastMonthCount());
        stmt.bindLong(25, entity.getLastMonthDays());
        stmt.bindLong(26, entity.getCurrentMonthCount());
        stmt.bindLong(27, entity.getCurrentMonthDays());
        stmt.bindLong(28, entity.getCreatedDateGT());
        stmt.bindLong(29, entity.getCreatedDateLT());
        stmt.bindLong(30, entity.getArrivalDateTimeGT());
        stmt.bindLong(31, entity.getArrivalDateTimeLT());
 
        // The last two parameters, 32 and 33, are the only String columns after the primitive
        // block. Adding a column means inserting it here at its ordinal plus one.
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(32, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(33, storeName);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for Android's native SQLiteStatement.
     * Both overloads must bind the same index to the same getter, or one insert path would write
     * fields into the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushDetailBean entity) {
        // Needed for the same reason as in the other overload: without it, values from a
        // previously bound entity would leak into NULL columns.
        stmt.clearBindings();
 
        Long id = entity.getDbId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreatedTime());
 
        String createdUserid = entity.getCreatedUserid();
        if (createdUserid != null) {
            stmt.bindString(3, createdUserid);
        }
        stmt.bindLong(4, entity.getUpdatedTime());
 
        String updatedUserid = entity.getUpdatedUserid();
        if (updatedUserid != null) {
            stmt.bindString(5, updatedUserid);
        }
 
        String faceId = entity.getFaceId();
        if (faceId != null) {
            stmt.bindString(6, faceId);
        }
 
        String faceCode = entity.getFaceCode();
        if (faceCode != null) {
            stmt.bindString(7, faceCode);
        }
        stmt.bindLong(8, entity.getLibId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        stmt.bindLong(10, entity.getSex());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(11, birthday);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(12, position);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(13, contact);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(14, faceUrl);
        }
        stmt.bindLong(15, entity.getStatus());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(16, remark);
        }
        stmt.bindLong(17, entity.getCreatedDate());
        stmt.bindLong(18, entity.getAttrAge());
        stmt.bindLong(19, entity.getAttrSex());
        stmt.bindLong(20, entity.getAttrNation());
        stmt.bindLong(21, entity.getFirstArrivalTime());
        stmt.bindLong(22, entity.getLastArrivalTime());
        stmt.bindLong(23, entity.getArrivalCount());
        stmt.bindLong(24, entity.getLastMonthCount());
        stmt.bindLong(25, entity.getLastMonthDays());
        stmt.bindLong(26, entity.getCurrentMonthCount());
        stmt.bindLong(27, entity.getCurrentMonthDays());
        stmt.bindLong(28, entity.getCreatedDateGT());
        stmt.bindLong(29, entity.getCreatedDateLT());
        stmt.bindLong(30, entity.getArrivalDateTimeGT());
        stmt.bindLong(31, entity.getArrivalDateTimeLT());
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(32, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(33, storeName);
        }
    }

    /**
     * The key sits in the first column of this entity's block, at offset + 0. A NULL there yields
     * null rather than 0, so a row without an id is not confused with id 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushDetailBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the columns that start at offset. A nonzero offset lets this
        // table's columns sit after other columns in the same row; with offset 5, storeName would
        // be read from column 37. The String columns and the key are checked with isNull first.
        // The primitive columns are read directly, which relies on their NOT NULL schema.
        PushDetailBean entity = new PushDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // createdTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createdUserid
            cursor.getLong(offset + 3), // updatedTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // updatedUserid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // faceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // faceCode
            cursor.getInt(offset + 7), // libId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.getInt(offset + 9), // sex
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // birthday
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // position
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // contact
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // faceUrl
            cursor.getInt(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remark
            cursor.getLong(offset + 16), // createdDate
            cursor.getInt(offset + 17), // attrAge
            cursor.getInt(offset + 18), // attrSex
            cursor.getInt(offset + 19), // attrNation
            cursor.getLong(offset + 20), // firstArrivalTime
            cursor.getLong(offset + 21), // lastArrivalTime
            cursor.getInt(offset + 22), // arrivalCount
            cursor.getInt(offset + 23), // lastMonthCount
            cursor.getInt(offset + 24), // lastMonthDays
            cursor.getInt(offset + 25), // currentMonthCount
            cursor.getInt(offset + 26), // currentMonthDays
            cursor.getInt(offset + 27), // createdDateGT
            cursor.getInt(offset + 28), // createdDateLT
            cursor.getLong(offset + 29), // arrivalDateTimeGT
            cursor.getLong(offset + 30), // arrivalDateTimeLT
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // storeId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // storeName
        );
        // The new instance goes back to the base class, which decides whether to cache it by key.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushDetailBean entity, int offset) {
        // Overwrites an existing instance in place with the same column-to-field mapping as the
        // constructor path, so a held reference reflects the row's current values. The two
        // readEntity methods must list the same offsets in the same order.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreatedTime(cursor.getLong(offset + 1));
        entity.setCreatedUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdatedTime(cursor.getLong(offset + 3));
        entity.setUpdatedUserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFaceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFaceCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLibId(cursor.getInt(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.getInt(offset + 9));
        entity.setBirthday(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPosition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContact(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFaceUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreatedDate(cursor.getLong(offset + 16));
        entity.setAttrAge(cursor.getInt(offset + 17));
        entity.setAttrSex(cursor.getInt(offset + 18));
        entity.setAttrNation(cursor.getInt(offset + 19));
        entity.setFirstArrivalTime(cursor.getLong(offset + 20));
        entity.setLastArrivalTime(cursor.getLong(offset + 21));
        entity.setArrivalCount(cursor.getInt(offset + 22));
        entity.setLastMonthCount(cursor.getInt(offset + 23));
        entity.setLastMonthDays(cursor.getInt(offset + 24));
        entity.setCurrentMonthCount(cursor.getInt(offset + 25));
        entity.setCurrentMonthDays(cursor.getInt(offset + 26));
        // These two fields are read with getInt, unlike the getLong reads around them, matching
        // their int declarations in Properties.
        entity.setCreatedDateGT(cursor.getInt(offset + 27));
        entity.setCreatedDateLT(cursor.getInt(offset + 28));
        entity.setArrivalDateTimeGT(cursor.getLong(offset + 29));
        entity.setArrivalDateTimeLT(cursor.getLong(offset + 30));
        entity.setStoreId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStoreName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PushDetailBean entity, long rowId) {
        // The row id returned by the insert becomes the entity's dbId, so a following update,
        // delete or key lookup on the same object addresses the row just written. The primitive
        // rowId is then returned boxed as the key.
        entity.setDbId(Long.valueOf(rowId));
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PushDetailBean entity) {
        // A null entity yields a null key instead of throwing, so callers may pass an absent
        // entity and just get no key.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PushDetailBean entity) {
        // Unlike getKey, this dereferences the entity, so the caller must pass a non-null entity.
        // It is true only after a dbId was set manually or written back by updateKeyAfterInsert.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true: PushDetailBean has a setter for every column, which updateKeyAfterInsert
        // and the three-argument readEntity both use to change an existing instance rather than
        // build a new one.
        return true;
    }
    
}
