/*
 * Holds an org id and a user id set once by the constructor, with no getters or setters to read or
 * change them.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

public class StoreTreeRequestBean {
    private String orgId;
    private String userId;

    public StoreTreeRequestBean(String orgId, String userId) {
        this.orgId = orgId;
        this.userId = userId;
    }
}
