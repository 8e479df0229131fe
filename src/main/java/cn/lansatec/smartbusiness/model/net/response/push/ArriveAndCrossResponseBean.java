/*
 * Parses a reply whose data holds two totals for one person: recognised arrivals and stores
 * crossed.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

/**
 * Arrival and cross-store counts of a person.
 */
public class ArriveAndCrossResponseBean {
    private String code;
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private int recogArrivalTotal;
        private int crossStoreTotal;

        /**
         * getRecogArrivalTota returns the arrival total. Both totals are ints and read 0 when
         * unbound.
         */
        public int getRecogArrivalTota() { return recogArrivalTotal; }
        public int getCrossStoreTotal() { return crossStoreTotal; }
    }
}
