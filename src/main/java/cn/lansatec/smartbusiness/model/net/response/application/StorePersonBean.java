/*
 * Holds one time-slot row: time and timeDesc label the slot, inPertime and prePertime are int
 * counts, and rate is kept as a String. It is a plain holder with no logic. rate is never computed
 * from the counts, so it can disagree with them, and callers must parse it before doing
 * arithmetic.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

public class StorePersonBean {

    private int inPertime;
    private int prePertime;
    private String rate;
    private String time;
    private String timeDesc;

    public int getInPertime() {
        return inPertime;
    }

    public int getPrePertime() {
        return prePertime;
    }

    public String getRate() {
        return rate;
    }

    public String getTime() {
        return time;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setInPertime(int inPertime) {
        this.inPertime = inPertime;
    }

    public void setPrePertime(int prePertime) {
        this.prePertime = prePertime;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
