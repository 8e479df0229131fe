/*
 * Models a paged device list reply in three nested layers. The outer envelope holds code, message,
 * a success flag and one DataBean; DataBean holds the paging counters and a list of DatasBean;
 * each DatasBean is one device record. Every class is a mutable holder with getters and setters
 * and no logic, so nothing checks that the counters agree with the list. A reader goes getData(),
 * then getDatas(), then each record's getters, and must allow for any object layer being null and
 * any unset number reading 0.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

/**
 * Outer envelope. success is a stored flag kept apart from code, and nothing here ties the two
 * together, so a reply can set either one without the other.
 */
public class DeviceListResponseBean {

    private String code;
    /**
     * A single page object rather than a list. It is null until set, so check it before reading
     * any paging field.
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
     * Paging block for one page of devices. All six counters are plain ints with no cross-checks:
     * totalPages, for example, is not computed here from totalRows and pageSize.
     */
    public static class DataBean {

        /**
         * Page number exactly as supplied; this class fixes no starting value for the numbering.
         */
        private int currentPage;
        /**
         * maxRowNumber and minRowNumber are the row bounds as supplied. Nothing checks them, so
         * their difference need not match the size of datas.
         */
        private int maxRowNumber;
        private int minRowNumber;
        private int pageSize;
        private int totalPages;
        private int totalRows;
        /**
         * Device records on this page. The list is null when unset, and its size is never checked
         * against pageSize or the row bounds.
         */
        private List<DatasBean> datas;

        public int getCurrentPage() {
            return currentPage;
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

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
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

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * One device record. Ids and names are Strings, timestamps are longs and the two status
         * values are ints, all stored as given with no parsing or range check.
         */
        public static class DatasBean {

            private String applicationId;
            /**
             * The getter and setter names mirror this exact spelling, so renaming the field means
             * renaming both accessors with it.
             */
            private String bussinessId;
            /**
             * A long, so values beyond the int range fit. This class does not fix the unit, and 0
             * is also what an unset value reads as.
             */
            private long createTime;
            private String createUserId;
            private String deviceCode;
            private String deviceGroupId;
            private String deviceGroupName;
            private String deviceModel;
            private String deviceName;
            private String deviceTypeId;
            private String deviceTypeName;
            private String id;
            /**
             * Same long form as createTime. A stored 0 cannot be told apart from a heartbeat time
             * that was never set.
             */
            private long lastHeartbeatTime;
            private long lastUpdateTime;
            private String lastUpdateUserId;
            /**
             * runStatus and status are separate ints kept side by side, and their code meanings
             * are not defined in this class. 0 is the default when either is unset.
             */
            private int runStatus;
            private int status;
            private String storeId;
            private String storeName;
            private String version;

            public String getApplicationId() {
                return applicationId;
            }

            public String getBussinessId() {
                return bussinessId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public String getDeviceGroupId() {
                return deviceGroupId;
            }

            public String getDeviceGroupName() {
                return deviceGroupName;
            }

            public String getDeviceModel() {
                return deviceModel;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceTypeId() {
                return deviceTypeId;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public String getId() {
                return id;
            }

            public long getLastHeartbeatTime() {
                return lastHeartbeatTime;
            }

            public long getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getLastUpdateUserId() {
                return lastUpdateUserId;
            }

            public int getRunStatus() {
                return runStatus;
            }

            public int getStatus() {
                return status;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getVersion() {
                return version;
            }

            public void setApplicationId(String applicationId) {
                this.applicationId = applicationId;
            }

            public void setBussinessId(String bussinessId) {
                this.bussinessId = bussinessId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public void setDeviceGroupId(String deviceGroupId) {
                this.deviceGroupId = deviceGroupId;
            }

            public void setDeviceGroupName(String deviceGroupName) {
                this.deviceGroupName = deviceGroupName;
            }

            public void setDeviceModel(String deviceModel) {
                this.deviceModel = deviceModel;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDeviceTypeId(String deviceTypeId) {
                this.deviceTypeId = deviceTypeId;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastHeartbeatTime(long lastHeartbeatTime) {
                this.lastHeartbeatTime = lastHeartbeatTime;
            }

            public void setLastUpdateTime(long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLastUpdateUserId(String lastUpdateUserId) {
                this.lastUpdateUserId = lastUpdateUserId;
            }

            public void setRunStatus(int runStatus) {
                this.runStatus = runStatus;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
