/*
 * Records one visitor's name, phone, frequent-visitor flag and enter and leave times, and
 * implements Parcelable so instances can be passed between Android components. Every field has a
 * setter, but phone has no getter and is read back only when the object is rebuilt from a parcel.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 来访本模块
 */
public class VisitorModel implements Parcelable {
    private String visitorName;
    private String visitorPhone;
    private boolean frequent;
    /**
     * Both times are plain longs with no unit set here and default to 0 until their setters run.
     */
    private long enterTime;
    private long leaveTime;

    public VisitorModel() {
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public boolean isFrequent() {
        return frequent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(visitorName);
        dest.writeString(visitorPhone);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (frequent ? 1 : 0));
        dest.writeLong(enterTime);
        dest.writeLong(leaveTime);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value.
     */
    protected VisitorModel(Parcel in) {
        visitorName = in.readString();
        visitorPhone = in.readString();
        frequent = in.readByte() != 0;
        enterTime = in.readLong();
        leaveTime = in.readLong();
    }

    public static final Creator<VisitorModel> CREATOR = new Creator<VisitorModel>() {
        @Override
        public VisitorModel createFromParcel(Parcel in) {
            return new VisitorModel(in);
        }

        @Override
        public VisitorModel[] newArray(int size) {
            return new VisitorModel[size];
        }
    };

    public void setFrequent(boolean frequent) {
        this.frequent = frequent;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }
}
