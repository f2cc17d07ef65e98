/*
 * Previews the downloaded wallpaper and applies it. The image uri comes from static Constants
 * fields that must be set before this screen opens. The set button opens a dialog whose three
 * entries call setWallpaper with the home, lock or combined flags. setWallpaper then decodes the
 * image and hands it to WallpaperManager.
 */
package com.garberia.naturewallpapers.ui;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.Utility;

import java.io.InputStream;

/**
 * Shows the downloaded wallpaper (Constants.uri_setwall, else Constants.file) and sets it on the
 * home screen, the lock screen or both.
 */
public class SetWallpaperActivity extends AppCompatActivity {

    /**
     * Fixed in onCreate and reused by all three dialog actions.
     */
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setwallpaper);
        // Constants.uri_setwall wins when it is set. Otherwise Constants.file is wrapped as a file
        // uri and must not be null.
        uri = Constants.uri_setwall != null ? Constants.uri_setwall : Uri.fromFile(Constants.file);
        ImageView ivWall = findViewById(R.id.ivWall);
        ivWall.setImageURI(uri);
        findViewById(R.id.button_setwallpaper).setOnClickListener(v -> showOptions());
    }

    private void showOptions() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_set_wall_op);
        // FLAG_SYSTEM targets the home screen.
        dialog.findViewById(R.id.tv_set_home).setOnClickListener(v -> setWallpaper(dialog, WallpaperManager.FLAG_SYSTEM));
        dialog.findViewById(R.id.tv_set_lock).setOnClickListener(v -> setWallpaper(dialog, WallpaperManager.FLAG_LOCK));
        // OR-ing the two flags sets both screens in one call.
        dialog.findViewById(R.id.tv_set_all).setOnClickListener(v ->
                setWallpaper(dialog, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK));
        dialog.show();
    }

    private void setWallpaper(Dialog dialog, int which) {
        // The dialog is dismissed first, so it closes whether or not setting succeeds.
        dialog.dismiss();
        // try-with-resources closes the stream on both the success and failure paths.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A null crop hint uses the whole image, and true allows the wallpaper to be backed
            // up.
            WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, which);
            Utility.toast(this, getString(R.string.wallpaper_set));
        } catch (Exception e) {
            Utility.toast(this, getString(R.string.err_set_wall));
        }
    }
}
