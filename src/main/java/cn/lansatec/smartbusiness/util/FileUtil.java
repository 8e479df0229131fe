/*
 * Gives the cache folder path, checks that a file exists, and turns a size into readable text. For
 * that text, getFormattedSize first totals a file or whole folder tree through the recursive
 * sizeOf and then scales the total into units.
 */
package cn.lansatec.smartbusiness.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {
    /** The app's cache folder (the provider's cache-path). */
    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static boolean isFileAvailable(File file) {
        return file != null && file.exists();
    }

    /** Size of a file or folder, e.g. "1.25 MB"; "" when empty. */
    public static String getFormattedSize(File file) {
        long size = sizeOf(file);
        if (size <= 0) {
            return "";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        double value = size;
        // Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1310720
        // bytes becomes 1280 and then 1.25, shown as "1.25 MB", and sizes beyond GB stay counted
        // in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(value) + " " + units[unit];
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for a folder that cannot be read, and such a folder then adds
        // nothing to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
