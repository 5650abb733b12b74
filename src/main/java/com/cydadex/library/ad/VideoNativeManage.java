/*
 * Loads a batch of native express ads for one slot and shows them one at a time in a container,
 * switching every 6.5 seconds. load requests the batch. Its callback stores the list, renders the
 * first ad and schedules runnable. runnable then advances adPosition, destroys the previous ad,
 * renders the next one and reschedules itself until the list runs out. Each successful render
 * replaces the container's children with the current ad's view. A dislike choice clears the
 * container and stops the rotation. destroy stops the rotation, releases the current ad and nulls
 * the handler, which ends the instance's use.
 */
package com.cydadex.library.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydadex.library.configs.AdConfigs;

import java.util.List;

public class VideoNativeManage {

       //列表广告
       private List<TTNativeExpressAd> ads;

       private AdSlot adSlot ;
       private TTAdNative mTTAdNative ;

       private ViewGroup linearAd;
       private Activity activity ;

       /**
        * Bound to the looper of the thread that builds this object, and the rotation runs on that
        * thread. destroy sets it to null, and load's callback checks for that.
        */
       private Handler handler = new Handler();

       /**
        * The ad now rendered or on screen. onRenderSuccess reads its view, and each switch
        * destroys the previous one first.
        */
       private TTNativeExpressAd ad = null ;

       //获取当前的广告请求位置
       private int adPosition = 0 ;

       Runnable runnable = new Runnable() {
              public void run() {
                  // Example with three ads: load shows index 0, and the runs after 6.5 s and 13 s
                  // show indices 1 and 2. The next run makes adPosition 3, fails the check and
                  // does not reschedule, so the last ad stays on screen.
                  adPosition ++ ;
                  // Stops the loop after the last ad of the list.
                  if(adPosition <= ads.size()-1) {
                      // Releases the ad being replaced before the field moves to the next one.
                      if (ad != null) {
                          ad.destroy();
                      }
                      ad = null;
                      ad = ads.get(adPosition);
                      //dislike设置
                      ad.setDislikeCallback(activity, mDislikeInteractionCallback);
                      //设置是否可以中断视频播放
                      ad.setCanInterruptVideoPlay(true);
                      ad.setExpressInteractionListener(mExpressAdInteractionListener);
                      ad.render();
                      // Schedules the next step only after this one has started rendering, so
                      // exactly one step is pending at a time.
                      handler.postDelayed(runnable, 6500);
                  }
              }
       };

    /**
     * @param activity
     * @param linearAd 广告的加载布局
     * @param adWidth 广告加载的布局的宽度
     */
       public VideoNativeManage(ViewGroup linearAd,int unitCount,int adWidth,Activity activity){
           this.activity = activity ;

           // unitCount sets how many ads one load fetches, and so how many steps the rotation has.
           // The accepted height is passed as 0.
           adSlot = new AdSlot.Builder()
                   //广告位code
                   .setCodeId(AdConfigs.AD_NATIVE)
                   .setSupportDeepLink(true)
                   //广告拉取数量
                   .setAdCount(unitCount)
                   //设置优选模板的宽度，单位dp。支持个性化模板广告要求传入的是广告的真实宽高
                   .setExpressViewAcceptedSize(adWidth,0)
                   .build();
           this.linearAd = linearAd ;
           mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
       }

       /**
        * Same as the first constructor, except the accepted width is fixed at 1080.
        */
       public VideoNativeManage(ViewGroup linearAd,int unitCount,Activity activity){

           this.activity = activity ;
           adSlot = new AdSlot.Builder()
                   .setCodeId(AdConfigs.AD_NATIVE)
                   .setSupportDeepLink(true)
                   .setAdCount(unitCount)
                   .setExpressViewAcceptedSize(1080,0)
                   .build();
           this.linearAd = linearAd ;
           mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
       }

       /**
        * Uses the caller's slot as given, so the code id, ad count and size all come from the
        * caller.
        */
       public VideoNativeManage(AdSlot adSlot,ViewGroup linearAd,Activity activity){
           this.activity = activity ;
           this.adSlot = adSlot;
           this.linearAd = linearAd ;
           mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
       }



       /**
        * Calling load() again stops the earlier rotation; the new list starts from its first ad.
        */
       public void load(){
           // Clears any pending step first, so two rotations never run on one handler at the same
           // time.
           handler.removeCallbacks(runnable);
           //重置广告请求位置
           adPosition = 0 ;
           mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
               @Override
               public void onError(int code, String message) {
                   Log.i("error",""+message);
               }

               @Override
               public void onNativeExpressAdLoad(List<TTNativeExpressAd> listAd) {
                   // With no ads, nothing new is rendered and no rotation is scheduled. The
                   // container keeps whatever it showed before.
                   if (listAd == null || listAd.isEmpty()) {
                       Log.i("error","ad is null");
                       return;
                   }
                   // After destroy() the handler is null: nothing is shown.
                   if (handler == null) {
                       return;
                   }

                   //多个广告用handler去延时显示多个
                   ads = listAd;
                   // The ad of an earlier load is released before the new one replaces it.
                   if (ad != null) {
                       ad.destroy();
                   }
                   // load reset adPosition to 0 and removed the pending step, so this is always
                   // the first ad of the new list.
                   ad = listAd.get(adPosition);
                   //设置是否可以中断视频播放
                   ad.setCanInterruptVideoPlay(true);
                   //dislike设置
                   ad.setDislikeCallback(activity, mDislikeInteractionCallback);
                   ad.setExpressInteractionListener(mExpressAdInteractionListener);
                   // The view is only attached when onRenderSuccess fires, not here.
                   ad.render();
                   //用handler去延时显示多个
                   handler.postDelayed(runnable , 6500 );
               }
           });
       }


       TTNativeExpressAd.ExpressAdInteractionListener mExpressAdInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

          @Override
          public void onAdClicked(View view, int type) {
          }

          @Override
          public void onAdShow(View view, int type) {
          }

          // A failed render leaves the previous view in the container, and the scheduled steps
          // continue.
          @Override
          public void onRenderFail(View view, String msg, int code) {
          }

          @Override
          public void onRenderSuccess(View view, float width, float height) {
             //返回view的宽高 单位 dp
              linearAd.removeAllViews();
              // Adds the view of the ad field rather than the view argument.
              linearAd.addView(ad.getExpressAdView());
          }
       };

       TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback =  new TTAdDislike.DislikeInteractionCallback() {
          @Override
          public void onShow() {
          }

          // Clears the container and stops the rotation. The current ad is not destroyed here; the
          // next load callback or destroy does that.
          @Override
          public void onSelected(int position, String value, boolean enforce) {
            System.out.println("");
            linearAd.removeAllViews();
            handler.removeCallbacks(runnable);
          }

          @Override
          public void onCancel() {
            System.out.println("");
          }
       };


       /**
        * After this the handler field is null, so the instance cannot be loaded again; a load
        * callback that arrives later shows nothing.
        */
       public void destroy(){
           // The pending step is removed before the handler is dropped, so no step runs against
           // the ad released below.
           activity = null;
           handler.removeCallbacks(runnable);
           handler = null ;
           if(ad != null) {
                ad.destroy();
           }
           ad = null;

       }

}
