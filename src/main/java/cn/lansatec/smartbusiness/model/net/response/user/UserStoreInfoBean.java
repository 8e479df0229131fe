/*
 * Response bean for the user found under a phone number: one data object holding their name,
 * position and the name of their node. It is filled only through deserialization, because it has
 * only getters.
 */
package cn.lansatec.smartbusiness.model.net.response.user;

/**
 * The user registered under a phone number: name, position, store.
 */
public class UserStoreInfoBean {
    private String code;
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    /**
     * Null when the response carries no data member, so callers check before reading it.
     */
    public static class DataBean {
        private String name;
        private String position;
        private String nodeName;

        public String getName() { return name; }
        public String getPosition() { return position; }
        public String getNodeName() { return nodeName; }
    }
}
