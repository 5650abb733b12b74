// Stand-in for the Tencent GDT ad SDK's splash callbacks, com.qq.e.ads.splash.SplashADListener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADLoaded(long expireTimestamp);
    void onADDismissed();
    void onNoAD(AdError adError);
    void onADExposure();
    void onADPresent();
    void onADClicked();
    void onADTick(long millisUntilFinished);
}
