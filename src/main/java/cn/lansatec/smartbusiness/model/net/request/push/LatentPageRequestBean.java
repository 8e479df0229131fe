/*
 * Carries paging values and a store-id list for one request body. currentPage and currentSize stay
 * 0 and storeIds stays null until they are set.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

import java.util.List;

/**
 * Body of app/push/cross/page.
 */
public class LatentPageRequestBean {
    private int currentPage;
    private int currentSize;
    private List<String> storeIds;

    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
    public void setCurrentSize(int currentSize) { this.currentSize = currentSize; }
    public void setStoreIds(List<String> storeIds) { this.storeIds = storeIds; }
}
