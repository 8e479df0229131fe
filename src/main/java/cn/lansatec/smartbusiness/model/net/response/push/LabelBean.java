/*
 * Holds a status envelope whose payload is a list of DataBean label entries, each carrying an id,
 * a label name, a numeric custId and audit values. The methods are accessors only, so entries are
 * neither validated nor deduplicated, and the list is shared by reference.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

public class LabelBean {

    private String code;
    private String message;
    private boolean success;
    /**
     * Null until setData is called. Two entries with the same id or labelName are both kept,
     * because nothing here compares entries.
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
     * custId is an int that defaults to 0, while id, createUserId and lastUpdateUserId are Strings
     * that stay null until set.
     */
    public static class DataBean {

        /**
         * createTime and lastUpdateTime are longs that default to 0. Nothing requires
         * lastUpdateTime to be at or after createTime.
         */
        private long createTime;
        private String createUserId;
        private int custId;
        private String id;
        private String labelName;
        private long lastUpdateTime;
        private String lastUpdateUserId;

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public int getCustId() {
            return custId;
        }

        public String getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getLastUpdateUserId() {
            return lastUpdateUserId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setCustId(int custId) {
            this.custId = custId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLastUpdateUserId(String lastUpdateUserId) {
            this.lastUpdateUserId = lastUpdateUserId;
        }
    }
}
