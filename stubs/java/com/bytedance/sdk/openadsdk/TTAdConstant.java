// Stand-in for the Pangle (CSJ) ad SDK's constants, com.bytedance.sdk.openadsdk.TTAdConstant.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {}

    /** Where a reward video is shown. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
