/*
 * Shows either a short plain toast or a long custom toast centred on screen, both built on the
 * application context from BaseApplication so callers need no activity.
 */
package com.cydadex.library.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cydadex.library.R;
import com.cydadex.library.application.BaseApplication;

/**
 * Toasts shown through the application context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast in the middle of the screen with the toast_center layout.
     */
    public static void showCustomToast(String msg) {
        // Inflated without a parent, so the layout's root layout params are not applied; the toast
        // window sizes the view.
        View view = LayoutInflater.from(BaseApplication.getApp()).inflate(R.layout.toast_center, null);
        ((TextView) view.findViewById(R.id.toast_msg)).setText(msg);
        // The view, gravity and duration must all be set before show.
        Toast toast = new Toast(BaseApplication.getApp());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
