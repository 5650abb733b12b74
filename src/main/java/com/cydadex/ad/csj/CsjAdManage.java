/*
 * Configures and starts the TTAdSdk with the app id from CsjAdConfig and the user's
 * personalised-ad choice. init stores the context, then builds the config, and start runs with a
 * callback that only prints. The custom controller reports location use and alist as not allowed.
 */
package com.cydadex.ad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.cydadex.library.ad.AdPersonalManage;

/**
 * 穿山甲广告
 */

public class CsjAdManage {

    private static CsjAdManage adManage;
    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static CsjAdManage getAdManage(){
        if(adManage==null){
            adManage = new CsjAdManage();
        }
        return adManage;
    }

    private Context context;
    public void init(Context context){
        this.context = context;
        initCSJAd(context);
    }

    private void initCSJAd(Context context) {
        String data = "";
        if(AdPersonalManage.getInstance().isAdPersonalRecommend(context)){
            // The choice becomes "1" or "0" in the personal_ads_type entry of the JSON given to
            // data(), e.g. value "1" when personalised ads are allowed.
            data = "1";
        }else {
            data = "0";
        }
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(CsjAdConfig.AD_APPID)
                .appName("壁纸")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType()
                .supportMultiProcess(false)
                .data("[{\"name\":\"personal_ads_type\",\"value\":\""+data+"\"}]")
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                })
                .build());

        // start follows init, so the SDK already has its config when it begins; success and fail
        // only print an empty line.
        TTAdSdk.start(new TTAdSdkInitCallback());
    }

    static class TTAdSdkInitCallback implements TTAdSdk.Callback{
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
