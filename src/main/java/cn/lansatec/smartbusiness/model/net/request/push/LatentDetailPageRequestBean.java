/*
 * Paged query for a person between two time bounds. It declares no constructor, so it is filled
 * only through setters, and it has no toString.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

public class LatentDetailPageRequestBean {

    private String personId;
    private long alarmTimeGT;
    private long alarmTimeLT;
    private int currentPage;
    /**
     * currentSize is the second paging value here, named differently from rowsOfPage in the other
     * paged request; all numeric fields default to 0.
     */
    private int currentSize;

    public long getAlarmTimeGT() {
        return alarmTimeGT;
    }

    public long getAlarmTimeLT() {
        return alarmTimeLT;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getCurrentSize() {
        return currentSize;
    }

    public String getPersonId() {
        return personId;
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

    public void setCurrentSize(int currentSize) {
        this.currentSize = currentSize;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
