/*
 * Parses the reply to a user edit: success, code, message, and data holding two image addresses.
 */
package cn.lansatec.smartbusiness.model.net.response.user;

/**
 * Reply of user/edit: the stored photo URLs.
 */
public class UpdateUserResponseBean {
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
         * registerUrl and recogUrl are separate addresses, and either can be null if the reply
         * leaves it out.
         */
        private String registerUrl;
        private String recogUrl;

        public String getRegisterUrl() { return registerUrl; }
        public String getRecogUrl() { return recogUrl; }
    }
}
