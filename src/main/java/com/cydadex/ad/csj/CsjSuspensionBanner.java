/*
 * Loads one express banner ad and shows it as a floating Sneaker overlay on the given activity.
 * load requests a single ad sized to the screen width by 90. The load callback takes the first ad,
 * attaches interaction and dislike callbacks, and renders it. A successful render wraps the view
 * in white padding and shows it with a 6000 duration. Dismissing the overlay destroys the ad
 * through stopBannerAd, and a dislike choice hides the overlay. destroy nulls the ad-native
 * object, the listeners and the activity, so load must not be called after it.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.irozon.sneaker.Sneaker;
import com.irozon.sneaker.interfaces.OnSneakerDismissListener;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdSuspensionBanner;
import com.cydadex.ad.utils.ScreenUtils;

import java.util.List;

public class CsjSuspensionBanner implements HdSuspensionBanner {

    private Activity activity;
    private TTAdNative mTTAdNative;
    /**
     * Holds the ad being shown; null before any load succeeds and after stopBannerAd or destroy.
     */
    private TTNativeExpressAd mTTAd = null;

    public CsjSuspensionBanner(Activity activity) {
        this.activity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void load() {
        // Asks for one ad, an express view of screen width by 90, and images of 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CsjAdConfig.AD_BANNERID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(activity.getApplication()), 90) //期望模板广告view的size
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
            // A null or empty list leaves mTTAd unchanged and nothing is shown.
            if (ads == null || ads.size() == 0) {
                return;
            }
            // Only the first ad is used, matching the ad count of 1 requested in load.
            mTTAd = ads.get(0);
            mTTAd.setExpressInteractionListener(mExpressAdInteractionListener);
            mTTAd.setDislikeCallback(activity, mDislikeInteractionCallback);
            // Rendering finishes asynchronously; the overlay appears only from onRenderSuccess.
            mTTAd.render();
        }
    };

    TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onSelected(int position, String value, boolean enforce) {
            System.out.println("");
            // sneaker is null until a render has succeeded, so a dislike before that does nothing.
            if (sneaker != null) {
                sneaker.hide();
            }
        }

        @Override
        public void onCancel() {
            System.out.println("");
        }

        @Override
        public void onShow() {

        }
    };

    TTNativeExpressAd.AdInteractionListener mExpressAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdDismiss() {

        }

        @Override
        public void onAdClicked(View view, int type) {
            AdManage.getAdManage().setClickAd(true);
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
            // A null view shows nothing, and the ad stays held until stopBannerAd or destroy.
            if (view != null) {
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setBackgroundColor(Color.WHITE);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // Lays out an 80 px spacer, the ad view, then a 20 px spacer, all on a white
                // background; the spacer heights are pixels, not dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 80);
                linearLayout.addView(new View(activity), layoutParams);
                linearLayout.addView(view);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 20);
                linearLayout.addView(new View(activity), layoutParams1);
                // Each successful render creates a new Sneaker and replaces the field, so a
                // dislike hides the latest overlay.
                sneaker = Sneaker.with(activity);
                sneaker.setCornerRadius(5);
                sneaker.setDuration(6000);
                sneaker.sneakCustom(linearLayout);
                sneaker.setOnSneakerDismissListener(new OnSneakerDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissal, whether by timeout or by hide, releases the ad so it is not
                        // kept after the overlay is gone.
                        stopBannerAd();
                    }
                });
            }
        }
    };

    private Sneaker sneaker;

    @Override
    public void stopBannerAd() {
        // The null check and the reset below make repeated calls harmless.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        mTTAd = null;
    }

    @Override
    public void destroy() {
        mBannerAdListener = null;
        // After this, load cannot run, because mTTAdNative is null.
        mTTAdNative = null;
        mExpressAdInteractionListener = null;
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        activity = null;
        mTTAd = null;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }
}
