/*
 * Holds string constants for the app id and the code id of each ad slot. VideoNativeManage reads
 * AD_NATIVE as its slot code id.
 */
package com.cydadex.library.configs;

public class AdConfigs {

    public static final String AD_APPID = "YOUR_APP_ID";
    //开屏广告
    public static final String AD_OPEN_SCREEN_ID = "YOUR_OPEN_SCREEN_CODE_ID";

    //Banner广告
    public static final String AD_BANNERID = "YOUR_BANNER_CODE_ID";

    //插屏广告
    public static final String AD_INSERTID = "YOUR_INSERT_CODE_ID";

    //横幅列表广告
    public static final String AD_NATIVE = "YOUR_NATIVE_CODE_ID";

    //激励视频广告
    public static final String AD_VIDEO_REWARD = "YOUR_REWARD_VIDEO_CODE_ID";

    // 激励视频播放广告
    public static final String AD_VIDEO = "YOUR_VIDEO_CODE_ID";
    
}
