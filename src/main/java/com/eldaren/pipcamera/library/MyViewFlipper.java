package com.eldaren.pipcamera.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The ViewFlipper of activity_pip that switches the editor's bottom panels.
 */
public class MyViewFlipper extends ViewFlipper {

    /**
     * Only the (Context, AttributeSet) constructor exists, the one layout inflation calls.
     */
    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
