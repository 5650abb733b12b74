/*
 * Reports the outcome of a bidding round back to each splash or reward video ad, with every
 * outcome logged under the biddingPirce tag. The winner gets its own ecpm as the expected cost
 * price. Each loser gets a loss reason that depends on whether it bid, plus a fixed adnId.
 */
package com.cydadex.ad.gdt.gdtbindding;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BinddingHelper {
    public static void sendSplashWinNotification(SplashADResult adResult) {
        Map<String, Object> win = new HashMap<>();
        // The winning ad is told its own ecpm, not the runner-up's.
        win.put("expectCostPrice", adResult.ecpm);
        adResult.mSplashAD.sendWinNotification(win);
        Log.d("biddingPirce","竞价胜出广告ID:"+ adResult.adId+"   ecpm:"+adResult.ecpm);
    }
    public static void sendSplashLossNotification(SplashADResult adResult) {
        Log.d("biddingPirce","竞价失败广告ID:"+ adResult.adId+"   ecpm:"+adResult.ecpm);

        Map<String, Object> loss = new HashMap<>();
        // A loser that returned a price gets reason 10001, and one with ecpm 0 or below gets 2;
        // for ecpm 150 the map holds lossReason 10001 and adnId "4".
        if(adResult.ecpm>0) {
            loss.put("lossReason", 10001);
        }
        else{
            loss.put("lossReason", 2);
        }
        loss.put("adnId", "4");
        adResult.mSplashAD.sendLossNotification(loss);
    }
    public static void sendRewardWinNotification(RewardVideoADResult adResult) {
        Map<String, Object> win = new HashMap<>();
        win.put("expectCostPrice", adResult.ecpm);
        adResult.mRewardVideoAD.sendWinNotification(win);
        Log.d("biddingPirce","激励视频竞价胜出广告ID:"+ adResult.adId+"   ecpm:"+adResult.ecpm);
    }
    public static void sendRewardLossNotification(RewardVideoADResult adResult) {
        Log.d("biddingPirce","激励视频竞价失败广告ID:"+ adResult.adId+"   ecpm:"+adResult.ecpm);
        Map<String, Object> loss = new HashMap<>();
        // Same rule as the splash loss: a positive ecpm gives 10001, and an ecpm of 0 from a
        // failed load gives 2.
        if(adResult.ecpm>0) {
            loss.put("lossReason", 10001);
        }
        else{
            loss.put("lossReason", 2);
        }
        loss.put("adnId", "4");
        adResult.mRewardVideoAD.sendLossNotification(loss);
    }
}
