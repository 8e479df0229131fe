/*
 * Carries two strings between Android components as a Parcelable. writeToParcel writes title and
 * then videoUrl. CREATOR rebuilds the object through the Parcel constructor, which reads them back
 * in that same order.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens VideoBoxActivity: title = store id, videoUrl = device name.
 */
public class VideoBoxModel implements Parcelable {
    private String title;
    private String videoUrl;

    public VideoBoxModel() {
    }

    public VideoBoxModel(String title, String videoUrl) {
        this.title = title;
        this.videoUrl = videoUrl;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Swapping the two reads would swap
     * the store id and the device name on the receiving side.
     */
    protected VideoBoxModel(Parcel in) {
        title = in.readString();
        videoUrl = in.readString();
    }

    public String getTitle() { return title; }
    public String getVideoUrl() { return videoUrl; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(videoUrl);
    }

    public static final Creator<VideoBoxModel> CREATOR = new Creator<VideoBoxModel>() {
        @Override
        public VideoBoxModel createFromParcel(Parcel in) {
            return new VideoBoxModel(in);
        }

        @Override
        public VideoBoxModel[] newArray(int size) {
            return new VideoBoxModel[size];
        }
    };
}
