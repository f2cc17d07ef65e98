/*
 * Drives WallPaperDetailsActivity with the first page of wallpapers, fetched synchronously from
 * the local BackendServer, as the all tab would pass it. It checks the shown counts and paging,
 * saving into the MediaStore once along with the download count, sharing the downloaded bytes, the
 * three set-wallpaper choices, full screen, the favourite heart and the refused-permission paths.
 * In the served data each id is one higher than its position, so position 1 is wallpaper 2 and
 * position 6 is wallpaper 7.
 */
package com.garberia.naturewallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.APIs.APIInterface;
import com.garberia.naturewallpapers.adapters.DbHelper;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.ui.FullScreenActivity;
import com.garberia.naturewallpapers.ui.SetWallpaperActivity;
import com.garberia.naturewallpapers.ui.WallPaperDetailsActivity;
import com.garberia.naturewallpapers.utils.Constants;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import stubs.Launcher;

/** The details screen, save, share, set, full screen and a refused permission. */
public class DetailsTest extends AppTestBase {

    private WallPaperDetailsActivity details;
    private ViewPager pager;
    private String parentUrl;

    /** Opens details on a wallpaper of the all tab's first page, as that tab does (the second by default). */
    private void openDetails(boolean granted) throws Exception {
        // Position 1 is the wallpaper with id 2, which the save, share, set and heart tests
        // compare against.
        openDetails(granted, 1);
    }

