/*
 * Carries an update's app id, version name, download URL and MD5 value, and implements Parcelable
 * so instances can be passed between Android components; writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Vip更新模块
 */
public class VipUpdateModel implements Parcelable{

    private String appId;
    private String versionName;
    private String downloadUrl;
    private String md5;

    public VipUpdateModel(String appId, String versionName, String downloadUrl, String md5) {
        this.appId = appId;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.md5 = md5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(versionName);
        dest.writeString(downloadUrl);
        dest.writeString(md5);
    }

    /**
     * Leaves every field null.
     */
    public VipUpdateModel() {

    }

    protected VipUpdateModel(Parcel in) {
        appId = in.readString();
        versionName = in.readString();
        downloadUrl = in.readString();
        md5 = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays of this class.
     */
    public static final Creator<VipUpdateModel> CREATOR = new Creator<VipUpdateModel>() {
        @Override
        public VipUpdateModel createFromParcel(Parcel in) {
            return new VipUpdateModel(in);
        }

        @Override
        public VipUpdateModel[] newArray(int size) {
            return new VipUpdateModel[size];
        }
    };
}
