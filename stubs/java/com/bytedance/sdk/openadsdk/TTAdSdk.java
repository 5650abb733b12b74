// Stand-in for the Pangle (CSJ) ad SDK's entry point, com.bytedance.sdk.openadsdk.TTAdSdk: keeps
// the configuration and answers the init callbacks; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig sConfig;

    private TTAdSdk() {}

    /** Result of start() (current SDK generation). */
    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    /** Result of the three-argument init (older SDK generation). */
    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    /** Keeps the configuration; start() reports whether it can be used. */
    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        sConfig = config;
        if (hasAppId()) {
            callback.success();
        } else {
            callback.fail(4000, "no app id");
        }
    }

    public static void start(Callback callback) {
        if (hasAppId()) {
            callback.success();
        } else {
            callback.fail(4000, "init with an app id first");
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Takes over the new data (the personalised-ads setting) into the configuration in force. */
    public static void updateAdConfig(TTAdConfig config) {
        if (sConfig == null) {
            sConfig = config;
        } else {
            sConfig.data = config.getData();
        }
    }

    /** Stand-in only, for tests and runs: the configuration in force, or null before init. */
    public static TTAdConfig getConfig() {
        return sConfig;
    }

    private static boolean hasAppId() {
        return sConfig != null && !TextUtils.isEmpty(sConfig.getAppId());
    }
}
