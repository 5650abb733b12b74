/*
 * Runs one splash ad for a launch screen. When isOpenBindding is on, it uses the GDT binding
 * splash; otherwise it uses a per-platform HdSplash. A single initAd call fills at most one of the
 * two fields and returns early in binding mode. Each forwarder skips a field that is null, so
 * onResume, showAd and onDesrtoy are safe to call whichever path was taken.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjSplash;
import com.cydadex.ad.gdt.GdtSplash;
import com.cydadex.ad.gdt.gdtbindding.GdtSplashBindding;
import com.cydadex.ad.model.ConfigAd;

/**
 * 开屏广告
 */

public class SplashManage {

    private HdSplash mHdSplash = null;

    /**
     * Set only by initAd in binding mode; in that case mHdSplash is left untouched.
     */
    private GdtSplashBindding gdtSplashBindding = null;

    public void onDesrtoy(){
        // Only the binding reference is dropped here; mHdSplash is kept after its own onDesrtoy
        // call.
        gdtSplashBindding = null;
        if(mHdSplash!=null){
            mHdSplash.onDesrtoy();
        }
    }

    public void onResume(){
        if(mHdSplash!=null){
            mHdSplash.onResume();
        }
        // The binding splash is resumed only while binding mode is still on in the config.
        if(AdManage.getAdManage().getConfigAd().isOpenBindding()){
            if(gdtSplashBindding!=null){
                gdtSplashBindding.onResume();
            }
        }
    }

    public void initAd(ViewGroup viewGroup, Activity activity){
        if(AdManage.getAdManage().getConfigAd().isOpenBindding()){
        gdtSplashBindding = new GdtSplashBindding();
        gdtSplashBindding.initAd(viewGroup,activity);
        return;
    }
    // Reached only with binding off, so mHdSplash is chosen by platform alone.
    if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            mHdSplash = new CsjSplash();
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
            // 该平台没有开屏广告
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
            mHdSplash = new GdtSplash();
        }else {
            AdManage.getAdManage().getConfigAd().getAdPlatform();
        }
        // For platform 1 or an unknown platform there is no splash; setOnSplashListener then goes
        // on at once.
        if(mHdSplash!=null){
            mHdSplash.initAd(viewGroup,activity);
        }
    }

    public void showAd(){
        // In binding mode only the binding splash can be shown, and mHdSplash is never consulted.
        if(AdManage.getAdManage().getConfigAd().isOpenBindding()){
            if(gdtSplashBindding!=null){
                gdtSplashBindding.showAd();
            }
            return;
        }
        if(mHdSplash!=null){
            mHdSplash.showAd();
        }
    }

    /**
     * Set on whichever splash exists; call after initAd. When none exists the listener is told at
     * once to go on.
     */
    public void setOnSplashListener(OnSplashListener listener){
        if(AdManage.getAdManage().getConfigAd().isOpenBindding()){
            if(gdtSplashBindding!=null){
                gdtSplashBindding.setOnSplashListener(listener);
            }
        }
        // Example: with binding off and PLATFORM_KS, both fields are null, so toNextActivity runs
        // inside this call.
        if(mHdSplash!=null){
            mHdSplash.setOnSplashListener(listener);
        }else if(gdtSplashBindding==null){
            listener.toNextActivity();
        }
    }
}
