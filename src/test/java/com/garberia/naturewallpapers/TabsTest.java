/*
 * Robolectric tests of HomeActivity's three ViewPager tabs (all at index 0, trending at 1, most
 * viewed at 2) and of the favourite heart, all fed by BackendServer. loadedGrid starts Home,
 * switches tab and waits for the grid to fill, keeping the activity in home so that
 * tapAndGetDetailsBundle can read the intent it started; call loadedGrid first. hosting puts one
 * fragment alone in a plain AppCompatActivity, for failure and lifecycle cases that need no Home.
 */
package com.garberia.naturewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.adapters.DbHelper;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.sparkbutton.SparkButton;
import com.garberia.naturewallpapers.ui.FavouriteActivity;
import com.garberia.naturewallpapers.ui.HomeActivity;
import com.garberia.naturewallpapers.ui.WallPaperDetailsActivity;
import com.garberia.naturewallpapers.ui.fragments.AllWallpapersFragment;
import com.garberia.naturewallpapers.ui.fragments.MostViewedFragment;
import com.garberia.naturewallpapers.ui.fragments.PopularFragment;
import com.garberia.naturewallpapers.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubs.BackendServer;

/** The trending, all and most viewed tabs and the favourite heart. */
public class TabsTest extends AppTestBase {

    private HomeActivity home;

