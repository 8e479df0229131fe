/*
 * Parcels the values needed to open the portrait screen, three strings and an int, in one fixed
 * order. The four-argument constructor fills them all, the Parcel constructor restores them, and
 * only url and size have getters.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens HeadPortraitActivity: url = person id, size = user type.
 */
public class HeadPortraitModel implements Parcelable {
    private String url;
    private String faceUrl;
    private String detailId;
    private int size;

    public HeadPortraitModel() {
    }

    /**
     * Sets all four fields; with the no-arg constructor they stay null or 0 and are parcelled that
     * way.
     */
    public HeadPortraitModel(String url, String faceUrl, String detailId, int size) {
        this.url = url;
        this.faceUrl = faceUrl;
        this.detailId = detailId;
        this.size = size;
    }

    /**
     * The order must match writeToParcel: url, faceUrl, detailId, then size.
     */
    protected HeadPortraitModel(Parcel in) {
        url = in.readString();
        faceUrl = in.readString();
        detailId = in.readString();
        size = in.readInt();
    }

    public String getUrl() { return url; }
    public int getSize() { return size; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // faceUrl and detailId are written even though they have no getter, so the Parcel
        // constructor can read size at the right place.
        dest.writeString(url);
        dest.writeString(faceUrl);
        dest.writeString(detailId);
        dest.writeInt(size);
    }

    public static final Creator<HeadPortraitModel> CREATOR = new Creator<HeadPortraitModel>() {
        @Override
        public HeadPortraitModel createFromParcel(Parcel in) {
            return new HeadPortraitModel(in);
        }

        @Override
        public HeadPortraitModel[] newArray(int size) {
            return new HeadPortraitModel[size];
        }
    };
}
