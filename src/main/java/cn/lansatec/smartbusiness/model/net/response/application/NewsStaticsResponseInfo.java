/*
 * Parses a reply whose data holds a single unread counter.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

/**
 * Count of the user's unread messages.
 */
public class NewsStaticsResponseInfo {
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
         * An int, so it reads 0 both when nothing is unread and when the field was never bound;
         * the two cases look the same.
         */
        private int unreadedCount;

        public int getUnreadedCount() { return unreadedCount; }
    }
}
