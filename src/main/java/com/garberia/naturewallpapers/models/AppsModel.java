/*
 * Gson target for the other-apps answer, filled by reflection and exposing getters only.
 */
package com.garberia.naturewallpapers.models;

import java.util.ArrayList;

/**
 * Answer of moreApps.php: the maker's other apps with their icon and store url.
 */
public class AppsModel {

    /**
     * Null when the JSON has no such key, and MoreAppsActivity checks for both null and empty.
     */
    private ArrayList<AppBean> apps;

    public ArrayList<AppBean> getApps() {
        return apps;
    }

    public static class AppBean {
        private String name;
        private String icon;
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
