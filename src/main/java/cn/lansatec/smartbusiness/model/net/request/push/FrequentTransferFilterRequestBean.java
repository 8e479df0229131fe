/*
 * Collects a person id, a remark and a store id for one request body. Any setter that is not
 * called leaves its field null.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

/**
 * Body of person/filter/trans.
 */
public class FrequentTransferFilterRequestBean {
    private String id;
    private String remark;
    private String storeId;

    public void setId(String id) { this.id = id; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
}
