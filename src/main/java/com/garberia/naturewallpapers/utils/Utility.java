/*
 * Static helpers for toasts, connectivity, store links, sharing, the device id, today's date and
 * compact counts; none of them keeps state between calls.
 */
package com.garberia.naturewallpapers.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.garberia.naturewallpapers.APIs.GetIdInterface;
import com.garberia.naturewallpapers.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens.
 */
public class Utility {

    /**
     * Answers the device id (ANDROID_ID), or onFailed when the device has none.
     */
    public static <T extends Context & GetIdInterface> void getId(T callback) {
        // The caller is both the Context whose content resolver is used and the listener that gets
        // exactly one of onSuccess or onFailed.
        String id = Settings.Secure.getString(callback.getContentResolver(), Settings.Secure.ANDROID_ID);
        // isNull treats an empty id the same as a null one.
        if (isNull(id)) {
            callback.onFailed("No device id");
        } else {
            callback.onSuccess(id);
        }
    }

    public static String getAppUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static boolean hasConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNull(String value) {
        return value == null || value.isEmpty();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void rateApp(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void shareApp(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_msg) + "\n" + link);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app)));
    }

    public static String getTodayDate() {
        // Locale.US keeps Latin digits whatever the device language. HomeTest compares this result
        // with the stored date that limits the update dialog to once a day.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    /**
     * 999 stays "999", 1500 gives "1.5K", 2300000 "2.3M".
     */
    public static String coolNumberFormat(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // exp counts whole thousands: for 1500, log 1500 / log 1000 ≈ 1.06, giving 1; for 2300000
        // it is ≈ 2.12, giving 2.
        int exp = (int) (Math.log(count) / Math.log(1000));
        String value = String.format(Locale.US, "%.1f", count / Math.pow(1000, exp));
        // 1000 divides to 1.0, is formatted "1.0" and trimmed to "1", giving "1K"; 7600 keeps
        // "7.6", giving "7.6K".
        if (value.endsWith(".0")) {
            value = value.substring(0, value.length() - 2);
        }
        // exp 1 picks K, 2 picks M, and so on up to 6 for E; counts under 1000 return earlier, so
        // exp is at least 1 here.
        return value + "KMGTPE".charAt(exp - 1);
    }
}
