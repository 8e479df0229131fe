package cn.lansatec.smartbusiness.model.net.request.push;

/**
 * Body of repeator/update: the person id and the Base64 image.
 */
public class UpdateImageRequestBean {
    private String id;
    private String img;

    public void setId(String id) { this.id = id; }
    public void setImg(String img) { this.img = img; }
}
