/*
 * Activity with no layout of its own that shows one GDT reward video and then finishes. onCreate
 * first asks AdClickManage whether today's click limit still allows a reward video. If it does,
 * the activity creates the RewardVideoAD, which shows itself as soon as it has loaded. Close, load
 * error and a reached limit all end in toClose, so the caller gets the same result for a watched
 * video, a skipped one and a failed one.
 */
package com.cydadex.ad.gdt;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.AdClickManage;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Shows one GDT reward video and returns RESULT_OK to the caller when it closes, fails to load,
 * or when the click limit says no reward video is due.
 */
public class GdtRewardVideoActivity extends AppCompatActivity {

    private static final String TAG = "RewardVideoActivity";
    /**
     * Kept in a field because onADLoad, which fires later, calls showAD on it.
     */
    private RewardVideoAD rewardVideoAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the limit is reached, the activity finishes before any ad is requested.
        if(AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())){
            loadAd();
        }else{
            toClose();
        }
    }

    private void loadAd(){
        rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_REWARD_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The video is shown as soon as it has loaded, without waiting for onVideoCached.
                rewardVideoAD.showAD();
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
                // Clears AdManage's clicked flag when the video closes; onADClick in this class
                // does not set it.
                AdManage.getAdManage().setClickAd(false);
                toClose();
            }

            @Override
            public void onError(AdError error) {
                // Nothing to watch: the caller goes on as after a closed ad.
                Log.e(TAG, "onError: " + error.getErrorMsg());
                toClose();
            }
        });
        // Uses the same download dialog as the other GDT ads.
        rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        rewardVideoAD.loadAD();
    }

    private void toClose(){
        // The result carries no data, only RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
