/*
 * Holds app-wide ad settings and a click counter, along with the string keys used for preferences
 * and bundle extras. The ad fields are static and not final, so they can be changed at runtime and
 * last for the life of the process; adCount is incremented by screens such as PopularFragment and
 * compared with adShow to decide when an interstitial appears.
 */
package com.garberia.naturewallpapers.utils;

import android.net.Uri;

import java.io.File;

public class Constants {

    /* ADS */

    public static int adShow = 3; // show ad after how many clicks
    public static int adShowFB = 5; // show fb ad after how many clicks
    /**
     * Starts at 0 each process; with adShow 3 the counter reaches a multiple of adShow on every
     * third click.
     */
    public static int adCount = 0;

    public static String fb_ad_banner_id = "";
    public static String fb_ad_inter_id = "";
    public static String fb_ad_native_id = "";

    public static String ad_banner_id = "";
    public static String ad_inter_id = "";
    public static String ad_native_id = "";

    /**
     * PopularFragment sends this as CURRENT_PAGE to the detail screen.
     */
    public static int invalidPage = 99999;

    public static File file;
    public static Uri uri_setwall;


    /**
     * Also used as the SharedPreferences file name in PopularFragment.
     */
    public static final String FOLDER_NAME = "NatureWallpapers";
    public static final String PREFERENCE = "rose_wall_pref";

    public static final String WALLS_URL = "walls_url";
    public static final String APP_SHARE_URL = "nature_wall_pref";
    public static final String STATUS_SHARE_URL = "status_share_url";
    public static final String APP_RATE_URL = "app_rate_url";
    public static final String PRIVACY_POLICY_LINK = "privacy_policy";

    /**
     * Bundle keys written by PopularFragment.goNext; the detail screen must read with the same
     * strings.
     */
    public static final String PARENT_URL = "parentUrl";
    public static final String WALLS_LIST = "walls_list";
    public static final String BUNDLE = "bundle";
    public static final String POSITION = "position";
    public static final String C_TITLE = "c_title";

    public static final String AID = "aid";
    public static final String CID = "cid";
    public static final String DATA = "data";

    public static final String APP_FONT = "fonts/appfont.ttf";


    public static final String CURRENT_PAGE = "current_page";
    public static String PREF_FORCE_UPDATE_SHOWED = "has_force_update_showed";
    public static String PREF_FORCE_UPDATE_DATE = "pref_update_date";

}
