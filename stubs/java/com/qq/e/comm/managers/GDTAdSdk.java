// Stand-in for the Tencent GDT ad SDK's entry point, com.qq.e.comm.managers.GDTAdSdk: init keeps
// the app id; no network.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String sAppId;

    private GDTAdSdk() {}

    public static void init(Context context, String appId) {
        sAppId = appId;
    }

    /** Stand-in only, for tests and runs: the app id of the last init, or null. */
    public static String getAppId() {
        return sAppId;
    }
}
