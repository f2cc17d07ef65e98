/*
 * Wraps one private SharedPreferences file named by Constants.PREFERENCE. It offers paired getters
 * and setters for several links, each pair tied by the same Constants key, plus generic boolean
 * and string accessors for any key. Each setter writes through a single shared editor and commits
 * at once, and getters return an empty string or false when a key is absent.
 */
package com.garberia.naturewallpapers.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    private SharedPreferences appSharedPrefs;
    /**
     * Created once in the constructor and reused by every setter, so any pending put goes out with
     * whichever commit comes next.
     */
    private SharedPreferences.Editor prefsEditor;

    public SharedPrefs(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(Constants.PREFERENCE,
                Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }

    public void setAppShareLink(String link) {
        // The share link lives under the key Constants.APP_SHARE_URL, which the getter must match.
        prefsEditor.putString(Constants.APP_SHARE_URL, link);
        // commit writes synchronously on the calling thread, and its boolean success result is
        // dropped here.
        prefsEditor.commit();
    }

    public String getAppShareLink() {
        return appSharedPrefs.getString(Constants.APP_SHARE_URL, "");
    }
    public void setAppRateLink(String link) {
        prefsEditor.putString(Constants.APP_RATE_URL, link);
        prefsEditor.commit();
    }

    public String getAppRateLink() {
        return appSharedPrefs.getString(Constants.APP_RATE_URL, "");
    }
    public void setStatusShareLink(String link) {
        prefsEditor.putString(Constants.STATUS_SHARE_URL, link);
        prefsEditor.commit();
    }

    public String getStatusShareLink() {
        return appSharedPrefs.getString(Constants.STATUS_SHARE_URL, "");
    }
    public void setPrivacyPolicy(String link) {
        prefsEditor.putString(Constants.PRIVACY_POLICY_LINK, link);
        prefsEditor.commit();
    }

    public String getPrivacyPolicy() {
        return appSharedPrefs.getString(Constants.PRIVACY_POLICY_LINK, "");
    }


    public void setParentUrl(String parentUrl) {
        prefsEditor.putString(Constants.PARENT_URL, parentUrl);
        prefsEditor.commit();
    }

    public String getParentUrl() {
        return appSharedPrefs.getString(Constants.PARENT_URL, "");
    }
    /**
     * Takes the value before the key. A null Boolean fails on unboxing, because putBoolean takes a
     * primitive.
     */
    public void setBoolPref(Boolean value, String key) {
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public Boolean getBoolPref(String key) {
        return appSharedPrefs.getBoolean(key, false);
    }

    /**
     * Passing a key such as Constants.PARENT_URL here writes the same entry as the dedicated
     * setter for that key.
     */
    public void setStringPref(String value, String key) {
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    public String getStringPref(String key) {
        return appSharedPrefs.getString(key, "");
    }

}
