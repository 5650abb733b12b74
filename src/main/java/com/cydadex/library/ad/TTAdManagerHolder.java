/*
 * Sets up the ad SDK once per process and then hands out its ad manager. init passes through to
 * doInit, which reads the personalized-ad preference, builds the SDK config with location access
 * refused, calls TTAdSdk.init and raises a static flag. get throws until that flag is set, and
 * after that returns the SDK's ad manager. The flag is raised as soon as TTAdSdk.init returns, so
 * it does not depend on what the init callback later reports.
 */
package com.cydadex.library.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * 可以用一个单例管理SDKManager的创建
 * 在合适的时机（整个app的生命周期内都可能使用到广告的情况下，可以在Application对应的onCreate()中调用），
 * 调用TTAdSdk.init方法进行广告sdk的一次注册，需注册成功后再使用广告功能，防止首次调用的sdk初始化还没好，导致的部分广告是默认未填充的展示
 */
public class TTAdManagerHolder {

    /**
     * Static and shared by all callers in the process; set only by doInit and never cleared, and
     * get depends on it.
     */
    private static boolean sInit;
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        // Defaults to "0" and becomes "1" only when the personal-recommend preference is on; it is
        // placed as the personal_ads_type value in the JSON passed to data().
        String isPersonalRecommend = "0" ;
        // Any init call after the first does nothing, so a later change to the preference never
        // reaches the SDK config.
        if (!sInit) {
            if(AdPersonalManage.getInstance().isAdPersonalRecommend(context)){
                isPersonalRecommend = "1" ;
            }
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId("YOUR_APP_ID")
                            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                            .appName("壁纸")
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .debug(false)
                            .directDownloadNetworkType() //允许直接下载的网络状态集合
                            .supportMultiProcess(false)//是否支持多进程
                            .asyncInit(false) //是否异步初始化sdk
                            .data( "[{\"name\":\"personal_ads_type\",\"value\":\""+isPersonalRecommend+"\"}]")
                            .customController( new TTCustomController(){
                                // Refuses the SDK any use of location.
                                @Override
                                public boolean isCanUseLocation() {
                                    return false;
                                }
                            })
                            .build(), new TTAdSdkInitCallback());
            // Set right after the init call, whatever the callback later reports, so get stops
            // throwing from this point.
            sInit = true;
        }
    }

    /**
     * SDK初始化结果回调
     */
    static class TTAdSdkInitCallback implements TTAdSdk.InitCallback
    {
        @Override
        public void success() {
            System.out.println("");
        }
        @Override
        public void fail(int code, String msg) {
            System.out.println("");
        }
    }
}
