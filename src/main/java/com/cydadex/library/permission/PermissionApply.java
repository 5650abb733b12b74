/*
 * Requests Android runtime permissions through XXPermissions and reports the outcome as true
 * through onSuccess or as a null onError on an AppResultCallback. If every permission in per is
 * already held, onSuccess fires at once with no UI. Several overloads first look up a persisted
 * flag for per[0] in PermissionCheck. When the flag is set, they skip the system prompt and show a
 * dialog pointing to settings. When the request is only partly granted or is denied, they set that
 * flag, so the next call takes the settings path. Other overloads add an explanation dialog, a
 * warning banner, or neither.
 */
package com.cydadex.library.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.irozon.sneaker.Sneaker;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.utils.IntentUtils;
import com.cydadex.library.utils.PermissionsUtils;

import java.util.List;

public class PermissionApply {




    /**
     * Requests the permissions without any explanation dialog but still uses the per[0] flag, so
     * after one denial every later call fails at once without prompting.
     */
    public static void applyPermissionNoHint(final Activity activity,
                                             final AppResultCallback<Boolean> appResultCallback,
                                             final String[] per) {

        // checkPermissions tests the whole array, but the remembered-denial flag below is keyed
        // only on its first entry, so callers put the deciding permission first.
        if (!PermissionsUtils.checkPermissions(activity, per)) {
            // Once the flag is set, the system dialog is never shown again through this method,
            // and the caller only gets onError.
            if (PermissionCheck.PermissionValidation(activity, per[0])) { //已申请过
                appResultCallback.onError(null);
                return;
            }
            XXPermissions.with(activity).permission(per).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant counts as failure: all must be true for onSuccess.
                    if (all) {
                        appResultCallback.onSuccess(true);
                    } else {
                        // Marking per[0] here means a partial grant is remembered like a denial.
                        PermissionCheck.markingPermissionApply(activity, per[0]);
                        appResultCallback.onError(null);
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    PermissionCheck.markingPermissionApply(activity, per[0]);
                    appResultCallback.onError(null);
                }
            });
        } else {
            appResultCallback.onSuccess(true);
        }
    }


    /**
     * Shows a non-cancelable explanation dialog with message before the system prompt; if the
     * first permission was denied before, it shows the refuse dialog with refuseMessage instead.
     */
    public static void applyPermission(final Activity activity, final String message, final String refuseMessage, final AppResultCallback<Boolean> appResultCallback, final String... per) {
        if (!PermissionsUtils.checkPermissions(activity, per)) {
            if (PermissionCheck.PermissionValidation(activity, per[0])) { //已申请过
                PermissionRefuseDilaog(activity, refuseMessage, appResultCallback);
                return;
            }
            final AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
            // Not cancelable, so the user must press one of the two buttons; back or an outside
            // tap cannot dismiss it.
            mAlertDialog.setCancelable(false);
            mAlertDialog.setMessage(message);
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The system request starts only from the confirm button, so the explanation
                    // is always seen first.
                    XXPermissions.with(activity).permission(per).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                appResultCallback.onSuccess(true);
                            } else {
                                PermissionCheck.markingPermissionApply(activity, per[0]);
                                appResultCallback.onError(null);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            PermissionCheck.markingPermissionApply(activity, per[0]);
                            appResultCallback.onError(null);
                        }
                    });
                }
            });
            // Pressing cancel only closes the dialog, and the callback receives no result on this
            // path.
            mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            mAlertDialog.show();
        } else {
            appResultCallback.onSuccess(true);
        }
    }

    /**
     * Same flow as the message and refuseMessage overload, but also shows a Sneaker warning banner
     * titled sneakerTitle while the system prompt is on screen.
     */
    public static void applyPermission(final Activity activity, final String sneakerTitle,
                                       final String sneakerMsg, final String message,
                                       final String refuseMessage, final AppResultCallback<Boolean> appResultCallback, final String... per) {
        if (!PermissionsUtils.checkPermissions(activity, per)) {
            if (PermissionCheck.PermissionValidation(activity, per[0])) { //已申请过
                PermissionRefuseDilaog(activity, refuseMessage, appResultCallback);
                return;
            }
            final Sneaker mSneaker = Sneaker.with(activity);
            final AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
            mAlertDialog.setCancelable(false);
            mAlertDialog.setMessage(message);
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // autoHide(false) keeps the banner visible until one of the permission
                    // callbacks hides it.
                    mSneaker.setTitle(sneakerTitle).autoHide(false).setMessage(sneakerMsg).sneakWarning();
                    XXPermissions.with(activity).permission(per).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The banner is hidden before the result is delivered, in both the
                            // granted and the denied branch.
                            mSneaker.hide();
                            if (all) {
                                appResultCallback.onSuccess(true);
                            } else {
                                PermissionCheck.markingPermissionApply(activity, per[0]);
                                appResultCallback.onError(null);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            mSneaker.hide();
                            PermissionCheck.markingPermissionApply(activity, per[0]);
                            appResultCallback.onError(null);
                        }
                    });
                }
            });
            mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            mAlertDialog.show();
        } else {
            appResultCallback.onSuccess(true);
        }
    }

    /**
     * Shows the explanation dialog on every call and never reads or sets the denial flag, so the
     * system prompt can be requested repeatedly.
     */
    public static void applyPermission(final Activity activity, final String message, final AppResultCallback<Boolean> appResultCallback, final String... per) {
        if (!PermissionsUtils.checkPermissions(activity, per)) {
            final AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
            mAlertDialog.setCancelable(false);
            mAlertDialog.setMessage(message);
            mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    XXPermissions.with(activity).permission(per).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                appResultCallback.onSuccess(true);
                            } else {

                                // Partial grant fails here too, but unlike the flagged overloads
                                // nothing is recorded.
                                appResultCallback.onError(null);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {

                            appResultCallback.onError(null);
                        }
                    });
                }
            });
            mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            mAlertDialog.show();
        } else {
            appResultCallback.onSuccess(true);
        }
    }

    /**
     * 申请权限
     *
     * @param activity
     * @param per
     */
    public static void applyPermission(final Activity activity, final AppResultCallback<Boolean> appResultCallback, final String... per) {
        // The plainest form: no dialog and no flag, just the system request and its all-or-nothing
        // result.
        if (!PermissionsUtils.checkPermissions(activity, per)) {
            XXPermissions.with(activity).permission(per).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        appResultCallback.onSuccess(true);
                    } else {
                        appResultCallback.onError(null);
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {

                    appResultCallback.onError(null);
                }
            });
        } else {
            appResultCallback.onSuccess(true);
        }
    }

    /**
     * The settings dialog used once per[0] is flagged; only its cancel button reports back to the
     * caller.
     */
    public static void PermissionRefuseDilaog(final Activity activity, String message, final AppResultCallback<Boolean> appResultCallback) {
        android.app.AlertDialog mAlertDialog = new android.app.AlertDialog.Builder(activity).create();
        mAlertDialog.setTitle("权限申请");
        mAlertDialog.setMessage(message);
        mAlertDialog.setCancelable(false);
        // The positive button hands off to IntentUtils.toSelfSetting and delivers no callback, so
        // the caller learns nothing of a grant made there until it asks again.
        mAlertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "去申请", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentUtils.toSelfSetting(activity);
            }
        });
        mAlertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel is the one path in this dialog that completes the request, as a failure.
                appResultCallback.onError(null);

            }
        });
        mAlertDialog.show();
    }

}
