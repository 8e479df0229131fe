/*
 * Plain holder for one push record, with a getter and setter per field. PushInfoBeanDao calls
 * those primary accessors to write and read the table columns in a fixed order. The getters at the
 * end expose some of the same fields under second names and have no setters. Writing through
 * setCaptureUrl, for example, therefore changes what getImageUrl and getPhotoUrl return.
 */
package cn.lansatec.smartbusiness.data.bean;

/**
 * greenDAO entity of a cached push record (table PUSH_INFO_BEAN, see PushInfoBeanDao). dbId is the
 * local row key; id is the server's record id.
 */
public class PushInfoBean {

    /**
     * Null until inserted: PushInfoBeanDao binds a null key, so the table assigns one, and then
     * stores the new row id here.
     */
    private Long dbId;
    private String id;
    private String alarmId;
    private String name;
    private String deviceName;
    /**
     * The primitive fields map to NOT NULL columns, so a record built without them is saved as 0
     * or false rather than NULL.
     */
    private int libType;
    /**
     * Also returned by getTime.
     */
    private long alarmTime;
    private String captureUrl;
    private String faceUrl;
    private String personId;
    private String storeId;
    private String storeName;
    private String label;
    private int birthYear;
    /**
     * isSelf and self are separate fields in separate columns (IS_SELF as an integer, SELF as 0 or
     * 1); setting one does not change the other.
     */
    private int isSelf;
    private boolean self;
    private String roleName;
    private String recgId;
    private String crossStoreName;
    private int crossStoreTotal;
    private int pushType;
    private String portraitUrl;
    private boolean handled;
    private int status;
    private boolean accepted;
    private String code;
    private String sex;
    private String faceId;
    private String customerId;
    private String latentId;
    private String description;
    private String subtitle;
    /**
     * A new field needs matching entries at the same position in PushInfoBeanDao's Properties,
     * createTable, bindValues and readEntity, or the columns shift.
     */
    private String address;

    /**
     * The DAO's bind and read code calls only these primary accessors, never the second-name
     * getters at the end.
     */
    public Long getDbId() { return dbId; }
    public void setDbId(Long dbId) { this.dbId = dbId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAlarmId() { return alarmId; }
    public void setAlarmId(String alarmId) { this.alarmId = alarmId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public int getLibType() { return libType; }
    public void setLibType(int libType) { this.libType = libType; }
    public long getAlarmTime() { return alarmTime; }
    public void setAlarmTime(long alarmTime) { this.alarmTime = alarmTime; }
    public String getCaptureUrl() { return captureUrl; }
    public void setCaptureUrl(String captureUrl) { this.captureUrl = captureUrl; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public String getPersonId() { return personId; }
    public void setPersonId(String personId) { this.personId = personId; }
    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public int getBirthYear() { return birthYear; }
    public void setBirthYear(int birthYear) { this.birthYear = birthYear; }
    public int getIsSelf() { return isSelf; }
    public void setIsSelf(int isSelf) { this.isSelf = isSelf; }
    public boolean getSelf() { return self; }
    public void setSelf(boolean self) { this.self = self; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getRecgId() { return recgId; }
    public void setRecgId(String recgId) { this.recgId = recgId; }
    public String getCrossStoreName() { return crossStoreName; }
    public void setCrossStoreName(String crossStoreName) { this.crossStoreName = crossStoreName; }
    public int getCrossStoreTotal() { return crossStoreTotal; }
    public void setCrossStoreTotal(int crossStoreTotal) { this.crossStoreTotal = crossStoreTotal; }
    public int getPushType() { return pushType; }
    public void setPushType(int pushType) { this.pushType = pushType; }
    public String getPortraitUrl() { return portraitUrl; }
    public void setPortraitUrl(String portraitUrl) { this.portraitUrl = portraitUrl; }
    public boolean isHandled() { return handled; }
    public void setHandled(boolean handled) { this.handled = handled; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isAccepted() { return accepted; }
    public void setAccepted(boolean accepted) { this.accepted = accepted; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getFaceId() { return faceId; }
    public void setFaceId(String faceId) { this.faceId = faceId; }
    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getLatentId() { return latentId; }
    public void setLatentId(String latentId) { this.latentId = latentId; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    // Names the list adapters and fragments read these values under.
    public long getTime() { return alarmTime; }
    /**
     * getImageUrl and getPhotoUrl both return captureUrl, while getThumbUrl returns faceUrl.
     */
    public String getImageUrl() { return captureUrl; }
    public String getPhotoUrl() { return captureUrl; }
    public String getThumbUrl() { return faceUrl; }
    public String getDisplayName() { return name; }
    /**
     * The title is the store name, not the person's name, which getDisplayName returns.
     */
    public String getTitle() { return storeName; }
    /**
     * The count is crossStoreTotal; getInfoType below returns pushType.
     */
    public int getCount() { return crossStoreTotal; }
    public int getInfoType() { return pushType; }
}
