// Stand-in for the Pangle (CSJ) ad SDK's error, com.bytedance.sdk.openadsdk.CSJAdError.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
