/*
 * Holds three strings (name, position and node name) and passes them between screens as a
 * Parcelable. Values are set only through the constructor and read back through getters; there are
 * no setters. writeToParcel and the Parcel constructor use the same order, and CREATOR links the
 * two.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user found for a registering phone number, shown for confirmation.
 */
public class RegisterUserInfoModel implements Parcelable {
    private String name;
    private String position;
    private String nodeName;

    public RegisterUserInfoModel() {
    }

    /**
     * The only way to set the fields; after the no-arg constructor all three are null.
     */
    public RegisterUserInfoModel(String name, String position, String nodeName) {
        this.name = name;
        this.position = position;
        this.nodeName = nodeName;
    }

    /**
     * Order must match writeToParcel: name, position, then nodeName.
     */
    protected RegisterUserInfoModel(Parcel in) {
        name = in.readString();
        position = in.readString();
        nodeName = in.readString();
    }

    public String getName() { return name; }
    public String getPosition() { return position; }
    public String getNodeName() { return nodeName; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings in that order; a null value is kept as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(position);
        dest.writeString(nodeName);
    }

    public static final Creator<RegisterUserInfoModel> CREATOR = new Creator<RegisterUserInfoModel>() {
        @Override
        public RegisterUserInfoModel createFromParcel(Parcel in) {
            return new RegisterUserInfoModel(in);
        }

        @Override
        public RegisterUserInfoModel[] newArray(int size) {
            return new RegisterUserInfoModel[size];
        }
    };
}
