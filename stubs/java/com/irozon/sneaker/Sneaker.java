// Stand-in for the Sneaker library, which no registry serves (see the class comment).
package com.irozon.sneaker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.irozon.sneaker.interfaces.OnSneakerDismissListener;

/**
 * Stand-in for the Sneaker library, which no registry serves: a banner laid over the top of an
 * activity, holding a title and message or a custom view, that hides itself after its duration
 * unless autoHide(false) was set.
 */
public class Sneaker {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String title = "";
    private String message = "";
    private int duration = 3000;
    private int cornerRadius = 0;
    private boolean autoHide = true;
    private OnSneakerDismissListener dismissListener;
    private FrameLayout layout;

    private Sneaker(Activity activity) {
        this.activity = activity;
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    public Sneaker setTitle(String title) {
        this.title = title;
        return this;
    }

    public Sneaker setMessage(String message) {
        this.message = message;
        return this;
    }

    public Sneaker setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Sneaker setCornerRadius(int radius) {
        this.cornerRadius = radius;
        return this;
    }

    public Sneaker autoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    public Sneaker setOnSneakerDismissListener(OnSneakerDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    /** A warning banner: the title and message in white on orange. */
    public void sneakWarning() {
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(32, 48, 32, 24);
        for (String text : new String[]{title, message}) {
            if (text != null && !text.isEmpty()) {
                TextView view = new TextView(activity);
                view.setText(text);
                view.setTextColor(Color.WHITE);
                texts.addView(view);
            }
        }
        show(texts, 0xFFF57C00);
    }

    /** A banner around the caller's own view. */
    public void sneakCustom(View view) {
        show(view, Color.TRANSPARENT);
    }

    /** Takes the banner away and tells the dismiss listener; does nothing when none is shown. */
    public void hide() {
        handler.removeCallbacksAndMessages(null);
        if (layout == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        layout = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void show(View content, int color) {
        hide();
        layout = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(cornerRadius);
        layout.setBackground(background);
        layout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (autoHide) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            }, duration);
        }
    }
}
