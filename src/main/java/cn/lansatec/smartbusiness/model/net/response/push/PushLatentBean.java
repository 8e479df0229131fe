/*
 * Holds a response envelope of code, message and success flag around one DataBean of seven fields,
 * with every accessor a plain store or read. It carries the same fields as
 * LatentBean.LatentData.DetailData plus crossStoreId, minus faceUrl and lastCrossTime, and takes
 * alarmDate as an int rather than a long.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

public class PushLatentBean {

    private String code;
    /**
     * One record per envelope; a null here means no record, and its fields are not filled from
     * anywhere else.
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

    public static class DataBean {

        /**
         * alarmDate is int and alarmTime is long; copying alarmTime into alarmDate would need a
         * narrowing cast that drops the high bits.
         */
        private int alarmDate;
        private long alarmTime;
        private String captureUrl;
        private String crossStoreId;
        private String crossStoreName;
        /**
         * Starts at 0, so an unset total and a real total of 0 read the same.
         */
        private int crossStoreTotal;
        private String personId;

        public int getAlarmDate() {
            return alarmDate;
        }

        public long getAlarmTime() {
            return alarmTime;
        }

        public String getCaptureUrl() {
            return captureUrl;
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

        public String getPersonId() {
            return personId;
        }

        public void setAlarmDate(int alarmDate) {
            this.alarmDate = alarmDate;
        }

        public void setAlarmTime(long alarmTime) {
            this.alarmTime = alarmTime;
        }

        public void setCaptureUrl(String captureUrl) {
            this.captureUrl = captureUrl;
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

        public void setPersonId(String personId) {
            this.personId = personId;
        }
    }
}
