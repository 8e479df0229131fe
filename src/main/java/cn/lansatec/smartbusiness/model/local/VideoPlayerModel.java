/*
 * Passes a type code and a list of store-id strings between Android components as a Parcelable.
 * writeToParcel writes the int and then the list. CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in the same order.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Opens VideoPlayerActivity: type 1 = the picked stores, 2 = one store; urls holds the store ids.
 */
public class VideoPlayerModel implements Parcelable {
    private int type;
    private List<String> urls;

    public VideoPlayerModel() {
    }

    public VideoPlayerModel(int type, List<String> urls) {
        this.type = type;
        this.urls = urls;
    }

    protected VideoPlayerModel(Parcel in) {
        type = in.readInt();
        // Must come after readInt to match the write order. createStringArrayList pairs with
        // writeStringList and returns a new list.
        urls = in.createStringArrayList();
    }

    public List<String> getUrls() { return urls; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeStringList(urls);
    }

    public static final Creator<VideoPlayerModel> CREATOR = new Creator<VideoPlayerModel>() {
        @Override
        public VideoPlayerModel createFromParcel(Parcel in) {
            return new VideoPlayerModel(in);
        }

        @Override
        public VideoPlayerModel[] newArray(int size) {
            return new VideoPlayerModel[size];
        }
    };
}
