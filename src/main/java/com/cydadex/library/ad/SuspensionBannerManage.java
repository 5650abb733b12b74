/*
 * Loads one banner express ad and, once it renders, shows it as a floating card through Sneaker
 * for six seconds. load requests the ad at the given size, and the load listener binds callbacks
 * and renders it. The render callback wraps the view and shows the card, and when the card is
 * dismissed the ad is destroyed. Nothing reloads automatically, so each load call produces at most
 * one card. A dislike choice hides the card currently held.
 */
package com.cydadex.library.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.irozon.sneaker.Sneaker;
import com.irozon.sneaker.interfaces.OnSneakerDismissListener;

import java.util.List;

/**
 * 悬浮的banner广告
 */
public class SuspensionBannerManage {
    private int adW, adH;
    private Activity activity;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd = null;

    /**
     * The last card shown; kept so that a dislike choice can hide it.
     */
    private Sneaker sneaker;

    public SuspensionBannerManage(final Activity activity) {
        this.activity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.activity);
    }


    /**
     * 默认的加载广告
     */
    public void load() {
        // Default expected view size of 1080 by 90.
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
            System.out.println("");
            if (ads == null || ads.size() == 0) {
                return;
            }
            // The slot asks for one ad, so only the first entry is used.
            mTTAd = ads.get(0);
            mTTAd.setExpressInteractionListener(mExpressAdInteractionListener);
            mTTAd.setDislikeCallback(activity, mDislikeInteractionCallback);
            mTTAd.render();
        }
    };

    /**
     * 点击不喜欢回调
     */
    TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onShow() {

        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            System.out.println("");
            // Null until the first card has been shown.
            if (sneaker != null) {
                sneaker.hide();
            }
        }

        @Override
        public void onCancel() {
            System.out.println("");
        }
    };

    /**
     * 广告交互回调，渲染成功后以悬浮方式展示
     */
    TTNativeExpressAd.AdInteractionListener mExpressAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            System.out.println("");
            Log.i("AdClick", "Banner点击了广告");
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

                // The card is a white vertical layout with an 80-pixel blank view on top and the
                // ad view below it.
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setBackgroundColor(Color.WHITE);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80);
                View spaceView = new View(activity);
                linearLayout.addView(spaceView, layoutParams);

                linearLayout.addView(view);

                // A new Sneaker is built for each rendered ad and stored, replacing the earlier
                // one.
                sneaker = Sneaker.with(activity);
                sneaker.setCornerRadius(5);
                sneaker.setDuration(6000);
                sneaker.sneakCustom(linearLayout);
                // Dismissing the card releases the ad, so the card cannot be shown again without a
                // new load.
                sneaker.setOnSneakerDismissListener(new OnSneakerDismissListener() {
                    @Override
                    public void onDismiss() {
                        stopBannerAd();
                    }
                });
            }
        }

        @Override
        public void onAdDismiss() {

        }
    };


    /**
     * Called by the dismiss listener; setting mTTAd to null afterwards stops destroy from
     * releasing the same ad a second time.
     */
    private void stopBannerAd() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        mTTAd = null;
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Also drops the listeners, the loader and the activity; load depends on mTTAdNative, so
        // it cannot be used after this.
        mBannerAdListener = null;
        mTTAdNative = null;
        mExpressAdInteractionListener = null;
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        activity = null;
        mTTAd = null;
    }


}