    private void openDetails(boolean granted, int position) throws Exception {
        // READ_MEDIA_IMAGES is granted only when asked, so openDetails(false) leaves the save path
        // to request it.
        if (granted) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        }
        // execute runs the request on the test thread, so the page and parentUrl are ready before
        // the activity is built.
        ImageModel page = APIClient.getClient().create(APIInterface.class).doGetWallpapers(0, "test").execute().body();
        parentUrl = page.getParentUrl();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Constants.WALLS_LIST, page.getWallpapers());
        bundle.putInt(Constants.POSITION, position);
        // A page number is passed as the all tab does, which lets the details pager load further
        // pages.
        bundle.putInt(Constants.CURRENT_PAGE, 12);
        bundle.putString(Constants.PARENT_URL, parentUrl);
        Intent intent = new Intent(app(), WallPaperDetailsActivity.class).putExtra(Constants.BUNDLE, bundle);
        details = Robolectric.buildActivity(WallPaperDetailsActivity.class, intent).setup().get();
        pager = details.findViewById(R.id.vp_wall_details);
    }

    private static boolean imageShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every attached page must hold a drawable; one page still loading makes the whole
            // check false.
            if (((ImageView) pager.getChildAt(i).findViewById(R.id.my_image_view)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private boolean snackbarShows(int text) {
        // Snackbars attach inside the decor view, so the whole window tree is searched for the
        // text.
        return shows(details.getWindow().getDecorView(), details.getString(text));
    }

    private byte[] serverImage(String id) throws Exception {
        // Downloads the served bytes of an image so that saved or shared copies can be compared
        // byte for byte.
        return APIClient.getClient().create(APIInterface.class).download(parentUrl + "images/" + id + ".png").execute().body().bytes();
    }

    @Test
    public void detailsShowTheImageCountsAndPageOn() throws Exception {
        openDetails(true, 6);
        assertEquals(6, pager.getCurrentItem());
        // Wallpaper 7 has 1000 views on the server, shown compressed as 1K, while its 310
        // downloads are shown as they are.
        await(() -> shows(details.findViewById(R.id.tvViews), "1K"));
        assertTrue(shows(details.findViewById(R.id.tvDownloads), "310"));
        assertEquals(1000, backend.views(7));
        await(() -> imageShown(pager));
        assertEquals(1, ((AdView) details.findViewById(R.id.adView)).getChildCount());
        details.findViewById(R.id.ivViews).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Tapping the views icon opens a bottom sheet that gives the full, uncompressed totals.
        assertTrue(shows(sheet.findViewById(R.id.tv_total_views), "Total Views - 1000"));
        assertTrue(shows(sheet.findViewById(R.id.tv_total_downloads), "Total Downloads - 310"));

        pager.setCurrentItem(7);
        // Moving the pager switches the counts to the new wallpaper's, here 7.6K downloads.
        await(() -> shows(details.findViewById(R.id.tvDownloads), "7.6K"));
        pager.setCurrentItem(11);
        // Reaching item 11 makes the pager's adapter grow to 24 items as another page is appended.
        await(() -> pager.getAdapter().getCount() == 24);
    }

    @Test
    public void saveWritesTheImageIntoTheMediaStoreOnce() throws Exception {
        openDetails(true);
        details.findViewById(R.id.ivDownload).performClick();
        // Saving reports success in a snackbar and raises wallpaper 2's download count on the
        // server to 871.
        await(() -> snackbarShows(R.string.wallpaper_saved));
        await(() -> backend.downloads(2) == 871);

        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The saved image is the first row in the MediaStore images table, so its URI ends in 1,
        // and its bytes equal the server's.
        try (InputStream saved = details.getContentResolver().openInputStream(Uri.withAppendedPath(images, "1"))) {
            assertArrayEquals(serverImage("2"), saved.readAllBytes());
        }
        // A second save is recognised as already done: only the snackbar text changes, and the
        // server count stays at 871.
        details.findViewById(R.id.ivDownload).performClick();
        await(() -> snackbarShows(R.string.wallpaper_already_saved));
        assertEquals(871, backend.downloads(2));
    }

    @Test
    public void saveOnTheAdShowThTapWaitsForTheInterstitial() throws Exception {
        openDetails(true);
        // Set after opening so this save raises adCount to adShow; no progress dialog appears at
        // the tap, and the save still completes after the ad.
        Constants.adCount = 2;
        details.findViewById(R.id.ivDownload).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        await(() -> snackbarShows(R.string.wallpaper_saved));
    }

    @Test
    public void shareSendsTheDownloadedImageWithText() throws Exception {
        openDetails(true);
        details.findViewById(R.id.ivShare).performClick();
        // The chooser starts only after the image has been downloaded, so the test waits for it.
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a content URI whose bytes equal the served image.
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = details.getContentResolver().openInputStream(image)) {
            assertArrayEquals(serverImage("2"), in.readAllBytes());
        }
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(details.getString(R.string.share_message)));
    }

    @Test
    public void setOpensSetWallpaperWhoseChoicesSetEachScreen() throws Exception {
        openDetails(true);
        details.findViewById(R.id.ivSet).performClick();
        await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Activity set = Launcher.follow(details);
        assertTrue(set instanceof SetWallpaperActivity);

        WallpaperManager manager = WallpaperManager.getInstance(app());
        // Each row holds a button id, then 1 if the home screen wallpaper must change and 1 if the
        // lock screen one must.
        int[][] choices = {{R.id.tv_set_home, 1, 0}, {R.id.tv_set_lock, 0, 1}, {R.id.tv_set_all, 1, 1}};
        for (int[] choice : choices) {
            // Bitmaps are captured before each choice and compared by identity, so a difference
            // means a new bitmap was set for that screen.
            Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
            Bitmap lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
            set.findViewById(R.id.button_setwallpaper).performClick();
            // The choice dialog opened by the set button is the latest dialog.
            ShadowDialog.getLatestDialog().findViewById(choice[0]).performClick();
            assertEquals(choice[1] == 1, home != shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertEquals(choice[2] == 1, lock != shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
            assertEquals(set.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void fullScreenShowsTheImage() throws Exception {
        openDetails(true);
        details.findViewById(R.id.ivFs).performClick();
        Intent intent = shadowOf(details).peekNextStartedActivity();
        // The full-screen URL is parentUrl plus images/, the id and .png, which is the same path
        // serverImage downloads.
        assertEquals(parentUrl + "images/2.png", intent.getStringExtra(Constants.WALLS_URL));
        Activity full = Launcher.follow(details);
        assertTrue(full instanceof FullScreenActivity);
        await(() -> ((ImageView) full.findViewById(R.id.ivWall)).getDrawable() != null);
    }

    /** The system's answer to a permission request: refused. */
    private void deny(Intent request) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // The result carries the names and results extras the system returns for a permission
        // request, here a single denial.
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_MEDIA_IMAGES})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        // receiveResult feeds the result back to the activity as the answer to its pending
        // request.
        shadowOf(details).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void refusedPermissionAsksAgainOrOpensSettings() throws Exception {
        openDetails(false);
        details.findViewById(R.id.ivDownload).performClick();
        // Without the permission, saving requests READ_MEDIA_IMAGES instead of downloading.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                shadowOf(details).getLastRequestedPermission().requestedPermissions);
        deny(shadowOf(details).getNextStartedActivity());
        // When no rationale is to be shown after a denial, the dialog's positive button leads to
        // the app's settings page.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "Permission Required"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the next started activity is
        // present.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(details).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + details.getPackageName(), settings.getDataString());

        // Once the system says a rationale should be shown, the same positive button asks for the
        // permission again instead.
        shadowOf(details.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        details.findViewById(R.id.ivDownload).performClick();
        deny(shadowOf(details).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(details).getNextStartedActivity().getAction());
    }

    @Test
    public void heartStoresAndRemovesTheShownWallpaper() throws Exception {
        openDetails(true);
        DbHelper db = new DbHelper(app());
        // The database is opened before any favourites are read.
        db.OpenDataBase();
        details.findViewById(R.id.btnFav).performClick();
        // The heart toggles wallpaper 2's row: one tap stores it, and the next removes it.
        assertEquals(1, db.getFavourite("2").getCount());
        details.findViewById(R.id.btnFav).performClick();
        assertEquals(0, db.getFavourite("2").getCount());
    }
}
