/*
 * Extends the day-range-plus-stores shape with a customType string. It can be built empty, from
 * the range and stores alone, or with an int customType that is turned into text. toString quotes
 * customType but prints the other fields bare.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

import java.util.List;

public class FormFlowRequestBean {
    private int analyDayGT;
    private int analyDayLT;
    private List<String> storeIds;
    /**
     * Stays null unless set by setCustomType or the four-argument constructor, so toString then
     * shows customType='null'.
     */
    private String customType;

    public FormFlowRequestBean() {
    }

    public int getAnalyDayGT() {
        return analyDayGT;
    }

    public int getAnalyDayLT() {
        return analyDayLT;
    }

    public String getCustomType() {
        return customType;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setAnalyDayGT(int analyDayGT) {
        this.analyDayGT = analyDayGT;
    }

    public void setAnalyDayLT(int analyDayLT) {
        this.analyDayLT = analyDayLT;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        return "FormFlowRequestBean{" +
                "analyDayGT=" + analyDayGT +
                ", analyDayLT=" + analyDayLT +
                ", storeIds=" + storeIds +
                ", customType='" + customType + '\'' +
                '}';
    }

    public FormFlowRequestBean(int analyDayGT, int analyDayLT, List<String> storeIds) {
        this.analyDayGT = analyDayGT;
        this.analyDayLT = analyDayLT;
        this.storeIds = storeIds;
    }

    /**
     * String.valueOf turns the int into its decimal text, so a customType of 3 is stored as "3".
     * The int comes before the list here, unlike in the three-argument form.
     */
    public FormFlowRequestBean(int analyDayGT, int analyDayLT, int customType, List<String> storeIds) {
        this.analyDayGT = analyDayGT;
        this.analyDayLT = analyDayLT;
        this.customType = String.valueOf(customType);
        this.storeIds = storeIds;
    }
}
