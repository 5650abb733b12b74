/*
 * Lists the device's videos by querying MediaStore's external video table for each file path and
 * display name, sorted on date added descending. Each call starts its own thread, runs the query
 * there, collects every row into a new list and then invokes the callback once with it.
 */
package com.elrarix.image.eldaren.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.elrarix.image.eldaren.entity.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from MediaStore on a background thread.
 */
public class VideoMediaUtils {
    /**
     * Type 1: the videos. The callback gets the list, newest first, on the background thread.
     */
    public static void getLocalMedia(final Context context, final int type, final LocalMediaCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MediaFile> list = new ArrayList<>();
                String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
                // try-with-resources closes the cursor once the rows are read, also if reading
                // throws.
                try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        // Column 0 is the path and column 1 the name, following the projection
                        // order.
                        list.add(new MediaFile(cursor.getString(0), cursor.getString(1)));
                    }
                }
                callback.onLocalMediaFileUpdate(list);
            }
        }).start();
    }

    public interface LocalMediaCallback {
        void onLocalMediaFileUpdate(List<MediaFile> mediaFiles);
    }
}
