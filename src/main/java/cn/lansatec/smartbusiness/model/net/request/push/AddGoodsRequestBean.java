/*
 * Request for adding a goods entry for a person in a store, with a remark and a URL. A caller
 * builds it with the default constructor and then the setters. toString prints all four fields in
 * readable form.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

/**
 * des : 新增商品请求
 */

public class AddGoodsRequestBean {

    private String personId;
    private String storeId;

    /**
     * The remark and URL describe the goods; both stay null until their setters are called.
     */
    private String interestGoodsRemark;
    private String interestGoodsUrl;

    public String getInterestGoodsRemark() {
        return interestGoodsRemark;
    }

    public String getInterestGoodsUrl() {
        return interestGoodsUrl;
    }

    public String getPersonId() {
        return personId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setInterestGoodsRemark(String interestGoodsRemark) {
        this.interestGoodsRemark = interestGoodsRemark;
    }

    public void setInterestGoodsUrl(String interestGoodsUrl) {
        this.interestGoodsUrl = interestGoodsUrl;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a null field prints as 'null'.
        return "AddGoodsRequestBean{" +
                "personId='" + personId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", interestGoodsRemark='" + interestGoodsRemark + '\'' +
                ", interestGoodsUrl='" + interestGoodsUrl + '\'' +
                '}';
    }
}
