package com.cydadex.ad;

/**
 * 开屏广告回调
 */

public interface OnSplashListener {

    /**
     * The splash is over (closed, failed or left after a click): go on to the app.
     */
    void toNextActivity();
    /**
     * GdtSplash never calls this; every end of its splash goes through toNextActivity.
     */
    void toNextAdActivity();
}
