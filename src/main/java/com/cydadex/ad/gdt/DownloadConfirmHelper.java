/*
 * Supplies one shared listener that the GDT banner, reward video and splash ads register, so that
 * a download they would start first waits on a dialog. The user's answer goes back through the
 * SDK's DownloadConfirmCallBack: the positive button confirms, and the negative button or
 * cancelling the dialog refuses.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 下载确认: asks the user before an ad downloads an app.
 */
public class DownloadConfirmHelper {

    /**
     * Holds no state, so one static instance serves every ad. The scenes and infoUrl arguments are
     * not used; the activity is needed only to host the dialog.
     */
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, final DownloadConfirmCallBack callBack) {
            new AlertDialog.Builder(activity)
                    .setMessage("是否下载该应用？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The SDK goes on with the download.
                            callBack.onConfirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The SDK drops the download.
                            callBack.onCancel();
                        }
                    })
                    // Leaving the dialog any other way counts as a cancel.
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            callBack.onCancel();
                        }
                    })
                    .show();
        }
    };
}
