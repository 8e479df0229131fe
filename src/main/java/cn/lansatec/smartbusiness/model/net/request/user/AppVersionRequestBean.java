package cn.lansatec.smartbusiness.model.net.request.user;

/**
 * Body of app/version/query; platform 1 is Android.
 */
public class AppVersionRequestBean {
    private int platform;

    public void setPlatform(int platform) { this.platform = platform; }
}
