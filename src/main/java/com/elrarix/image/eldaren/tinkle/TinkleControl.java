/*
 * Registers an audio file as a media-store row and makes it the device's default ringtone,
 * notification sound or alarm sound, using the stored Activity for the content resolver, string
 * resources and user feedback. setSystemTinkle turns a numeric type code into a call to one of
 * four setters. The ringtone, notification and alarm setters share one sequence: build a row with
 * the matching role flag, look up an existing row by file path, insert one if none is found, then
 * hand the row URI to RingtoneManager, show a toast and open PIPCameraSaveActivity. The contact
 * setter inserts a row and builds an ACTION_EDIT intent for it. Failures end in a toast or a log
 * line, not an exception.
 */
package com.elrarix.image.eldaren.tinkle;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.elrarix.image.eldaren.R;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.eldaren.pipcamera.PIPCameraSaveActivity;

import java.io.File;

public class TinkleControl {
    /**
     * Supplies the content resolver, app name string and RingtoneManager context for every setter,
     * so it must be non-null before any of them runs.
     */
    public Activity activity;
    /**
     * setMyRingtone passes this to FileUtils.getMIMEType along with the file path, while the other
     * three setters write it into the row unchanged.
     */
    String mimeType = "audio/mp3";

    public TinkleControl(Activity activity) {
        this.activity = activity;
    }


    /**
     * 设置系统铃声道
     *
     * @param filePath 铃声文件
     * @param type     型号 0 - 来电铃声；1 - 通知铃声；2 - 闹钟铃声；3 - 联系人电话铃声；
     */
    public void setSystemTinkle(String filePath, int type) {
        // Takes the file name up to its first dot, e.g. /sdcard/a.b.mp3 gives "a", and a name with
        // no dot is kept whole.
        String fileName = new File(filePath).getName().split("\\.")[0];
        // A code outside 0 to 3 matches no case, so the call returns having changed nothing.
        switch (type) {
            case 0:
                setMyRingtone(filePath);
                break;
            case 1:
                setMyNotification(filePath);
                break;
            case 2:
                setMyAlarm(filePath);
                break;
            case 3:
                setMyContectList(filePath);
                break;
        }

    }


    // 设置来电铃声
    public void setMyRingtone(String path) {
        File newSoundFile = new File(path);
        // The media row for the file, inserted below when the lookup by path finds none.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA,
                newSoundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE,
                newSoundFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE,
                FileUtils.getMIMEType(newSoundFile.getPath(), mimeType));
        // Only IS_RINGTONE is true here; each setter turns on the one flag for its own role and
        // clears the others.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.ARTIST, activity.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // getContentUriForPath picks the internal or external audio table from the file's
        // location, and the lookup, the insert and the appended row URI all use this same base.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());


