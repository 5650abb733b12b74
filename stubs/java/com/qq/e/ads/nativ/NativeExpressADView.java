// Stand-in for the Tencent GDT ad SDK's template native ad view, com.qq.e.ads.nativ.
// NativeExpressADView: it holds one placeholder (standin.AdPlaceholder). render answers
// onRenderSuccess; clicking the placeholder is a click; its close control closes it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        // FULL_WIDTH and AUTO_HEIGHT have the values of MATCH_PARENT and WRAP_CONTENT.
        setLayoutParams(new LayoutParams(adSize.width, adSize.height));
        addView(AdPlaceholder.view(context, "×", v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
            }
        }, v -> {
            if (this.listener != null) {
                this.listener.onADClosed(this);
            }
        }, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void render() {
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
            }
        });
    }

    /** The view reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
