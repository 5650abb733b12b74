// Stand-in for the Tencent GDT ad SDK's template size, com.qq.e.ads.nativ.ADSize. The stand-in's
// placeholder takes the container's width and its own height whatever the size asked for.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
