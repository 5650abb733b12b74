/*
 * Wraps one floating banner chosen by ad platform and passes load, resume, stop and destroy on to
 * it. Each call is skipped when no banner was built.
 */
package com.cydadex.ad;

import android.app.Activity;

import com.cydadex.ad.csj.CsjSuspensionBanner;
import com.cydadex.ad.gdt.GdtSuspensionBanner;
import com.cydadex.ad.model.ConfigAd;

public class SuspensionBannerManage {

    /**
     * Null only for a platform other than PLATFORM_CSJ, PLATFORM_KS and PLATFORM_GDT.
     */
    private HdSuspensionBanner mHdBanner = null;

    public SuspensionBannerManage(Activity context){
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
                mHdBanner = new CsjSuspensionBanner(context);
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
                // PLATFORM_KS gets the same GdtSuspensionBanner as PLATFORM_GDT, so a floating
                // banner appears on that platform even though BannerManage shows none there.
                mHdBanner = new GdtSuspensionBanner(context);
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
                mHdBanner = new GdtSuspensionBanner(context);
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
