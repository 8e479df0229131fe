/*
 * Parses a ranking reply: a list of rows, each a name with its visitor count.
 */
package cn.lansatec.smartbusiness.model.net.response.home;

import java.util.List;

/**
 * Store ranking by visitor count (day/store sort).
 */
public class StoreBean {
    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private String name;
        /**
         * An int, so rows without a count read as 0.
         */
        private int analyCount;

        public String getName() { return name; }
        public int getAnalyCount() { return analyCount; }
    }
}
