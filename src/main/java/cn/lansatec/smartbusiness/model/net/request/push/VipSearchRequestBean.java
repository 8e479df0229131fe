/*
 * Search request by name across a list of store ids, filled through setters; toString shows both
 * fields.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

import java.util.List;

/**
 * 按姓名检索 请求数据
 */

public class VipSearchRequestBean {

    private String name ;
    /**
     * The store id list is held as passed in, and it stays null if never set.
     */
    private List<String> storeIds;

    public String getName() {
        return name;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        return "VipSearchRequestBean{" +
                "name='" + name + '\'' +
                ", storeIds=" + storeIds +
                '}';
    }
}
