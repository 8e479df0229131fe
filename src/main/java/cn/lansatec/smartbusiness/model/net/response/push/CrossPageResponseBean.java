/*
 * Holds a status envelope around one page of rows. DataBean pairs paging counters with the datas
 * list of DatasBean. Each of those 20-field rows keeps one set of store, library and person values
 * beside a second, cross-prefixed set, together with counts, image URL and times. Every method is
 * a plain getter or setter, so no row is linked, counted, filtered or sorted here. Lists and rows
 * are shared by reference, and object fields remain null until set.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

public class CrossPageResponseBean {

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
     * Paging counters are kept exactly as set, with no clamping or cross-checks between them, and
     * each defaults to 0. For instance, currentPage 5 with totalPages 3 is stored and returned
     * unchanged.
     */
    public static class DataBean {

        private int currentPage;
        private int maxRowNumber;
        private int minRowNumber;
        private int pageSize;
        private int totalPages;
        private int totalRows;
        /**
         * Null until setDatas is called, and returned by reference. Its length is not compared
         * with pageSize or totalRows, so an empty list can sit beside a non-zero totalRows.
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
         * Each row holds two parallel groups: storeId, storeName, libId, libType and personId, and
         * crossStoreId, crossStoreName, crossLibId, crossLibType and crossPersonId. No method
         * compares or joins the two groups, so relating a row's store to its cross store is left
         * entirely to the reader.
         */
        public static class DatasBean {

            /**
             * arrivalCount and crossStoreTotal are plain ints that default to 0. Nothing here
             * increments them or checks them against the number of rows in datas.
             */
            private int arrivalCount;
            /**
             * captureTime, createTime, lastCrossTime and lastUpdateTime are longs that default to
             * 0 when unset. No ordering among them is enforced.
             */
            private long captureTime;
            private String captureUrl;
            /**
             * Held as an int, unlike the long times around it, so any value must fit in 32 bits,
             * at most 2147483647. A larger long can only reach setCreateDate through a narrowing
             * cast that drops its upper bits.
             */
            private int createDate;
            private long createTime;
            private String crossLibId;
            /**
             * crossLibType and libType are raw ints with no range check, so any value, including 0
             * from an unset field, is kept and returned as is.
             */
            private int crossLibType;
            private String crossPersonId;
            private String crossStoreId;
            private String crossStoreName;
            private int crossStoreTotal;
            private String id;
            private long lastCrossTime;
            private long lastUpdateTime;
            private String libId;
            private int libType;
            private String personId;
            /**
             * recogId and id are separate String fields that are neither generated nor compared
             * here. Both remain null until their setters run.
             */
            private String recogId;
            private String storeId;
            private String storeName;

            public int getArrivalCount() {
                return arrivalCount;
            }

            public long getCaptureTime() {
                return captureTime;
            }

            public String getCaptureUrl() {
                return captureUrl;
            }

            public int getCreateDate() {
                return createDate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCrossLibId() {
                return crossLibId;
            }

            public int getCrossLibType() {
                return crossLibType;
            }

            public String getCrossPersonId() {
                return crossPersonId;
            }

            public String getCrossStoreId() {
                return crossStoreId;
            }

            public String getCrossStoreName() {
                return crossStoreName;
            }

            public int getCrossStoreTotal() {
                return crossStoreTotal;
            }

            public String getId() {
                return id;
            }

            public long getLastCrossTime() {
                return lastCrossTime;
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

            public String getPersonId() {
                return personId;
            }

            public String getRecogId() {
                return recogId;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setArrivalCount(int arrivalCount) {
                this.arrivalCount = arrivalCount;
            }

            public void setCaptureTime(long captureTime) {
                this.captureTime = captureTime;
            }

            public void setCaptureUrl(String captureUrl) {
                this.captureUrl = captureUrl;
            }

            public void setCreateDate(int createDate) {
                this.createDate = createDate;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCrossLibId(String crossLibId) {
                this.crossLibId = crossLibId;
            }

            public void setCrossLibType(int crossLibType) {
                this.crossLibType = crossLibType;
            }

            public void setCrossPersonId(String crossPersonId) {
                this.crossPersonId = crossPersonId;
            }

            public void setCrossStoreId(String crossStoreId) {
                this.crossStoreId = crossStoreId;
            }

            public void setCrossStoreName(String crossStoreName) {
                this.crossStoreName = crossStoreName;
            }

            public void setCrossStoreTotal(int crossStoreTotal) {
                this.crossStoreTotal = crossStoreTotal;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastCrossTime(long lastCrossTime) {
                this.lastCrossTime = lastCrossTime;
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

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public void setRecogId(String recogId) {
                this.recogId = recogId;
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
