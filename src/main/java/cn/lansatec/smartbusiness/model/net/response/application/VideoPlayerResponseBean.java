package cn.lansatec.smartbusiness.model.net.response.application;

/**
 * Live video address of a channel; data is the stream URL.
 */
public class VideoPlayerResponseBean {
    private String code;
    private String data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public String getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
