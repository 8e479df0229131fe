/*
 * Parses a reply whose data lists one row per visit, pairing a long timestamp with a user name.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

/**
 * Visits of a VIP: time and the staff member.
 */
public class VistorCountBean {
    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        /**
         * A long that reads 0 when unbound. Rows keep the order the reply gives, with no sorting
         * here.
         */
        private long createTime;
        private String userName;

        public long getCreateTime() { return createTime; }
        public String getUserName() { return userName; }
    }
}
