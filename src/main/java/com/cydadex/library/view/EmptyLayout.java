/*
 * A LinearLayout that inflates empty_layout into itself and starts hidden; showHint puts an
 * EmptyConfig's text and top image into the hint and makes the layout visible, and hideHint hides
 * it again.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.configs.EmptyConfig;

/**
 * Placeholder shown over an empty list: hidden until showHint puts the config's image and text in
 * it (layout empty_layout).
 */
public class EmptyLayout extends LinearLayout {
    private final TextView textHint;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout lets findViewById below find textHint.
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this, true);
        textHint = findViewById(R.id.textHint);
        setVisibility(GONE);
    }

    public void showHint(EmptyConfig config) {
        textHint.setText(config.getHint());
        // The image goes in the top slot, above the text; the other slots stay empty.
        textHint.setCompoundDrawablesWithIntrinsicBounds(0, config.getImageRes(), 0, 0);
        setVisibility(VISIBLE);
    }

    public void hideHint() {
        setVisibility(GONE);
    }
}
