package com.cydadex.library.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap files.
 */
public class BitmapUtil {

    /**
     * Writes the bitmap as a JPEG to path (replacing any file there) and returns path, or null when
     * it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        // The stream is closed even when compress throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 gives the largest JPEG. Any transparency is lost because JPEG has no
            // alpha.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
