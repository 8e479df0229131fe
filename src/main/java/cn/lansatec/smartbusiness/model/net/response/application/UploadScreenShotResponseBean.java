/*
 * Parses the upload reply: success, code and message, plus data holding one string.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

/**
 * Reply of the evaluation image upload; data.userId carries the image URL.
 */
public class UploadScreenShotResponseBean {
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
         * Guard against a null data before calling getUserId on it.
         */
        private String userId;

        public String getUserId() { return userId; }
    }
}
