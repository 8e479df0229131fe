/*
 * Parses one person's full profile. It holds identity fields (name, code, sex, age, birthday,
 * contact), a face image address, a remark and a status. It also holds the store the person
 * belongs to, plus arrival figures with creation, first and last arrival times. Both endpoints
 * share this one shape.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

/**
 * Detail of a VIP or frequent visitor (vip/bus/get, repeator/bus/get).
 */
public class PushDetailNetBean {
    private String code;
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * This code belongs to the person and is separate from the reply-level code on the outer
         * class.
         */
        private String code;
        private int sex;
        private int age;
        /**
         * ageGroup is a String held beside the int age; nothing here keeps the two consistent.
         */
        private String ageGroup;
        private String birthday;
        private String contact;
        private String faceUrl;
        private String remark;
        private int status;
        private String storeId;
        private String storeName;
        /**
         * The three times are longs and read 0 when unbound, so check for 0 before formatting one
         * as a date.
         */
        private long createTime;
        private long firstArrivalTime;
        private long lastArrivalTime;
        private int arrivalCount;
        private int arrivalDays;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getCode() { return code; }
        public int getSex() { return sex; }
        public int getAge() { return age; }
        public String getAgeGroup() { return ageGroup; }
        public String getBirthday() { return birthday; }
        public String getContact() { return contact; }
        public String getFaceUrl() { return faceUrl; }
        public String getRemark() { return remark; }
        public int getStatus() { return status; }
        public String getStoreId() { return storeId; }
        public String getStoreName() { return storeName; }
        public long getCreateTime() { return createTime; }
        public long getFirstArrivalTime() { return firstArrivalTime; }
        public long getLastArrivalTime() { return lastArrivalTime; }
        public int getArrivalCount() { return arrivalCount; }
        public int getArrivalDays() { return arrivalDays; }
    }
}
