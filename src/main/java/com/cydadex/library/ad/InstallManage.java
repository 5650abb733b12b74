/*
 * Loads up to three interstitial express ads and shows them one after another, five seconds apart.
 * With a container from the two-argument constructor, each rendered ad replaces the container's
 * content; without one, each ad is shown as a popup over the activity. load resets the rotation,
 * and the load listener shows the first ad and starts the timer when more than one ad came back.
 * The runnable then steps through the shared list until it runs out. Opening the dislike dialog or
 * choosing an option in it stops the rotation, and destroy releases every loaded ad.
 */
package com.cydadex.library.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.utils.DisplayUtil;

import java.util.List;

/**
 **  插屏的广告
 */
public class InstallManage {
    private Activity activity = null;
    private ViewGroup viewGroup = null;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    /**
     * Ads from the latest load; the runnable reads this list and destroy releases it.
     */
    private List<TTNativeExpressAd> mAds;
    private Handler handler = new Handler();
    /**
     * Index of the ad now shown; load() stops the rotation and starts again from the first ad.
     */
    private int position = 0;

    public InstallManage(Activity activity) {
        this.activity = activity;
        TTAdManager adManager = TTAdManagerHolder.get();
        mTTAdNative = adManager.createAdNative(this.activity);
    }

    public InstallManage(Activity activity, ViewGroup viewGroup) {
        this.activity = activity;
        this.viewGroup = viewGroup;
        TTAdManager adManager = TTAdManagerHolder.get();
        mTTAdNative = adManager.createAdNative(this.activity);
    }


    public void load() {
        // Cancels any rotation still running over an earlier list before that list is replaced.
        handler.removeCallbacks(runnable);
        position = 0;
        // Width is 200 dp converted to pixels with the application context; a height of 0 is
        // passed for the expected view size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("934136008")
                .setSupportDeepLink(true)
                .setAdCount(3)
                // 插屏尺寸控制
                .setExpressViewAcceptedSize(DisplayUtil.dip2px(BaseApplication.getApp(), 200), 0)//期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, mNativeExpressAdListener);
    }



    TTAdNative.NativeExpressAdListener mNativeExpressAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            System.out.println("广告加载失败，error 对象包含了错误码和错误信息>" + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (ads == null || ads.size() <= 0) {
                return;
            }
            // After destroy() the activity is gone: nothing is shown.
            if (activity == null) {
                return;
            }
            // 多条广告时定时轮换展示
            mAds = ads;
            // position was set to 0 in load(), so this is the first ad of the new list.
            mTTAd = mAds.get(position);
            bindAdListener(mTTAd);
            mTTAd.render();

            // A single ad needs no rotation, so the timer starts only for two or more ads.
            if (ads.size() > 1) {
                handler.postDelayed(runnable, 5000);
            }
        }
    };

    /**
     * Called for each ad before it renders, so the dislike dialog and render result apply to
     * whichever ad is current.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, mDislikeInteractionCallback);
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (InstallManage.this.viewGroup != null) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(view);
                } else {
                    // mTTAd is the ad last picked by the load listener or the runnable.
                    mTTAd.showInteractionExpressAd(activity);
                }
            }

            @Override
            public void onAdDismiss() {
            }
        });
    }

    TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onShow() {
            // Holds the rotation while the dislike dialog is open; nothing here or in onCancel
            // restarts it.
            handler.removeCallbacks(runnable);
        }

        @Override
        public void onSelected(int position, String value, boolean enforce) {
            handler.removeCallbacks(runnable);
            // viewGroup is null when built with the one-argument constructor: the popup goes by
            // itself.
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
        }

        @Override
        public void onCancel() {

        }
    };


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example with three ads: index 0 shows at load, index 1 after 5 s and index 2 after
            // 10 s; at 15 s position becomes 3, which is past the last index 2, and the rotation
            // ends.
            position = position + 1;
            if (position > mAds.size() - 1) {
                handler.removeCallbacks(runnable);
                return;
            }
            Log.i("adInfo", "" + position);
            mTTAd = mAds.get(position);
            bindAdListener(mTTAd);
            mTTAd.render();
            handler.postDelayed(runnable, 5000);
        }
    };


    /**
     * 销毁
     */
    public void destroy() {
        // Every ad in the list is destroyed, not only the one on screen.
        handler.removeCallbacks(runnable);
        if(mAds !=null){
            for (int i = 0; i < mAds.size(); i++) {
                mAds.get(i).destroy();
            }
            mAds.clear();
        }
        activity = null;
        mAds = null;
        mNativeExpressAdListener = null;
        mTTAdNative = null;

    }

}
