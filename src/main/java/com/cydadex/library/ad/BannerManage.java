/*
 * Shows one banner express ad in a given container and replaces it with a freshly loaded one every
 * 11 seconds. load asks the SDK for one ad at the requested size. The load listener renders that
 * ad and schedules the refresh runnable, and the render-success callback puts the view into the
 * container. onStop and onResume set a pause flag that the runnable checks. A dislike choice
 * clears the banner and cancels refreshes, and destroy marks the manager as exited so that load
 * results arriving later are dropped.
 */
package com.cydadex.library.ad;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerManage {
    /**
     * Size from the last load call, reused by each timed refresh.
     */
    private int adW, adH;
    private Activity activity;
    private ViewGroup viewGroup = null;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd = null;
    private Handler handler = new Handler();
    /**
     * Set by onStop; while it is true the refresh keeps waiting instead of reloading.
     */
    private boolean isPauseAd = false;
    /**
     * Set only by destroy; a load that completes afterwards returns without touching any views.
     */
    private boolean isExitAd = false;
    public BannerManage(final Activity activity, ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.activity = activity;
        TTAdManager adManager = TTAdSdk.getAdManager();
        mTTAdNative = adManager.createAdNative(this.activity);
    }


    /**
     * 默认的加载广告
     */
    public void load() {
        load(1080, 90);
    }

    public void load(int adW, int adH) {
        this.adW = adW;
        this.adH = adH;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946805601")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(this.adW, this.adH)//期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, mBannerAdListener);
    }

    TTAdNative.NativeExpressAdListener mBannerAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            System.out.println("广告加载失败，error 对象包含了错误码和错误信息>" + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (isExitAd){
                return;
            }
            System.out.println("");
            if (ads == null || ads.size() == 0) {
                return;
            }
            // The slot asks for a single ad, so the first entry is the one shown.
            mTTAd = ads.get(0);
            mTTAd.setExpressInteractionListener(mExpressAdInteractionListener);
            mTTAd.setDislikeCallback(activity, mDislikeInteractionCallback);
            mTTAd.render();
            // Each successful load schedules the next refresh, and the refresh's reload schedules
            // again, so a new banner comes every 11 seconds.
            handler.postDelayed(runnable, 11000);
        }
    };

    /**
     * 点击不喜欢回调
     */
    TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onShow() {
            // Stops the refresh while the dislike dialog is open, so the ad is not replaced under
            // it.
            handler.removeCallbacks(runnable);
        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            System.out.println("");
            // Removing both the view and the pending refresh leaves the container empty until load
            // is called again.
            viewGroup.removeAllViews();
            handler.removeCallbacks(runnable);
        }

        @Override
        public void onCancel() {
            System.out.println("");
        }
    };

    /**
     * 广告交互回调
     */
    TTNativeExpressAd.AdInteractionListener mExpressAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            System.out.println("");
        }

        @Override
        public void onAdShow(View view, int type) {
            System.out.println("");
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            System.out.println("");
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            if (view != null) {
                viewGroup.removeAllViews();
                viewGroup.addView(view);
            }
        }

        @Override
        public void onAdDismiss() {

        }
    };


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: after onStop the runnable fires, sees the flag and posts itself again 11000
            // ms later, so the reload happens on the first tick after onResume.
            if (!isPauseAd){
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = null;
                load(adW,adH);
            }else {
                // Removing first means at most one refresh post is queued.
                handler.removeCallbacks(runnable);
                handler.postDelayed(this, 11000);
            }
        }
    };


    /**
     * 进入前台
     */
    public void onResume() {
        isPauseAd = false;
    }

    /**
     * 进入后台
     */
    public void onStop() {
        isPauseAd = true;
    }


    /**
     * 销毁
     */
    public void destroy() {
        // Checked by the load listener, because a request already in flight may still deliver ads.
        isExitAd = true;
        mBannerAdListener = null;
        mTTAdNative = null;
        mExpressAdInteractionListener = null;
        handler.removeCallbacks(runnable);
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        handler = null;
        activity = null;
        mTTAd = null;
    }


}
