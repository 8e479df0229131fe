/*
 * Holds a response envelope whose data is one DataBean carrying six int counters and a list of
 * PushDataBean records, each a flat record of twenty-three fields. All accessors only store and
 * return their fields; nothing keeps the counters in line with the list, so for example totalRows
 * may be 50 while datas holds 10 items or none, and callers must read each value as given. Fields
 * default to null, 0 or false until set, so an unpopulated bean reports success as false and data
 * as null.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

public class QueryPushBean {

    private String code;
    /**
     * A single DataBean rather than a list; the records sit one level down in DataBean.datas, so
     * reaching one takes getData().getDatas().get(i), with a null check at each step.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * JavaBeans boolean naming applies, so this getter exposes a property named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested and independent of the outer bean; it holds the six counters alongside the
     * records.
     */
    public static class DataBean {

        /**
         * Each counter is an int defaulting to 0; the setters accept negatives or any other int
         * without checks.
         */
        private int currentPage;
        /**
         * Kept by reference: getDatas returns the very list passed to setDatas, so a caller that
         * sorts or filters the returned list changes what every later getDatas call sees.
         */
        private List<PushDataBean> datas;
        private int maxRowNumber;
        private int minRowNumber;
        private int pageSize;
        private int totalPages;
        private int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<PushDataBean> getDatas() {
            return datas;
        }

        public int getMaxRowNumber() {
            return maxRowNumber;
        }

        public int getMinRowNumber() {
            return minRowNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setDatas(List<PushDataBean> datas) {
            this.datas = datas;
        }


        public void setMaxRowNumber(int maxRowNumber) {
            this.maxRowNumber = maxRowNumber;
        }

        public void setMinRowNumber(int minRowNumber) {
            this.minRowNumber = minRowNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * Nested two levels deep as a static class, so code outside the package refers to it as
         * QueryPushBean.DataBean.PushDataBean and can construct it directly.
         */
        public static class PushDataBean {

            /**
             * The three long fields alarmTime, createTime and lastUpdateTime accept values past
             * the int range, while birthYear, custId, isSelf, libType and sex are int.
             */
            private long alarmTime;
            private String areaId;
            private String areaName;
            /**
             * A plain int with no check; a birthYear of 0 means it was never set or was set to 0,
             * and the two cannot be told apart.
             */
            private int birthYear;
            private String captureUrl;
            private long createTime;
            /**
             * An int here but a String in LabelDetailBean.DataBean, so matching records across the
             * two needs a conversion such as String.valueOf(custId).
             */
            private int custId;
            private String deviceId;
            private String deviceName;
            private String faceId;
            private String faceUrl;
            private String id;
            /**
             * isSelf, libType and sex are ints with no allowed set enforced; they carry whatever
             * int was set, 0 by default.
             */
            private int isSelf;
            private String label;
            private long lastUpdateTime;
            private String libId;
            private int libType;
            private String name;
            private String personId;
            private String recgId;
            private int sex;
            /**
             * storeId and storeName are separate strings that nothing keeps in step, so setting
             * one leaves the other unchanged.
             */
            private String storeId;
            private String storeName;

            public long getAlarmTime() {
                return alarmTime;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public int getBirthYear() {
                return birthYear;
            }

            public String getCaptureUrl() {
                return captureUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCustId() {
                return custId;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getFaceId() {
                return faceId;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public String getId() {
                return id;
            }

            public int getIsSelf() {
                return isSelf;
            }

            public String getLabel() {
                return label;
            }

            public long getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getLibId() {
                return libId;
            }

            public int getLibType() {
                return libType;
            }

            public String getName() {
                return name;
            }

            public String getPersonId() {
                return personId;
            }

            public String getRecgId() {
                return recgId;
            }

            public int getSex() {
                return sex;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setAlarmTime(long alarmTime) {
                this.alarmTime = alarmTime;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setBirthYear(int birthYear) {
                this.birthYear = birthYear;
            }

            public void setCaptureUrl(String captureUrl) {
                this.captureUrl = captureUrl;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCustId(int custId) {
                this.custId = custId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setFaceId(String faceId) {
                this.faceId = faceId;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsSelf(int isSelf) {
                this.isSelf = isSelf;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLastUpdateTime(long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLibId(String libId) {
                this.libId = libId;
            }

            public void setLibType(int libType) {
                this.libType = libType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public void setRecgId(String recgId) {
                this.recgId = recgId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }
    }
}
