/*
 * Stores category lists in a local SQLite table and reads them back by type. save writes a whole
 * list inside one transaction. Both select methods go through the private query, which filters by
 * type and orders by the auto-increment key, so lists come back in the order they were saved.
 * clear empties the table for every type. Nothing else removes rows, so saving the same list twice
 * without clearing stores it twice.
 */
package com.elrarix.image.eldaren.dao;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elrarix.image.eldaren.entity.Dashboard;
import com.elrarix.image.eldaren.entity.VideoCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored categories (database "wallpaper.db", table dashboard), each row marked with its type:
 * "image" for wallpaper categories, "video" for video categories.
 */
public class DashboardDao extends SQLiteOpenHelper {
    private static final String TABLE = "dashboard";

    public DashboardDao(Application application) {
        // Nothing is opened here; onCreate runs on the first getWritableDatabase or
        // getReadableDatabase call.
        super(application, "wallpaper.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the auto-increment key that query orders by; id holds the category's own id as
        // text, with no unique constraint, so duplicates are possible.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, name TEXT, icon TEXT, link TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clear() {
        // A null where-clause deletes every row, whatever its type.
        getWritableDatabase().delete(TABLE, null, null);
    }

    public void save(List<Dashboard> list, String type) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction for the whole list: if anything throws before setTransactionSuccessful,
        // endTransaction rolls back every insert of this call. An empty list commits nothing.
        db.beginTransaction();
        try {
            for (Dashboard dashboard : list) {
                ContentValues values = new ContentValues();
                values.put("id", dashboard.getId());
                values.put("name", dashboard.getName());
                values.put("icon", dashboard.getIcon());
                values.put("link", dashboard.getLink());
                values.put("type", type);
                // insert reports a failed row by returning -1 rather than throwing, so that row is
                // skipped while the rest still commit.
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is ended on the exception path too.
            db.endTransaction();
        }
    }

    public List<Dashboard> selectAll(String type) {
        List<Dashboard> list = new ArrayList<>();
        // try-with-resources closes the cursor even if building an entry throws; no matching rows
        // give an empty list.
        try (Cursor cursor = query(type)) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection in query: 0 id, 1 name, 2 icon, 3 link.
                list.add(new Dashboard(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return list;
    }

    public List<VideoCategory> selectVideoAll() {
        List<VideoCategory> list = new ArrayList<>();
        // Matches rows saved with the exact type string "video"; SQLite's = compares
        // case-sensitively here.
        try (Cursor cursor = query("video")) {
            while (cursor.moveToNext()) {
                VideoCategory category = new VideoCategory();
                category.setId(cursor.getString(0));
                category.setName(cursor.getString(1));
                // A video category takes id, name and icon as its image; column 3, link, is not
                // copied.
                category.setImg(cursor.getString(2));
                list.add(category);
            }
        }
        return list;
    }

    private Cursor query(String type) {
        // The type is bound as an argument instead of being joined into the SQL. Ordering by _id
        // returns rows in insertion order, so a list saved as A, B, C reads back as A, B, C.
        return getReadableDatabase().query(TABLE, new String[]{"id", "name", "icon", "link"},
                "type = ?", new String[]{type}, null, null, "_id");
    }
}
