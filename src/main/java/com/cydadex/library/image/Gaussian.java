package com.cydadex.library.image;

import android.graphics.Bitmap;

/**
 * Gaussian-like blur: three box blurs in a row, each over rows and then columns.
 */
public class Gaussian {

    /**
     * Returns a blurred copy; the source bitmap is left as it is.
     */
    public static Bitmap doBlur(Bitmap source, int radius) {
        // Copied as ARGB_8888 so each pixel has the 8-bit channels that add expects.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Each box spans r = radius / 2 pixels on each side, at least 1. Radius 10 gives r 5, an
        // 11-pixel box.
        int r = Math.max(1, radius / 2);
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pair of calls transposes twice, so pixels ends every pass back in w x h order.
        for (int i = 0; i < 3; i++) {
            boxTransposed(pixels, temp, w, h, r);
            boxTransposed(temp, pixels, h, w, r);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel of a w x h image with r neighbours on both sides of its row (edges
     * repeat) and writes the result transposed (h x w), so a second call does the columns.
     */
    private static void boxTransposed(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            // Running sums of alpha, red, green and blue over a window of 2r+1 pixels.
            int[] sum = new int[4];
            for (int i = -r; i <= r; i++) {
                // Fills the window for x = 0. Indices clamp to the row, so pixel 0 repeats past
                // the left edge.
                add(sum, in[row + Math.min(w - 1, Math.max(0, i))], 1);
            }
            for (int x = 0; x < w; x++) {
                // Index x * h + y writes column y of an h-wide image, which is the transpose.
                out[x * h + y] = avg(sum[0], div) << 24 | avg(sum[1], div) << 16 | avg(sum[2], div) << 8 | avg(sum[3], div);
                // Slides the window one step: adds the pixel entering on the right and drops the
                // one leaving on the left.
                add(sum, in[row + Math.min(w - 1, x + r + 1)], 1);
                add(sum, in[row + Math.max(0, x - r)], -1);
            }
        }
    }

    private static int avg(int sum, int div) {
        // Rounds to nearest: a sum of 8 over div 3 gives (8 + 1) / 3 = 3.
        return (sum + div / 2) / div;
    }

    private static void add(int[] sum, int color, int sign) {
        // Unsigned shift, so alpha 255 stays 255 instead of turning negative.
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xff);
        sum[2] += sign * ((color >> 8) & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
