package cn.lansatec.smartbusiness.model.net.response.home;

/**
 * Reply of the token refresh URL: code 0 with data.accessToken on success.
 */
public class TokenBean {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String accessToken;

        public String getAccessToken() { return accessToken; }
    }
}
