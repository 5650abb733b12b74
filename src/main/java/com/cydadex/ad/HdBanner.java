/*
 * Lifecycle contract that CsjBanner implements and BannerManage drives without knowing the
 * platform.
 */
package com.cydadex.ad;

/**
 * banner广告
 */

public interface HdBanner {

    void load();
    void onResume();
    void onStop();
    void stopBannerAd();
    void destroy();
}
