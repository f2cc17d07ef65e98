/*
 * Robolectric tests of the menu screens. Each test starts one activity through start, clicks its
 * views and checks the result: adapter counts, toasts, the URL a WebView loaded, or the intent the
 * screen started, which shadowOf records and getNextStartedActivity hands back once. The
 * favourites test writes rows through DbHelper before the screen starts and reads the same table
 * after the clicks. The privacy test saves a link in SharedPrefs between two starts, so the order
 * of writes and starts matters.
 */
package com.garberia.naturewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.garberia.naturewallpapers.adapters.DbHelper;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.ui.DisclaimerActivity;
import com.garberia.naturewallpapers.ui.FavouriteActivity;
import com.garberia.naturewallpapers.ui.MoreAppsActivity;
import com.garberia.naturewallpapers.ui.PrivacyPolicyActivity;
import com.garberia.naturewallpapers.ui.UploadYourPhotoActivity;
import com.garberia.naturewallpapers.ui.WallPaperDetailsActivity;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Favourites, more apps, privacy policy, disclaimer and your photo. */
public class MenuScreensTest extends AppTestBase {

    /**
     * setup() drives the activity through create, start and resume and makes it visible, so its
     * views are laid out and take clicks when the test gets it.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void favouritesListStoredOnesDropUnfavouritedAndOpenDetails() {
        DbHelper db = new DbHelper(app());
        db.OpenDataBase();
        // Both favourites go in before the screen starts, since the screen reads the table when it
        // is created; the fourth argument is what getViews gives back later, which ties 700 to
        // wallpaper 9.
        db.insertIntoFavourite(new ImageModel.WallpapersBean("4", "thumbs/4.png", "45", "260", "3", "images/4.png"));
        db.insertIntoFavourite(new ImageModel.WallpapersBean("9", "thumbs/9.png", "150", "700", "9", "images/9.png"));
        new SharedPrefs(app()).setParentUrl(backend.baseUrl() + "demostudio/nature_wallpapers/");
        FavouriteActivity favourites = start(FavouriteActivity.class);
        RecyclerView list = favourites.findViewById(R.id.rv_favourite);
        // Row 0 holds wallpaper 4, which is why the heart click below removes 4 from both the
        // adapter and the table.
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.btnFav).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, db.getFavourite("4").getCount());

        // Runs pending main-thread work so the list lays out again after the removal; child 0 is
        // then the remaining wallpaper 9.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.my_image_view).performClick();
        Intent details = shadowOf(favourites).getNextStartedActivity();
        assertEquals(WallPaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        ImageModel.WallpapersBean shown = details.getBundleExtra(Constants.BUNDLE)
                .<ImageModel.WallpapersBean>getParcelableArrayList(Constants.WALLS_LIST).get(0);
        // The details screen gets the whole bean, not just its id: the list now starts with 9 and
        // keeps its view count of 700.
        assertEquals("9", shown.getId());
        assertEquals("700", shown.getViews());
        // Favourites pass Constants.invalidPage, as the trending and most viewed grids do, where
        // the all tab passes an offset such as 36.
        assertEquals(Constants.invalidPage, details.getBundleExtra(Constants.BUNDLE).getInt(Constants.CURRENT_PAGE));
    }

    @Test
    public void noFavouritesSaysSo() {
        FavouriteActivity favourites = start(FavouriteActivity.class);
        // No favourite is inserted in this test, so the screen finds none and toasts
        // error_no_favourite.
        assertEquals(favourites.getString(R.string.error_no_favourite), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsListsTheServersAppsAndOpensOne() {
        MoreAppsActivity moreApps = start(MoreAppsActivity.class);
        RecyclerView list = moreApps.findViewById(R.id.rvMoreApps);
        // The apps arrive asynchronously, so await polls until all three rows are bound.
        await(() -> list.getChildCount() == 3);
        assertTrue(shows(list.getChildAt(1), "Ocean Wallpapers"));
        list.getChildAt(1).findViewById(R.id.llMoreAppsParent).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.oceanwallpapers",
                shadowOf(moreApps).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsWithoutAnswerSaysLoadingFailed() throws Exception {
        backendAnswering(204);
        MoreAppsActivity moreApps = start(MoreAppsActivity.class);
        await(() -> moreApps.getString(R.string.error_fail_loading).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void privacyPolicyLoadsTheSavedLinkElseTheAppsOwn() {
        // With no link saved, the WebView loads the app's own url_privacy_policy string.
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class);
        assertEquals(policy.getString(R.string.url_privacy_policy),
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        String link = backend.baseUrl() + "demostudio/privacy-policy.html";
        new SharedPrefs(app()).setPrivacyPolicy(link);
        // A second start is needed because the saved link takes effect only for a screen created
        // after it was stored.
        policy = start(PrivacyPolicyActivity.class);
        assertEquals(link, shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * The mail link opens a chooser; the SENDTO intent it wraps sits in EXTRA_INTENT, and its data
     * must be mailto: followed by the app's email string.
     */
    private static void assertMailTo(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + screen.getString(R.string.email), mail.getDataString());
    }

    @Test
    public void disclaimerShowsItsTextAndMailsTheContact() {
        DisclaimerActivity disclaimer = start(DisclaimerActivity.class);
        assertTrue(shows(disclaimer.findViewById(R.id.tvDisclaimerDesc), disclaimer.getString(R.string.disclaimer_desc)));
        disclaimer.findViewById(R.id.tvEmail).performClick();
        assertMailTo(disclaimer);
    }

    @Test
    public void yourPhotoShowsItsTextAndMailsThePhoto() {
        UploadYourPhotoActivity upload = start(UploadYourPhotoActivity.class);
        assertTrue(shows(upload.getWindow().getDecorView(), upload.getString(R.string.upload_your_photo_msg)));
        upload.findViewById(R.id.tvEmail).performClick();
        assertMailTo(upload);
    }
}
