/*
 * Holds a person and store id, plus optional image and goods details, as a Parcelable for opening
 * the label and product screens. There are two constructors: one with just the two ids, and one
 * that also sets the image url, description, goods id and image id. All six strings are written to
 * a Parcel and read back in one order, and CREATOR rebuilds the object.
 */
package cn.lansatec.smartbusiness.model.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens the label/product screens of a person in a store.
 */
public class ProductModel implements Parcelable {
    private String personId;
    private String storeId;
    private String imageUrl;
    private String description;
    private String goodsId;
    private String imageId;

    public ProductModel() {
    }

    /**
     * The other four fields stay null; writeString and readString keep them null across a parcel,
     * so later screens must handle null.
     */
    public ProductModel(String personId, String storeId) {
        this.personId = personId;
        this.storeId = storeId;
    }

    /**
     * Sets all six fields in the same order they are parcelled.
     */
    public ProductModel(String personId, String storeId, String imageUrl, String description, String goodsId, String imageId) {
        this.personId = personId;
        this.storeId = storeId;
        this.imageUrl = imageUrl;
        this.description = description;
        this.goodsId = goodsId;
        this.imageId = imageId;
    }

    /**
     * Reads six strings in the order writeToParcel writes them; swapping two would quietly swap
     * their values, since all are Strings.
     */
    protected ProductModel(Parcel in) {
        personId = in.readString();
        storeId = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        goodsId = in.readString();
        imageId = in.readString();
    }

    public String getPersonId() { return personId; }
    public String getStoreId() { return storeId; }
    public String getImageUrl() { return imageUrl; }
    public String getDescription() { return description; }
    public String getGoodsId() { return goodsId; }
    public String getImageId() { return imageId; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: personId, storeId, imageUrl, description, goodsId, imageId.
        dest.writeString(personId);
        dest.writeString(storeId);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(goodsId);
        dest.writeString(imageId);
    }

    /**
     * Rebuilds a ProductModel from a parcel through the protected constructor.
     */
    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel in) {
            return new ProductModel(in);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };
}
