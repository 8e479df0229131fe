/*
 * Describes a start and end day, store ids and an analyType string. The only constructor takes all
 * four values, so there is no empty form, but every field can still be replaced afterwards through
 * setters.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

import java.util.List;

public class PersonFlowRequestBean {
    private int startDay;
    private int endDay;
    private List<String> storeIds;

    /**
     * Kept as a String and quoted in toString, unlike the int days, which print bare, for example
     * startDay=1, endDay=7.
     */
    private String analyType;

    public PersonFlowRequestBean(int startDay, int endDay, List<String> storeIds, String analyType) {
        this.startDay = startDay;
        this.endDay = endDay;
        this.storeIds = storeIds;
        this.analyType = analyType;
    }

    public String getAnalyType() {
        return analyType;
    }

    public int getEndDay() {
        return endDay;
    }

    public int getStartDay() {
        return startDay;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setAnalyType(String analyType) {
        this.analyType = analyType;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        return "PersonFlowRequestBean{" +
                "startDay=" + startDay +
                ", endDay=" + endDay +
                ", storeIds=" + storeIds +
                ", analyType='" + analyType + '\'' +
                '}';
    }
}
