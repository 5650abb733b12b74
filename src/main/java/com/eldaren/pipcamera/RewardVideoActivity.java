/*
 * A screen whose only job is to fetch and play one rewarded video ad and report back to the
 * activity that opened it. start launches it for a result, and onCreate creates the ad loader and
 * requests an ad right away. If loading fails, it finishes without setting a result. If loading
 * succeeds, it attaches a listener and posts the show call through the handler. Closing the ad
 * sets RESULT_OK and finishes. onDestroy clears and nulls the handler, which the load callback
 * checks so that a late ad is not shown.
 */
package com.eldaren.pipcamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoActivity extends AppCompatActivity {
    private static final String TAG = "RewardVideoActivity";
    /**
     * Never set to true in this class, so loadAd takes the second branch and the slot carries only
     * the code id.
     */
    private boolean mIsExpress = false; //是否请求模板广告
    private TTAdNative mTTAdNative;

    //用于在主线程展示广告
    private Handler handler = new Handler();
    //穿山甲sdk提供的激励视频对象
    private TTRewardVideoAd mttRewardVideoAd;

    public static void start(Activity activity, int requestCode) {
        Intent localIntent = new Intent();
        localIntent.setClass(activity, RewardVideoActivity.class);
        // The caller's requestCode comes back with RESULT_OK once the ad is closed, or with
        // RESULT_CANCELED when loading fails.
        activity.startActivityForResult(localIntent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        initClickEvent();
    }

    //加载激励视频广告
    private void initClickEvent() {
        // Runs on every onCreate, so a recreated screen requests a fresh ad.
        loadAd("YOUR_REWARD_VIDEO_CODE_ID", 1);
    }

    /**
     * 加载广告
     *
     * @param codeId   广告代码
     * @param orientation 请求的广告方向
     */
    private void loadAd(final String codeId, final int orientation) {
        //创建广告请求参数AdSlot,需要传入广告位id和宽高，具体参数含义参考文档
        AdSlot adSlot = null;
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                // Without an ad the screen closes, and the caller gets RESULT_CANCELED.
                finish();
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            // Showing is driven from onRewardVideoAdLoad, so this overload has nothing to do.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The log records whether this callback arrived on the main thread; the show call
                // below is posted through the handler either way.
                Log.e(TAG, "Callback --> onRewardVideoAdLoad" + (Looper.getMainLooper() == Looper.myLooper()));
                // An ad that arrives after onDestroy is not shown.
                if (handler == null) return;
                //拿到广告后展示广告
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        // This is the only place a result is set, so closing the ad gives
                        // RESULT_OK whatever onRewardVerify reported.
                        RewardVideoActivity.this.setResult(Activity.RESULT_OK);
                        Log.i("RweardVideo","onAdClose");
                        RewardVideoActivity.this.finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +" name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        // The reward outcome is only logged; it does not affect the result or the
                        // flow.
                        Log.e(TAG, "Callback --> " + logString);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                //在获取到广告后展示
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mttRewardVideoAd.showRewardVideoAd(RewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        // Clearing the field after the show call means this ad object is shown
                        // only once.
                        mttRewardVideoAd = null;
                    }
                });

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post, including a queued show, before the handler is
        // dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }


}
