/*
 * Shows an open-screen ad in a host container. initAd must run before showAd, storing the
 * container and creating the ad-native object that showAd uses. The load request asks for the full
 * screen width by the screen height minus 180, with a 5000 timeout argument. Load failure, render
 * failure and ad close each post toNextActivity to the main-thread handler. A successful render
 * puts the splash view into the container and attaches the click and close listener. A click sets
 * isClickAd, and the next onResume clears it and moves on through the load-fail path.
 * setOnSplashListener must be called before any callback fires, since onSplashListener is used
 * without a null check.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdSplash;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.utils.ScreenUtils;

public class CsjSplash implements HdSplash {

    TTAdNative mTTAdNative = null;
    /**
     * Bound to the main Looper explicitly, so toNextActivity runs on the main thread whichever
     * thread the SDK calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup mSplashContainer = null;

    public CsjSplash() {

    }

    @Override
    public void onResume() {
        // When the host resumes after a splash click, it goes on to the next activity; the flag is
        // cleared first so a second resume does not navigate again, and the null error is ignored
        // by onSplashLoadFail.
        if (isClickAd) {
            isClickAd = false;
            mSplashADListener.onSplashLoadFail(null);
        }
    }

    @Override
    public void onDesrtoy() {

    }

    @Override
    public void initAd(ViewGroup viewGroup, Activity activity) {
        mSplashContainer = viewGroup;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void showAd() {
        // Example: on a screen ScreenUtils reports as 1080 by 2340, the accepted image size is
        // 1080 by 2160.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CsjAdConfig.AD_OPEN_SCREEN_ID)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(mSplashContainer.getContext())
                        , ScreenUtils.getScreenHeight(mSplashContainer.getContext()) - 180)
                .build();
        // mSplashADListener is a field initialised with the object, so it is already set when
        // showAd runs.
        mTTAdNative.loadSplashAd(adSlot, mSplashADListener, 5000);
    }

    private OnSplashListener onSplashListener = null;

    @Override
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    /**
     * onSplashLoadSuccess does nothing; display is driven by the render callbacks.
     */
    TTAdNative.CSJSplashAdListener mSplashADListener = new TTAdNative.CSJSplashAdListener() {
        @Override
        public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

        }

        @Override
        public void onSplashLoadFail(CSJAdError csjAdError) {
            System.out.println("");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSplashListener.toNextActivity();
                }
            });
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            System.out.println("");
            // Clears the container first so it holds only the splash view.
            mSplashContainer.removeAllViews();
            //把SplashView 添加到ViewGroup中
            csjSplashAd.showSplashView(mSplashContainer);
            //设置SplashView的交互监听器
            csjSplashAd.setSplashAdListener(mAdInteractionListener);
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
            System.out.println("");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSplashListener.toNextActivity();
                }
            });
        }
    };


    CSJSplashAd.SplashAdListener mAdInteractionListener = new CSJSplashAd.SplashAdListener() {
        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            AdManage.getAdManage().setClickAd(true);
            // Guarded because mSplashContainer is null until initAd has run.
            if (mSplashContainer != null) {
                AdClickManage.getAdClickManage().addClickCount(mSplashContainer.getContext());
            }
            // Read and reset only in onResume.
            isClickAd = true;
            Log.i("AdClick", "开屏点击了广告");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            Log.i("AdClick", "onSplashAdClose》" + i);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSplashListener.toNextActivity();
                }
            });
        }
    };


    private boolean isClickAd = false;
}
