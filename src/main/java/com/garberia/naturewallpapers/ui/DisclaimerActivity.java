/*
 * Shows the disclaimer screen and wires the contact text to sendMail. UploadYourPhotoActivity
 * reuses sendMail with its own subject.
 */
package com.garberia.naturewallpapers.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garberia.naturewallpapers.R;

/**
 * The disclaimer and the contact address; a tap on the address opens a mail app to it.
 */
public class DisclaimerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Opens the mail chooser with an empty subject.
        findViewById(R.id.tvEmail).setOnClickListener(v -> sendMail(this, ""));
    }

    /**
     * Opens a mail app to the app's address with the given subject.
     */
    static void sendMail(Activity activity, String subject) {
        // Using ACTION_SENDTO with a mailto uri limits the targets to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Wrapping the intent in a chooser shows the titled picker each time instead of going
        // straight to a default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.email_title)));
    }
}
