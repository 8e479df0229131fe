/*
 * Holds one age-group row of the age-and-sex reply: ageGroup and ageDesc as Strings, plus three
 * int counts, femalePertime, malePertime and prePertime. It is a plain holder with no logic, so
 * unset counts read 0, and nothing checks how the female and male counts relate to prePertime.
 */
package cn.lansatec.smartbusiness.model.net.response.application;

public class StorePersonAgeAndSexBean {

    private String ageDesc;
    private String ageGroup;
    private int femalePertime;
    private int malePertime;
    private int prePertime;

    public String getAgeDesc() {
        return ageDesc;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public int getFemalePertime() {
        return femalePertime;
    }

    public int getMalePertime() {
        return malePertime;
    }

    public int getPrePertime() {
        return prePertime;
    }

    public void setAgeDesc(String ageDesc) {
        this.ageDesc = ageDesc;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setFemalePertime(int femalePertime) {
        this.femalePertime = femalePertime;
    }

    public void setMalePertime(int malePertime) {
        this.malePertime = malePertime;
    }

    public void setPrePertime(int prePertime) {
        this.prePertime = prePertime;
    }
}
