/*
 * Collects a person's identifiers, two image strings, name, sex and birthday, all as strings set
 * through setters after the implicit no-argument constructor. toString lists every field and
 * quotes each one except sex.
 */
package cn.lansatec.smartbusiness.model.net.request.home;

public class UserInfoRequestBean {
    private String id;
    private String faceId;
    private String registerImg;
    private String recogImg;
    private String name;
    private String sex;
    /**
     * Birthday is a plain String, so no date format is checked here, and whatever text the caller
     * sets is kept and printed as is.
     */
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRecogImg() {
        return recogImg;
    }

    public String getRegisterImg() {
        return registerImg;
    }

    public String getSex() {
        return sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecogImg(String recogImg) {
        this.recogImg = recogImg;
    }

    public void setRegisterImg(String registerImg) {
        this.registerImg = registerImg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Unset fields print as 'null' in quotes, for example name='null', while an unset sex prints
     * unquoted as sex=null.
     */
    @Override
    public String toString() {
        return "UserInfoRequestBean{" +
                "id='" + id + '\'' +
                ", faceId='" + faceId + '\'' +
                ", registerImg='" + registerImg + '\'' +
                ", recogImg='" + recogImg + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                '}';
    }
}
