package com.cydadex.library.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * App folders and file helpers. The folder getters create the folder and return its path.
 */
public class FileUtils {

    /**
     * Folder name inside the app's cache (external cache when mounted, else internal).
     */
    public static String getCacheFilesDir(Context context, String name) {
        // getExternalCacheDir returns null when external storage is unavailable, hence the
        // fallback to the internal cache.
        File root = context.getExternalCacheDir();
        return mkdirs(new File(root != null ? root : context.getCacheDir(), name));
    }

    /**
     * Folder name inside the app's files directory.
     */
    public static String getFilesDir(Context context, String name) {
        return mkdirs(new File(context.getFilesDir(), name));
    }

    /**
     * Folder name inside the shared Ringtones directory.
     */
    public static String getRingtonesDir(String name) {
        // This folder lies outside the app's own storage, so files in it outlive an uninstall.
        return mkdirs(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), name));
    }

    private static String mkdirs(File dir) {
        // The path is returned whatever mkdirs reports. mkdirs also returns false when the folder
        // already exists.
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Tells the media store about a new or changed file, so galleries and players list it.
     */
    public static void scanFile(String path, Context context) {
        // Null mime types let the scanner infer the type from the extension. With no callback, the
        // scan completes later.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void copyFile(String srcPath, String destPath) throws IOException {
        // Both streams close on success or failure. destPath is overwritten, and an error can
        // leave it partly written.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * Whole text of a file written in GBK, as the downloaded material files are.
     */
    public static String readTxtFile(String path) throws IOException {
        StringBuilder text = new StringBuilder();
        // Lines are rejoined with '\n', so CRLF text comes back as LF and always ends in '\n'. An
        // empty file gives "".
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "GBK"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        }
        return text.toString();
    }

    /**
     * MIME type from the file extension, or defaultType when the extension is unknown.
     */
    public static String getMIMEType(String path, String defaultType) {
        // "a/b.MP3" gives "mp3", since MimeTypeMap expects lower case. With no dot, lastIndexOf is
        // -1 and the whole path is taken as the extension.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : defaultType;
    }
}
