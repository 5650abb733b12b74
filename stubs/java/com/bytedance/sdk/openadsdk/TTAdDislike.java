// Stand-in for the Pangle (CSJ) ad SDK's dislike dialog, com.bytedance.sdk.openadsdk.TTAdDislike:
// in the stand-in, an ad's close control stands for choosing a dislike reason.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
    }
}
