/*
 * Models a statistics reply whose data is a list of DataBean rows, each pairing a time label with
 * four counts held as Strings. The envelope's success is a stored flag independent of code.
 * Nothing here converts the counts, so callers must parse them and handle null or non-numeric
 * text.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

public class FlowStatisticsResponseBean {

    private String code;
    private String message;
    private boolean success;
    /**
     * A list, not a single object. It is null when unset and can be empty.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All four count fields are Strings, so any arithmetic, such as adding frequent, stranger
         * and vip, needs parsing first. No relation between all and the other three is enforced.
         */
        private String all;
        private String frequent;
        private String stranger;
        private String time;
        private String vip;

        public String getAll() {
            return all;
        }

        public String getFrequent() {
            return frequent;
        }

        public String getStranger() {
            return stranger;
        }

        public String getTime() {
            return time;
        }

        public String getVip() {
            return vip;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public void setFrequent(String frequent) {
            this.frequent = frequent;
        }

        public void setStranger(String stranger) {
            this.stranger = stranger;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }
    }
}
