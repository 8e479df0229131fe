/*
 * Reports whether a person's image update worked, through its success flag, code and message. A
 * fresh instance holds nulls and false.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

/**
 * Reply of repeator/update.
 */
public class FrequentImageUpdateBean {
    private String code;
    private Object data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
