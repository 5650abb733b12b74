package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 开屏广告
 */

public interface HdSplash {

    /**
     * Forward the host activity's onResume; implementations use it to move on after a click on the
     * ad.
     */
    void onResume();
    /**
     * Releases the activity and ad; call it from the host's onDestroy.
     */
    void onDesrtoy();

    /**
     * Keeps the container the splash is shown in; showAd then loads it.
     */
    void initAd(ViewGroup viewGroup, Activity activity);
    void showAd();
    void setOnSplashListener(OnSplashListener onSplashListener);
}
