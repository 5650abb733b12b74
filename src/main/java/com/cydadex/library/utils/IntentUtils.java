package com.cydadex.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.cydadex.library.configs.APPConfigs;

import java.io.File;

/**
 * Intents to system screens and the share sheet.
 */
public class IntentUtils {

    /**
     * Opens this app's page in the system settings (permissions live there).
     */
    public static void toSelfSetting(Activity activity) {
        // The "package" scheme uri picks which app's details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void shareImage(Activity activity, File file, String title) {
        share(activity, file, "image/*", title);
    }

    public static void shareMp3(Activity activity, File file, String title) {
        share(activity, file, "audio/*", title);
    }

    public static void shareVIDEO(Activity activity, File file, String title) {
        share(activity, file, "video/*", title);
    }

    /**
     * A chooser for ACTION_SEND with the file as a FileProvider content uri the receiver may read.
     */
    private static void share(Activity activity, File file, String type, String title) {
        // The authority must match the provider declared in the manifest, and the file must lie
        // under one of its paths. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, APPConfigs.APP_FILE_AUTHORITIES_NAME, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app cannot open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser shows every time, even when the user has set a default share target.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
