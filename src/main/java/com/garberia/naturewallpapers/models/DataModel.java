/*
 * Gson target for the app settings answer. Its fields are filled by reflection from matching JSON
 * keys and are read-only afterwards.
 */
package com.garberia.naturewallpapers.models;

/**
 * Answer of getData.php: the links the app shares and rates with, the image prefix and how many
 * taps go between two interstitials.
 */
public class DataModel {

    private String appShareLink;
    private String appRateLink;
    private String statusShareLink;
    private String privacyPolicy;
    private String parentUrl;
    /**
     * Tap interval between interstitials, which stays 0 when the key is absent because Gson leaves
     * primitives at their default.
     */
    private int adShow;

    public String getAppShareLink() {
        return appShareLink;
    }

    public String getAppRateLink() {
        return appRateLink;
    }

    public String getStatusShareLink() {
        return statusShareLink;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getParentUrl() {
        return parentUrl;
    }

    public int getAdShow() {
        return adShow;
    }
}
