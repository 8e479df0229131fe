/*
 * Collects a VIP's id, personal details, store id and image as one request body, filled field by
 * field through setters.
 */
package cn.lansatec.smartbusiness.model.net.request.push;

/**
 * Body of vip/update.
 */
public class VipUpdateRequestBean {
    /**
     * Only setters exist, so these private fields can be read only by reflection. Their names act
     * as the body's keys, and renaming one changes the key it is sent under.
     */
    private String id;
    private String name;
    private String code;
    private int sex;
    private String birthday;
    private String contact;
    private String remark;
    private String storeId;
    private String img;

    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setCode(String code) { this.code = code; }
    public void setSex(int sex) { this.sex = sex; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public void setContact(String contact) { this.contact = contact; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public void setImg(String img) { this.img = img; }
}
