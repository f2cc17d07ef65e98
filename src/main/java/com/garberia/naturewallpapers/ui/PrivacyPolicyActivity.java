/*
 * Loads the privacy policy page in a WebView. It prefers the link saved in SharedPrefs and falls
 * back to the url_privacy_policy string resource.
 */
package com.garberia.naturewallpapers.ui;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.utils.SharedPrefs;
import com.garberia.naturewallpapers.utils.Utility;

/**
 * The privacy policy page: the link the splash screen saved, else url_privacy_policy.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        String link = new SharedPrefs(this).getPrivacyPolicy();
        WebView webView = findViewById(R.id.webview);
        // The resource url is used whenever Utility.isNull accepts the saved value.
        webView.loadUrl(Utility.isNull(link) ? getString(R.string.url_privacy_policy) : link);
    }
}
