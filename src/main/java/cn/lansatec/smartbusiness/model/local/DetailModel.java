/*
 * Carries four strings and a count from a list row to the screen that shows its details, by
 * writing them to a Parcel and reading them back. The Parcel constructor and writeToParcel must
 * keep the same order: name, remark, content, address, then count. CREATOR uses that constructor
 * to rebuild the object.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hands a list row to its detail screen.
 */
public class DetailModel implements Parcelable {
    private String name;
    private String remark;
    private String content;
    private String address;
    /**
     * Defaults to 0 when the setter is not called.
     */
    private int count;

    public DetailModel() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a null string written there reads
     * back as null here.
     */
    protected DetailModel(Parcel in) {
        name = in.readString();
        remark = in.readString();
        content = in.readString();
        address = in.readString();
        count = in.readInt();
    }

    public String getName() { return name; }
    public String getRemark() { return remark; }
    public String getContent() { return content; }
    public String getAddress() { return address; }
    public int getCount() { return count; }
    public void setName(String name) { this.name = name; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setContent(String content) { this.content = content; }
    public void setAddress(String address) { this.address = address; }
    public void setCount(int count) { this.count = count; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: name, remark, content, address, then count; adding a field means adding it to
     * both methods at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeString(content);
        dest.writeString(address);
        dest.writeInt(count);
    }

    /**
     * Used by Android to rebuild the model, and arrays of it, from a parcel.
     */
    public static final Creator<DetailModel> CREATOR = new Creator<DetailModel>() {
        @Override
        public DetailModel createFromParcel(Parcel in) {
            return new DetailModel(in);
        }

        @Override
        public DetailModel[] newArray(int size) {
            return new DetailModel[size];
        }
    };
}
