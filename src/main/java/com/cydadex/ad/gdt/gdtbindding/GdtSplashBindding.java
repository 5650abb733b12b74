/*
 * Runs a splash bidding round across three positions for a host activity. initAd must supply the
 * container and activity before showAd, which fetches all three ads without showing them. Each
 * load or no-fill callback adds a SplashADResult to a shared list. The third report shows the
 * highest ecpm in the container. toCloseAd later resets the state and posts the listener's
 * toNextActivity; a click on the ad defers that close until onResume.
 */
package com.cydadex.ad.gdt.gdtbindding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.gdt.DownloadConfirmHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GdtSplashBindding {
    private ViewGroup mSplashContainer = null;
    /**
     * Bound to the main looper, so toNextActivity runs on the main thread whichever thread calls
     * toCloseAd.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Activity context;
    private OnSplashListener onSplashListener = null;
    /**
     * Gets one entry per position, from either onADLoaded or onNoAD; the round starts at three
     * entries.
     */
    private List<SplashADResult> listSplashADResult = new ArrayList<>();
    /**
     * Set by a click on the shown ad. While it is true, a dismissal does not close, and the next
     * onResume closes instead.
     */
    private boolean isClickAd = false;

    /**
     * Closes only when a click was recorded, so returning to the host after a click leads on to
     * the next screen.
     */
    public void onResume(){
        if(isClickAd){
            toCloseAd();
        }
    }

    public void initAd(ViewGroup mSplashContainer, Activity activity){
        this.mSplashContainer = mSplashContainer;
        this.context = activity;
    }

    /**
     * Requires initAd first, because each SplashAD is built on the stored activity and the winner
     * is shown in the stored container.
     */
    public void showAd(){
        new LoadGdtSplash(mSplashContainer, "YOUR_GDT_SPLASH_POS_ID_1").loadAd();
        new LoadGdtSplash(mSplashContainer, "YOUR_GDT_SPLASH_POS_ID_2").loadAd();
        new LoadGdtSplash(mSplashContainer, "YOUR_GDT_SPLASH_POS_ID_3").loadAd();
    }

    /**
     * Must be set before toCloseAd runs, because the posted runnable calls toNextActivity on it.
     */
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    private class LoadGdtSplash {
        private ViewGroup mSplashContainer;
        private String adId;
        private SplashAD mSplashAD = null;

        public LoadGdtSplash(ViewGroup mSplashContainer, String adId) {
            this.mSplashContainer = mSplashContainer;
            this.adId = adId;
        }

        public void loadAd() {

            // The callbacks write to the enclosing instance's list and flag, so the three loaders
            // share a single round.
            mSplashAD = new SplashAD(context, adId, new SplashADListener() {
                @Override
                public void onADLoaded(long expireTime) {
                    Log.d("biddingPirce", "广告ID:" + adId+"   ecpm:"+mSplashAD.getECPM());
                    // The ecpm read at load time becomes this position's bid.
                    listSplashADResult.add(new SplashADResult(mSplashAD.getECPM(),mSplashAD,adId));
                    checkSplashOpenResult(mSplashContainer);
                }

                @Override
                public void onADDismissed() {
                    // After a click the dismissal is ignored and onResume does the close, so the
                    // next screen waits until the user comes back.
                    if (!isClickAd) {
                        toCloseAd();
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.d("biddingPirce出错", "广告ID:" + adId + "   :"+adError.getErrorMsg());
                    // A no-fill still counts as one of the three reports, entered with ecpm 0.
                    listSplashADResult.add(new SplashADResult(0,mSplashAD,adId));
                    checkSplashOpenResult(mSplashContainer);
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADPresent() {

                }

                @Override
                public void onADClicked() {
                    isClickAd = true;
                    AdManage.getAdManage().setClickAd(true);
                }

                @Override
                public void onADTick(long l) {

                }
            }, 4500);

            mSplashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            // fetchAdOnly loads without showing; only the winner is shown, through
            // showAd(container) in checkSplashOpenResult.
            mSplashAD.fetchAdOnly();
        }
    }

    // Once all three ads have reported, show the highest bidder; close if none returned an ad
    private void checkSplashOpenResult(ViewGroup mSplashContainer){
        // The round runs on the third report. SplashEcpmCompare sorts in descending order, so bids
        // of 0, 90 and 40 become 90, 40, 0 and the 90 ad is shown.
        if (listSplashADResult.size()>=3){
            try {
                Collections.sort(listSplashADResult, new SplashEcpmCompare());
                SplashADResult higher = listSplashADResult.get(0);
                SplashADResult median = listSplashADResult.get(1);
                SplashADResult lower = listSplashADResult.get(2);
                // When all three bids are zero nothing filled, so the splash goes straight to the
                // next screen.
                if(higher.ecpm==0&&median.ecpm==0&&lower.ecpm==0){
                    toCloseAd();
                    return;
                }
                // The winner is notified and shown before the two losers receive their loss
                // notices.
                BinddingHelper.sendSplashWinNotification(higher);
                higher.mSplashAD.showAd(mSplashContainer);
                BinddingHelper.sendSplashLossNotification(median);
                BinddingHelper.sendSplashLossNotification(lower);
            }catch (Exception e){

            }
        }
    }

    /**
     * Subtracts the first ecpm from the second, so higher bids sort first.
     */
    static class SplashEcpmCompare implements Comparator<SplashADResult> {

        @Override
        public int compare(SplashADResult splashADResult, SplashADResult t1) {
            return t1.ecpm-splashADResult.ecpm;
        }
    }

    /**
     * Clears the click flag, the activity reference and the results, then posts the move to the
     * next screen on the main thread, so the instance keeps no round state afterwards.
     */
    public void toCloseAd(){
        isClickAd = false;
        context = null;
        listSplashADResult.clear();
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSplashListener.toNextActivity();
            }
        });
    }

}
