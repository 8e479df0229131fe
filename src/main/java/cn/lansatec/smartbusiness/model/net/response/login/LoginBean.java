/*
 * Parses the login reply; data carries an access token, a refresh token and an untyped resources
 * list.
 */
package cn.lansatec.smartbusiness.model.net.response.login;

import java.util.List;

/**
 * Login reply: data holds the tokens and the user's resources.
 */
public class LoginBean {
    private String code;
    private DataBean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public DataBean getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private String accessToken;
        private String refreshToken;
        /**
         * Typed as List<Object>, so entries have no fixed shape here and each must be cast or
         * inspected by the reader.
         */
        private List<Object> resources;

        public String getAccessToken() { return accessToken; }
        public String getRefreshToken() { return refreshToken; }
        public List<Object> getResources() { return resources; }
    }
}
