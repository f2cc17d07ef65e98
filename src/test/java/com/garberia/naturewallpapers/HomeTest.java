/*
 * Drives HomeActivity against the local BackendServer. It covers the toolbar, the three tabs and
 * the category list, opening a category's store link, the typeface-styled menu and the screens it
 * opens, the rate and share links, and the force-update dialog fed by a remote config properties
 * file. startHome waits until three categories have bound, so each test begins with the list
 * loaded. The remote config file setting is cleared after every test so it never leaks into the
 * next.
 */
package com.garberia.naturewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableString;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garberia.naturewallpapers.ui.DisclaimerActivity;
import com.garberia.naturewallpapers.ui.FavouriteActivity;
import com.garberia.naturewallpapers.ui.HomeActivity;
import com.garberia.naturewallpapers.ui.MoreAppsActivity;
import com.garberia.naturewallpapers.ui.PrivacyPolicyActivity;
import com.garberia.naturewallpapers.ui.UploadYourPhotoActivity;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.CustomTypefaceSpan;
import com.garberia.naturewallpapers.utils.ForceUpdateAlertDialog;
import com.garberia.naturewallpapers.utils.SharedPrefs;
import com.garberia.naturewallpapers.utils.Utility;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The home screen, its menu and the force update dialog. */
public class HomeTest extends AppTestBase {

