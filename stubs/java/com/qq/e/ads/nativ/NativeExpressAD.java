// Stand-in for the Tencent GDT ad SDK's template native ad loader, com.qq.e.ads.nativ.
// NativeExpressAD: loadAD answers onADLoaded with placeholder views (NativeExpressADView) of the
// size asked, or onNoAD when the position id is empty or unfilled; no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

public class NativeExpressAD {
    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> adViews);
        void onRenderFail(NativeExpressADView adView);
        void onRenderSuccess(NativeExpressADView adView);
        void onADExposure(NativeExpressADView adView);
        void onADClicked(NativeExpressADView adView);
        void onADClosed(NativeExpressADView adView);
        void onADLeftApplication(NativeExpressADView adView);
        void onNoAD(AdError adError);
    }

    public void loadAD(int count) {
        AdPlaceholder.post(() -> {
            if (!AdPlaceholder.fills(posId)) {
                listener.onNoAD(new AdError("no ad for position id '" + posId + "'"));
                return;
            }
            List<NativeExpressADView> adViews = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                adViews.add(new NativeExpressADView(context, adSize, listener));
            }
            listener.onADLoaded(adViews);
        });
    }
}
