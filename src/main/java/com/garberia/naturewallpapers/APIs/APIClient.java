/*
 * Builds one Retrofit instance that every screen shares to reach the backend, and rebuilds it when
 * the configured base url differs from the cached one.
 */
package com.garberia.naturewallpapers.APIs;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the backend. The base url is the setting "naturewallpapers.api" (a system
 * property), by default the stub server on this machine. Callbacks run on the main looper, as on
 * a device.
 */
public class APIClient {

    public static final String BASE_URL_SETTING = "naturewallpapers.api";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    /**
     * Shared across calls and replaced when the base url setting changes, so callers should go
     * through getClient each time rather than hold on to an instance.
     */
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        // Builds on first use, or again after the system property has been set to another server
        // since the last build.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Retrofit delivers onResponse and onFailure through this handler, so callers may
            // touch views directly inside their callbacks.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
