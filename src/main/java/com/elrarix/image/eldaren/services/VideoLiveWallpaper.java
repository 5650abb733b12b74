/*
 * Provides a live wallpaper that plays a video file from the app's cache files folder on the
 * wallpaper surface. setToWallPaper sends the system chooser this service's component, and the
 * system then calls onCreateEngine. Each VideoEngine owns one MediaPlayer tied to its surface: it
 * is built and started when the surface is created, paused or resumed as visibility changes, and
 * released when the surface goes.
 */
package com.elrarix.image.eldaren.services;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.cydadex.library.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Live wallpaper that loops, muted, the video the detail screen put at &lt;cache&gt;/files/video.mp4
 * on the wallpaper surface.
 */
public class VideoLiveWallpaper extends WallpaperService {

    /**
     * Opens the system's live wallpaper preview for this service, where the user sets it.
     */
    public static void setToWallPaper(Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, VideoLiveWallpaper.class));
        activity.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        /**
         * Null whenever there is no surface or the video could not be prepared, which is why the
         * other callbacks check it first.
         */
        private MediaPlayer mediaPlayer = null;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(new File(FileUtils.getCacheFilesDir(VideoLiveWallpaper.this, "files"), "video.mp4").getPath());
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0, 0);
                // prepare() is the blocking variant, so this callback waits until the file is
                // ready and start() can follow at once.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                // No playable video: the surface stays black.
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Plays only while the wallpaper is seen.
            if (mediaPlayer != null && mediaPlayer.isPlaying() != visible) {
                // Reached only on a real change; becoming visible while already playing skips both
                // calls.
                if (visible) {
                    mediaPlayer.start();
                } else {
                    mediaPlayer.pause();
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
