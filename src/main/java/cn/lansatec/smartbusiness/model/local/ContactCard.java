/*
 * Holds a contact's avatar, company, mobile number, email, note and VIP flag as private mutable
 * fields reached through getters and setters, with no check on any value passed in.
 */
package cn.lansatec.smartbusiness.model.local;

public class ContactCard {
    private String avatar;
    private String company;
    private String mobile;
    private String email;
    private String note;

    /**
     * Starts false, so a card is not VIP until setVip(true) is called; the string fields start
     * null until their setters run.
     */
    private boolean vip = false;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNote() {
        return note;
    }

    public void onRemoved(String phone) {

    }

    public boolean isVip() {
        return vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void onChanged(String phone) {

    }

    public void setNote(String note) {
        this.note = note;
    }
}
