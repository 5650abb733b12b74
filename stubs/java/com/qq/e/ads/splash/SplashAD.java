// Stand-in for the Tencent GDT ad SDK's splash ad, com.qq.e.ads.splash.SplashAD: fetchAdOnly
// answers onADLoaded (onNoAD when the position id is empty or unfilled); showAd puts the
// placeholder (standin.AdPlaceholder) into the container. Clicking it is a click, its skip control
// dismisses it; no countdown, so it never closes by itself. The eCPM is the placeholder's fixed bid
// and the bidding notices are kept for tests and runs.
package com.qq.e.ads.splash;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.AdPlaceholder;

public class SplashAD {
    private static final List<SplashAD> CREATED = new ArrayList<>();
    /** How long a fetched ad stays valid. */
    private static final long EXPIRE_MS = 30 * 60 * 1000;

    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;
    private Map<String, Object> winNotice, lossNotice;

    /** The fetch delay is not used: the stand-in answers at once. */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
        CREATED.add(this);
    }

    /** Stand-in only, for tests and runs: every splash ad made so far (clear it between runs). */
    public static List<SplashAD> created() {
        return CREATED;
    }

    /** The stand-in ads never download, so the listener is not called. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void fetchAdOnly() {
        AdPlaceholder.post(() -> {
            if (!AdPlaceholder.fills(posId)) {
                listener.onNoAD(new AdError("no ad for position id '" + posId + "'"));
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MS);
        });
    }

    /** Shows the fetched ad in the container; an ad that was not fetched shows nothing. */
    public void showAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        container.addView(AdPlaceholder.view(container.getContext(), "跳过", v -> listener.onADClicked(), v -> {
            AdPlaceholder.remove((View) v.getParent());
            listener.onADDismissed();
        }, null), new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    /** The placeholder's bid once fetched, -1 before. */
    public int getECPM() {
        return loaded ? AdPlaceholder.ecpm(posId) : -1;
    }

    public void sendWinNotification(Map<String, Object> map) {
        winNotice = map;
    }

    public void sendLossNotification(Map<String, Object> map) {
        lossNotice = map;
    }

    /** Stand-in only: the win notice received, or null. */
    public Map<String, Object> getWinNotice() {
        return winNotice;
    }

    /** Stand-in only: the loss notice received, or null. */
    public Map<String, Object> getLossNotice() {
        return lossNotice;
    }
}
