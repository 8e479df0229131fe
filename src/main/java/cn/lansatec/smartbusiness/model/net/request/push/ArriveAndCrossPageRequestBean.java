/*
 * Paged query for a person's arrival and pass-through records between two time bounds. It can be
 * built empty and filled by setters, or built in one step with the five-argument constructor. It
 * adds a page number and a row count to the unpaged request's fields.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

/**
 * des :分页查询到访和穿行轨迹
 */

public class ArriveAndCrossPageRequestBean {

    private String personId;
    /**
     * alarmTimeGT and alarmTimeLT are the two time bounds, held as longs; each stays 0 if left
     * unset.
     */
    private long alarmTimeGT;
    private long alarmTimeLT;
    /**
     * currentPage and rowsOfPage also stay 0 unless a setter or the full constructor sets them.
     */
    private int currentPage;
    private int  rowsOfPage;

    public ArriveAndCrossPageRequestBean() {
    }

    public long getAlarmTimeGT() {
        return alarmTimeGT;
    }

    public long getAlarmTimeLT() {
        return alarmTimeLT;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getPersonId() {
        return personId;
    }

    public int getRowsOfPage() {
        return rowsOfPage;
    }

    public void setAlarmTimeGT(long alarmTimeGT) {
        this.alarmTimeGT = alarmTimeGT;
    }

    public void setAlarmTimeLT(long alarmTimeLT) {
        this.alarmTimeLT = alarmTimeLT;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setRowsOfPage(int rowsOfPage) {
        this.rowsOfPage = rowsOfPage;
    }

    public ArriveAndCrossPageRequestBean(String personId, long alarmTimeGT, long alarmTimeLT, int currentPage, int rowsOfPage) {
        this.personId = personId;
        this.alarmTimeGT = alarmTimeGT;
        this.alarmTimeLT = alarmTimeLT;
        this.currentPage = currentPage;
        this.rowsOfPage = rowsOfPage;
    }
}
