/*
 * Holds a day range (analyDayGT and analyDayLT) and a list of store ids as a plain mutable bean.
 * Callers fill it either through the three-argument constructor or through the empty constructor
 * plus setters. toString prints all three fields for logging.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

import java.util.List;

public class  BaseFormFlowRequestBean {
    private int analyDayGT;
    private int analyDayLT;
    /**
     * Stored as the same list object passed in, so later changes to the caller's list show through
     * getStoreIds.
     */
    private List<String> storeIds;

    public BaseFormFlowRequestBean() {
    }

    public int getAnalyDayGT() {
        return analyDayGT;
    }

    public int getAnalyDayLT() {
        return analyDayLT;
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

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        return "FormBaseRequestBean{" +
                "analyDayGT=" + analyDayGT +
                ", analyDayLT=" + analyDayLT +
                ", storeIds=" + storeIds +
                '}';
    }

    public BaseFormFlowRequestBean(int analyDayGT, int analyDayLT, List<String> storeIds) {
        this.analyDayGT = analyDayGT;
        this.analyDayLT = analyDayLT;
        this.storeIds = storeIds;
    }
}
