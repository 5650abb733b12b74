/*
 * Two-step contract, load and then destroy, that NativeManage drives for a native ad.
 */
package com.cydadex.ad;

/**
 * 原生广告
 */

public interface HdNative {

    void load();
    void destroy();
}
