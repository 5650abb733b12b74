package com.cydadex.library.utils;

import android.os.Build;

/**
 * Platform version checks.
 */
public class AndroidUtil {

    /** Android 6.0 (API 23) or later. */
    public static boolean isMarshMallowOrLater() {
        // Runtime permissions begin at this level. Below it, permissions are granted at install.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Android 7.0 (API 24) or later. */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
