/*
 * Carries the paging and node filter values for a user list query in four mutable fields, with
 * plain getters and setters and no validation. Until set, the ints read 0 and nodeId is null.
 */
package cn.lansatec.smartbusiness.model.net.request.user;

public class UserListRequestBean {

    private String nodeId;
    private int nodeType;
    private int rowsOfPage;
    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public String getNodeId() {
        return nodeId;
    }

    public int getNodeType() {
        return nodeType;
    }

    public int getRowsOfPage() {
        return rowsOfPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setRowsOfPage(int rowsOfPage) {
        this.rowsOfPage = rowsOfPage;
    }

    @Override
    public String toString() {
        // Joins all four fields in declaration order and quotes only nodeId. A fresh instance
        // prints as UserListRequestBean{nodeId='null', nodeType=0, rowsOfPage=0, currentPage=0},
        // because a null String concatenates as the text null.
        return "UserListRequestBean{" +
                "nodeId='" + nodeId + '\'' +
                ", nodeType=" + nodeType +
                ", rowsOfPage=" + rowsOfPage +
                ", currentPage=" + currentPage +
                '}';
    }
}
