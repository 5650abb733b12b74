package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;

/**
 * Stand-in for the Tiny image compressor (served by no registry): decodes an image file on a
 * worker thread, down-sampled by powers of two as far as its longer side still covers the screen's
 * longer side, and answers on the main thread (false and null when the file cannot be decoded).
 */
public class Tiny {

    private static final Tiny instance = new Tiny();
    private Application application;

    public static Tiny getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public FileRequest source(File file) {
        return new FileRequest(file);
    }

    /** Compression settings; the defaults (fit the screen) are the only ones. */
    public static class BitmapCompressOptions {
    }

    public class FileRequest {
        private final File file;

        FileRequest(File file) {
            this.file = file;
        }

        public FileRequest asBitmap() {
            return this;
        }

        public FileRequest withOptions(BitmapCompressOptions options) {
            return this;
        }

        public void compress(final BitmapCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                final Bitmap bitmap = decode();
                main.post(() -> callback.callback(bitmap != null, bitmap));
            }).start();
        }

        private Bitmap decode() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int longer = Math.max(options.outWidth, options.outHeight);
            int max = Math.max(application.getResources().getDisplayMetrics().widthPixels,
                    application.getResources().getDisplayMetrics().heightPixels);
            options.inSampleSize = 1;
            while (longer / (options.inSampleSize * 2) >= max) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(file.getPath(), options);
        }
    }
}
