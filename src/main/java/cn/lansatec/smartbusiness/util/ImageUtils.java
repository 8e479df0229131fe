/*
 * Image helpers that encode bitmaps to bytes, decode a stream at a reduced sample size, write JPEG
 * files, draw any drawable into a bitmap and turn Base64 text back into bytes. The methods share
 * no state and can be called in any order.
 */
package cn.lansatec.smartbusiness.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.lansatec.smartbusiness.ui.base.BaseActivity;

public class ImageUtils {

    public interface ImageActionCallback {
        void onActionComplete();
    }

    /** The bubble menu's image action: it has nothing to do but report back. */
    public static void performImageAction(BaseActivity activity, ImageView anchor, ImageActionCallback callback) {
        callback.onActionComplete();
    }

    /** Bitmap encoded at quality 100 in the given format. */
    public static byte[] toByteArray(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /** Decodes the stream, sampled down by powers of two until it fits reqWidth x reqHeight. */
    public static Bitmap decodeBitmap(InputStream in, int reqWidth, int reqHeight) throws FileNotFoundException {
        // The whole stream is buffered because it is decoded twice, once for bounds and once for
        // pixels, and a stream can only be read through once.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        try {
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
        } catch (IOException e) {
            // Read failures are rethrown as FileNotFoundException, the method's declared type, and
            // keep the IOException as their cause.
            FileNotFoundException error = new FileNotFoundException(e.getMessage());
            error.initCause(e);
            throw error;
        } finally {
            try {
                // The stream is closed here on success and on failure, so the caller must not read
                // from it afterwards.
                in.close();
            } catch (IOException ignored) {
            }
        }
        byte[] data = buffer.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        // The sample doubles while one more halving still meets both requested sizes. For example,
        // 4000x3000 with 1000x750 requested: 2000x1500 fits and 1000x750 fits, but 500x375 does
        // not, so the sample is 4.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** Writes the bitmap to file as JPEG. */
    public static void saveBitmap(File file, Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, so each side is held to at least 1 pixel
        // because createBitmap rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The bytes of a Base64 image, for the image loader. */
    public static byte[] toImageData(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
