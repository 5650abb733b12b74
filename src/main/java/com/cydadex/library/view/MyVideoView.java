package com.cydadex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video player of the video detail screen.
 */
public class MyVideoView extends VideoView {
    /**
     * Only the XML constructor is present; it is inflated from a layout.
     */
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
