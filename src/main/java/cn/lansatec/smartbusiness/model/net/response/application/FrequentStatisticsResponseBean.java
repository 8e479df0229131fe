/*
 * Parses a reply whose data holds three counts: arrival, increase and total.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

/**
 * Frequent visitor counts: arrived, new and total.
 */
public class FrequentStatisticsResponseBean {
    private String code;
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        /**
         * The counts are Strings, not ints, so they must be parsed before any arithmetic. A
         * missing count is null rather than 0.
         */
        private String arrival;
        private String increase;
        private String total;

        public String getArrival() { return arrival; }
        public String getIncrease() { return increase; }
        public String getTotal() { return total; }
    }
}
