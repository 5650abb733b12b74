// Stand-in for the Pangle (CSJ) ad SDK's splash ad, com.bytedance.sdk.openadsdk.CSJSplashAd: the
// placeholder (standin.AdPlaceholder) fills the container; clicking it is a click, its skip control
// closes it. No countdown: it never closes by itself.
package com.bytedance.sdk.openadsdk;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.view.View;
import android.view.ViewGroup;

import standin.AdPlaceholder;

public final class CSJSplashAd {
    /** closeType reported when the skip control is used. */
    static final int CLOSE_TYPE_SKIP = 1;

    private SplashAdListener listener;

    CSJSplashAd() {}

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void showSplashView(ViewGroup container) {
        container.addView(AdPlaceholder.view(container.getContext(), "跳过", v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        }, v -> {
            AdPlaceholder.remove((View) v.getParent());
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_TYPE_SKIP);
            }
        }, null), new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
