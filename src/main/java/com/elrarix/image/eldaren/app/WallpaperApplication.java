/*
 * Sets up the process. It stores itself as a static instance, registers lifecycle callbacks that
 * show a launch ad when the app comes back from the background, and records the screen width and
 * height as strings. Network, ad and image library setup run only once the stored privacy flag is
 * true. The callbacks share one foreground flag, which onActivityStopped and
 * onActivitySaveInstanceState update and onActivityStarted reads before overwriting it.
 */
package com.elrarix.image.eldaren.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.elrarix.image.eldaren.activitys.AdLaunchActivity;
import com.elrarix.image.eldaren.activitys.LaunchActivity;
import com.cydadex.ad.AdManage;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.prefs.PreferenceUtils;
import com.cydadex.library.utils.AndroidDevices;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.okhttp.http.HttpLib;
import com.zxy.tiny.Tiny;

import java.util.Random;

public class WallpaperApplication extends BaseApplication {
    public String width;
    public String height;
    /**
     * Set in onCreate, so getApp returns null if it is called before the application is created.
     */
    private static WallpaperApplication mApp;
    /**
     * Preference key of the boolean that agreePrivacyPolicy checks; it counts as false while it
     * has never been stored.
     */
    private final String PRIVACY = "privacy";

    public WallpaperApplication() {
    }


    Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // True while the app was last seen in the foreground. It starts as true, so the first
        // activity start after launch does not count as a return from the background.
        private boolean isForegound = true;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            boolean runningForeground = AndroidDevices.isRunningForeground(activity);
            Log.i("AdManageOpen", "onActivityStarted>" + runningForeground);
            // Returning from background: show the splash ad
            if (!isForegound && isShowAd() && runningForeground && !(activity instanceof LaunchActivity) && !AdManage.getAdManage().isClickAd()) {
                AdLaunchActivity.start(activity);
                Log.i("AdManageOpen", "展示广告");
            }
            // Updated after the check, so the next start is compared against this one.
            isForegound = runningForeground;
            if (runningForeground) {
                // Clears the ad-click flag once the app is back in the foreground, so the next
                // trip to the background is judged afresh.
                AdManage.getAdManage().setClickAd(false);
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override

        public void onActivityStopped(Activity activity) {
            // Samples the foreground state on every stop; when the last visible activity stops
            // this becomes false, which arms the check in onActivityStarted.
            isForegound = AndroidDevices.isRunningForeground(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            // Also sampled here, since saving instance state is another point at which the app may
            // be heading to the background.
            isForegound = AndroidDevices.isRunningForeground(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Kept only in memory, so it starts at zero in each process. addShareCount adds one and
     * setShareCount overwrites it: three shares followed by setShareCount(0) give 0.
     */
    private int mShareCount = 0;

    public int getShareCount() {
        return mShareCount;
    }

    public void addShareCount() {
        this.mShareCount++;
    }

    public void setShareCount(int mShareCount) {
        this.mShareCount = mShareCount;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // Registered before any activity is created, so the first start is seen while isForegound
        // is still true.
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);

        // Stored as decimal strings; a screen 1080 pixels wide gives "1080".
        width = String.valueOf(AndroidDevices.getScreenWidth(this));
        height = String.valueOf(AndroidDevices.getScreenHeight(this));
        initPhoenix();
        agreePrivacyPolicy();
    }

    /**
     * 同意隐私政策后
     * 抓取文件和广告数据的初始化
     */
    public void agreePrivacyPolicy() {
        // Unless true has been stored, nothing is set up here, so HTTP, ads, the Tiny library and
        // initMta wait until this public method is called again after consent.
        if (PreferenceUtils.getPrefBoolean(this, PRIVACY, false)) {
            initHttp();
            initAd();
            Tiny.getInstance().init(this);
            initMta();
        }
    }

    //初始化广告
    private void initAd() {
        AdManage.getAdManage().init(this);
    }


    private void initHttp() {
        // The HTTP client gets a cache directory named httpcache under the app's cache files
        // before any header is added.
        HttpLib.init(this, FileUtils.getCacheFilesDir(this, "httpcache"));
        // Pick one of the API keys at random
        int keyIndex;
        Random random = new Random();
        // nextInt(18) yields 0..17, one Authorization value chosen per process start.
        keyIndex = random.nextInt(18);
        // Each index maps to one Authorization value, and index 17 falls through to the final
        // else.
        if (keyIndex == 0) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_0");
        } else if (keyIndex == 1) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_1");
        } else if (keyIndex == 2) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_2");
        } else if (keyIndex == 3) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_3");
        } else if (keyIndex == 4) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_4");
        } else if (keyIndex == 5) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_5");
        } else if (keyIndex == 6) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_6");
        } else if (keyIndex == 7) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_7");
        } else if (keyIndex == 8) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_8");
        } else if (keyIndex == 9) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_9");
        } else if (keyIndex == 10) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_10");
        } else if (keyIndex == 11) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_11");
        } else if (keyIndex == 12) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_12");
        } else if (keyIndex == 13) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_13");
        } else if (keyIndex == 14) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_14");
        } else if (keyIndex == 15) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_15");
        } else if (keyIndex == 16) {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_16");
        } else {
            HttpLib.addHttpHeaderValues("Authorization", "YOUR_API_KEY_17");
        }

    }

    public static WallpaperApplication getApp() {
        return mApp;
    }


    private void initMta() {

    }

    private void initPhoenix() {

    }
}
