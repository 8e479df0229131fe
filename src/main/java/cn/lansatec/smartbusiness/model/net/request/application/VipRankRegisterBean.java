/*
 * Carries a top-N ranking query bounded by two registration times held as longs, together with
 * store ids. topN is a String, not a number, so the caller formats any count before setting it.
 * Both time bounds are 0 until set.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

/**
 * @ClassName: VipRankRegisterBean
 */
public class VipRankRegisterBean {
    private String topN;
    private long registerTimeGT;
    private long registerTimeLT;
    private List<String> storeIds;

    public long getRegisterTimeGT() {
        return registerTimeGT;
    }

    public long getRegisterTimeLT() {
        return registerTimeLT;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public String getTopN() {
        return topN;
    }

    public void setRegisterTimeGT(long registerTimeGT) {
        this.registerTimeGT = registerTimeGT;
    }

    public void setRegisterTimeLT(long registerTimeLT) {
        this.registerTimeLT = registerTimeLT;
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
        return "VipRankRegiterBean{" +
                "topN='" + topN + '\'' +
                ", registerTimeGT=" + registerTimeGT +
                ", registerTimeLT=" + registerTimeLT +
                ", storeIds=" + storeIds +
                '}';
    }
}
