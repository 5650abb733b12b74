/*
 * Shows one reward video ad in its own screen and reports back through the activity result. A
 * caller starts it with a request code, and onCreate sets the AdManage click flag and requests the
 * ad. The load callback attaches an interaction listener, then posts the show call to the handler.
 * The screen finishes on load failure, on ad close (the only place RESULT_OK is set), or 2500 ms
 * after the third or later bar click while isRewardVideoClickAd is false. onDestroy clears and
 * nulls the handler, which the load callback checks before showing anything.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.AdClickManage;

public class CsjRewardVideoActivity extends AppCompatActivity {
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Chooses between the two AdSlot shapes in loadAd; when false the slot is built without an
     * express view size.
     */
    private boolean mIsExpress = false; //是否请求模版广告
    private static final String TAG = "RewardVideoActivity";

    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread's Looper; it carries the show call and the delayed finish, and its null value after
     * onDestroy marks the screen as gone.
     */
    private Handler handler = new Handler();
    /**
     * Uses startActivityForResult so the caller's onActivityResult sees RESULT_OK only when the ad
     * is closed; every other ending leaves Android's default RESULT_CANCELED.
     */
    public static void start(Activity activity, int requestCode){
        Intent intent = new Intent();
        intent.setClass(activity,CsjRewardVideoActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }
    public static void start(Fragment fragment, int requestCode){
        Intent intent = new Intent();
        // fragment.getActivity() supplies the Context here, so the fragment must be attached when
        // this is called; the result is routed back to the fragment.
        intent.setClass(fragment.getActivity(),CsjRewardVideoActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManage.getAdManage().setClickAd(true);
        // The ad-native object is created from this activity and used only by loadAd.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        initClickEvent();
    }
    private void initClickEvent(){
        // The orientation value 1 is passed straight to AdSlot.setOrientation; because onCreate
        // ignores savedInstanceState, a recreated screen requests a fresh ad.
        loadAd(CsjAdConfig.AD_VIDEO,1);
    }
    private void loadAd(String codeId, int orientation) {
        //模板广告需要设置期望个性化模板广告的大小,单位dp,代码位是否属于个性化模板广告，请在穿山甲平台查看
        AdSlot adSlot = null;
        if (mIsExpress) {
            //个性化模板广告需要设置期望广告view的宽高，单位dp，请确保该view的期望宽高的比例与您代码位配置的宽高比例一致。
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setOrientation(orientation)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setOrientation(orientation)
                    .build();
        }
        // Only onError and onRewardVideoAdLoad change the screen; the two cached callbacks log or
        // do nothing.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                // A failed load closes the screen, without RESULT_OK.
                finish();
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad" + (Looper.getMainLooper() == Looper.myLooper()));
                // After onDestroy the handler is null: the screen is gone and the ad is not shown.
                if(handler==null){
                    return;
                }
                // Kept in a field so the posted Runnable can reach it and onDestroy can drop it.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                        // The shared click count is stored against the application context, not
                        // this activity.
                        AdClickManage.getAdClickManage().addClickCount(getApplication());
                        Log.i("AdClick","激励视频点击了广告");
                        // Counts bar clicks on this activity instance only, starting from 0 (field
                        // below onDestroy's neighbour); the third click makes it 3 and passes the
                        // test, and each later click posts another delayed finish.
                        mAdClickCount++;
                        //点击了三次广告 自动关闭广告
                        if(mAdClickCount>=3&&!AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())){
                            // The 2500 ms delay lets the click's own navigation start first;
                            // removeCallbacksAndMessages in onDestroy drops a finish still
                            // pending.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },2500);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        // The result must be set before finish so it reaches the caller.
                        setResult(RESULT_OK);
                        Log.i("RweardVideo", "onAdClose");
                        finish();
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
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }

                });
                // Posted rather than called in place, since the load callback may arrive off the
                // main thread, as the log above records.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mttRewardVideoAd.showRewardVideoAd(CsjRewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        // The reference is dropped right after the show call, so each loaded ad is
                        // shown once from here.
                        mttRewardVideoAd = null;
                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    private int mAdClickCount = 0;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mttRewardVideoAd = null;
        // Removes a pending show or delayed finish before the handler is nulled.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
