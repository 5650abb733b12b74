/*
 * Builds a native ad only when the configured platform is PLATFORM_GDT and passes load and destroy
 * on to it; on any other platform both calls do nothing.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.gdt.GdtNative;
import com.cydadex.ad.model.ConfigAd;

/**
 * 本地广告
 */

public class NativeManage {

    private HdNative mHdNative = null;

    public NativeManage(Activity context, ViewGroup viewGroup){
        // 平台0和1不加载原生广告
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()!=ConfigAd.PLATFORM_CSJ
                && AdManage.getAdManage().getConfigAd().getAdPlatform()!=ConfigAd.PLATFORM_KS){
            if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
                mHdNative = new GdtNative(viewGroup,context);
            }else {
                AdManage.getAdManage().getConfigAd().getAdPlatform();
            }
        }
    }

    public void load(){
        if(mHdNative!=null){
            mHdNative.load();
        }
    }

    public void destroy(){
        if(mHdNative!=null){
            mHdNative.destroy();
        }
        // Clearing the field after destroy turns later load or destroy calls into no-ops instead
        // of reaching an ad that was already destroyed.
        mHdNative = null;
    }
}
