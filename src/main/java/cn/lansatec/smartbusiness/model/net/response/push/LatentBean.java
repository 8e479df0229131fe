/*
 * Holds a response envelope whose data is a single LatentData, which in turn carries six int
 * counters and a list of DetailData records. Every accessor only stores or returns its field, so
 * the counters are never derived from the list: totalRows and the size of datas can disagree and
 * nothing here notices. Unlike the other beans in this package, the fields carry no access
 * modifier, so any class in the same package can read or overwrite them without going through the
 * setters.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

public class LatentBean {

    /**
     * Package-private, so code in the same package may assign it directly, which bypasses setCode;
     * the same holds for every field in this class and its nested classes.
     */
    String code;
    LatentData data;
    String message;
    boolean success;

    public String getCode() {
        return code;
    }

    public LatentData getData() {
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

    public void setData(LatentData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it is created on its own; a null data on the outer bean means no
     * LatentData at all, not an empty one.
     */
    public static class LatentData {

        /**
         * All six counters are int and start at 0, so an unset counter looks the same as one whose
         * value really is 0.
         */
        int currentPage;
        int maxRowNumber;
        int minRowNumber;
        int pageSize;
        int totalPages;
        int totalRows;
        /**
         * Stored and returned by reference, with no copy; a null here is passed straight through
         * getDatas.
         */
        List<DetailData> datas;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<DetailData> getDatas() {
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

        public void setDatas(List<DetailData> datas) {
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

        public static class DetailData {

            /**
             * alarmDate, alarmTime and lastCrossTime are long here, while the alarmDate of
             * PushIdNetBean and PushLatentBean is an int, so moving a value from those beans into
             * this one widens it without loss but the reverse needs a narrowing cast.
             */
            long alarmDate;
            long alarmTime;
            long lastCrossTime;
            String captureUrl;
            String crossStoreName;
            String faceUrl;
            String personId;
            int crossStoreTotal;

            public long getAlarmDate() {
                return alarmDate;
            }

            public long getAlarmTime() {
                return alarmTime;
            }

            public String getCaptureUrl() {
                return captureUrl;
            }

            public String getCrossStoreName() {
                return crossStoreName;
            }

            public int getCrossStoreTotal() {
                return crossStoreTotal;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public long getLastCrossTime() {
                return lastCrossTime;
            }

            public String getPersonId() {
                return personId;
            }

            public void setAlarmDate(long alarmDate) {
                this.alarmDate = alarmDate;
            }

            public void setAlarmTime(long alarmTime) {
                this.alarmTime = alarmTime;
            }

            public void setCaptureUrl(String captureUrl) {
                this.captureUrl = captureUrl;
            }

            public void setCrossStoreName(String crossStoreName) {
                this.crossStoreName = crossStoreName;
            }

            public void setCrossStoreTotal(int crossStoreTotal) {
                this.crossStoreTotal = crossStoreTotal;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public void setLastCrossTime(long lastCrossTime) {
                this.lastCrossTime = lastCrossTime;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }
        }
    }
}
