// Stand-in for the Tencent GDT ad SDK's banner, com.qq.e.ads.banner2.UnifiedBannerView: loadAD
// puts one placeholder (standin.AdPlaceholder) into this view and answers onADReceive, or onNoAD
// when the position id is empty or unfilled. Clicking the placeholder is a click; its close
// control closes it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import standin.AdPlaceholder;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** The stand-in ads never download, so the listener is not called. */
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void loadAD() {
        AdPlaceholder.post(() -> {
            if (listener == null) {
                return;
            }
            if (!AdPlaceholder.fills(posId)) {
                listener.onNoAD(new AdError("no ad for position id '" + posId + "'"));
                return;
            }
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), "×", v -> {
                if (listener != null) {
                    listener.onADClicked();
                }
            }, v -> {
                removeAllViews();
                if (listener != null) {
                    listener.onADClosed();
                }
            }, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onADReceive();
        });
    }

    /** Takes the placeholder away; the view reports nothing more. */
    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
