/*
 * Carries a name, remark, city, address and phone as mutable strings with plain getters and
 * setters; nothing is validated, so any field stays null until its setter runs and may be set back
 * to null or empty.
 */
package cn.lansatec.smartbusiness.model.local;

public class DetailRecord {

    private String name;
    private String remark;
    private String city;
    private String address;
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {

        this.address = address;
    }

    public void setRemark(String remark) {

        this.remark = remark;
    }

    public void setCity(String city) {
        this.city = city;

    }

    public void setPhone(String phone) {
        this.phone = phone;

    }

    public void setName(String name) {
        this.name = name;
    }
}
