/*
 * Holds a status envelope around one DataBean that has two int totals and two lists of
 * childDataBean records, where each record holds two long values. The methods are accessors only,
 * so the totals are never derived from the lists, and the lists are shared by reference.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

public class FrequentCountBean {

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

    public static class DataBean {

        /**
         * monthDays and monthTimes default to 0 and are not computed from monthTimesRecords. For
         * example, a list of 4 records can sit beside a monthTimes of 0 if only the list was set.
         */
        private int monthDays;
        private int monthTimes;
        private List<childDataBean> monthTimesRecords;
        /**
         * Both lists share the childDataBean type, so one record object could be placed in both,
         * or each list could be null independently. Nothing here prevents or detects either case.
         */
        private List<childDataBean> weekTimesRecords;

        public int getMonthDays() {
            return monthDays;
        }

        public int getMonthTimes() {
            return monthTimes;
        }

        public List<childDataBean> getMonthTimesRecords() {
            return monthTimesRecords;
        }

        public List<childDataBean> getWeekTimesRecords() {
            return weekTimesRecords;
        }

        public void setMonthDays(int monthDays) {
            this.monthDays = monthDays;
        }

        public void setMonthTimes(int monthTimes) {
            this.monthTimes = monthTimes;
        }

        public void setMonthTimesRecords(List<childDataBean> monthTimesRecords) {
            this.monthTimesRecords = monthTimesRecords;
        }

        public void setWeekTimesRecords(List<childDataBean> weekTimesRecords) {
            this.weekTimesRecords = weekTimesRecords;
        }

        public static class childDataBean {

            /**
             * Unlike the int createDate in CrossPageResponseBean, this one is a long. It and
             * createTime both default to 0 when never set.
             */
            private long createDate;
            private long createTime;

            public long getCreateDate() {
                return createDate;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
