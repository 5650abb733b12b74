// Stand-in for the Tencent GDT ad SDK's reward video, com.qq.e.ads.rewardvideo.RewardVideoAD:
// loadAD answers onADLoad (onError when the position id is empty or unfilled); showAD lays a
// full-screen placeholder (standin.AdPlaceholder) over the activity. Clicking it is a click, its
// "reward" control earns the reward, its close control closes it. The eCPM is the placeholder's fixed bid
// and the bidding notices are kept for tests and runs.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.AdPlaceholder;

public class RewardVideoAD {
    private static final List<RewardVideoAD> CREATED = new ArrayList<>();

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private Map<String, Object> winNotice, lossNotice;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        CREATED.add(this);
    }

    /** Stand-in only, for tests and runs: every reward video ad made so far (clear it between runs). */
    public static List<RewardVideoAD> created() {
        return CREATED;
    }

    /** The stand-in ads never download, so the listener is not called. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            if (!AdPlaceholder.fills(posId)) {
                listener.onError(new AdError("no ad for position id '" + posId + "'"));
                return;
            }
            loaded = true;
            listener.onADLoad();
        });
    }

    /** Shows the loaded ad over the activity given at construction; an ad not loaded shows nothing. */
    public void showAD() {
        if (!loaded) {
            return;
        }
        AdPlaceholder.overlay((Activity) context, AdPlaceholder.view(context, "关闭", v -> listener.onADClick(), v -> {
            AdPlaceholder.remove((View) v.getParent());
            listener.onADClose();
        }, v -> listener.onReward(new HashMap<>())), true);
    }

    /** The placeholder's bid once loaded, -1 before. */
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
