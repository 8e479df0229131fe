package cn.lansatec.smartbusiness.model.net.response.home;

/**
 * Common reply: success flag, code, message; data carries the boolean result where there is one.
 */
public class BaseBean {
    private String code;
    private boolean data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public boolean isData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
