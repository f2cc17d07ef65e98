/*
 * Installs a prebuilt SQLite file from the app assets into the app's databases directory, then
 * reads and writes the liked flag in its quotes table. The constructor sets DB_PATH, copies the
 * asset when the file is absent, then opens the database through the helper. getFavouriteList and
 * updateLiked use the helper's own connection, while openDataBase opens a second handle kept in
 * mDataBase. onUpgrade only raises mNeedUpdate, and updateDataBase must be called afterwards to
 * delete and re-copy the file.
 */
package com.garberia.naturewallpapers.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.naturewallpapers.models.WallpaperModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {

    private static String TAG = "DataBaseHelper"; // Tag just for the LogCat window
    // destination path (location) of our database on device
    private static String DB_PATH = "";
    /**
     * Serves both as the asset name to copy and as the database file name on the device.
     */
    private static String DB_NAME = "pog_multi";
    private SQLiteDatabase mDataBase;
    private final Context mContext;
    /**
     * Set by onUpgrade and cleared by updateDataBase after the file is replaced.
     */
    private boolean mNeedUpdate = false;
    /**
     * Raising this above the version stored in an existing file makes onUpgrade set mNeedUpdate.
     */
    private static final int DB_VERSION = 1;

    private String TABLE_NAME_CATEGORY = "category";
    private String TABLE_NAME_QUOTES = "quotes";

    public static final String KEY_ID = "_id"; //id
    public static final String KEY_CATEGORY = "name"; //name
    public static final String KEY_IMAGE = "image"; //image
    public static final String KEY_THUMB = "thumb"; //thumb
    public static final String KEY_DATE_CREATED = "date_created"; //date created
    public static final String KEY_LIKED = "liked"; //liked

    public DataBaseHelper(Context context) {

        super(context, DB_NAME, null, DB_VERSION);
        // DB_PATH is static but written per instance; it must be set before copyDataBase, because
        // every file path below is built from it.
        this.DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        Log.d(TAG, DB_PATH + "");
        this.mContext = context;

        // The copy has to happen before getWritableDatabase, so the helper opens the copied file
        // rather than a new empty one.
        copyDataBase();

        this.getWritableDatabase();
    }

    private void copyDataBase() {
        if (!checkDataBase()) {
            // Opening and closing through the helper first creates the databases directory and a
            // file there, so the FileOutputStream in copyDBFile has a directory to write into and
            // overwrites that file.
            this.getWritableDatabase();
            this.close();
            try {
                //Copy the database from assests
                Log.d(TAG, "DATABASE does not EXISTS");
                copyDBFile();
            } catch (IOException mIOException) {
                // An IOException becomes an Error, so the constructor fails instead of leaving an
                // empty database.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    private void copyDBFile() throws IOException {

        InputStream mInput = mContext.getAssets().open(DB_NAME);
        OutputStream mOutput = new FileOutputStream(DB_PATH + DB_NAME);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // Copies 1024 bytes at a time until read returns -1 at the end of the asset.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    private boolean checkDataBase() {
        File dbFile = new File(DB_PATH + DB_NAME);
        return dbFile.exists();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) { }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // No schema change happens here; the file is only replaced when updateDataBase runs.
        if (newVersion > oldVersion) mNeedUpdate = true;
    }

    @Override
    public synchronized void close() {
        // Closes the separate handle from openDataBase as well as the helper's connection.
        if (mDataBase != null)
            mDataBase.close();
        super.close();
    }

    /**
     * CREATE_IF_NECESSARY makes an empty database if the file is missing, so this returns true
     * even without the asset copy.
     */
    public boolean openDataBase() throws SQLException {
        mDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null
                , SQLiteDatabase.CREATE_IF_NECESSARY);
        return mDataBase != null;
    }

    /**
     * Does nothing unless onUpgrade flagged an upgrade; deleting the file first makes
     * checkDataBase false, so copyDataBase copies the asset again.
     */
    public void updateDataBase() throws IOException {
        if (mNeedUpdate) {
            File dbFile = new File(DB_PATH + DB_NAME);
            if (dbFile.exists()) dbFile.delete();
            copyDataBase();
            mNeedUpdate = false;
        }
    }

    public ArrayList<WallpaperModel.WallpapersBean> getFavouriteList() {

        SQLiteDatabase db = getReadableDatabase();

        // Selects every column of rows whose liked column equals "1".
        Cursor cursor = db.query(TABLE_NAME_QUOTES, null, KEY_LIKED + " = ?",
                new String[]{"1"}, null, null, null);

        ArrayList<WallpaperModel.WallpapersBean> arrayList = new ArrayList<>();
        // An empty result gives an empty list, not null.
        if (cursor.moveToFirst()) {
            do {
                WallpaperModel.WallpapersBean wallpapersBean = new WallpaperModel.WallpapersBean();
                wallpapersBean.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                wallpapersBean.setImage(cursor.getString(cursor.getColumnIndex(KEY_IMAGE)));
                wallpapersBean.setThumb(cursor.getString(cursor.getColumnIndex(KEY_THUMB)));
                wallpapersBean.setDate_created(cursor.getString(cursor.getColumnIndex(KEY_DATE_CREATED)));

                arrayList.add(wallpapersBean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    public boolean updateLiked(String wallId, int liked) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues cv = new ContentValues();
            cv.put(KEY_LIKED, liked);
            // Returns true once update runs, whatever the number of matching rows; false comes
            // only from an exception.
            db.update(TABLE_NAME_QUOTES, cv, KEY_ID + " = ?", new String[]{String.valueOf(wallId)});
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
