/*
 * Holds one splash position's bid: its ecpm (0 on no fill), the SplashAD and its position id.
 */
package com.cydadex.ad.gdt.gdtbindding;

import com.qq.e.ads.splash.SplashAD;

public class SplashADResult {
    int ecpm;
    SplashAD mSplashAD;
    String adId;

    public SplashADResult(int ecpm,SplashAD mSplashAD,String adId) {
        this.ecpm = ecpm;
        this.adId = adId;
        this.mSplashAD = mSplashAD;
    }
}
