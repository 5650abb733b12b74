/*
 * Opens the SQLite file pipcamera.db at schema version 1 and, on first open, creates the
 * pip_camera table, taking the table name from DBManage and the column names from DBConstants.
 * getInstance keeps one shared helper, which DBManage uses for all reads and writes.
 */
package com.eldaren.pipcamera.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "pipcamera.db";

    private final static int VERSION = 1;

    private static DBHelper dbHelper;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Lazy creation with a double check, so only the first caller's context builds the helper and
     * later contexts are ignored.
     */
    public static DBHelper getInstance(Context context) {
        if (dbHelper == null) {
            synchronized (DBHelper.class) {
                if (dbHelper == null) {
                    dbHelper = new DBHelper(context);
                }
            }
        }
        return dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 相框表
        StringBuffer sb = new StringBuffer();
        sb.append("create table " + DBManage.PIP_CAMERA + " (_id integer primary key autoincrement,")

                .append(DBConstants.DX + " INTEGER,")
                .append(DBConstants.DY + " INTEGER,")
                .append(DBConstants.MASK_URL + " text,")
                .append(DBConstants.SHADE_URL + " text,")

                .append(DBConstants.CREATE_TIME
                        + " datetime default (datetime('now', 'localtime')),")

                .append(DBConstants.PIP_ID + " text UNIQUE,")
                .append(DBConstants.ICON_URL + " text )");

        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
