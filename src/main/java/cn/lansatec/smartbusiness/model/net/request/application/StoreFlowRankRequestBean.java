/*
 * Carries a store flow ranking query: an analysis type, start and end day bounds, an ordering rule
 * and store ids. All numeric fields are ints. orderType is set to 0 explicitly, the same value an
 * int field gets by default, so a request with no ranking rule set sends 0.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

/**
 * @ClassName: StoreFlowRankRequestBean
 * @Description: 店铺流量排行请求参数
 */
public class StoreFlowRankRequestBean {
    private int analyType;
    private int analyDayGT; //起始日期
    private int analyDayLT; //结束日期
    private int orderType = 0; // 排名规则
    /**
     * Null until set, and stored by reference.
     */
    private List<String> storeIds;

    public int getAnalyDayGT() {
        return analyDayGT;
    }

    public int getAnalyDayLT() {
        return analyDayLT;
    }

    public int getAnalyType() {
        return analyType;
    }

    public int getOrderType() {
        return orderType;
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

    public void setAnalyType(int analyType) {
        this.analyType = analyType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    /**
     * Prints every field in declaration order; the store list prints through its own toString.
     */
    @Override
    public String toString() {
        return "StoreFlowRankRequestBean{" +
                "analyType=" + analyType +
                ", analyDayGT=" + analyDayGT +
                ", analyDayLT=" + analyDayLT +
                ", orderType=" + orderType +
                ", storeIds=" + storeIds +
                '}';
    }
}
