/*
 * Wraps a list of StorePersonAgeAndSexBean rows with a code and a message, and derives success
 * from the code instead of storing a flag.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

public class StorePersonAgeAndSexResponse {

    private String code;
    private String message;
    private List<StorePersonAgeAndSexBean> data;

    public String getCode() {
        return code;
    }

    /**
     * True only when code equals the exact string "00000000". Calling equals on the literal means
     * a null code gives false instead of throwing.
     */
    public boolean isSuccess(){
        return "00000000".equals(code);
    }

    public String getMessage() {
        return message;
    }

    public List<StorePersonAgeAndSexBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<StorePersonAgeAndSexBean> data) {
        this.data = data;
    }
}
