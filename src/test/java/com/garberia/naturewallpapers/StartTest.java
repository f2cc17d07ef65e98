/*
 * Robolectric tests of SplashActivity, which asks the backend for getData, saves what it gets into
 * SharedPrefs and Constants, then starts HomeActivity and finishes itself. The answer comes back
 * off the test thread, so every path waits on isFinishing through await; startSplashAndWait
 * bundles that wait with the check that Home was started. Some of the state checked here is
 * static, DialogAsync.dialogAsync and Constants.adShow, and is read straight from those classes.
 */
package com.garberia.naturewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.ui.HomeActivity;
import com.garberia.naturewallpapers.ui.SplashActivity;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.DialogAsync;
import com.garberia.naturewallpapers.utils.SharedPrefs;
import com.garberia.naturewallpapers.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The splash start, online with its fallbacks, and offline. */
public class StartTest extends AppTestBase {

    private SplashActivity startSplashAndWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    @Test
    public void onlineStartSavesIdAndLinksThenOpensHome() {
        // Only create() runs, so the progress dialog can be seen while the request is still out.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertTrue(DialogAsync.dialogAsync.isShowing());
        await(splash::isFinishing);

        // The id is read from the raw NatureWallpapers preferences file to check the key it is
        // stored under, aid.
        assertEquals("device-1", splash.getSharedPreferences("NatureWallpapers", Context.MODE_PRIVATE).getString("aid", null));
        SharedPrefs prefs = new SharedPrefs(splash);
        // BackendServer puts its own address in place of {base} in the getData answer and adds
        // parentUrl as that base plus demostudio/nature_wallpapers/, which is what these two links
        // must equal.
        assertEquals(backend.baseUrl() + "demostudio/privacy-policy.html", prefs.getPrivacyPolicy());
        assertEquals(backend.baseUrl() + "demostudio/nature_wallpapers/", prefs.getParentUrl());
        assertEquals(Utility.getAppUrl(splash), prefs.getAppShareLink());
        assertEquals(2, Constants.adShow);
        // The latest dialog is the progress dialog, which is closed once the answer has been
        // handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAnswerFallsBackToTheAppUrl() throws Exception {
        backendAnswering(204);
        SplashActivity splash = startSplashAndWait();

        SharedPrefs prefs = new SharedPrefs(splash);
        // After backendAnswering(204), the rate and status-share links fall back to
        // Utility.getAppUrl and the privacy link falls back to url_privacy_policy.
        assertEquals(Utility.getAppUrl(splash), prefs.getAppRateLink());
        assertEquals(Utility.getAppUrl(splash), prefs.getStatusShareLink());
        assertEquals(splash.getString(R.string.url_privacy_policy), prefs.getPrivacyPolicy());
        assertEquals(3, Constants.adShow);
    }

    @Test
    public void emptyAnswerKeepsLinksSavedBefore() throws Exception {
        new SharedPrefs(app()).setStatusShareLink("https://example.com/saved");
        backendAnswering(204);
        SplashActivity splash = startSplashAndWait();

        // A link saved before start outlasts an empty answer: the fallback does not overwrite it.
        assertEquals("https://example.com/saved", new SharedPrefs(splash).getStatusShareLink());
        assertEquals(4, Constants.adShow);
    }

    @Test
    public void failedRequestStillOpensHome() {
        // Nothing is expected to listen on localhost port 1, so the request fails to connect, and
        // Home must still open.
        System.setProperty(APIClient.BASE_URL_SETTING, "http://localhost:1/");
        startSplashAndWait();
    }

    @Test
    public void offlineStartShowsErrorAndItsButtonClosesTheApp() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.findViewById(R.id.text_dialog), splash.getString(R.string.error_internet)));
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashClosedBeforeItsAnswerLeavesNoDeadProgressDialog() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        DialogAsync splashDialog = DialogAsync.dialogAsync;
        // The splash is torn down while its request is still out; isFinishing still turns true, so
        // the answer is handled after destroy.
        controller.pause().stop().destroy();
        await(controller.get()::isFinishing);

        Robolectric.buildActivity(HomeActivity.class).create();
        // Home creates a fresh DialogAsync and shows it, rather than reusing the one tied to the
        // dead splash.
        assertNotSame(splashDialog, DialogAsync.dialogAsync);
        assertTrue(DialogAsync.dialogAsync.isShowing());
    }
}
