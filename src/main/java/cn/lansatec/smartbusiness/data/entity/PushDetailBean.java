/*
 * Plain holder for one person's detail record. The no-argument constructor leaves every field at
 * its default. The long constructor fills each field from dbId through storeName in declaration
 * order and leaves id, age, code, createTime, arrivalDays and visitorKey unset. Every field from
 * dbId to arrivalDays has a getter and setter. The getters at the end return some of those fields
 * again under other names, so they follow whatever the fields hold, including values the long
 * constructor never set.
 */
package cn.lansatec.smartbusiness.data.entity;

/**
 * greenDAO entity of a person's detail (table PUSH_DETAIL_BEAN, see PushDetailBeanDao). dbId is the
 * local row key; id, age, code, createTime and arrivalDays come from the server and are not stored.
 */
public class PushDetailBean {

    /**
     * Boxed Long, so it can be null, unlike the primitive fields, which default to 0.
     */
    private Long dbId;
    /**
     * createdTime is a separate field from createTime further down: the long constructor sets this
     * one, while getRegisterTime reads the other.
     */
    private long createdTime;
    private String createdUserid;
    private long updatedTime;
    private String updatedUserid;
    private String faceId;
    private String faceCode;
    private int libId;
    private String name;
    /**
     * sex is an int here, whereas PushInfoBean keeps sex as a String, so copying it between the
     * two needs an explicit conversion.
     */
    private int sex;
    private String birthday;
    private String position;
    private String contact;
    private String faceUrl;
    private int status;
    private String remark;
    private long createdDate;
    private int attrAge;
    private int attrSex;
    private int attrNation;
    private long firstArrivalTime;
    private long lastArrivalTime;
    private int arrivalCount;
    private int lastMonthCount;
    private int lastMonthDays;
    private int currentMonthCount;
    private int currentMonthDays;
    /**
     * createdDateGT and createdDateLT are int, unlike the long arrivalDateTimeGT and
     * arrivalDateTimeLT below, so assigning them from a long needs a cast.
     */
    private int createdDateGT;
    private int createdDateLT;
    private long arrivalDateTimeGT;
    private long arrivalDateTimeLT;
    private String storeId;
    private String storeName;
    /**
     * The long constructor does not touch id, age, code, createTime or arrivalDays, so they must
     * be filled through their setters.
     */
    private String id;
    private int age;
    private String code;
    private long createTime;
    private int arrivalDays;
    private String visitorKey;

    /**
     * Leaves references null and numbers 0; there are no boolean fields here.
     */
    public PushDetailBean() {
    }

