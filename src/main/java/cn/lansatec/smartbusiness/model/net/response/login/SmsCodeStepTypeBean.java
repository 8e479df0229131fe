package cn.lansatec.smartbusiness.model.net.response.login;

/**
 * Next step of register/retrieve: data is "sendCode" or "checkCode".
 */
public class SmsCodeStepTypeBean {
    private String code;
    private String data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public String getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
