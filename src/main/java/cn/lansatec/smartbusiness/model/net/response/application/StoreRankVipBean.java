/*
 * Parses a ranking reply: a list of store names, each with its count.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

/**
 * Store ranking by VIPs received/registered.
 */
public class StoreRankVipBean {
    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    /**
     * Each row is one store. There is no rank field, so the list order as received is the only
     * ranking information.
     */
    public static class DataBean {
        private String storeName;
        private int num;

        public String getStoreName() { return storeName; }
        public int getNum() { return num; }
    }
}
