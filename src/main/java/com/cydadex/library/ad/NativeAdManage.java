/*
 * Loads feed-style express ads into a given container, shows the first one and keeps it until the
 * next load or destroy. The ad slot, with the requested count, is built once in the constructor
 * and reused by every load. The load callback releases the older ad, binds listeners and renders
 * the new one, and the render callback places its view. Choosing an option in the dislike dialog
 * empties the container.
 */
package com.cydadex.library.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 信息流 可在聊天或者列表中使用
 */
public class NativeAdManage {
    private Activity activity;
    /**
     * Built once with no expected size; every load call reuses it.
     */
    private AdSlot adSlot;
    /**
     * The ad currently shown; it is replaced on each successful load and released by destroy.
     */
    private TTNativeExpressAd ad = null;
    private TTAdNative mTTAdNative;

    private ViewGroup linearAd   ;

    /**
     * count sets how many ads each request asks for, though only the first is ever shown.
     */
    public NativeAdManage(final ViewGroup linearAd,int count, Activity activity) {
        adSlot = new AdSlot.Builder()
                .setCodeId("946806044")
                .setSupportDeepLink(true)
                .setAdCount(count)
                .build();
        this.linearAd = linearAd;
        this.activity = activity;
        TTAdManager adManager = TTAdSdk.getAdManager();
        mTTAdNative = adManager.createAdNative(activity);
    }


    /**
     * 默认加载广告
     */
    public void load() {
        // Each call passes a new listener; an empty or missing list only logs and leaves the
        // current ad in place.
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("error", "" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    Log.i("error", "ad is null");
                    return;
                }
                // The ad held from an earlier load and any extra ads from a count above 1 are
                // released; only the first is shown.
                if (ad != null) {
                    ad.destroy();
                }
                for (int i = 1; i < ads.size(); i++) {
                    ads.get(i).destroy();
                }
                ad = ads.get(0);
                //设置dislike弹窗
                ad.setDislikeCallback(activity, mDislikeInteractionCallback);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                        System.out.println("");
                        // Replaces an ad view from an earlier load().
                        linearAd.removeAllViews();
                        linearAd.addView(ad.getExpressAdView());
                    }
                });
                // The view reaches the container only when onRenderSuccess reports back.
                ad.render();
            }
        });
    }


    TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onShow() {

        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            System.out.println("");
            // Clears the ad view; the ad object stays held until the next load or destroy.
            linearAd.removeAllViews();
        }

        @Override
        public void onCancel() {
            System.out.println("");
        }
    };

    /**
     * 销毁
     */
    public void destroy() {
        // The container is not emptied here; only the ad and the activity reference are released.
        if (ad != null) {
            ad.destroy();
        }
        activity = null;
        ad = null;
    }
}
