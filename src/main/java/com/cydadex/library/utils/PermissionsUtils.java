package com.cydadex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission state.
 */
public class PermissionsUtils {

    /**
     * True when every permission is granted.
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        return !lacksPermissions(activity, permissions);
    }

    /**
     * True when at least one permission is not granted.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        // An empty array counts as nothing lacking, so checkPermissions returns true.
        return false;
    }
}
