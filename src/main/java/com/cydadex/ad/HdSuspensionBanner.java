package com.cydadex.ad;

/**
 * 悬浮banner广告
 */

public interface HdSuspensionBanner {

    /**
     * Requests the ad; it is shown floating over the activity.
     */
    void load();
    void onResume();
    void onStop();
    /**
     * Removes the current ad; load can show a new one later.
     */
    void stopBannerAd();
    void destroy();
}
