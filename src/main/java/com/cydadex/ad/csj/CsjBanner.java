/*
 * Shows a TTAdSdk express banner in the given container and, unless the SDK rotates ads itself,
 * reloads it every 11 seconds. load sizes a slot, the load listener keeps and renders the first
 * ad, and the render callback swaps its view into the container. A shared runnable then reloads
 * the banner, takes it down, or waits again while paused. destroy sets isExitAd and then releases
 * everything.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdBanner;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.utils.PxUtils;
import com.cydadex.ad.utils.ScreenUtils;

import java.util.List;

public class CsjBanner implements HdBanner {

    private Activity activity;
    private ViewGroup viewGroup = null;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd = null;
    /**
     * Bound to the looper of the thread that constructs this banner.
     */
    private Handler handler = new Handler();
    /**
     * isPauseAd only delays the refresh and is toggled by onStop and onResume; isExitAd is set
     * once by destroy so that late load results are dropped.
     */
    private boolean isPauseAd = false,isExitAd = false;

    @Override
    public void onResume(){
        isPauseAd = false;
    }
    @Override
    public void onStop(){
        isPauseAd = true;
    }

    public CsjBanner(Activity activity, ViewGroup viewGroup){
        this.viewGroup = viewGroup;
        this.activity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void load(){
        // Screen width is converted from px to dp, the unit the slot size expects.
        float width = PxUtils.pxToDp(activity.getApplication(),ScreenUtils.getScreenWidth(activity.getApplication()));
        int h = 75;
        String codeId = CsjAdConfig.AD_BANNERID;
        try{
            String className = activity.getClass().getSimpleName();
            // Any activity with a non-empty simple name gets height 150, and the two named
            // download screens also switch to AD_BIG_BANNERID. Height stays 75 only for an empty
            // name (e.g. an anonymous class) or when the lookup throws.
            if(!TextUtils.isEmpty(className)){
                if(className.equals("ShortVideoDownloadActivity")||className.equals("M3U8DownloadActivity")){
                    codeId = CsjAdConfig.AD_BIG_BANNERID;
                }
                h = 150;
            }
        }catch (Exception e){

        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,h) //期望模板广告view的size,单位dp
                .build();
        //请求banner广告
        mTTAdNative.loadBannerExpressAd(adSlot, mBannerAdListener);
    }

    TTAdNative.NativeExpressAdListener mBannerAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            System.out.println("广告加载失败，error 对象包含了错误码和错误信息>"+message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if(isExitAd){
                return;
            }
            System.out.println("");
            if (ads == null || ads.size() == 0){
                return;
            }
            mTTAd = ads.get(0);
            // When the SDK rotates ads itself (every 30000 ms), no manual refresh is scheduled
            // below.
            if(AdManage.getAdManage().getConfigAd().isSdkAutoBanner()){
                mTTAd.setSlideIntervalTime(30*1000);
            }
            mTTAd.setExpressInteractionListener(mExpressAdInteractionListener);
            //设置dislike弹窗
            mTTAd.setDislikeCallback(activity, mDislikeInteractionCallback);
            mTTAd.render();//调用render,等到渲染成功的回调
            if(!AdManage.getAdManage().getConfigAd().isSdkAutoBanner()){
                // Each successful load schedules the next refresh 11000 ms later; onError
                // schedules nothing, so one failed reload ends the cycle.
                handler.postDelayed(runnable,11000);
            }
        }
    };

    /**
     *穿山甲的dislike回调接口
     */
    TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onSelected(int position, String value,boolean enforce) {
            System.out.println("");
            // Choosing a dislike reason empties the container, cancels the refresh and releases
            // the ad, so nothing returns until load is called again.
            viewGroup.removeAllViews();
            handler.removeCallbacks(runnable);
            if(mTTAd!=null){
                mTTAd.destroy();
            }
            mTTAd = null;
        }

        @Override
        public void onCancel() {
            System.out.println("");
        }

        @Override
        public void onShow() {
            // Opening the dislike dialog cancels the refresh, and onCancel does not post it again,
            // so the current ad then stays up without rotating.
            handler.removeCallbacks(runnable);
        }
    };

    TTNativeExpressAd.AdInteractionListener mExpressAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            AdManage.getAdManage().setClickAd(true);
            System.out.println("");
            AdClickManage.getAdClickManage().addClickCount(activity.getApplication());
            Log.i("AdClick","Banner点击了广告");
            // When isRewardVideoClickAd is false after counting this click, the banner is taken
            // down 1500 ms later.
            if(!AdClickManage.getAdClickManage().isRewardVideoClickAd(activity.getApplication())){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopBannerAd();
                    }
                },1500);
            }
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
            //返回view的宽高 单位 dp
            if(view!=null){
                // Clearing the container before adding keeps one banner view in it across reloads.
                viewGroup.removeAllViews();
                viewGroup.addView(view);
            }
        }

        @Override
        public void onAdDismiss() {

        }
    };

    @Override
    public void stopBannerAd(){
        if(mTTAd!=null){
            mTTAd.destroy();
        }
        mTTAd = null;
        handler.removeCallbacks(runnable);
        viewGroup.removeAllViews();
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // If isRewardVideoClickAd is false, the banner is taken down; otherwise it reloads, or
            // while paused it checks again in 11000 ms.
            if(!AdClickManage.getAdClickManage().isRewardVideoClickAd(activity.getApplication())){
                stopBannerAd();
                return;
            }
            if(!isPauseAd){
                if(mTTAd!=null){
                    mTTAd.destroy();
                }
                mTTAd = null;

                load();
            }else {
                // Removing before posting again keeps a single pending copy of this runnable.
                handler.removeCallbacks(runnable);
                handler.postDelayed(this,11000);
            }
        }
    };

    @Override
    public void destroy(){
        // isExitAd is set first, so a load result the SDK still delivers to the old listener is
        // ignored.
        isExitAd = true;
        mBannerAdListener = null;
        mTTAdNative = null;
        mExpressAdInteractionListener = null;
        handler.removeCallbacks(runnable);
        // Passing null also removes the delayed click-stop runnables, which
        // removeCallbacks(runnable) does not cover.
        handler.removeCallbacksAndMessages(null);
        if(mTTAd!=null){
            mTTAd.destroy();
        }
        handler = null;
        activity = null;
        mTTAd = null;
    }
}
