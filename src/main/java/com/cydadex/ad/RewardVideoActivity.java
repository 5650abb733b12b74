/*
 * Opens the reward-video screen for the configured ad platform and waits for its result under the
 * caller's request code. PLATFORM_CSJ maps to CsjRewardVideoActivity. PLATFORM_GDT maps to the
 * binding screen or the plain GDT screen, depending on isOpenBindding. When no target class was
 * set, nothing is started and the caller gets no result.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cydadex.ad.csj.CsjRewardVideoActivity;
import com.cydadex.ad.gdt.GdtRewardVideoActivity;
import com.cydadex.ad.gdt.gdtbindding.GdtBinddingRewardVideoActivity;
import com.cydadex.ad.model.ConfigAd;

/**
 * 激励视频
 */

public class RewardVideoActivity {
    public static void start(Activity context,int requestCode){
        // The click flag is raised before the platform is checked, so it is set even when no
        // screen opens.
        AdManage.getAdManage().setClickAd(true);
        Intent intent = new Intent();
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            intent.setClass(context,CsjRewardVideoActivity.class);
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_KS){
            // 该平台没有激励视频页面
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
            // Inside PLATFORM_GDT the binding screen takes priority; the Fragment overload makes
            // the same choice.
            if(AdManage.getAdManage().getConfigAd().isOpenBindding()){
                intent.setClass(context,GdtBinddingRewardVideoActivity.class);
            }else {
                intent.setClass(context, GdtRewardVideoActivity.class);
            }
        }else {
            AdManage.getAdManage().getConfigAd().getAdPlatform();
        }
        // For platform 1 or an unknown platform the intent has no target class, and nothing is
        // started.
        if(intent.getComponent()!=null){
            context.startActivityForResult(intent,requestCode);
        }
    }

    /**
     * This overload skips the click flag; it starts the same platform's screen, with the result
     * going to the fragment.
     */
    public static void start(Fragment fragment, int requestCode){
        Intent intent = new Intent();
        if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_CSJ){
            // The fragment must be attached, since the target class is resolved against its
            // activity.
            intent.setClass(fragment.getActivity(),CsjRewardVideoActivity.class);
        }else if(AdManage.getAdManage().getConfigAd().getAdPlatform()==ConfigAd.PLATFORM_GDT){
            if(AdManage.getAdManage().getConfigAd().isOpenBindding()){
                intent.setClass(fragment.getActivity(),GdtBinddingRewardVideoActivity.class);
            }else {
                intent.setClass(fragment.getActivity(), GdtRewardVideoActivity.class);
            }
        }
        if(intent.getComponent()!=null){
            // The result is delivered to the fragment's onActivityResult rather than to its
            // activity's.
            fragment.startActivityForResult(intent,requestCode);
        }
    }
}
