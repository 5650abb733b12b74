// Stand-in for the Tencent GDT ad SDK's error, com.qq.e.comm.util.AdError.
package com.qq.e.comm.util;

public class AdError {
    /** Error code of a request that gets no ad: its position id is empty or unfilled. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