        try {
            // Matches rows whose DATA equals path exactly; if query returns null, moveToFirst
            // throws and the catch below shows the failure toast.
            Cursor cursor = activity.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
            Uri newUri = null;
            // When several rows share the path, only the first row's id is used.
            if (cursor.moveToFirst()) {
                long id = cursor
                        .getLong(cursor
                                .getColumnIndexOrThrow(
                                        MediaStore.MediaColumns._ID));
                newUri = ContentUris.withAppendedId(uri, id);
            }
            cursor.close();

            // No row yet (e.g. a fresh download): insert one from the values above.
            if (newUri == null) {
                newUri = activity.getContentResolver().insert(uri, values);
            }
            // No URI to hand to RingtoneManager, so the method stops before changing any setting.
            if (newUri == null) {
                ToastUtils.showToast("设置来电铃声失败!请查看是否插入SIM卡");
                return;
            }
            // Writes the system default ringtone setting, which needs write-settings permission;
            // without it the call throws and the catch below reports failure.
            RingtoneManager.setActualDefaultRingtoneUri(activity,
                    RingtoneManager.TYPE_RINGTONE, newUri);

            ToastUtils.showToast("设置来电铃声成功！");
            // Runs only after the setting was written, and passes the file path and a success
            // message to the next screen.
            PIPCameraSaveActivity.start(activity, path, "设置来电铃声成功");
        } catch (Exception e) {
          // A failed query, insert or settings write all end here with the same message that a
          // null URI gives.
          ToastUtils.showToast("设置来电铃声失败!请查看是否插入SIM卡");
        }
    }

    // 设置联系人电话铃声
    public void setMyContectList(String path) {
        File newSoundFile = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA,
                newSoundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE,
                newSoundFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.ARTIST, activity.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());

        // Unlike the other three setters, this one inserts a new media row without looking up
        // an existing one.
        Uri newUri = this.activity.getContentResolver().insert(uri, values);

        // A null insert result ends the method with the failure toast, before any intent is built.
        if (newUri == null) {
            ToastUtils.showToast("设置联系人铃声失败!请查看是否插入SIM卡");
            return;
        }
        try {
            // The intent carries the new row's URI and names the receiving activity explicitly by
            // package and class name.
            Intent editor = new Intent(Intent.ACTION_EDIT, newUri);
            editor.setClassName("com.musicMedia.activity",
                    "com.musicMedia.activity.ChooseContactActivity");
        } catch (Exception e) {
            // A failure here only goes to the log, and the user sees no toast.
            Log.e("Ringdroid", "Couldn't open Choose Contact window");
        }

    }

    // 设置notification铃声
    public void setMyNotification(String path) {
        File newSoundFile = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA,
                newSoundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE,
                newSoundFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // Notification role: only IS_NOTIFICATION is true, and this row gets no ARTIST value,
        // unlike the ringtone and contact rows.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());

        try {
            // Same find-or-insert steps as setMyRingtone, but a newly inserted row carries the
            // notification flags above.
            Cursor cursor = activity.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
            Uri newUri = null;
            if (cursor.moveToFirst()) {
                long id = cursor
                        .getLong(cursor
                                .getColumnIndexOrThrow(
                                        MediaStore.MediaColumns._ID));
                newUri = ContentUris.withAppendedId(uri, id);
            }
            cursor.close();

            // No row yet (e.g. a fresh download): insert one from the values above.
            if (newUri == null) {
                newUri = activity.getContentResolver().insert(uri, values);
            }
            if (newUri == null) {
                ToastUtils.showToast("设置通知铃声失败!请查看是否插入SIM卡");
                return;
            }
            // TYPE_NOTIFICATION changes only the default notification sound and leaves the
            // ringtone and alarm defaults as they were.
            RingtoneManager.setActualDefaultRingtoneUri(activity,
                    RingtoneManager.TYPE_NOTIFICATION, newUri);

            ToastUtils.showToast("设置通知铃声成功！");
            PIPCameraSaveActivity.start(activity, path, "设置通知铃声成功");
        } catch (Exception e) {
            ToastUtils.showToast("设置通知铃声失败!请查看是否插入SIM卡");
        }


    }

    // 设置alarms铃声
    public void setMyAlarm(String path) {

        File newSoundFile = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA,
                newSoundFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE,
                newSoundFile.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        // Alarm role: only IS_ALARM is true, and no ARTIST value is written.
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        Uri uri = MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath());


        try {
            Cursor cursor = activity.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
            Uri newUri = null;
            if (cursor.moveToFirst()) {
                long id = cursor
                        .getLong(cursor
                                .getColumnIndexOrThrow(
                                        MediaStore.MediaColumns._ID));
                newUri = ContentUris.withAppendedId(uri, id);
            }
            cursor.close();

            // No row yet (e.g. a fresh download): insert one from the values above.
            if (newUri == null) {
                newUri = activity.getContentResolver().insert(uri, values);
            }
            if (newUri == null) {
                ToastUtils.showToast("设置闹钟铃声失败!请查看是否插入SIM卡");
                return;
            }
            // TYPE_ALARM changes only the default alarm sound.
            RingtoneManager.setActualDefaultRingtoneUri(activity,
                    RingtoneManager.TYPE_ALARM, newUri);

            ToastUtils.showToast("设置闹钟铃声成功！");
            PIPCameraSaveActivity.start(activity, path, "设置闹钟铃声成功");
        } catch (Exception e) {
            ToastUtils.showToast("设置闹钟铃声失败!请查看是否插入SIM卡");
        }
    }
}
