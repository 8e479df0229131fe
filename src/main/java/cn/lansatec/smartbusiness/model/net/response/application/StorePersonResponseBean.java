/*
 * Wraps a list of StorePersonBean rows with a code and a message. success is not stored but
 * derived from code, the same way as in StorePersonAgeAndSexResponse.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

public class StorePersonResponseBean {

    private String code;
    private String message;
    private List<StorePersonBean> data;

    public String getCode() {
        return code;
    }

    /**
     * A null code, or any code other than that exact string, yields false, because equals is
     * called on the literal.
     */
    public boolean isSuccess(){
        return "00000000".equals(code);
    }

    public String getMessage() {
        return message;
    }

    public List<StorePersonBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<StorePersonBean> data) {
        this.data = data;
    }

}
