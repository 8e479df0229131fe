/*
 * Reports the outcome of the filter transfer through its success flag, code and message.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

/**
 * Reply of filter/trans.
 */
public class FrequentToFilterResponseBean {
    private String code;
    private Object data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
