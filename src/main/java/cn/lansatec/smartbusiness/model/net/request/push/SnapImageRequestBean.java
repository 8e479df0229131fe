/*
 * Request for images tied to a person's track, carrying a person id and a topN count, both set
 * through setters.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

/**
 * des :轨迹相似图片
 */

public class SnapImageRequestBean {

    private String personId;
    private int topN;

    public String getPersonId() {
        return personId;
    }

    public int getTopN() {
        return topN;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }

    @Override
    public String toString() {
        // The printed class name is not this class's own name.
        return "PersonSnapImageRequestBean{" +
                "topN=" + topN +
                ", personId='" + personId + '\'' +
                '}';
    }
}
