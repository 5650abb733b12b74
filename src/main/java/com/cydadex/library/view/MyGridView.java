package com.cydadex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of the search screen.
 */
public class MyGridView extends GridView {
    /**
     * Has only the XML constructor, so it comes from a layout.
     */
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
