package com.elrarix.image.eldaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner of the start screen; stop() ends it when the screen goes.
 */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * GONE frees the layout space, and a ProgressBar that is not visible stops animating.
     */
    public void stop() {
        setVisibility(GONE);
    }
}
