/*
 * Remembers, per permission, whether a runtime request was already refused, using a private
 * SharedPreferences file named permission_check. PermissionApply writes the flag through
 * markingPermissionApply and reads it through PermissionValidation. It also offers a cancelable
 * dialog that sends the user toward the app's settings.
 */
package com.cydadex.library.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cydadex.library.utils.IntentUtils;

public class PermissionCheck {

    private static final String PERMISSION_CHECK = "permission_check";

    /**
     * Keys are reduced to the text after the last dot, so "android.permission.CAMERA" is stored as
     * "CAMERA"; a key without a dot gives lastIndexOf -1 and is kept whole.
     */
    private static boolean getPrefBoolean(Context context, String key, boolean def) {
        key = key.substring(key.lastIndexOf(".") + 1);
        SharedPreferences preferences = context.getSharedPreferences(PERMISSION_CHECK, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, def);
    }

    /**
     * Looks in the default shared preferences, not the permission_check file used by the flag
     * methods, and uses the key unchanged.
     */
    public static boolean hasKey(Context context, String key) {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        return preference.contains(key);
    }

    private static void setPrefBoolean(Context context, String key, boolean flag) {
        key = key.substring(key.lastIndexOf(".") + 1);
        SharedPreferences preferences = context.getSharedPreferences(PERMISSION_CHECK, Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is on disk before PermissionApply delivers its
        // error callback.
        preferences.edit().putBoolean(key, flag).commit();
    }

    /**
     * Clears the default shared preferences; the permission_check file is left as it is.
     */
    public static void clearPreference(Context context) {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
        pref.clear();
        pref.commit();
    }
    public static  void markingPermissionApply(Context context,String key){
        setPrefBoolean(context, key, true);
    }
    /**
     * Returns false for any permission never marked, so a first request always proceeds to the
     * system prompt.
     */
    public static boolean PermissionValidation(Context context,String key){
        return getPrefBoolean(context, key,false);
    }

    public static  void PermissionRefuseDilaog(final Activity activity, String message) {
        AlertDialog mAlertDialog = new AlertDialog.Builder(activity).create();
        mAlertDialog.setTitle("权限申请");
        mAlertDialog.setMessage(message);
        // Unlike the dialog in PermissionApply, this one can be dismissed with back or an outside
        // tap and has no callback, so it only informs the user.
        mAlertDialog.setCancelable(true);
        mAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "去申请", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentUtils.toSelfSetting(activity);
            }
        });
        mAlertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mAlertDialog.show();
    }
}
