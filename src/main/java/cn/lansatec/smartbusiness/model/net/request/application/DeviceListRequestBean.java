/*
 * Carries a paged device list query: page number, page size, a run status string, an integer
 * status and the store ids to search. Accessors store and return the given values unchanged, with
 * no range or null checks on any of them.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

import java.util.List;

/**
 * @ClassName: DeviceListRequestBean
 * @Description: 设备列表请求参数
 */
public class DeviceListRequestBean {
    private int currentPage; //当前第几页
    private int rowsOfPage; //当页查询条数
    private String runStatus;
    private int status;
    /**
     * Stored by reference, so changes the caller makes to the list after setting it show up in
     * this request.
     */
    private List<String> storeIds;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getRowsOfPage() {
        return rowsOfPage;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public int getStatus() { return status; }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setRowsOfPage(int rowsOfPage) {
        this.rowsOfPage = rowsOfPage;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    /**
     * Prints status and storeIds ahead of the paging fields, not in declaration order. runStatus
     * sits between quotes, so an unset value prints as 'null'.
     */
    @Override
    public String toString() {
        return "DeviceListRequestBean{" +
                "status=" + status +
                ", storeIds=" + storeIds +
                ", currentPage=" + currentPage +
                ", rowsOfPage=" + rowsOfPage +
                ", runStatus='" + runStatus + '\'' +
                '}';
    }
}
