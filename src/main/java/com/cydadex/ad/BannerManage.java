/*
 * Picks one banner implementation from the configured ad platform when it is built, then passes
 * load, resume, stop and destroy on to it. Every forwarder checks the held banner for null, so on
 * PLATFORM_KS or an unknown platform, where none is built, each call does nothing.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjBanner;
import com.cydadex.ad.gdt.GdtBanner;
import com.cydadex.ad.model.ConfigAd;

/**
 * banner
 */

public class BannerManage {

    /**
     * Stays null unless the platform is PLATFORM_CSJ or PLATFORM_GDT; it is assigned only in the
     * constructor.
     */
    private HdBanner mHdBanner = null;

    public BannerManage(Activity context, ViewGroup viewGroup){
        // The container is painted white on every platform, even when no banner will fill it.
        viewGroup.setBackgroundColor(Color.WHITE);
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            mHdBanner = new CsjBanner(context,viewGroup);
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
            // 该平台不加载banner
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
            mHdBanner = new GdtBanner(context,viewGroup);
        }else {
            AdManage.getAdManage().getConfigAd().getAdPlatform();
        }
    }

    public void load(){
        if(mHdBanner!=null){
            mHdBanner.load();
        }
    }

    public void onResume(){
        if(mHdBanner!=null){
            mHdBanner.onResume();
        }
    }

    public void onStop(){
        if(mHdBanner!=null){
            mHdBanner.onStop();
        }
    }

    private void stopBannerAd(){
        if(mHdBanner!=null){
            mHdBanner.stopBannerAd();
        }
    }

    public void destroy(){
        if(mHdBanner!=null){
            mHdBanner.destroy();
        }
    }
}
