/*
 * Mutable static ids for the CSJ classes. CsjAdManage reads AD_APPID once at SDK init, and
 * CsjBanner picks AD_BANNERID or AD_BIG_BANNERID on each load.
 */
package com.cydadex.ad.csj;

public class CsjAdConfig {

    public static String AD_APPID = "YOUR_CSJ_APP_ID";
    //开屏
    public static String AD_OPEN_SCREEN_ID = "YOUR_CSJ_OPEN_SCREEN_ID";
    //banner
    public static String AD_BANNERID = "YOUR_CSJ_BANNER_ID";
    //大banner
    public static String AD_BIG_BANNERID = "YOUR_CSJ_BIG_BANNER_ID";
    //视频
    public static String AD_VIDEO = "YOUR_CSJ_VIDEO_ID";
    //本地
    public static String AD_NATIVE_AD = "YOUR_CSJ_NATIVE_AD_ID";
}
