// Stand-in for the Tencent GDT ad SDK's error, com.qq.e.comm.util.AdError.
package com.qq.e.comm.util;

/**
 * Unlike the GDT SDK's AdError, which also gives a code through getErrorCode, this stub holds only
 * a message.
 */
public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
