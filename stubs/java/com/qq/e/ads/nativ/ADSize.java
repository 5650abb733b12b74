// Stand-in for the Tencent GDT ad SDK's template size, com.qq.e.ads.nativ.ADSize: the width and
// height a template ad view takes, in pixels or as FULL_WIDTH / AUTO_HEIGHT.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
