/*
 * Carries a day range, store ids and a statsTimeType string. All four are required by the single
 * constructor and can be replaced later through setters. toString prints the ints bare and quotes
 * statsTimeType.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

import java.util.List;

public class StorePersonRequestBean {
    private int analyDayGT;
    private int analyDayLT;
    private List<String> storeIds;
    private String statsTimeType;

    /**
     * storeIds keeps the same list object the caller passes, so changing that list after
     * construction also changes this bean. A null list is stored as null and prints as
     * storeIds=null.
     */
    public StorePersonRequestBean(int analyDayGT, int analyDayLT, List<String> storeIds, String statsTimeType) {
        this.analyDayGT = analyDayGT;
        this.analyDayLT = analyDayLT;
        this.storeIds = storeIds;
        this.statsTimeType = statsTimeType;
    }

    public int getAnalyDayGT() {
        return analyDayGT;
    }

    public int getAnalyDayLT() {
        return analyDayLT;
    }

    public String getStatsTimeType() {
        return statsTimeType;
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

    public void setStatsTimeType(String statsTimeType) {
        this.statsTimeType = statsTimeType;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        return "StorePersonRequestBean{" +
                "analyDayGT=" + analyDayGT +
                ", analyDayLT=" + analyDayLT +
                ", storeIds=" + storeIds +
                ", statsTimeType='" + statsTimeType + '\'' +
                '}';
    }
}