    private HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView categories = home.findViewById(R.id.rv_home_cat);
        // Waits for the adapter and three bound rows, because the tests click those rows by index.
        await(() -> categories.getAdapter() != null && categories.getChildCount() == 3);
        return home;
    }

    @After
    public void clearRemoteConfig() {
        System.clearProperty(FirebaseRemoteConfig.FILE_SETTING);
    }

    @Test
    public void homeShowsToolbarTabsAndCategoriesWithoutThisApp() {
        HomeActivity home = startHome();
        assertNotNull(home.getSupportActionBar());
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Trending", tabs.getTabAt(1).getText().toString());
        RecyclerView categories = home.findViewById(R.id.rv_home_cat);
        assertTrue(shows(categories, "Flower Wallpapers"));
        // The category named for this app itself is not listed.
        assertFalse(shows(categories, "Nature Wallpapers"));

        categories.getChildAt(0).findViewById(R.id.iv_cat).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A category opens the Play Store page for the package it names.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.flowerwallpapers", open.getDataString());

        home.findViewById(R.id.fab_menu).performClick();
        assertEquals("Fab", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryThatNothingOpensToasts() {
        HomeActivity home = startHome();
        // checkActivities(true) makes an intent that no installed activity resolves fail, and the
        // home screen turns that failure into a toast.
        shadowOf(home.getApplication()).checkActivities(true);
        RecyclerView categories = home.findViewById(R.id.rv_home_cat);
        categories.getChildAt(1).findViewById(R.id.iv_cat).performClick();
        assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuUsesAppFontAndOpensItsScreens() {
        HomeActivity home = startHome();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // The menu has seven items, and the favourite title is a SpannableString carrying exactly
        // one CustomTypefaceSpan.
        assertEquals(7, menu.size());
        SpannableString title = (SpannableString) menu.findItem(R.id.menu_favourite).getTitle();
        assertEquals(1, title.getSpans(0, title.length(), CustomTypefaceSpan.class).length);

        Map<Integer, Class<?>> screens = Map.of(R.id.menu_favourite, FavouriteActivity.class,
                R.id.menu_your_photo, UploadYourPhotoActivity.class, R.id.menu_more_apps, MoreAppsActivity.class,
                R.id.menu_privacy_policy, PrivacyPolicyActivity.class, R.id.menu_disclaimer, DisclaimerActivity.class);
        screens.forEach((item, screen) -> {
            // onOptionsItemSelected must report each of these items as handled and start the
            // matching screen.
            assertTrue(home.onOptionsItemSelected(menu.findItem(item)));
            assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        });
    }

    @Test
    public void rateAndShareUseTheSavedLinkElseTheAppUrl() {
        HomeActivity home = startHome();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        home.onOptionsItemSelected(menu.findItem(R.id.menu_rate_us));
        // With no link saved, rating opens the app's store URL, and the share text ends with that
        // URL.
        assertEquals(Utility.getAppUrl(home), shadowOf(home).getNextStartedActivity().getDataString());
        home.onOptionsItemSelected(menu.findItem(R.id.menu_share_app));
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Utility.getAppUrl(home)));

        // Links saved in SharedPrefs take over from the store URL for both actions.
        new SharedPrefs(home).setAppRateLink("https://example.com/rate");
        new SharedPrefs(home).setAppShareLink("https://example.com/share");
        home.onOptionsItemSelected(menu.findItem(R.id.menu_rate_us));
        assertEquals("https://example.com/rate", shadowOf(home).getNextStartedActivity().getDataString());
        home.onOptionsItemSelected(menu.findItem(R.id.menu_share_app));
        share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://example.com/share"));
    }

    private void remoteConfig(String androidVersion) throws Exception {
        // Builds the force_update_nw JSON: a title and description, the version to compare, a
        // Later action marked to be shown, and an Update action with the link to open.
        remoteConfigValue("{\"title\":\"New version\",\"description\":\"Update now\","
                + "\"android_version\":\"" + androidVersion + "\",\"actions\":[{\"text\":\"Later\",\"should_show\":\"true\"},"
                + "{\"text\":\"Update\",\"android_action\":\"https://example.com/update\"}]}");
    }

    private void remoteConfigValue(String forceUpdate) throws Exception {
        File values = File.createTempFile("remote", ".properties");
        // The value goes into a properties file whose path FirebaseRemoteConfig reads from the
        // FILE_SETTING system property.
        Files.writeString(values.toPath(), "force_update_nw=" + forceUpdate + "\n");
        System.setProperty(FirebaseRemoteConfig.FILE_SETTING, values.getPath());
    }

    private static long updateDialogsShown() {
        // Counts every ForceUpdateAlertDialog shown so far in the test, across all the activities
        // started.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ForceUpdateAlertDialog).count();
    }

    @Test
    public void newerVersionShowsUpdateDialogOncePerDay() throws Exception {
        // Version 2 is treated as newer than the app; version 1, in the next test, is treated as
        // the same.
        remoteConfig("2");
        HomeActivity home = startHome();
        assertEquals(1, updateDialogsShown());
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ForceUpdateAlertDialog).findFirst().get();
        assertTrue(shows(dialog.findViewById(R.id.txt_title), "New version"));
        assertTrue(shows(dialog.findViewById(R.id.txt_dismiss), "Later"));

        // Update opens the action's android_action link.
        dialog.findViewById(R.id.txt_update).performClick();
        assertEquals("https://example.com/update", shadowOf(home).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.txt_dismiss).performClick();
        // Dismissing closes the dialog and records today's date and a shown flag, which is what
        // stops a second dialog on the same day.
        assertFalse(dialog.isShowing());
        assertEquals(Utility.getTodayDate(), new SharedPrefs(home).getStringPref(Constants.PREF_FORCE_UPDATE_DATE));
        assertTrue(new SharedPrefs(home).getBoolPref(Constants.PREF_FORCE_UPDATE_SHOWED));

        startHome();
        // A second home screen started on the same day leaves the count at one.
        assertEquals(1, updateDialogsShown());
    }

    @Test
    public void sameVersionOrNoValueShowsNoUpdateDialog() throws Exception {
        remoteConfig("1");
        startHome();
        // Clearing the setting before the second start covers the case of no remote value at all.
        clearRemoteConfig();
        startHome();
        assertEquals(0, updateDialogsShown());
    }

    @Test
    public void updateWithoutAnUpdateActionClosesTheDialog() throws Exception {
        // No action carries android_action here, so the update button only closes the dialog and
        // starts nothing.
        remoteConfigValue("{\"android_version\":\"2\",\"actions\":[{\"text\":\"Later\",\"should_show\":\"true\"}]}");
        HomeActivity home = startHome();
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ForceUpdateAlertDialog).findFirst().get();
        dialog.findViewById(R.id.txt_update).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
