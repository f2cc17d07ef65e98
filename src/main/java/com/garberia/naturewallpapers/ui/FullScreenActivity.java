/*
 * Displays one wallpaper full screen, loading the url from the Constants.WALLS_URL extra with
 * Picasso.
 */
package com.garberia.naturewallpapers.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.utils.Constants;
import com.squareup.picasso.Picasso;

/**
 * The wallpaper of the "walls_url" extra over the whole screen; the back arrow closes it.
 */
public class FullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        ImageView ivWall = findViewById(R.id.ivWall);
        // Picasso fetches the image asynchronously and fills the view when it arrives.
        Picasso.get().load(getIntent().getStringExtra(Constants.WALLS_URL)).into(ivWall);
        // The back arrow behaves like the system back button.
        findViewById(R.id.iv_back_crop).setOnClickListener(v -> onBackPressed());
    }
}
