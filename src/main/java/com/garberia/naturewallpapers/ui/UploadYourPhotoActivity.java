/*
 * Shows the photo submission instructions. The contact tap goes to DisclaimerActivity.sendMail
 * with the upload title as subject.
 */
package com.garberia.naturewallpapers.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garberia.naturewallpapers.R;

/**
 * How to send a photo for the app; a tap on the address opens a mail app to it.
 */
public class UploadYourPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_your_photo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // sendMail is package-private, so this call works only because both activities live in the
        // ui package.
        findViewById(R.id.tvEmail).setOnClickListener(v ->
                DisclaimerActivity.sendMail(this, getString(R.string.upload_your_photo_title)));
    }
}
