/*
 * Draws four bars with a bar-wide gap between each pair. While moving, the tick Runnable advances
 * step every 120 ms on the view's message queue and redraws, and each bar's height follows a sine
 * of step shifted by its index.
 */
package com.elrarix.image.eldaren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A few bars beside the playing ring: start() sets them rising and falling, stop() lets them rest
 * low.
 */
public class AudioColumnView extends View {
    private static final int COLUMNS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean moving = false;
    private int step = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step++;
            invalidate();
            postDelayed(this, 120);
        }
    };

    public AudioColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFF2393A);
    }

    public void start() {
        moving = true;
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        moving = false;
        removeCallbacks(tick);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bars and three gaps give seven equal slots: on a 70 px view each bar is 10 px wide,
        // and bar i spans x from 20i to 20i+10.
        float w = getWidth() / (COLUMNS * 2f - 1);
        int h = getHeight();
        for (int i = 0; i < COLUMNS; i++) {
            // Height runs from 20% to 100% of the view: at step 0, bar 0 gets sin(0)=0, so 20%,
            // and bar 1 gets |sin(1.5)|≈0.997, so nearly full.
            float level = moving ? 0.2f + 0.8f * Math.abs((float) Math.sin((step + i * 3) * 0.5)) : 0.2f;
            canvas.drawRect(i * 2 * w, h * (1 - level), i * 2 * w + w, h, paint);
        }
    }
}