    /**
     * Assigns its arguments in field declaration order; a new field stored with the others belongs
     * at the matching position here, or callers passing values by position will put them in the
     * wrong fields.
     */
    public PushDetailBean(Long dbId, long createdTime, String createdUserid, long updatedTime, String updatedUserid, String faceId, String faceCode, int libId, String name, int sex, String birthday, String position, String contact, String faceUrl, int status, String remark, long createdDate, int attrAge, int attrSex, int attrNation, long firstArrivalTime, long lastArrivalTime, int arrivalCount, int lastMonthCount, int lastMonthDays, int currentMonthCount, int currentMonthDays, int createdDateGT, int createdDateLT, long arrivalDateTimeGT, long arrivalDateTimeLT, String storeId, String storeName) {
        this.dbId = dbId;
        this.createdTime = createdTime;
        this.createdUserid = createdUserid;
        this.updatedTime = updatedTime;
        this.updatedUserid = updatedUserid;
        this.faceId = faceId;
        this.faceCode = faceCode;
        this.libId = libId;
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.position = position;
        this.contact = contact;
        this.faceUrl = faceUrl;
        this.status = status;
        this.remark = remark;
        this.createdDate = createdDate;
        this.attrAge = attrAge;
        this.attrSex = attrSex;
        this.attrNation = attrNation;
        this.firstArrivalTime = firstArrivalTime;
        this.lastArrivalTime = lastArrivalTime;
        this.arrivalCount = arrivalCount;
        this.lastMonthCount = lastMonthCount;
        this.lastMonthDays = lastMonthDays;
        this.currentMonthCount = currentMonthCount;
        this.currentMonthDays = currentMonthDays;
        this.createdDateGT = createdDateGT;
        this.createdDateLT = createdDateLT;
        this.arrivalDateTimeGT = arrivalDateTimeGT;
        this.arrivalDateTimeLT = arrivalDateTimeLT;
        this.storeId = storeId;
        this.storeName = storeName;
    }

    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public long getCreatedTime() { return createdTime; }
    public void setCreatedTime(long createdTime) { this.createdTime = createdTime; }
    public String getCreatedUserid() { return createdUserid; }
    public void setCreatedUserid(String createdUserid) { this.createdUserid = createdUserid; }
    public long getUpdatedTime() { return updatedTime; }
    public void setUpdatedTime(long updatedTime) { this.updatedTime = updatedTime; }
    public String getUpdatedUserid() { return updatedUserid; }
    public void setUpdatedUserid(String updatedUserid) { this.updatedUserid = updatedUserid; }
    public String getFaceId() { return faceId; }
    public void setFaceId(String faceId) { this.faceId = faceId; }
    public String getFaceCode() { return faceCode; }
    public void setFaceCode(String faceCode) { this.faceCode = faceCode; }
    public int getLibId() { return libId; }
    public void setLibId(int libId) { this.libId = libId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public long getCreatedDate() { return createdDate; }
    public void setCreatedDate(long createdDate) { this.createdDate = createdDate; }
    public int getAttrAge() { return attrAge; }
    public void setAttrAge(int attrAge) { this.attrAge = attrAge; }
    public int getAttrSex() { return attrSex; }
    public void setAttrSex(int attrSex) { this.attrSex = attrSex; }
    public int getAttrNation() { return attrNation; }
    public void setAttrNation(int attrNation) { this.attrNation = attrNation; }
    public long getFirstArrivalTime() { return firstArrivalTime; }
    public void setFirstArrivalTime(long firstArrivalTime) { this.firstArrivalTime = firstArrivalTime; }
    public long getLastArrivalTime() { return lastArrivalTime; }
    public void setLastArrivalTime(long lastArrivalTime) { this.lastArrivalTime = lastArrivalTime; }
    public int getArrivalCount() { return arrivalCount; }
    public void setArrivalCount(int arrivalCount) { this.arrivalCount = arrivalCount; }
    public int getLastMonthCount() { return lastMonthCount; }
    public void setLastMonthCount(int lastMonthCount) { this.lastMonthCount = lastMonthCount; }
    public int getLastMonthDays() { return lastMonthDays; }
    public void setLastMonthDays(int lastMonthDays) { this.lastMonthDays = lastMonthDays; }
    public int getCurrentMonthCount() { return currentMonthCount; }
    public void setCurrentMonthCount(int currentMonthCount) { this.currentMonthCount = currentMonthCount; }
    public int getCurrentMonthDays() { return currentMonthDays; }
    public void setCurrentMonthDays(int currentMonthDays) { this.currentMonthDays = currentMonthDays; }
    public int getCreatedDateGT() { return createdDateGT; }
    public void setCreatedDateGT(int createdDateGT) { this.createdDateGT = createdDateGT; }
    public int getCreatedDateLT() { return createdDateLT; }
    public void setCreatedDateLT(int createdDateLT) { this.createdDateLT = createdDateLT; }
    public long getArrivalDateTimeGT() { return arrivalDateTimeGT; }
    public void setArrivalDateTimeGT(long arrivalDateTimeGT) { this.arrivalDateTimeGT = arrivalDateTimeGT; }
    public long getArrivalDateTimeLT() { return arrivalDateTimeLT; }
    public void setArrivalDateTimeLT(long arrivalDateTimeLT) { this.arrivalDateTimeLT = arrivalDateTimeLT; }
    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public int getArrivalDays() { return arrivalDays; }
    public void setArrivalDays(int arrivalDays) { this.arrivalDays = arrivalDays; }
    public String getVisitorKey() { return visitorKey; }

    // Names the detail screens read these values under.
    public String getDetailId() { return id; }
    /**
     * getDetailId and getPersonId both return id, which the long constructor leaves null, so both
     * read null until setId is called.
     */
    public String getPersonId() { return id; }
    /**
     * contact doubles as the phone value.
     */
    public String getPhone() { return contact; }
    public String getImageUrl() { return faceUrl; }
    /**
     * getImageUrl and getImgUrl both return faceUrl.
     */
    public String getImgUrl() { return faceUrl; }
    public String getNote() { return remark; }
    /**
     * getNote and getDescription both return remark.
     */
    public String getDescription() { return remark; }
    /**
     * Reads createTime, not createdTime; a bean built by the long constructor therefore reports 0
     * here until setCreateTime is called.
     */
    public long getRegisterTime() { return createTime; }
    /**
     * The first and last arrival times under shorter names.
     */
    public long getFirstTime() { return firstArrivalTime; }
    public long getLastTime() { return lastArrivalTime; }
    public int getRoleType() { return sex; }
}
