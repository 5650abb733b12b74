/*
 * A non-cancelable dialog that shows the dialog_progress layout in the ActivityDialogStyle theme,
 * inflated from the activity passed in. The caller shows it and dismisses it.
 */
package com.cydadex.library.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.cydadex.library.R;

public class CustomProgressDialog extends Dialog {

    private Activity context = null;

    public CustomProgressDialog(Activity context) {
        super(context, R.style.ActivityDialogStyle);
        this.context = context;
        init();
    }

    private void init() {
        View typeView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        setContentView(typeView);
        setCancelable(false);
    }
}
