/*
 * Parses a reply whose data is a list of rows, each holding one face image address.
 */
package cn.lansatec.smartbusiness.model.net.response.push;

import java.util.List;

/**
 * Recognition images of a person.
 */
public class SnapPictureBean {
    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        /**
         * Rows carry only this address; check data for null before iterating.
         */
        private String faceUrl;

        public String getFaceUrl() { return faceUrl; }
    }
}
