/*
 * Opens the local SQLite database through one lazily created, process-wide helper. The helper
 * builds a single table that stores a play position per media id, with its type, user id and
 * creation time.
 */
package com.cydadex.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DBHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "dangjian.db";
    private static DBHelper dbHelper;

    public static DBHelper getInstance(Context context) {
        // Double-checked creation keeps one helper, and it keeps the context from the first
        // caller.
        if (dbHelper == null) {
            synchronized (DBHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DBHelper(context);
                }
            }
        }
        return dbHelper;
    }

    private static final int VERSION = 1;//当前数据库版本


    public DBHelper(Context context) {
        // Raising VERSION calls onUpgrade, which does nothing, so schema changes would
        // not be applied to existing installs.
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        StringBuffer creatDBbuffer = new StringBuffer();
        // mediaId is UNIQUE, so DBManage's replace overwrites the row for that media id.
        // createTime fills from local time when no value is given.
        creatDBbuffer.append("create table " + DBManage.MEDIA_POSTION_CACHE + " (id integer primary key autoincrement,")
                .append("userId text,mediaType INTEGER,createTime datetime default (datetime('now', 'localtime')),mediaId text UNIQUE,playPosition INTEGER )");
        sqLiteDatabase.execSQL(creatDBbuffer.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
