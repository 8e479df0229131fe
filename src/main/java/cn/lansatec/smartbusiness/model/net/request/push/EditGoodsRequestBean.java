/*
 * Request for editing a goods entry. Besides the person, store, remark and URL fields of the add
 * request, it also carries interestId and id. It is built empty and filled by setters.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

public class EditGoodsRequestBean {

    private String personId;
    private String interestId;
    /**
     * id and interestId are separate fields, each with its own setter; neither is checked against
     * the other.
     */
    private String id;
    private String storeId;

    private String interestGoodsRemark;
    private String interestGoodsUrl;

    /**
     * Every field starts null until its setter is called.
     */
    public EditGoodsRequestBean() {
    }

    public String getId() {
        return id;
    }

    public String getInterestGoodsRemark() {
        return interestGoodsRemark;
    }

    public String getInterestGoodsUrl() {
        return interestGoodsUrl;
    }

    public String getInterestId() {
        return interestId;
    }

    public String getPersonId() {
        return personId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterestGoodsRemark(String interestGoodsRemark) {
        this.interestGoodsRemark = interestGoodsRemark;
    }

    public void setInterestGoodsUrl(String interestGoodsUrl) {
        this.interestGoodsUrl = interestGoodsUrl;
    }

    public void setInterestId(String interestId) {
        this.interestId = interestId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Prints every field except interestGoodsUrl, so the URL never appears in this text even
        // when it is set.
        return "EditGoodsRequestBean{" +
                "personId='" + personId + '\'' +
                ", interestId='" + interestId + '\'' +
                ", id='" + id + '\'' +
                ", storeId='" + storeId + '\'' +
                ", interestGoodsRemark='" + interestGoodsRemark + '\'' +
                '}';
    }
}
