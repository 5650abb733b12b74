package com.cydadex.ad;

import android.content.Context;

import com.cydadex.ad.csj.CsjAdManage;
import com.cydadex.ad.model.ConfigAd;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * 广告管理: owns the one ConfigAd and the flag that an ad was clicked.
 */

public class AdManage {

    /**
     * Lazy singleton without synchronisation; call it only from the main thread.
     */
    private static AdManage adManage;
    public static AdManage getAdManage(){
        if(adManage==null){
            adManage = new AdManage();
        }
        return adManage;
    }

    /**
     * Defaults of a fresh ConfigAd apply until a caller changes this object through getConfigAd.
     */
    private ConfigAd configAd = new ConfigAd();

    /**
     * Set when the user goes to an ad, so coming back to the app does not show the splash ad;
     * cleared each time the app is in the foreground again.
     */
    private boolean isClickAd = false;

    /**
     * Returns the live object, so changes made through it affect isShowAd and init directly.
     */
    public ConfigAd getConfigAd(){
        return configAd;
    }

    /**
     * The master switch: ConfigAd's flag, off until a caller turns it on.
     */
    public boolean isShowAd(){
        return configAd.isShowAd();
    }

    public boolean isClickAd(){
        return isClickAd;
    }

    public void setClickAd(boolean clickAd){
        isClickAd = clickAd;
    }

    /**
     * Initialises the SDK of the configured platform: CSJ for 0, GDT for 2; the others have no SDK.
     */
    public void init(Context context){
        // Only the platform set when init runs is started; changing it afterwards does not start
        // the other SDK.
        if(configAd.getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            CsjAdManage.getAdManage().init(context);
        }else if(configAd.getAdPlatform()==ConfigAd.PLATFORM_GDT){
            GDTAdSdk.init(context,"YOUR_GDT_APP_ID");
        }
    }
}
