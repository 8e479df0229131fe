/*
 * Reports whether adding an evaluation record worked, through success, code and message. With no
 * setters, a fresh instance holds null strings and false.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

/**
 * Reply of evaluation/record/add.
 */
public class AddNewEvaluationResponseBean {
    private String code;
    private Object data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }
}
