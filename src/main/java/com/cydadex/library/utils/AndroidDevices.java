package com.cydadex.library.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Facts about the device and the app's process.
 */
public class AndroidDevices {

    /**
     * True while the app's process is the foreground one.
     */
    public static boolean isRunningForeground(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // May be null, and then the answer is false. On newer Android the list holds only this
        // app's own processes.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The main process is named after the package. The first match decides the answer.
                if (info.processName.equals(activity.getPackageName())) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Comes from the current configuration, so width and height swap on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
