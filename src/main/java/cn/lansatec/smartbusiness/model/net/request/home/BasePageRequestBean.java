/*
 * Carries a page number, a page size and store ids as a mutable bean with only the implicit
 * no-argument constructor, so every value has to be set through setters before use.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

import java.util.List;

public class BasePageRequestBean {
    /**
     * Both ints start at 0 and storeIds at null until their setters run.
     */
    private int currentPage;
    private int rowsOfPage;
    private List<String> storeIds;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getRowsOfPage() {
        return rowsOfPage;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setRowsOfPage(int rowsOfPage) {
        this.rowsOfPage = rowsOfPage;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    @Override
    public String toString() {
        return "BasePageRequestBean{" +
                "currentPage=" + currentPage +
                ", rowsOfPage=" + rowsOfPage +
                ", storeIds=" + storeIds +
                '}';
    }
}
