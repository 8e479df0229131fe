/*
 * Holds a status envelope whose payload is a list of DataBean entries, each a flat set of
 * identity, district and audit values. The accessors are pass-throughs, so the list and its
 * elements are shared by reference between whoever sets them and whoever reads them.
 */
package cn.lansatec.smartbusiness.model.net.response.home;

import java.util.List;

public class StoreInfoNetBean {

    private String code;
    private String message;
    private boolean success;
    /**
     * Null until setData is called. getData then returns that same list object, so adding or
     * removing entries through it changes what this bean holds. Both an empty list and a null list
     * can occur, and nothing here tells them apart.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is independent. Nothing checks that districtCode, districtPath and
     * districtPathName agree with one another, or that orgId and id refer to anything.
     */
    public static class DataBean {

        /**
         * Both timestamps here are long and default to 0 when never set. No unit, time zone or
         * ordering between createTime and lastUpdateTime is applied inside this class.
         */
        private long createTime;
        private String createUserId;
        private String districtCode;
        private String districtPath;
        private String districtPathName;
        private String id;
        private long lastUpdateTime;
        private String lastUpdateUserId;
        private String orgId;
        private String storeName;
        /**
         * Stored as a raw int with no range check, so any int the setter receives, including
         * negative values, is kept as given. It is 0 when unset.
         */
        private int storeType;

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictPath() {
            return districtPath;
        }

        public String getDistrictPathName() {
            return districtPathName;
        }

        public String getId() {
            return id;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getStoreType() {
            return storeType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictPath(String districtPath) {
            this.districtPath = districtPath;
        }

        public void setDistrictPathName(String districtPathName) {
            this.districtPathName = districtPathName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreType(int storeType) {
            this.storeType = storeType;
        }
    }
}
