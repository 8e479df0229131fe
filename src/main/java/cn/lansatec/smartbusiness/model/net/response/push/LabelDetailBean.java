/*
 * Holds a response envelope of code, message and success flag around a list of DataBean records,
 * each a flat set of strings plus two long timestamps. Values go in through the setters and come
 * out unchanged through the getters; nothing is computed, checked or converted between them. An
 * instance whose setters were never called reads as null code, message and data with success
 * false, so callers should check data for null before iterating.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

public class LabelDetailBean {

    private String code;
    private String message;
    private boolean success;
    /**
     * The list reference is kept as passed to setData and handed back by getData with no copy, so
     * adding to or clearing the returned list changes this object's contents too.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Follows the JavaBeans rule for boolean properties, so the property exposed is named success
     * rather than isSuccess.
     */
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
     * Static nested, so it can be created without an enclosing LabelDetailBean; one instance
     * stands for one element of the data list.
     */
    public static class DataBean {

        /**
         * createTime and lastUpateTime are long, so they default to 0 when unset and accept values
         * beyond the int range; every other field here is a String defaulting to null.
         */
        private long createTime;
        private String createUserId;
        private String custId;
        private String id;
        private String interestGoodsRemark;
        private String interestGoodsUrl;
        private String interestId;
        private String interestLabel;
        private String interestType;
        private long lastUpateTime;
        private String lastUpateUserId;
        private String personId;
        private String storeId;

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getCustId() {
            return custId;
        }

        public String getId() {
            return id;
        }

        public String getInterestGoodsRemark() {
            return interestGoodsRemark;
        }

        public String getInterestGoodsUrl() {
            return interestGoodsUrl;
        }

        public String getInterestId() {
            return interestId;
        }

        public String getInterestLabel() {
            return interestLabel;
        }

        public String getInterestType() {
            return interestType;
        }

        public long getLastUpateTime() {
            return lastUpateTime;
        }

        public String getLastUpateUserId() {
            return lastUpateUserId;
        }

        public String getPersonId() {
            return personId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInterestGoodsRemark(String interestGoodsRemark) {
            this.interestGoodsRemark = interestGoodsRemark;
        }

        public void setInterestGoodsUrl(String interestGoodsUrl) {
            this.interestGoodsUrl = interestGoodsUrl;
        }

        public void setInterestId(String interestId) {
            this.interestId = interestId;
        }

        public void setInterestLabel(String interestLabel) {
            this.interestLabel = interestLabel;
        }

        public void setInterestType(String interestType) {
            this.interestType = interestType;
        }

        public void setLastUpateTime(long lastUpateTime) {
            this.lastUpateTime = lastUpateTime;
        }

        public void setLastUpateUserId(String lastUpateUserId) {
            this.lastUpateUserId = lastUpateUserId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
