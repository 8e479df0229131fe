/*
 * Models a paged message list reply in three layers. The envelope holds code, message, success and
 * one DataBean; DataBean holds six paging counters and a list of DatasBean; each DatasBean is one
 * message record. All classes are mutable holders with no logic, so the paging counters, the list
 * size and the status ints are stored exactly as set and never checked against each other. Readers
 * go getData(), then getDatas(), then the per-record getters, checking for null at each object
 * layer.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

public class NewsResponseBean {

    private String code;
    private DataBean data;
    private String message;
    /**
     * A stored flag kept independent of code; this class never derives one from the other.
     */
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
     * Paging block shaped like the device list's. totalPages is stored, not computed, so totalRows
     * 25 with pageSize 10 does not force totalPages to 3.
     */
    public static class DataBean {

        private int currentPage;
        private int maxRowNumber;
        private int minRowNumber;
        private int pageSize;
        private int totalPages;
        private int totalRows;
        /**
         * Records on this page. The list is null when unset, and its length is not checked against
         * pageSize.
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
         * One message record. id and msgId are separate fields, and nothing enforces any link
         * between them.
         */
        public static class DatasBean {

            /**
             * Timestamps are longs that read 0 when unset. This class does not fix their unit.
             */
            private long createTime;
            private String createUserId;
            private String id;
            private long lastUpdateTime;
            private String lastUpdateUserId;
            /**
             * Title and content are free text, stored as given with no length limit or escaping.
             */
            private String msgContent;
            private String msgId;
            /**
             * msgStatus, msgType and readStatus are ints whose codes this class does not define. 0
             * is both a possible code and the default for an unset value, so the two cannot be
             * told apart.
             */
            private int msgStatus;
            private String msgTitle;
            private int msgType;
            private int readStatus;
            /**
             * sendUserId and userId are kept alongside createUserId and lastUpdateUserId, and the
             * class does not relate any of the four to each other.
             */
            private String sendUserId;
            private String userId;

            public long getCreateTime() {
                return createTime;
            }

            public String getCreateUserId() {
                return createUserId;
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

            public String getMsgContent() {
                return msgContent;
            }

            public String getMsgId() {
                return msgId;
            }

            public int getMsgStatus() {
                return msgStatus;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public int getMsgType() {
                return msgType;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public String getSendUserId() {
                return sendUserId;
            }

            public String getUserId() {
                return userId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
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

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public void setMsgStatus(int msgStatus) {
                this.msgStatus = msgStatus;
            }

            public void setMsgTitle(String msgTitle) {
                this.msgTitle = msgTitle;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public void setSendUserId(String sendUserId) {
                this.sendUserId = sendUserId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
