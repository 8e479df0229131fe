/*
 * Holds a status envelope made of code, message and a success flag, wrapped around one nested
 * DataBean of counters. Every field is reached only through its own getter and setter, with no
 * checks, copies or derived values. Whatever a setter stores is exactly what the matching getter
 * later returns.
 */
package cn.lansatec.smartbusiness.model.net.response.home;

public class PersonFlowResponseBean {

    private String code;
    private DataBean data;
    private String message;
    /**
     * A boolean field defaults to false, so an instance whose setSuccess was never called reports
     * isSuccess() as false.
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
     * Six numeric fields with no logic between them. Each int starts at 0 and cycleTimeDiff at
     * 0.0, so an unset value reads the same as a real zero.
     */
    public static class DataBean {

        /**
         * The only fractional value here. It is never derived from lastCyclePerNo and
         * thisCyclePerNo, so any agreement between the three depends entirely on whoever calls the
         * setters.
         */
        private double cycleTimeDiff;
        private int lastCyclePerNo;
        private int repeatorPerNo;
        private int strangerPerNo;
        private int thisCyclePerNo;
        private int vipPerNo;

        public double getCycleTimeDiff() {
            return cycleTimeDiff;
        }

        public int getLastCyclePerNo() {
            return lastCyclePerNo;
        }

        public int getRepeatorPerNo() {
            return repeatorPerNo;
        }

        public int getStrangerPerNo() {
            return strangerPerNo;
        }

        public int getThisCyclePerNo() {
            return thisCyclePerNo;
        }

        public int getVipPerNo() {
            return vipPerNo;
        }

        public void setCycleTimeDiff(double cycleTimeDiff) {
            this.cycleTimeDiff = cycleTimeDiff;
        }

        public void setLastCyclePerNo(int lastCyclePerNo) {
            this.lastCyclePerNo = lastCyclePerNo;
        }

        public void setRepeatorPerNo(int repeatorPerNo) {
            this.repeatorPerNo = repeatorPerNo;
        }

        public void setStrangerPerNo(int strangerPerNo) {
            this.strangerPerNo = strangerPerNo;
        }

        public void setThisCyclePerNo(int thisCyclePerNo) {
            this.thisCyclePerNo = thisCyclePerNo;
        }

        public void setVipPerNo(int vipPerNo) {
            this.vipPerNo = vipPerNo;
        }
    }
}
