/*
 * Query for a person's arrival and pass-through records between two time bounds. It is built empty
 * and filled by setters, or built in one step with the three-argument constructor.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

/**
 * des :查询到访和穿行轨迹
 */

public class ArriveAndCrossRequestBean {

    private String personId;
    /**
     * Both bounds are longs and stay 0 unless set.
     */
    private long alarmTimeGT;
    private long alarmTimeLT;

    public ArriveAndCrossRequestBean() {
    }

    public long getAlarmTimeGT() {
        return alarmTimeGT;
    }

    public long getAlarmTimeLT() {
        return alarmTimeLT;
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

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    /**
     * Stores the arguments as given, with no check on the order of the two bounds.
     */
    public ArriveAndCrossRequestBean(String personId, long alarmTimeGT, long alarmTimeLT) {
        this.personId = personId;
        this.alarmTimeGT = alarmTimeGT;
        this.alarmTimeLT = alarmTimeLT;
    }
}
