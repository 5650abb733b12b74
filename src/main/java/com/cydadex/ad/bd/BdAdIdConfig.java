/*
 * Compile-time string constants for the app, big banner, open screen, native, reward video and
 * banner ids; any class that reads them gets the values inlined when it is compiled.
 */
package com.cydadex.ad.bd;

public class BdAdIdConfig {

    public static final String AD_APPID = "YOUR_BD_APP_ID";
    public static final String AD_BIG_BANNERID = "YOUR_BD_BIG_BANNER_ID";
    public static final String AD_OPEN_SCREEN_ID = "YOUR_BD_OPEN_SCREEN_ID";
    public static final String AD_NATIVE = "";
    public static final String AD_VIDEO_REWARD = "YOUR_BD_VIDEO_REWARD_ID";
    public static final String AD_BANNERID = "YOUR_BD_BANNER_ID";
}
