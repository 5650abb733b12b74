package com.cydadex.ad.utils;

import android.content.Context;

/**
 * 像素转换
 */
public class PxUtils {

    /**
     * Pixels to dp at the screen density, e.g. 1080 px at density 3 gives 360.
     */
    public static float pxToDp(Context context, int px) {
        // Float division keeps fractions: 100 px at density 2.75 gives about 36.4 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
