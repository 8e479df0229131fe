/*
 * Parses the latest-version reply: the version string, a force flag, a download address and a
 * description text.
 */
package cn.lansatec.smartbusiness.model.net.response.user;

/**
 * Latest app version (app/version/query); forceUpdate 1 forces the update.
 */
public class AppVersionBean {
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
         * currentVersion is a String, so comparing it with the installed version needs a parse. A
         * plain string compare orders "10" before "9".
         */
        private String currentVersion;
        private int forceUpdate;
        private String url;
        private String description;

        public String getCurrentVersion() { return currentVersion; }
        public int getForceUpdate() { return forceUpdate; }
        public String getUrl() { return url; }
        public String getDescription() { return description; }
    }
}
