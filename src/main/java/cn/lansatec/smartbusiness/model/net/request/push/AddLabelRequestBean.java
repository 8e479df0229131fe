/*
 * Request for attaching a list of interest ids to a person in a store. It is filled through
 * setters, and toString shows all three fields.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

import java.util.List;

/**
 * des : 新增标签数据请求
 */
public class AddLabelRequestBean {

    private String storeId;
    /**
     * The setter keeps the caller's list itself, so later changes the caller makes to that list
     * show through the getter.
     */
    private List<String> interestIds;
    private String personId;

    public List<String> getInterestIds() {
        return interestIds;
    }

    public String getPersonId() {
        return personId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setInterestIds(List<String> interestIds) {
        this.interestIds = interestIds;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // The list prints with its own toString, without quotes.
        return "AddLabelRequestBean{" +
                "storeId='" + storeId + '\'' +
                ", interestIds=" + interestIds +
                ", personId='" + personId + '\'' +
                '}';
    }
}
