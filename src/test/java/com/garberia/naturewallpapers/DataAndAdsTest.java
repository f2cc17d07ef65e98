/*
 * Checks four things: the bundled favourites database, that every generated view binding inflates,
 * that each tab's banner and the interstitial on every adShow-th tap load, and that the shared
 * progress dialog closes only when dismissals match shows. Each test starts from AppTestBase's
 * reset counters with adShow at 3, so setting adCount decides which tap meets the ad.
 */
package com.garberia.naturewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garberia.naturewallpapers.databinding.DialogInternetErrorBinding;
import com.garberia.naturewallpapers.databinding.FragmentAllPosesBinding;
import com.garberia.naturewallpapers.databinding.FragmentLatestBinding;
import com.garberia.naturewallpapers.databinding.FragmentNotificationsBinding;
import com.garberia.naturewallpapers.databinding.FragmentPopularBinding;
import com.garberia.naturewallpapers.databinding.InfMoreAppsBinding;
import com.garberia.naturewallpapers.databinding.InfWallpaperBinding;
import com.garberia.naturewallpapers.databinding.LayoutAdsBinding;
import com.garberia.naturewallpapers.databinding.LayoutCategoriesBinding;
import com.garberia.naturewallpapers.databinding.LayoutForceUpdateBinding;
import com.garberia.naturewallpapers.databinding.LayoutImageWallBinding;
import com.garberia.naturewallpapers.models.WallpaperModel;
import com.garberia.naturewallpapers.ui.HomeActivity;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.DataBaseHelper;
import com.garberia.naturewallpapers.utils.DialogAsync;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;
import java.util.function.Function;

/** The bundled database, the view bindings and the ads, and the rules they rest on. */
public class DataAndAdsTest extends AppTestBase {

    @Test
    public void bundledDatabaseIsCopiedAndServesLikedRows() {
        // The copy must not exist beforehand, which shows it is the helper's constructor that
        // copies the bundled file into the databases folder.
        File copy = app().getDatabasePath("pog_multi");
        assertFalse(copy.exists());
        DataBaseHelper helper = new DataBaseHelper(app());
        assertTrue(copy.exists());

        List<WallpaperModel.WallpapersBean> liked = helper.getFavouriteList();
        // The bundled data holds two liked rows, the second with id 3, its image path and its
        // date.
        assertEquals(2, liked.size());
        assertEquals("3", liked.get(1).getId());
        assertEquals("images/3.png", liked.get(1).getImage());
        assertEquals("2021-03-03", liked.get(1).getDate_created());

        // Liking row 2 and unliking row 1 leaves rows 2 and 3 liked, with 2 first.
        assertTrue(helper.updateLiked("2", 1));
        assertTrue(helper.updateLiked("1", 0));
        assertEquals("2", helper.getFavouriteList().get(0).getId());
        assertEquals(2, new DataBaseHelper(app()).getFavouriteList().size());
    }

    @Test
    public void everyBindingInflatesItsLayout() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app(), R.style.AppTheme));
        // The inflater's context carries AppTheme, so theme attributes referenced by the layouts
        // resolve.
        List<Function<LayoutInflater, ViewBinding>> bindings = List.of(DialogInternetErrorBinding::inflate,
                FragmentAllPosesBinding::inflate, FragmentLatestBinding::inflate, FragmentNotificationsBinding::inflate,
                FragmentPopularBinding::inflate, InfMoreAppsBinding::inflate, InfWallpaperBinding::inflate,
                LayoutAdsBinding::inflate, LayoutCategoriesBinding::inflate, LayoutForceUpdateBinding::inflate,
                LayoutImageWallBinding::inflate);
        for (Function<LayoutInflater, ViewBinding> inflate : bindings) {
            assertNotNull(inflate.apply(inflater).getRoot());
        }
        // Spot checks that generated fields map to the views they name: the dialog's image id, the
        // favourite button sitting inside a parent, and the wall layout's root being its
        // rootlayout view.
        assertEquals(R.id.imageView, DialogInternetErrorBinding.inflate(inflater).imageView.getId());
        LayoutImageWallBinding wall = LayoutImageWallBinding.inflate(inflater);
        assertTrue(wall.btnFav.getParent() instanceof ViewGroup);
        assertEquals(wall.getRoot(), wall.rootlayout);
    }

    @Test
    public void bannersOfEveryTabLoadThroughTheAdStandIn() {
        // setup drives the activity through create, start, resume and visible.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Waits until the pager has attached all three tab pages before reading their banners.
        await(() -> pager.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            AdView banner = pager.getChildAt(i).findViewById(R.id.adView);
            // A loaded banner holds exactly one child view.
            assertEquals(1, banner.getChildCount());
        }
    }

    @Test
    public void allTabShowsTheInterstitialOnTheAdShowThTapThenOpensDetails() {
        // With adShow at 3 from the base class, this tap raises adCount to 3 and meets the
        // interstitial.
        Constants.adCount = 2;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv_all);
        await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.my_image_view).performClick();
        // No activity starts at the tap itself; details open only once the interstitial has
        // finished.
        assertNull(shadowOf(home).getNextStartedActivity());
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(3, Constants.adCount);
    }

    @Test
    public void progressDialogClosesOnlyWhenDismissesBalanceShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance returns the same dialog on both calls, so show is counted twice.
        DialogAsync.getInstance(activity).show();
        DialogAsync dialog = DialogAsync.getInstance(activity);
        dialog.show();
        dialog.dismiss();
        // One dismissal against two shows leaves the dialog open; the second closes it and clears
        // the shared instance.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
        assertNull(DialogAsync.dialogAsync);
    }
}
