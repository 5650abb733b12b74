// Stand-in for the Pangle (CSJ) ad SDK's template ad,
// com.bytedance.sdk.openadsdk.TTNativeExpressAd: one placeholder view (standin.AdPlaceholder).
// Clicking it reports a click; its close control stands for the dislike choice (and dismisses an
// interstitial). Nothing happens by itself.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.AdPlaceholder;

public final class TTNativeExpressAd {
    private final AdSlot slot;
    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean interstitial;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = AdPlaceholder.view(context, "×", v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        }, v -> close(), null);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** Answers onRenderSuccess with the placeholder view and the slot's express size. */
    public void render() {
        AdPlaceholder.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /** The stand-in shows one placeholder, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public View getExpressAdView() {
        return view;
    }

    /** Shows the placeholder centred over the activity until its close control is used. */
    public void showInteractionExpressAd(Activity activity) {
        interstitial = true;
        AdPlaceholder.overlay(activity, view, false);
    }

    /** Drops the listeners: the view reports nothing more. */
    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }

    private void close() {
        if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        }
        if (interstitial) {
            AdPlaceholder.remove(view);
        }
        if (listener instanceof AdInteractionListener) {
            ((AdInteractionListener) listener).onAdDismiss();
        }
    }
}
