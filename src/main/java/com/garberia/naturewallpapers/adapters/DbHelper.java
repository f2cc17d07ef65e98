/*
 * Stores favourite wallpapers in a local SQLite table and matches rows by wallpaper id.
 * OpenDataBase opens the one writable handle that every query, insert and delete then shares, so
 * it must be called first. Favourites come back as Cursors, and the caller is left to close them.
 */
package com.garberia.naturewallpapers.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.naturewallpapers.models.ImageModel;

/**
 * The favourite wallpapers. Columns of the favourite table, in order: row key, wallpaper id,
 * thumb, downloads, likes, image, views.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "favourites.db";
    private static final String TABLE_FAVOURITE = "favourite";
    /**
     * Stays null until OpenDataBase runs, and the other methods use it without checking.
     */
    private SQLiteDatabase db;

    public DbHelper(Context context) {
        // Passing a null factory means the default Cursor type is used.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Every column is TEXT except the auto-incremented row key, which records insertion order.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_FAVOURITE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "wid TEXT, thumb TEXT, downloads TEXT, likes TEXT, image TEXT, views TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    /**
     * Must run before any other method here, because they all use the handle it opens.
     */
    public void OpenDataBase() {
        db = getWritableDatabase();
    }

    /**
     * Matches on the wallpaper id column, not the row key. An empty cursor means the wallpaper is
     * not a favourite.
     */
    public Cursor getFavourite(String id) {
        return db.query(TABLE_FAVOURITE, null, "wid = ?", new String[]{id}, null, null, null);
    }

    /**
     * Sorted by row key, so favourites come back oldest first.
     */
    public Cursor getAllFavourites() {
        return db.query(TABLE_FAVOURITE, null, null, null, null, null, "_id");
    }

    /**
     * Does not check for an existing row, so inserting the same wallpaper twice stores two rows.
     */
    public void insertIntoFavourite(ImageModel.WallpapersBean bean) {
        ContentValues cv = new ContentValues();
        cv.put("wid", bean.getId());
        cv.put("thumb", bean.getThumb());
        cv.put("downloads", bean.getDownloads());
        cv.put("likes", bean.getLikes());
        cv.put("image", bean.getImage());
        cv.put("views", bean.getViews());
        db.insert(TABLE_FAVOURITE, null, cv);
    }

    /**
     * Removes every row with this wallpaper id, including any duplicates.
     */
    public void deleteFavourite(String id) {
        db.delete(TABLE_FAVOURITE, "wid = ?", new String[]{id});
    }
}
