/*
 * Gson target for one wallpaper's counts. Views and downloads stay strings as sent, so callers
 * must parse them to get numbers.
 */
package com.garberia.naturewallpapers.models;

/**
 * Counts of one wallpaper, as getImageDetails.php, setViews.php and setDownloads.php send them.
 */
public class ImageDetailsModel {

    private boolean success;
    private String views;
    private String downloads;

    public boolean isSuccess() {
        return success;
    }

    public String getViews() {
        return views;
    }

    public String getDownloads() {
        return downloads;
    }
}
