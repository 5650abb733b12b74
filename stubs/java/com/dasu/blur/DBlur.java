package com.dasu.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the DBlur library (served by no registry): a box blur of radius r over rows and
 * then columns, run twice, on a copy of the source bitmap.
 */
public class DBlur {

    public static Builder source(Context context, Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public static class Builder {
        private final Bitmap bitmap;
        private int radius = 1;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder build() {
            return this;
        }

        /** Blurs on the calling thread and returns the blurred copy. */
        public Bitmap doBlurSync() {
            Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int w = out.getWidth(), h = out.getHeight();
            int[] px = new int[w * h];
            out.getPixels(px, 0, w, 0, 0, w, h);
            for (int pass = 0; pass < 2; pass++) {
                blur(px, w, h, 1, w, radius);  // rows
                blur(px, h, w, w, 1, radius);  // columns
            }
            out.setPixels(px, 0, w, 0, 0, w, h);
            return out;
        }

        /**
         * Blurs count lines of len pixels each; step is the distance between neighbours on a line
         * and stride the distance between lines.
         */
        private static void blur(int[] px, int len, int count, int step, int stride, int r) {
            int[] line = new int[len];
            for (int l = 0; l < count; l++) {
                int base = l * stride;
                for (int i = 0; i < len; i++) {
                    line[i] = px[base + i * step];
                }
                for (int i = 0; i < len; i++) {
                    int a = 0, red = 0, g = 0, b = 0, n = 0;
                    for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                        int c = line[k];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                    px[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
        }
    }
}
