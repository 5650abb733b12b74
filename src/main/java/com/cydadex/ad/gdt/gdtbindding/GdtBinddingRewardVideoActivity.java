/*
 * Hosts a reward video bidding round as a screen started for a result. onCreate asks AdClickManage
 * whether an ad is due, and if it is, three positions load at the same time. Each position adds a
 * RewardVideoADResult to a shared list from its load or error callback. The third report triggers
 * the auction in checkRewardVideoOpenResult, and the winner's own close callback finishes the
 * screen.
 */
package com.cydadex.ad.gdt.gdtbindding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.gdt.DownloadConfirmHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Runs a three-way bidding round between reward video positions and returns RESULT_OK to the
 * caller when the shown ad closes, when no position fills or the round throws, or when no ad is
 * needed.
 */
public class GdtBinddingRewardVideoActivity extends AppCompatActivity {

    private static final String TAG = "RewardVideoActivity";
    private Handler handler = new Handler();
    /**
     * Gets one entry per position: onADLoad adds the real ecpm and onError adds 0. The auction
     * waits until there are three entries.
     */
    private List<RewardVideoADResult> listRewardVideoAD = new ArrayList<>();
    /**
     * Both start overloads launch with startActivityForResult, so the caller receives the
     * RESULT_OK set here, under its request code.
     */
    public static void start(Activity activity, int requestCode){
        Intent intent = new Intent();
        intent.setClass(activity, GdtBinddingRewardVideoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * The Intent is built on the fragment's activity, but the screen starts through the fragment,
     * so the result goes back to that fragment.
     */
    public static void start(Fragment fragment, int requestCode){
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), GdtBinddingRewardVideoActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AdClickManage says no ad is due, the screen closes at once with RESULT_OK, the same
        // result as after a normal close.
        if(AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())){
            initClickEvent();
        }else{
            setResult(RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        }
    }

    private void initClickEvent() {
        loadAd();
    }

    private void loadAd(){
        new LoadRewardAd("YOUR_GDT_REWARD_POS_ID_1").loadRewardAd();
        new LoadRewardAd("YOUR_GDT_REWARD_POS_ID_2").loadRewardAd();
        new LoadRewardAd("YOUR_GDT_REWARD_POS_ID_3").loadRewardAd();
    }

    // Once all three ads have reported, show the highest bidder and notify the others of their loss
    private void checkRewardVideoOpenResult(){
        // Nothing happens until three results are in; earlier reports only append to the list.
        if(listRewardVideoAD.size()>=3){
            try {
                // The comparator returns the second ecpm minus the first, which sorts in
                // descending order. Results of 120, 0 and 300 become 300, 120, 0, so index 0 wins
                // and indexes 1 and 2 get loss notices.
                Collections.sort(listRewardVideoAD, new Comparator<RewardVideoADResult>() {
                    @Override
                    public int compare(RewardVideoADResult rewardVideoADResult, RewardVideoADResult t1) {
                        return t1.ecpm-rewardVideoADResult.ecpm;
                    }
                });
                RewardVideoADResult rewardVideoADResult = listRewardVideoAD.get(0);
                // When every ecpm is 0 no position filled: the screen closes with RESULT_OK, and
                // the caller goes on as after a close.
                if(rewardVideoADResult.ecpm==0){
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // The order is the win notice, then showAD, then the two loss notices; the finish
                // for a shown ad comes later from its onADClose.
                BinddingHelper.sendRewardWinNotification(rewardVideoADResult);
                rewardVideoADResult.mRewardVideoAD.showAD();
                BinddingHelper.sendRewardLossNotification(listRewardVideoAD.get(1));
                BinddingHelper.sendRewardLossNotification(listRewardVideoAD.get(2));
            }catch (Exception e){
                // A show or notice that throws ends the screen as when no position fills.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Wraps one position and keeps its id together with its RewardVideoAD, so the callbacks read
     * the ecpm from the same ad object they report.
     */
    private class LoadRewardAd{
        private RewardVideoAD rewardVideoAD;
        private String adId;
        public LoadRewardAd(String adId){
            this.adId = adId;
        }

        public void loadRewardAd() {
            rewardVideoAD = new RewardVideoAD(GdtBinddingRewardVideoActivity.this, adId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    Log.d("biddingPirce","激励视频广告ID:" + adId+"   ecpm:"+rewardVideoAD.getECPM());
                    // The ecpm read at load time is the bid that the auction compares.
                    listRewardVideoAD.add(new RewardVideoADResult(rewardVideoAD.getECPM(),rewardVideoAD,adId));
                    checkRewardVideoOpenResult();
                }

                @Override
                public void onVideoCached() {
                    System.out.print("");
                }

                @Override
                public void onADShow() {
                    System.out.print("");

                }
                @Override
                public void onADExpose() {
                    System.out.print("");

                }
                @Override
                public void onReward(Map<String, Object> map) {
                    System.out.print("");
                }

                @Override
                public void onADClick() {
                    System.out.print("");
                }

                @Override
                public void onVideoComplete() {
                    System.out.print("");
                }

                @Override
                public void onADClose() {
                    // Closing the shown ad clears the shared AdManage click flag before RESULT_OK
                    // goes back to the caller.
                    AdManage.getAdManage().setClickAd(false);
                    setResult(RESULT_OK);
                    Log.i("RweardVideo", "onAdClose");
                    finish();
                }

                @Override
                public void onError(AdError error) {
                    // A failed position still counts toward the three reports. It is entered with
                    // ecpm 0, so it sorts last and is picked only when every position failed,
                    // which the zero check then turns into a close.
                    listRewardVideoAD.add(new RewardVideoADResult(0,rewardVideoAD,adId));
                    checkRewardVideoOpenResult();
                }
            });
            rewardVideoAD.loadAD();
            rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the list and the handler's queue drops the round's state along with the screen.
        listRewardVideoAD.clear();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
