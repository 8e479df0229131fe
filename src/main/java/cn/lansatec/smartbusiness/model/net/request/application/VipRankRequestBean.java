/*
 * Carries a top-N ranking query in the same shape as VipRankRegisterBean, with receive-time bounds
 * in place of registration-time bounds. topN is a String, and both long bounds stay 0 until set.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

public class VipRankRequestBean {
    private String topN;
    private long receiveTimeGT;
    private long receiveTimeLT;
    private List<String> storeIds;

    public long getReceiveTimeGT() {
        return receiveTimeGT;
    }

    public long getReceiveTimeLT() {
        return receiveTimeLT;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public String getTopN() {
        return topN;
    }

    public void setReceiveTimeGT(long receiveTimeGT) {
        this.receiveTimeGT = receiveTimeGT;
    }

    public void setReceiveTimeLT(long receiveTimeLT) {
        this.receiveTimeLT = receiveTimeLT;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    public void setTopN(String topN) {
        this.topN = topN;
    }

    /**
     * topN sits between quotes, so an unset value prints as 'null'.
     */
    @Override
    public String toString() {
        return "VipReceiveRankRequestBean{" +
                "topN='" + topN + '\'' +
                ", receiveTimeGT=" + receiveTimeGT +
                ", receiveTimeLT=" + receiveTimeLT +
                ", storeIds=" + storeIds +
                '}';
    }
}
