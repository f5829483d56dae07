/*
 * A SQLiteOpenHelper over maps.db at version 1 with one table, maps, holding an id, an image name
 * and a favourite flag stored as TEXT with default '0'. onCreate runs only when the database file
 * is first created, and it inserts the maps string-array in order, so ids are 1, 2, 3 in array
 * order. getAll reads all rows ordered by id into MapItem objects, and update writes a flag for
 * one id.
 */
package com.prinonex.learnlanguage.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.anhdoan.basewarclan.R;
import com.prinonex.learnlanguage.model.MapItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The maps and their favourite flags, seeded from the maps string-array when the database is created.
 */
public class FavoriteStore extends SQLiteOpenHelper {
    private Context context;

    public FavoriteStore(Context context) {
        super(context, "maps.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY makes SQLite assign the next rowid on each insert, which is why
        // only image is given below.
        db.execSQL("CREATE TABLE maps (id INTEGER PRIMARY KEY, image TEXT NOT NULL, favorite TEXT NOT NULL DEFAULT '0')");
        for (String image : context.getResources().getStringArray(R.array.maps)) {
            db.execSQL("INSERT INTO maps (image) VALUES (?)", new Object[]{image});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void update(int flag, int id) {
        // flag is bound as an integer into a TEXT column, so SQLite stores it as text, for example
        // 1 becomes '1'. An id with no row changes nothing and raises no error.
        getWritableDatabase().execSQL("UPDATE maps SET favorite = ? WHERE id = ?", new Object[]{flag, id});
    }

    public List<MapItem> getAll() {
        List<MapItem> items = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, image, favorite FROM maps ORDER BY id", null);
        while (cursor.moveToNext()) {
            items.add(new MapItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return items;
    }
}
