/*
 * Pairs two day ranges, one named This and one named Last, with a single shared list of store ids.
 * There is no explicit constructor, so all four bounds and the list are set one by one through
 * setters. toString prints every field.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

import java.util.List;

public class HisCompareRatioRequstBean {
    /**
     * Each of the four bounds is an int defaulting to 0, so an unset bound reads back as 0 and
     * cannot be told apart from one set to 0.
     */
    private int analyThisDayGT;
    private int analyThisDayLT;
    private int analyLastDayGT;
    private int analyLastDayLT;
    private List<String> storeIds;

    public int getAnalyLastDayGT() {
        return analyLastDayGT;
    }

    public int getAnalyLastDayLT() {
        return analyLastDayLT;
    }

    public int getAnalyThisDayGT() {
        return analyThisDayGT;
    }

    public int getAnalyThisDayLT() {
        return analyThisDayLT;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setAnalyLastDayGT(int analyLastDayGT) {
        this.analyLastDayGT = analyLastDayGT;
    }

    public void setAnalyLastDayLT(int analyLastDayLT) {
        this.analyLastDayLT = analyLastDayLT;
    }

    public void setAnalyThisDayGT(int analyThisDayGT) {
        this.analyThisDayGT = analyThisDayGT;
    }

    public void setAnalyThisDayLT(int analyThisDayLT) {
        this.analyThisDayLT = analyThisDayLT;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        return "HisCompareRatioRequstBean{" +
                "analyThisDayGT=" + analyThisDayGT +
                ", analyThisDayLT=" + analyThisDayLT +
                ", analyLastDayGT=" + analyLastDayGT +
                ", analyLastDayLT=" + analyLastDayLT +
                ", storeIds=" + storeIds +
                '}';
    }
}
