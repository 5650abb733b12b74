package com.cydadex.library.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.cydadex.library.application.BaseApplication;

/**
 * Text and resource value helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // True for null as well as for "".
        return TextUtils.isEmpty(str);
    }

    /**
     * The colour value of a colour resource id.
     */
    public static int getColorValue(int colorRes) {
        // ContextCompat reads the colour on every API level without the deprecated theme-less
        // getColor.
        return ContextCompat.getColor(BaseApplication.getApp(), colorRes);
    }

    /**
     * The app's label as the launcher shows it.
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
