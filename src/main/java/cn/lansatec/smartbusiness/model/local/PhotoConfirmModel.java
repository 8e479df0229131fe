/*
 * Parcels a photo Uri with a name and an int index, so a picked image can be passed to a
 * confirmation screen. The Uri is written as a nested Parcelable before the two plain fields, and
 * the Parcel constructor reads them back in that order.
 */
package cn.lansatec.smartbusiness.model.local;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The picked photo to confirm: name = person id, index = user type.
 */
public class PhotoConfirmModel implements Parcelable {
    private Uri photoUri;
    private String name;
    private int index;

    public PhotoConfirmModel() {
    }

    public PhotoConfirmModel(Uri photoUri, String name, int index) {
        this.photoUri = photoUri;
        this.name = name;
        // index is a plain int, so the no-arg constructor leaves it at 0.
        this.index = index;
    }

    protected PhotoConfirmModel(Parcel in) {
        // Uri's class loader lets the parcel find the right Uri CREATOR; a null Uri written by
        // writeParcelable reads back as null.
        photoUri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        index = in.readInt();
    }

    public Uri getPhotoUri() { return photoUri; }
    public String getName() { return name; }
    public int getIndex() { return index; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes flags on to the Uri so it is written with the same parcel options.
        dest.writeParcelable(photoUri, flags);
        dest.writeString(name);
        dest.writeInt(index);
    }

    public static final Creator<PhotoConfirmModel> CREATOR = new Creator<PhotoConfirmModel>() {
        @Override
        public PhotoConfirmModel createFromParcel(Parcel in) {
            return new PhotoConfirmModel(in);
        }

        @Override
        public PhotoConfirmModel[] newArray(int size) {
            return new PhotoConfirmModel[size];
        }
    };
}
