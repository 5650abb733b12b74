/*
 * Reads, writes and clears saved media play positions through a single DBManage that wraps the
 * shared DBHelper. Lookups match both media id and media type. Writes replace by media id and tag
 * the row with the current user's guid. The clear removes every row, whatever the user.
 */
package com.cydadex.library.db;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cydadex.library.account.UserManage;
import com.cydadex.library.media.MediaInfoCache;

public class DBManage {

    private DBHelper dbHelper = null;

    private static DBManage dbManage = null;

    /**
     * Package-visible so that DBHelper's create statement and these queries use the same table
     * name.
     */
    static String MEDIA_POSTION_CACHE = "MediaPlayPosition";//回显播放位置

    private DBManage(Application application) {
        dbHelper = DBHelper.getInstance(application);
    }

    public static DBManage getInstance(Application application) {
        if (dbManage == null) {
            synchronized (DBManage.class) {
                if (dbManage == null) {
                    dbManage = new DBManage(application);
                }
            }
        }
        return dbManage;
    }


    public MediaInfoCache getMediaInfoCache(int mediaType, String mediaId) {

        Cursor cursor = null;
        MediaInfoCache cache = null;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            String sql;
            // Both values bind as strings. Because the mediaType column has INTEGER affinity,
            // SQLite converts the text for the comparison, so "3" matches 3.
            sql = "select * from " + MEDIA_POSTION_CACHE + " where " +
                    "mediaId=? and mediaType=?";
            cursor = database.rawQuery(sql, new String[]{mediaId, String.valueOf(mediaType)});
            cursor.moveToFirst();
            // Only the first row is read. With no match the count is 0 and null is returned, and
            // an exception thrown before a row is built also leaves null.
            if (cursor.getCount() > 0) {
                cache = new MediaInfoCache();
                cache.setCreateTime(cursor.getString(cursor.getColumnIndex(DBConstants.CREATE_TIME)));
                cache.setMediaId(cursor.getString(cursor.getColumnIndex(DBConstants.MEDIA_ID)));
                cache.setPlayPosition(cursor.getInt(cursor.getColumnIndex(DBConstants.PLAY_POSITION)));
            }
        } catch (Exception e) {
            System.out.print("");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return cache;
    }

    public void insertMediaInfoCache(int mediaType, String mediaId,int position) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBConstants.MEDIA_ID,mediaId);
        values.put(DBConstants.MEDIA_TYPE,mediaType);
        values.put(DBConstants.PLAY_POSITION,position);
        values.put(DBConstants.USER_ID, UserManage.getInstance().getUserInfo().getUserGuid());
        // replace deletes any row whose UNIQUE mediaId matches and inserts this one, so the newest
        // position wins even when mediaType differs.
        database.replace(MEDIA_POSTION_CACHE,null,values);
    }

    public void delMediaInfoCache() {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        database.delete(MEDIA_POSTION_CACHE,null,null);
    }

}
