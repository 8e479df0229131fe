/*
 * Carries a store ranking query with start and end day bounds, an integer ordering rule and store
 * ids, filled through setters. Unlike StoreFlowRankRequestBean it has no analysis type. orderType
 * relies on the int default of 0 until set.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

public class StoreRankRequestBean {
    private int analyDayGT; //起始日期
    private int analyDayLT; //结束日期
    private int orderType; //排名规则
    private List<String> storeIds; //店铺id集合

    public int getAnalyDayGT() {
        return analyDayGT;
    }

    public int getAnalyDayLT() {
        return analyDayLT;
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

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with the store list printed through its own
        // toString.
        return "StoreRankRequestBean{" +
                "analyDayGT=" + analyDayGT +
                ", analyDayLT=" + analyDayLT +
                ", orderType=" + orderType +
                ", storeIds=" + storeIds +
                '}';
    }
}
