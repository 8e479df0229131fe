/*
 * Carries a day-range query with a custom type, a list of analysis type strings and store ids. The
 * class declares no constructor, so the implicit no-argument one applies and the bean is filled
 * only through setters. Both lists are stored by reference, so changes the caller makes afterwards
 * show up in the bean.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

public class FrequentFlowRequestBean {
    private int analyDayGT;
    private int analyDayLT;
    private String customType;
    private List<String> analyTypes;
    private List<String> storeIds;

    public int getAnalyDayGT() {
        return analyDayGT;
    }

    public int getAnalyDayLT() {
        return analyDayLT;
    }

    public List<String> getAnalyTypes() {
        return analyTypes;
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

    public void setAnalyTypes(List<String> analyTypes) {
        this.analyTypes = analyTypes;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    /**
     * customType sits between quotes, so an unset value prints as 'null'; both lists print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "FrequentFlowRequestBean{" +
                "analyDayGT=" + analyDayGT +
                ", analyDayLT=" + analyDayLT +
                ", customType='" + customType + '\'' +
                ", analyTypes=" + analyTypes +
                ", storeIds=" + storeIds +
                '}';
    }
}
