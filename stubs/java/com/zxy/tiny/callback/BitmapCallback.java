package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/**
 * Stand-in for Tiny's bitmap result callback (the library is served by no registry).
 */
public interface BitmapCallback {

    void callback(boolean isSuccess, Bitmap bitmap);
}
