/*
 * Puts a GDT unified banner into a container that the caller supplies. load builds a new banner
 * view, replacing any earlier one, then sizes it and starts the request; stopBannerAd and destroy
 * tear it down. A click sets AdManage's clicked flag and adds to AdClickManage's daily count. Once
 * that count reaches the limit, the click schedules a stop on the Handler, and destroy clears any
 * stop still pending.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdBanner;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.utils.ScreenUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * Banner that shows a GDT unified banner in the given container, screen wide and width / 6.4
 * high. Closing it removes it; a click past the click limit stops it after 1.5 s.
 */
public class GdtBanner implements HdBanner {

    private Activity activity;
    private ViewGroup viewGroup;
    private UnifiedBannerView mUnifiedBannerView;
    /**
     * Bound to the looper of the thread that builds this banner; it is used only for the delayed
     * stop after a click.
     */
    private Handler handler = new Handler();

    public GdtBanner(Activity activity, ViewGroup viewGroup){
        this.activity = activity;
        this.viewGroup = viewGroup;
    }

    @Override
    public void load(){
        // The old view is destroyed before it is replaced, so repeated loads keep at most one live
        // banner.
        if(mUnifiedBannerView!=null){
            mUnifiedBannerView.destroy();
        }
        mUnifiedBannerView = new UnifiedBannerView(activity, "YOUR_GDT_BANNER_POS_ID", mUnifiedBannerADListener);
        mUnifiedBannerView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        // The height is the width divided by 6.4 and rounded: a 1080 px screen gives 168.75, so
        // 169 px.
        int width = ScreenUtils.getScreenWidth(activity.getApplication());
        // The container is emptied so that the new banner is its only child.
        viewGroup.removeAllViews();
        viewGroup.addView(mUnifiedBannerView, new ViewGroup.LayoutParams(width, Math.round(width / 6.4f)));
        mUnifiedBannerView.loadAD();
    }

    /**
     * Neither onResume nor onStop needs any work for this banner.
     */
    @Override
    public void onResume(){

    }

    @Override
    public void onStop(){

    }

    @Override
    public void stopBannerAd(){
        // Afterwards the view is null, so load must run again before a banner shows. A second call
        // only empties the container again.
        if(mUnifiedBannerView!=null){
            mUnifiedBannerView.destroy();
        }
        mUnifiedBannerView = null;
        viewGroup.removeAllViews();
    }

    UnifiedBannerADListener mUnifiedBannerADListener = new UnifiedBannerADListener() {
        @Override
        public void onNoAD(AdError adError) {
            System.out.println("广告加载失败>"+adError.getErrorMsg());
        }

        @Override
        public void onADReceive() {
            System.out.print("");
        }

        @Override
        public void onADExposure() {
            System.out.print("");
        }

        @Override
        public void onADClosed() {
            stopBannerAd();
        }

        @Override
        public void onADClicked() {
            AdManage.getAdManage().setClickAd(true);
            // The click is stored before the limit is checked, so the click that reaches the limit
            // triggers the stop itself: with a limit of 3, the third click of the day schedules
            // it.
            AdClickManage.getAdClickManage().addClickCount(activity.getApplication());
            // Past the click limit the banner is taken away 1.5 s after the click.
            if(!AdClickManage.getAdClickManage().isRewardVideoClickAd(activity.getApplication())){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopBannerAd();
                    }
                },1500);
            }
        }

        @Override
        public void onADLeftApplication() {
            System.out.print("");
        }
    };

    @Override
    public void destroy(){
        // Dropping the pending callbacks means no delayed stop runs after destroy.
        handler.removeCallbacksAndMessages(null);
        if(mUnifiedBannerView!=null){
            mUnifiedBannerView.destroy();
        }
        mUnifiedBannerView = null;
        // Only the activity reference is released; the container is left as it is.
        activity = null;
    }
}
