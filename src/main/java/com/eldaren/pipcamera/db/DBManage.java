/*
 * Stores saved picture-in-picture frames as rows of the pip_camera table, using the shared
 * DBHelper. getInstance builds one DBManage per process. getPIPCamera lists rows newest first,
 * insertPIPCamera adds one row, isPIPCamera reports whether an id is stored, and delPIPCamera
 * empties the table.
 */
package com.eldaren.pipcamera.db;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eldaren.pipcamera.entity.PipEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库相关操作
 */
public class DBManage {

    /**
     * Package-private so that DBHelper's create statement uses the same table name.
     */
    static String PIP_CAMERA = "pip_camera";


    private static DBManage dbManage;

    private DBHelper dbHelper = null;

    private DBManage(Application context) {
        this.dbHelper = DBHelper.getInstance(context);
    }

    /**
     * 单例模式
     */
    public static DBManage getInstance(Application application) {
        // Only the first application passed in is kept, and later arguments are ignored.
        if (dbManage == null) {
            synchronized (DBManage.class) {
                if (dbManage == null) {
                    dbManage = new DBManage(application);
                }
            }
        }

        return dbManage;
    }

    /**
     * 查询相框数据
     */
    public List<PipEntity> getPIPCamera() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Cursor cursor = null;

        List<PipEntity> entitiesPip = new ArrayList<>();
        try {
            // _id is autoincrement, so DESC returns the most recently inserted rows first.
            String sql = "select * from " + PIP_CAMERA + " order by _id DESC";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                int dx = cursor.getInt(cursor.getColumnIndex(DBConstants.DX));
                int dy = cursor.getInt(cursor.getColumnIndex(DBConstants.DY));
                String pipId = cursor.getString(cursor.getColumnIndex(DBConstants.PIP_ID));
                String maskUrl = cursor.getString(cursor.getColumnIndex(DBConstants.MASK_URL));
                String shadeUrl = cursor.getString(cursor.getColumnIndex(DBConstants.SHADE_URL));
                String icontUrl = cursor.getString(cursor.getColumnIndex(DBConstants.ICON_URL));

                // The constructor takes the icon before the mask and shade, and the id last.
                entitiesPip.add(new PipEntity(dx, dy, icontUrl, maskUrl, shadeUrl, pipId));
            }
        } catch (Exception ex) {
            // Any failure while reading ends the loop, and the rows read so far are still
            // returned.
            System.out.print("");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Never null: the list is empty when the table has no rows or the query fails at once.
        return entitiesPip;
    }

    /**
     * 添加相框
     */
    public void insertPIPCamera(String id, PipEntity entity) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        // The id argument is stored rather than any id held by the entity.
        contentValues.put(DBConstants.PIP_ID, id);
        contentValues.put(DBConstants.DX, entity.dx);
        contentValues.put(DBConstants.DY, entity.dy);
        contentValues.put(DBConstants.MASK_URL, entity.maskUrl);
        contentValues.put(DBConstants.SHADE_URL, entity.shadeUrl);
        contentValues.put(DBConstants.ICON_URL, entity.iconUrl);

        // An existing pipId breaks the UNIQUE rule, so no row is added, and the -1 result is
        // ignored.
        db.insert(PIP_CAMERA, null, contentValues);
    }

    /**
     * 删除相框
     */
    public void delPIPCamera() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause deletes every row.
        db.delete(PIP_CAMERA, null, null);
    }

    /**
     * 是否已经保存过
     */
    public boolean isPIPCamera(String id) {

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String sql = "select * from " + PIP_CAMERA + " where " + DBConstants.PIP_ID + "=?";
            Cursor cursor = db.rawQuery(sql, new String[]{id});
            cursor.moveToFirst();
            // Any matching row counts as saved, and a query failure is reported as not saved.
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }
}
