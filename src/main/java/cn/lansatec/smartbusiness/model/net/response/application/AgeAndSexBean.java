/*
 * Parses a reply whose data is a list of rows, each pairing a sex code and an age group with an
 * arrival count.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

import java.util.List;

/**
 * Today's arrivals per sex (1 male, 2 female) and age group.
 */
public class AgeAndSexBean {
    private String code;
    private List<DataBean> data;
    private String message;
    private boolean success;

    public String getCode() { return code; }
    public List<DataBean> getData() { return data; }
    public String getMessage() { return message; }
    public boolean isSuccess() { return success; }

    public static class DataBean {
        private int sex;
        private String ageGroup;
        /**
         * An int field, so it reads 0 until a value is bound to it.
         */
        private int arrivalPerson;

        public int getSex() { return sex; }
        public String getAgeGroup() { return ageGroup; }
        public int getArrivalPerson() { return arrivalPerson; }
    }
}
