/*
 * Holds mutable ad settings in plain fields with getters and setters. These are a numeric ad
 * platform code from the PLATFORM_ constants, on/off flags, and several time-window strings.
 * Defaults come from the field initializers, so a new instance is usable without any setter call.
 * No method validates, derives or combines values, and the fields are not synchronized, so any
 * sharing of an instance between threads is up to the caller.
 */
package com.cydadex.ad.model;

public class ConfigAd {
    //穿山甲
    public static final int PLATFORM_CSJ = 0;

    //快手
    public static final int PLATFORM_KS = 1;

    //广点通
    public static final int PLATFORM_GDT = 2;

    //百度
    public static final int PLATFORM_BAIDU = 3;

    /**
     * Defaults to false, so ads stay off until setShowAd(true) is called.
     */
    private boolean isShowAd = false;
    //是否开启自动换广告
    private boolean isOpenAutoSwitcherAd = true;

    /**
     * These three strings, and zhaoJianShowTime, default to null. None is checked for format when
     * it is set.
     */
    private String splashWanJuanShowTime;
    private String splashZhaoJianShowTime;
    private String wanJuanShowTime;

    public boolean isOpenAutoSwitcherAd() {
        return isOpenAutoSwitcherAd;
    }

    public void setOpenAutoSwitcherAd(boolean openAutoSwitcherAd) {
        isOpenAutoSwitcherAd = openAutoSwitcherAd;
    }

    /**
     * Defaults to false and changes only through setExamineAppComplete.
     */
    private boolean isExamineAppComplete = false;

    public boolean isExamineAppComplete() {
        return isExamineAppComplete;
    }

    public void setExamineAppComplete(boolean examineAppComplete) {
        isExamineAppComplete = examineAppComplete;
    }

    public String getSplashWanJuanShowTime() {
        return splashWanJuanShowTime;
    }

    public void setSplashWanJuanShowTime(String splashWanJuanShowTime) {
        this.splashWanJuanShowTime = splashWanJuanShowTime;
    }

    public String getSplashZhaoJianShowTime() {
        return splashZhaoJianShowTime;
    }

    public void setSplashZhaoJianShowTime(String splashZhaoJianShowTime) {
        this.splashZhaoJianShowTime = splashZhaoJianShowTime;
    }

    public String getWanJuanShowTime() {
        return wanJuanShowTime;
    }

    public void setWanJuanShowTime(String wanJuanShowTime) {
        this.wanJuanShowTime = wanJuanShowTime;
    }

    public String getNoonbreakTime() {
        return noonbreakTime;
    }

    public void setNoonbreakTime(String noonbreakTime) {
        this.noonbreakTime = noonbreakTime;
    }

    /**
     * The default uses the start-end hour:minute shape that DateUtils.checkTime splits, where it
     * becomes the minute range 722 (12*60+2) to 807 (13*60+27). Because the initializer runs at
     * construction, declaring it below its accessors still gives getNoonbreakTime this value on a
     * fresh instance.
     */
    private String noonbreakTime = "12:02-13:27";
    private String zhaoJianShowTime;

    public String getZhaoJianShowTime() {
        return zhaoJianShowTime;
    }

    public void setZhaoJianShowTime(String zhaoJianShowTime) {
        this.zhaoJianShowTime = zhaoJianShowTime;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    //关闭点击广告限制
    private boolean isCloseClickAdLimit = true;

    public boolean isCloseClickAdLimit() {
        return isCloseClickAdLimit;
    }

    public void setCloseClickAdLimit(boolean closeClickAdLimit) {
        isCloseClickAdLimit = closeClickAdLimit;
    }

    /**
     * Defaults to true, like the other flags below except isTimeControlAd.
     */
    private boolean isVerifyDialog = true;

    public boolean isVerifyDialog() {
        return isVerifyDialog;
    }

    public void setVerifyDialog(boolean verifyDialog) {
        isVerifyDialog = verifyDialog;
    }

    //是否开启sdk自动banner
    private boolean isSdkAutoBanner = true;

    public boolean isSdkAutoBanner() {
        return isSdkAutoBanner;
    }

    public void setSdkAutoBanner(boolean sdkAutoBanner) {
        isSdkAutoBanner = sdkAutoBanner;
    }

    /**
     * Defaults to false; nothing in this class reads it.
     */
    private boolean isTimeControlAd = false;

    public boolean isTimeControlAd() {
        return isTimeControlAd;
    }

    public void setTimeControlAd(boolean timeControlAd) {
        isTimeControlAd = timeControlAd;
    }

    //0穿山甲,1快手,2广点通,3百度
    private int adPlatform = PLATFORM_GDT;

    /**
     * Holds the PLATFORM_ codes 0 to 3 and defaults to PLATFORM_GDT (2). setAdPlatform stores
     * whatever int it is given.
     */
    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    /**
     * Defaults to true; its getter and setter only read and write the field.
     */
    private boolean isOpenBindding = true;

    public boolean isOpenBindding() {
        return isOpenBindding;
    }

    public void setOpenBindding(boolean openBindding) {
        isOpenBindding = openBindding;
    }

}