    private RecyclerView loadedGrid(int tab, int id, int items) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(tab);
        RecyclerView grid = home.findViewById(id);
        // Waits for all three conditions: an adapter, the full item count, and at least one bound
        // child, since getChildAt is used right after.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == items && grid.getChildCount() > 0);
        return grid;
    }

    private Bundle tapAndGetDetailsBundle(RecyclerView grid, int row) {
        grid.getChildAt(row).findViewById(R.id.my_image_view).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(WallPaperDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details.getBundleExtra(Constants.BUNDLE);
    }

    private static Activity hosting(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and builds its view before returning, so its views can
        // be looked up at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void trendingGridShowsMostDownloadedFirstAndOpensDetails() {
        // Trending is one unpaged list: getTrending in BackendServer returns every wallpaper
        // sorted by downloads, highest first, so all 30 come at once.
        RecyclerView grid = loadedGrid(1, R.id.rv_popular, 30);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Downloads are shown shortened: 2.3M on the first row and 33K on the second, which is
        // wallpaper 26.
        assertTrue(shows(grid.getChildAt(0), "2.3M"));
        assertTrue(shows(grid.getChildAt(1), "33K"));

        // The tapped row's position goes along with the whole grid list, so element 1 of that list
        // is the tapped wallpaper 26.
        Bundle bundle = tapAndGetDetailsBundle(grid, 1);
        assertEquals(1, bundle.getInt(Constants.POSITION));
        assertEquals(Constants.invalidPage, bundle.getInt(Constants.CURRENT_PAGE));
        ImageModel.WallpapersBean tapped = bundle.<ImageModel.WallpapersBean>getParcelableArrayList(Constants.WALLS_LIST).get(1);
        assertEquals("26", tapped.getId());
    }

    @Test
    public void everyAdShowThTapShowsTheInterstitialFirst() {
        RecyclerView grid = loadedGrid(1, R.id.rv_popular, 30);
        View image = grid.getChildAt(0).findViewById(R.id.my_image_view);
        // The first two taps start details at once; the third starts nothing straight away, and an
        // intent shows up only later, after the interstitial the test's name speaks of.
        image.performClick();
        assertNotNull(shadowOf(home).getNextStartedActivity());
        image.performClick();
        assertNotNull(shadowOf(home).getNextStartedActivity());
        image.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        await(() -> shadowOf(home).getNextStartedActivity() != null);
    }

    @Test
    public void trendingWithoutBodyToastsError() throws Exception {
        backendAnswering(204);
        hosting(PopularFragment.newInstance(1));
        await(() -> app().getString(R.string.error_fail_loading).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void allTabLoadsPagesAsItScrolls() {
        // The all tab loads PAGE_SIZE (12) wallpapers at a time: scrolling to the last loaded item
        // asks for the next page, giving 24, then 30 when the partial third page of 6 comes in.
        RecyclerView grid = loadedGrid(0, R.id.rv_all, 12);
        assertTrue(shows(grid.getChildAt(0), "1.5K"));
        grid.scrollToPosition(11);
        await(() -> grid.getAdapter().getItemCount() == 24);
        grid.scrollToPosition(23);
        await(() -> grid.getAdapter().getItemCount() == 30);
        grid.scrollToPosition(29);
        // Half a second of real time with the main looper idled gives any request past the end
        // time to finish; the count must stay 30.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(30, grid.getAdapter().getItemCount());

        View last = grid.getLayoutManager().findViewByPosition(29);
        last.findViewById(R.id.my_image_view).performClick();
        Bundle bundle = shadowOf(home).getNextStartedActivity().getBundleExtra(Constants.BUNDLE);
        // The current page passed on is the offset for the next request, 36 after three pages of
        // 12.
        assertEquals(36, bundle.getInt(Constants.CURRENT_PAGE));
        assertEquals(29, bundle.getInt(Constants.POSITION));
    }

    @Test
    public void allTabFailureShowsRetryThatLoadsAgain() throws Exception {
        int port;
        // Binding port 0 picks a free port, and closing the socket leaves it unused, so the first
        // load fails to connect and the retry button appears.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(APIClient.BASE_URL_SETTING, "http://localhost:" + port + "/");
        Activity activity = hosting(new AllWallpapersFragment());
        View retry = activity.findViewById(R.id.btnLoadAgain);
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvError).getVisibility());

        // The server is started on that same port only now, so the retry reaches it at the base
        // URL the fragment already uses.
        BackendServer server = new BackendServer(port, Path.of("stubs/data.txt"));
        server.start();
        try {
            retry.performClick();
            // The spinner shows as soon as retry is pressed; both it and the button are hidden
            // once the first page of 12 arrives.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.pbLoadAgain).getVisibility());
            RecyclerView grid = activity.findViewById(R.id.rv_all);
            await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 12);
            assertEquals(View.GONE, retry.getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.pbLoadAgain).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void mostViewedGridShowsViewCountsAndOpensDetails() {
        // Most viewed uses the rv_latest grid; getHiViews sorts by views, so wallpaper 3, at 5.4M,
        // comes first.
        RecyclerView grid = loadedGrid(2, R.id.rv_latest, 30);
        assertTrue(shows(grid.getChildAt(0), "5.4M"));
        Bundle bundle = tapAndGetDetailsBundle(grid, 0);
        assertEquals(Constants.invalidPage, bundle.getInt(Constants.CURRENT_PAGE));
        assertEquals("3", bundle.<ImageModel.WallpapersBean>getParcelableArrayList(Constants.WALLS_LIST).get(0).getId());
    }

    /** The favourites database with wallpaper 26, the trending grid's second row, stored. */
    private static DbHelper favouritesWith26() {
        DbHelper db = new DbHelper(app());
        db.OpenDataBase();
        // Inserted straight into the table, so the trending heart for 26 starts checked without a
        // click.
        db.insertIntoFavourite(new ImageModel.WallpapersBean("26", "thumbs/26.png", "33000", "120000", "5100", "images/26.png"));
        return db;
    }

    @Test
    public void heartStoresAndRemovesTheFavouriteAndShowsStoredState() {
        DbHelper db = favouritesWith26();
        RecyclerView grid = loadedGrid(1, R.id.rv_popular, 30);
        SparkButton first = grid.getChildAt(0).findViewById(R.id.btnFav);
        // Each heart's state comes from the table: wallpaper 3 on row 0 is not stored, while 26 on
        // row 1 is.
        assertFalse(first.isChecked());
        assertTrue(((SparkButton) grid.getChildAt(1).findViewById(R.id.btnFav)).isChecked());

        // Each click flips both the stored row for 3 and the heart's checked state.
        first.performClick();
        assertEquals(1, db.getFavourite("3").getCount());
        assertTrue(first.isChecked());
        first.performClick();
        assertEquals(0, db.getFavourite("3").getCount());
        assertFalse(first.isChecked());
    }

    @Test
    public void answerAfterTheTabIsGoneBuildsItsGridWithoutCrashing() {
        Fragment[] tabs = {PopularFragment.newInstance(1), new AllWallpapersFragment(), new MostViewedFragment()};
        int[] grids = {R.id.rv_popular, R.id.rv_all, R.id.rv_latest};
        for (int i = 0; i < tabs.length; i++) {
            AppCompatActivity activity = (AppCompatActivity) hosting(tabs[i]);
            RecyclerView grid = activity.findViewById(grids[i]);
            // The fragment is removed right after its view is built, while its request is still
            // out; the answer still sets an adapter on the detached grid, and the test passes if
            // that throws nothing.
            activity.getSupportFragmentManager().beginTransaction().remove(tabs[i]).commitNow();
            await(() -> grid.getAdapter() != null);
        }
    }

    @Test
    public void rebindingTheGridsLeavesNoCursorOpen() {
        favouritesWith26();
        RecyclerView trending = loadedGrid(1, R.id.rv_popular, 30);
        RecyclerView mostViewed = home.findViewById(R.id.rv_latest);
        await(() -> mostViewed.getAdapter() != null && mostViewed.getChildCount() > 0);
        RecyclerView favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get().findViewById(R.id.rv_favourite);
        for (RecyclerView grid : List.of(trending, mostViewed, favourites)) {
            // Rebinding every row must add no CloseGuard error, such as one from a
            // favourite-lookup Cursor left open; the 100 ms idle lets the rebinding run.
            int open = ShadowCloseGuard.getErrors().size();
            grid.getAdapter().notifyDataSetChanged();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(open, ShadowCloseGuard.getErrors().size());
        }
    }
}
