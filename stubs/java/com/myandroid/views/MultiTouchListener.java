package com.myandroid.views;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the MultiTouchListener view helper (served by no registry): one finger drags the
 * view, two fingers pinch-scale it.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private float downX;
    private float downY;
    private float startDistance;
    private float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touch points are in the view's own (scaled) coordinates; the finger stays on the
                // same local point while the view follows it.
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event) * view.getScaleX();
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue dragging with the finger that stays.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(rest);
                downY = event.getY(rest);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startDistance > 0) {
                        float scale = startScale * distance(event) * view.getScaleX() / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    view.setTranslationX(view.getTranslationX() + (event.getX() - downX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - downY) * view.getScaleY());
                }
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
