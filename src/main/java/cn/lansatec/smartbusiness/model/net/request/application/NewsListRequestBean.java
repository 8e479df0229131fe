/*
 * Carries a paged message list query for one user id, filtered by a read-status string. It
 * overrides no toString, so printing it shows only Object's default class-name-and-hash form.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

public class NewsListRequestBean {

    private int currentPage;
    /**
     * A string, not an int, so whoever sets it chooses the exact form sent.
     */
    private String readStatus;
    private int rowsOfPage;
    private String userId;


    public int getCurrentPage() {
        return currentPage;
    }

    public String getReadStatus() {
        return readStatus;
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

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setRowsOfPage(int rowsOfPage) {
        this.rowsOfPage = rowsOfPage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
