package com.elrarix.image.eldaren.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.cydadex.library.utils.AndroidDevices;

import java.io.IOException;

/**
 * Sets the home screen wallpaper; called from a background thread.
 */
public class WallpaperUtils {

    /**
     * Hands the bitmap to the system as it is.
     */
    public static void setWallpaper(Context context, Bitmap bitmap) {
        try {
            // An IOException is only logged; the caller learns nothing of the failure.
            WallpaperManager.getInstance(context).setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * For Huawei/Honor launchers, which stretch a picture that is not screen-sized: the bitmap is
     * centre-cropped to the screen and the desired size set to the screen before it is handed over.
     */
    public static void setHuawei(Context context, Bitmap bitmap) {
        int width = AndroidDevices.getScreenWidth(context);
        int height = AndroidDevices.getScreenHeight(context);
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // Set to exactly the screen size before the bitmap, so the image below matches it one to
        // one.
        manager.suggestDesiredDimensions(width, height);
        try {
            // extractThumbnail scales to cover the screen and crops the centre. A 1000x1000 bitmap
            // on a 1080x2340 screen becomes 2340x2340, cropped to 1080x2340.
            manager.setBitmap(ThumbnailUtils.extractThumbnail(bitmap, width, height));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
