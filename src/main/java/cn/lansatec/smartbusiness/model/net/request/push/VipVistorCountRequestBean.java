/*
 * Count request for a person's visits between two time bounds, filtered by a list of isSelfs
 * integer values. All four fields are set through setters and shown by toString.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

import java.util.List;

public class VipVistorCountRequestBean {

    private String personId;
    private long alarmTimeGT;
    private long alarmTimeLT;
    /**
     * isSelfs holds the caller's own list and stays null if never set.
     */
    private List<Integer> isSelfs;

    public long getAlarmTimeGT() {
        return alarmTimeGT;
    }

    public long getAlarmTimeLT() {
        return alarmTimeLT;
    }

    public List<Integer> getIsSelfs() {
        return isSelfs;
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

    public void setIsSelfs(List<Integer> isSelfs) {
        this.isSelfs = isSelfs;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    @Override
    public String toString() {
        // Prints the list before the two time bounds, which is not the order in which the fields
        // are declared.
        return "VipVistorCountRequestBean{" +
                "personId='" + personId + '\'' +
                ", isSelfs=" + isSelfs +
                ", alarmTimeGT=" + alarmTimeGT +
                ", alarmTimeLT=" + alarmTimeLT +
                '}';
    }
}
