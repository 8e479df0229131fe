/*
 * Builds a paged store query around a user id, page number and page size, with an optional org id
 * and store id. Three constructors choose which of the two optional ids are filled, and toString
 * prints all five fields.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

public class StorePageListRequestBean {
    //部门id
    private String orgId;
    //用户id
    private String userId;
    //页数
    private int currentPage;
    //条数
    private int rowsOfPage;
    //门店id
    private String storeId;

    /**
     * Leaves storeId null. This signature (String, String, int, int) and the one below (String,
     * int, int, String) differ only in argument order, so putting the ids in the wrong slots picks
     * the other constructor.
     */
    public StorePageListRequestBean(String orgId, String userId, int currentPage, int rowsOfPage) {
        this.orgId = orgId;
        this.userId = userId;
        this.currentPage = currentPage;
        this.rowsOfPage = rowsOfPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getRowsOfPage() {
        return rowsOfPage;
    }

    public String getUserId() {
        return userId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRowsOfPage(int rowsOfPage) {
        this.rowsOfPage = rowsOfPage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "StorePageListRequestBean{" +
                "orgId='" + orgId + '\'' +
                ", userId='" + userId + '\'' +
                ", currentPage=" + currentPage +
                ", rowsOfPage=" + rowsOfPage +
                ", storeId='" + storeId + '\'' +
                '}';
    }

    /**
     * Leaves orgId null. storeId has no getter or setter, so this constructor and the
     * five-argument one are the only ways to set it.
     */
    public StorePageListRequestBean(String userId, int currentPage, int rowsOfPage, String storeId) {
        this.userId = userId;
        this.currentPage = currentPage;
        this.rowsOfPage = rowsOfPage;
        this.storeId = storeId;
    }

    public StorePageListRequestBean(String orgId, String userId, int currentPage, int rowsOfPage, String storeId) {
        this.orgId = orgId;
        this.userId = userId;
        this.currentPage = currentPage;
        this.rowsOfPage = rowsOfPage;
        this.storeId = storeId;
    }
}
