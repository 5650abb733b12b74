// Stand-in for the Pangle (CSJ) ad SDK's privacy controller, com.bytedance.sdk.openadsdk.
// TTCustomController: the app overrides what the SDK may use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean alist() {
        return true;
    }
}
