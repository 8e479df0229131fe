/*
 * Carries a device query by integer status and a list of store ids, without paging. toString
 * prints both fields, with the list rendered by its own toString.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

/**
 * @ClassName: DeviceRequestBean
 * @Description: 设备查询bean
 */
public class DeviceRequestBean {
    private int status;
    private List<String> storeIds; //店铺id集合

    public int getStatus() {
        return status;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        return "DeviceRequestBean{" +
                "status=" + status +
                ", storeIds=" + storeIds +
                '}';
    }
}
