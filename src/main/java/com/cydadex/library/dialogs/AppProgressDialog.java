/*
 * Keeps one ProgressDialog in a static field. Each show method builds a new dialog on that field
 * and shows it. updateProgress and setProgressStyle act on whichever dialog is current, and
 * onDismiss closes it and clears the field. A new show replaces the reference without dismissing
 * the earlier dialog, so only the latest one can be closed through this class.
 */
package com.cydadex.library.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class AppProgressDialog {

    private static ProgressDialog progressDialog = null;


    /**
     * Does nothing when no dialog is current. With the horizontal style the max is 100, so
     * progress reads as a percentage.
     */
    public static void updateProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    public static void setProgressStyle(int style) {
        // Needs a current dialog; the max of 100 is applied whatever style is passed.
        progressDialog.setProgressStyle(style);
        //设置最大刻度
        progressDialog.setMax(100);
    }

    public static void showHorizontalDialog(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        //设置风格
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        progressDialog.show();

    }


    public static void showDialog(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);//取消返回键
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    public static void showDialog(Context context, View view) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);//取消返回键
        progressDialog.setView(view);
        progressDialog.show();
    }

    public static void showDialog(Context context, String message, boolean isBack) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(isBack);//返回键控制
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    public static void onDismiss() {
        if (progressDialog != null) {
            //这里有时会报异常
            try {
                progressDialog.dismiss();
            } catch (Exception e) {

            }
        }
        // The field is cleared even if dismiss threw, so a later updateProgress does nothing.
        progressDialog = null;
    }

}
