// Stand-in for the Pangle (CSJ) ad SDK's reward video, com.bytedance.sdk.openadsdk.TTRewardVideoAd:
// showing lays a full-screen placeholder (standin.AdPlaceholder) over the activity. Clicking it is
// a bar click, its "reward" control earns the reward, its close control closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import standin.AdPlaceholder;

public final class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {}

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
        AdPlaceholder.overlay(activity, AdPlaceholder.view(activity, "关闭", v -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, v -> {
            AdPlaceholder.remove((View) v.getParent());
            if (listener != null) {
                listener.onAdClose();
            }
        }, v -> {
            if (listener != null) {
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
        }), true);
    }
}
