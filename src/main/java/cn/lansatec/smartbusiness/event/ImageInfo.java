/*
 * Bundles a bitmap, a caption and a count into public fields that the constructor fills in order.
 */
package cn.lansatec.smartbusiness.event;

import android.graphics.Bitmap;

public class ImageInfo {
    public Bitmap image;
    public String caption;
    public int count;
    public ImageInfo(Bitmap image, String caption, int count) {
        this.image = image;
        this.caption = caption;
        this.count = count;
    }
}
