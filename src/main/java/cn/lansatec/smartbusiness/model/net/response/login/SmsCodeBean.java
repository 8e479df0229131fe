/*
 * Reports the result of a code check through its success flag, code and message.
 */
package cn.lansatec.smartbusiness.model.net.response.login;

/**
 * Reply of the sms code check.
 */
public class SmsCodeBean {
    private String code;
    private Object data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
