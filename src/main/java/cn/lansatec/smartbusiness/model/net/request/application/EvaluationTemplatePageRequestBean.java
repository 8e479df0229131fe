/*
 * Carries the page number and page size for fetching inspection template pages. The only
 * constructor takes both values, so the class has no no-argument form. The setters can change
 * either value after construction.
 */
package cn.lansatec.smartbusiness.model.net.request.application;

/**
 * @ClassName: EvaluationTemplatePageRequestBean
 * @Description: 获取测评单列表模板请求参数
 */
public class EvaluationTemplatePageRequestBean {
    /**
     * Assigns both paging values directly, without checking that they are positive.
     */
    public EvaluationTemplatePageRequestBean(int currentPage, int rowsOfPage) {
        this.currentPage = currentPage;
        this.rowsOfPage = rowsOfPage;
    }
    private int currentPage; //当前第几页
    private int rowsOfPage; //当页查询条数

    public int getCurrentPage() {
        return currentPage;
    }

    public int getRowsOfPage() {
        return rowsOfPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setRowsOfPage(int rowsOfPage) {
        this.rowsOfPage = rowsOfPage;
    }
}
