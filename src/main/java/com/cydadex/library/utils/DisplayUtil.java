/*
 * Converts dp to pixels, rounding to the nearest pixel.
 */
package com.cydadex.library.utils;

import android.content.Context;

/**
 * Unit conversions.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        // For example, 6dp at density 2.75 gives 16.5 + 0.5, which truncates to 17.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
