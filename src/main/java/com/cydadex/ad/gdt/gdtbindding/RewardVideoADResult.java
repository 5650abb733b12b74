/*
 * Holds one reward video position's bid: its ecpm (0 when loading failed), the ad object and its
 * position id.
 */
package com.cydadex.ad.gdt.gdtbindding;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class RewardVideoADResult {
    int ecpm;
    RewardVideoAD mRewardVideoAD;
    String adId;

    public RewardVideoADResult(int ecpm,RewardVideoAD mRewardVideoAD,String adId) {
        this.ecpm = ecpm;
        this.adId = adId;
        this.mRewardVideoAD = mRewardVideoAD;
    }
}
