/*
 * Wraps the picked person's details in a Parcelable so they can go in an Intent or Bundle. The
 * Parcel constructor and writeToParcel use the same field order, and CREATOR uses that constructor
 * to rebuild the object. The no-arg constructor and setters build it up field by field.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The person picked in RectifySelectActivity (also posted over EventBus): name = user id, phone = display name, title = position; department = store id, level 1 carbon copy, 2 rectify.
 */
public class AssignerModel implements Parcelable {
    private String name;
    private String phone;
    private String title;
    private String department;
    /**
     * A plain int, so a missing value reads back as 0, which is neither of the two documented
     * levels.
     */
    private int level;

    public AssignerModel() {
    }

    /**
     * Reads the four strings and then the int in the exact order writeToParcel writes them;
     * changing one order without the other mixes up the fields.
     */
    protected AssignerModel(Parcel in) {
        name = in.readString();
        phone = in.readString();
        title = in.readString();
        department = in.readString();
        level = in.readInt();
    }

    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getTitle() { return title; }
    public String getDepartment() { return department; }
    public int getLevel() { return level; }
    public void setName(String name) { this.name = name; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setTitle(String title) { this.title = title; }
    public void setDepartment(String department) { this.department = department; }
    public void setLevel(int level) { this.level = level; }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(title);
        dest.writeString(department);
        // The int is written last, after all four strings; the Parcel constructor reads it at that
        // same point.
        dest.writeInt(level);
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a parcel.
     */
    public static final Creator<AssignerModel> CREATOR = new Creator<AssignerModel>() {
        @Override
        public AssignerModel createFromParcel(Parcel in) {
            return new AssignerModel(in);
        }

        @Override
        public AssignerModel[] newArray(int size) {
            return new AssignerModel[size];
        }
    };
}
