/*
 * Runs a GDT splash ad in a container and tells an OnSplashListener when the app should move on.
 * Callers use initAd to hand over the container and activity, then setOnSplashListener, then
 * showAd. The listener must be set before any ending path, because toCloseAd calls it without a
 * null check. showAd only fetches, and onADLoaded places the ad. isClickAd links the click and
 * dismiss callbacks to the host's onResume, so a clicked splash ends when the user returns instead
 * of on dismiss.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdSplash;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.click.AdClickManage;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Splash ad of one GDT position in the given container. No ad, dismiss, or the return after a
 * click end in onSplashListener.toNextActivity on the main thread.
 */
public class GdtSplash implements HdSplash {

    /**
     * Uses the main looper, so the listener runs on the main thread whatever thread the SDK calls
     * back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup mSplashContainer = null;
    private Activity activity;
    private SplashAD mSplashAD = null;
    private OnSplashListener onSplashListener = null;
    /**
     * Belongs to this splash only, unlike AdManage's app-wide flag, which onADClicked also sets.
     */
    private boolean isClickAd = false;

    @Override
    public void onResume() {
        // After a click the dismiss is skipped; returning to the app moves on.
        if (isClickAd) {
            isClickAd = false;
            toCloseAd();
        }
    }

    @Override
    public void onDesrtoy() {
        // After this, onADLoaded shows nothing, because mSplashAD is null.
        activity = null;
        mSplashAD = null;
    }

    @Override
    public void initAd(ViewGroup viewGroup, Activity activity) {
        mSplashContainer = viewGroup;
        this.activity = activity;
    }

    @Override
    public void showAd() {
        // Needs initAd to have run first, since the activity and the container come from it.
        mSplashAD = new SplashAD(activity, "YOUR_GDT_SPLASH_POS_ID", mSplashADListener, 4500);
        mSplashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        // Only fetches the ad; onADLoaded then clears the container and shows the ad in it.
        mSplashAD.fetchAdOnly();
    }

    @Override
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    SplashADListener mSplashADListener = new SplashADListener() {
        @Override
        public void onADLoaded(long expireTime) {
            // Skips the show when onDesrtoy ran while the fetch was still pending.
            if (mSplashAD != null) {
                mSplashContainer.removeAllViews();
                mSplashAD.showAd(mSplashContainer);
            }
        }

        @Override
        public void onADDismissed() {
            // After a click, onResume ends the splash instead, so the listener is called once
            // rather than twice.
            if (!isClickAd) {
                toCloseAd();
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            System.out.println("广告加载失败>" + adError.getErrorMsg());
            // A failed load moves on at once, the same as a dismiss.
            toCloseAd();
        }

        @Override
        public void onADExposure() {

        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADClicked() {
            AdManage.getAdManage().setClickAd(true);
            // The count uses the container's context, so initAd must have run before any click.
            AdClickManage.getAdClickManage().addClickCount(mSplashContainer.getContext());
            isClickAd = true;
        }

        @Override
        public void onADTick(long l) {

        }
    };

    private void toCloseAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSplashListener.toNextActivity();
            }
        });
    }
}
