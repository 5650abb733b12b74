package com.cydadex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of the library's activity_grid layout.
 */
public class AutoGridView extends GridView {
    /**
     * Only the XML constructor exists, so this view is built from layouts, not code.
     */
    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
