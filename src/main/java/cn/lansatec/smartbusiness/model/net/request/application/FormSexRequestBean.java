/*
 * Carries a day-range query bounded by analyDayGT and analyDayLT, with an optional custom type and
 * a list of store ids. Three constructors cover the cases: one creates an empty bean, one takes
 * the range plus stores, and one takes the range, type and stores. Setters can fill or replace any
 * field afterwards.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

public class FormSexRequestBean {
    private int analyDayGT;
    private int analyDayLT;
    private String customType;
    private List<String> storeIds;

    public FormSexRequestBean() {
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

    /**
     * customType sits between quotes, so an unset type prints as 'null'; the list prints through
     * its own toString.
     */
    @Override
    public String toString() {
        return "FormBaseSexRequestBean{" +
                "analyDayGT=" + analyDayGT +
                ", analyDayLT=" + analyDayLT +
                ", customType='" + customType + '\'' +
                ", storeIds=" + storeIds +
                '}';
    }

    /**
     * Leaves customType null; use the four-argument constructor or setCustomType when a type is
     * needed.
     */
    public FormSexRequestBean(int analyDayGT, int analyDayLT, List<String> storeIds) {

        this.analyDayGT = analyDayGT;
        this.analyDayLT = analyDayLT;
        this.storeIds = storeIds;
    }

    /**
     * Stores the list by reference, so later changes by the caller show up in the bean.
     */
    public FormSexRequestBean(int analyDayGT, int analyDayLT, String customType, List<String> storeIds) {
        this.analyDayGT = analyDayGT;
        this.analyDayLT = analyDayLT;
        this.customType = customType;
        this.storeIds = storeIds;
    }
}
