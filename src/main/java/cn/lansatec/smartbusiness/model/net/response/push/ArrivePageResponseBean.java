/*
 * Holds a status envelope around one page of results. DataBean carries paging counters and the
 * datas list of DatasBean rows, and each row holds user, URL and time values. All methods are
 * plain accessors, so the paging numbers are never recomputed from the list, and the list and its
 * rows are shared by reference with callers.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

public class ArrivePageResponseBean {

    private String code;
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
     * The six paging ints are stored independently, and each defaults to 0. For example,
     * totalPages is not derived from totalRows and pageSize, so a bean with totalRows 25 and
     * pageSize 10 reports whatever totalPages was set, not 3.
     */
    public static class DataBean {

        private int currentPage;
        private int maxRowNumber;
        private int minRowNumber;
        private int pageSize;
        private int totalPages;
        private int totalRows;
        /**
         * Null until setDatas is called. Its size is not checked against pageSize, maxRowNumber or
         * minRowNumber, so code that loops over getDatas() should rely on the list itself, not on
         * those counters.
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
         * Holds four strings, all null until set, and two long times that default to 0. No method
         * compares createTime with receiveTime.
         */
        public static class DatasBean {

            private long createTime;
            /**
             * faceUrl, userCaptureUrl and userFaceUrl are three separate fields with nothing
             * copying one into another, so a reader must pick the one it needs and check it for
             * null on its own.
             */
            private String faceUrl;
            private long receiveTime;
            private String receiveUserId;
            private String userCaptureUrl;
            private String userFaceUrl;
            private String userName;

            public long getCreateTime() {
                return createTime;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public long getReceiveTime() {
                return receiveTime;
            }

            public String getReceiveUserId() {
                return receiveUserId;
            }

            public String getUserCaptureUrl() {
                return userCaptureUrl;
            }

            public String getUserFaceUrl() {
                return userFaceUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public void setReceiveTime(long receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setReceiveUserId(String receiveUserId) {
                this.receiveUserId = receiveUserId;
            }

            public void setUserCaptureUrl(String userCaptureUrl) {
                this.userCaptureUrl = userCaptureUrl;
            }

            public void setUserFaceUrl(String userFaceUrl) {
                this.userFaceUrl = userFaceUrl;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
