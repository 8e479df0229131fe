/*
 * Carries a day-range query over a list of store ids. Its only constructor takes all three values,
 * so the bean has no no-argument form. Setters can replace each field after construction.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

public class StorePersonAgeAndSexRequestBean {
    private int analyDayGT;
    private int analyDayLT;
    private List<String> storeIds;

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public StorePersonAgeAndSexRequestBean(int analyDayGT, int analyDayLT, List<String> storeIds) {
        this.analyDayGT = analyDayGT;
        this.analyDayLT = analyDayLT;
        this.storeIds = storeIds;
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
        return "StorePersonAgeAndSexRequestBean{" +
                "analyDayGT=" + analyDayGT +
                ", analyDayLT=" + analyDayLT +
                ", storeIds=" + storeIds +
                '}';
    }
}
