package com.garberia.naturewallpapers.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private preferences file. All setters share one editor and write synchronously with
 * commit().
 */
public class SharedPrefs {
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;

    public SharedPrefs(Context context) {
        // Changing this file name leaves previously stored values unreadable.
        this.appSharedPrefs = context.getSharedPreferences("rose_wall_pref",
                Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    public void setAppShareLink(String link) {
        // The share link lives under the key "nature_wall_pref", which the getter must match.
        prefsEditor.putString("nature_wall_pref", link);
        prefsEditor.commit();
    }

    public String getAppShareLink() {
        // Missing string keys read as an empty string.
        String msg = appSharedPrefs.getString("nature_wall_pref", "");
        return msg;
    }
    public void setAppRateLink(String link) {
        prefsEditor.putString("app_rate_url", link);
        prefsEditor.commit();
    }

    public String getAppRateLink() {
        String msg = appSharedPrefs.getString("app_rate_url", "");
        return msg;
    }
    public void setStatusShareLink(String link) {
        prefsEditor.putString("status_share_url", link);
        prefsEditor.commit();
    }

    public String getStatusShareLink() {
        String msg = appSharedPrefs.getString("status_share_url", "");
        return msg;
    }
    public void setPrivacyPolicy(String link) {
        prefsEditor.putString("privacy_policy", link);
        prefsEditor.commit();
    }

    public String getPrivacyPolicy() {
        String msg = appSharedPrefs.getString("privacy_policy", "");
        return msg;
    }


    public void setParentUrl(String pURl) {
        prefsEditor.putString("parentUrl", pURl);
        prefsEditor.commit();
    }

    public String getParentUrl() {
        String msg = appSharedPrefs.getString("parentUrl", "");
        return msg;
    }
    /**
     * Value comes before key here. A null Boolean throws NullPointerException when unboxed for
     * putBoolean.
     */
    public void setBoolPref(Boolean value, String key) {
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public Boolean getBoolPref(String key) {
        // Absent keys read as false.
        boolean msg = appSharedPrefs.getBoolean(key, false);
        return msg;
    }

    public void setStringPref(String value, String key) {
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    public String getStringPref(String key) {
        String msg = appSharedPrefs.getString(key, "");
        return msg;
    }

}
