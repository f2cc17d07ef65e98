/*
 * Runs the home screen: a tabbed ViewPager, a horizontal row of categories loaded from the server,
 * and an options menu that opens other screens or rate and share actions. onCreate wires the views
 * and, only when a connection is present, starts the asynchronous category request and registers
 * this activity as ForceUpdateChecker's update listener. The category response drops the entry
 * whose url matches this app's own url before binding the adapter, whose clicks open the tapped
 * item's url. onUpdateNeeded compares the server's version number with the installed version code
 * and gates the update dialog with a per-day date check and a shown flag kept in SharedPrefs.
 */
package com.garberia.naturewallpapers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.APIs.APIInterface;
import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.adapters.AdapterCategoriesHome;
import com.garberia.naturewallpapers.adapters.SectionsPagerAdapter;
import com.garberia.naturewallpapers.interfaces.RecyclerViewClickListener;
import com.garberia.naturewallpapers.models.ForceUpdateModel;
import com.garberia.naturewallpapers.models.WallpaperCategoriesModel;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.CustomTypefaceSpan;
import com.garberia.naturewallpapers.utils.DialogAsync;
import com.garberia.naturewallpapers.utils.ForceUpdateAlertDialog;
import com.garberia.naturewallpapers.utils.ForceUpdateChecker;
import com.garberia.naturewallpapers.utils.SharedPrefs;
import com.garberia.naturewallpapers.utils.Utility;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener, ForceUpdateChecker.OnUpdateNeededListener {

    SectionsPagerAdapter sectionsPagerAdapter;
    ViewPager viewPager;
    Activity activity;
    APIInterface apiInterface;
    /**
     * Fallback link for rate and share, read once in onCreate.
     */
    private String appUrl = "";
    private RecyclerView rv_cat;
    /**
     * Cleared before each category request and then replaced with the list from the response.
     */
    private ArrayList<WallpaperCategoriesModel.CategoryBean> arrayList_cat;
    private AdapterCategoriesHome adapterCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        activity = HomeActivity.this;

        viewPager = findViewById(R.id.view_pager);
        sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping does not
        // recreate their views.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        findViewById(R.id.fab_menu).setOnClickListener(this);

        apiInterface = APIClient.getClient().create(APIInterface.class);

        rv_cat = findViewById(R.id.rv_home_cat);
        rv_cat.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rv_cat.setLayoutManager(mLayoutManager);
        arrayList_cat = new ArrayList<>();
        appUrl = Utility.getAppUrl(activity);

        // Without a connection neither request is made, so the category row stays empty and no
        // update check runs on this launch.
        if (Utility.hasConnection(activity)) {
            getWallpaperCategories();

            // Registers this activity as the listener, so the result is handled in onUpdateNeeded
            // below.
            ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_menu) {
            Utility.toast(HomeActivity.this, "Fab");
        }
    }

    /**
     * Walks only the top-level items; submenus are reached through the recursion in
     * applyFontToMenuItem.
     */
    public static void applyFontToMenu(Menu m, Context _context) {
        for (int i = 0; i < m.size(); ++i) {
            MenuItem mi = m.getItem(i);
            applyFontToMenuItem(mi, _context);
        }
    }

    /**
     * Handles submenu items first, then replaces this item's title with a SpannableString whose
     * full length carries the app font; the typeface is loaded from assets again on every call,
     * once per item.
     */
    public static void applyFontToMenuItem(MenuItem mi, Context _context) {
        if (mi.hasSubMenu()) {
            for (int j = 0; j < mi.getSubMenu().size(); j++) {
                applyFontToMenuItem(mi.getSubMenu().getItem(j), _context);
            }
        }
        Typeface typeface;
        typeface = Typeface.createFromAsset(_context.getAssets(), Constants.APP_FONT);
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", typeface), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        // Fonts can only be applied after inflation, when the items and their titles exist;
        // returning true lets the menu show.
        applyFontToMenu(menu, this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_your_photo) {
            startActivity(new Intent(this, UploadYourPhotoActivity.class));
            return true;
        }
        if (id == R.id.menu_favourite) {
            startActivity(new Intent(this, FavouriteActivity.class));
            return true;
        }
        if (id == R.id.menu_rate_us) {
            // Prefers the rate link that SplashActivity stored from the server, and falls back to
            // this app's own url when Utility.isNull reports it missing.
            String rate = new SharedPrefs(activity).getAppRateLink();
            if (!Utility.isNull(rate)) {
                Utility.rateApp(activity, rate);
            } else {
                Utility.rateApp(activity, appUrl);
            }
            return true;
        }
        if (id == R.id.menu_share_app) {
            // Same order as for rating: the stored share link first, then appUrl.
            String share = new SharedPrefs(activity).getAppShareLink();
            if (!Utility.isNull(share)) {
                Utility.shareApp(activity, share);
            } else {
                Utility.shareApp(activity, appUrl);
            }
            return true;
        }
        if (id == R.id.menu_more_apps) {
            startActivity(new Intent(this, MoreAppsActivity.class));
            return true;
        }
        if (id == R.id.menu_privacy_policy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
            return true;
        }
        if (id == R.id.menu_disclaimer) {
            startActivity(new Intent(this, DisclaimerActivity.class));
            return true;
        }
        // Ids not matched above go to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the list, shows the progress dialog and enqueues the request. The callbacks run
     * later, and both of them dismiss the dialog whether or not data arrived.
     */
    private void getWallpaperCategories() {
        arrayList_cat.clear();
        DialogAsync.getInstance(activity).show();
        apiInterface.doGetCategories().enqueue(new Callback<WallpaperCategoriesModel>() {
            @Override
            public void onResponse(@NonNull Call<WallpaperCategoriesModel> call, @NonNull Response<WallpaperCategoriesModel> response) {
                DialogAsync.getInstance(activity).dismiss();
                WallpaperCategoriesModel model = response.body();
                // A null body, as Retrofit gives for a non-2xx status, leaves the row without an
                // adapter.
                if (model != null) {
                    String appUrl = Utility.getAppUrl(activity);

                    // Leave this app itself out of the category list
                    ArrayList<WallpaperCategoriesModel.CategoryBean> arrayList = model.getCategory();
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (appUrl.equalsIgnoreCase(arrayList.get(i).getUrl())) {
                            // The post-decrement recheck is needed because removal shifts the next
                            // element into index i. Example: [A, self, self, B]: at i=1 the first
                            // self is removed and i drops to 0; the loop then moves to 1, where
                            // the second self now sits, and removes it too, leaving [A, B].
                            arrayList.remove(i--);
                        }
                    }

                    arrayList_cat = model.getCategory();
                    adapterCategories = new AdapterCategoriesHome(activity, arrayList, new RecyclerViewClickListener() {
                        @Override
                        public void onClick(int pos) {
                            // Asks the adapter for the url at the clicked position at click time
                            // and passes it to OpenApp.
                            OpenApp(adapterCategories.getAppUrl(pos));
                        }
                    });
                    rv_cat.setAdapter(adapterCategories);
                }
            }

            @Override
            public void onFailure(@NonNull Call<WallpaperCategoriesModel> call, @NonNull Throwable t) {
                // Cancels the call and hides the progress dialog; the user gets no message and the
                // row stays empty.
                call.cancel();
                DialogAsync.getInstance(activity).dismiss();
            }
        });
    }

    /**
     * Opens any url with an ACTION_VIEW intent. If starting it throws, for example when no
     * installed app handles the uri, a long toast is shown instead and the stack trace is printed.
     */
    public void OpenApp(String str) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
        } catch (Exception e) {
            Toast.makeText(activity, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateNeeded(ForceUpdateModel model) {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;
        // If the package lookup fails, this stays 0, so any positive server version counts as
        // newer.
        Integer versionCode = 0;
        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }

        if (model != null && model.getAndroid_version() != null) {
            // The server value must be a decimal integer string, or parseInt throws
            // NumberFormatException. Example: server "12" with installed 11 passes this check;
            // server "11" does not.
            if (Integer.parseInt(model.getAndroid_version()) > versionCode) {
                if (shouldShowUpdateDialog()) {
                    // On a given day the dialog is shown only while the shown flag is still false.
                    if (!new SharedPrefs(activity).getBoolPref(Constants.PREF_FORCE_UPDATE_SHOWED)) {
                        ForceUpdateAlertDialog dialog = new ForceUpdateAlertDialog(activity, model, false);
                        dialog.show();
                    }
                }
            }
        }
    }

    // Resets the "shown" flag once per day so the update dialog can reappear
    private boolean shouldShowUpdateDialog() {
        boolean status = false;
        String prefUpdateDate = new SharedPrefs(activity).getStringPref(Constants.PREF_FORCE_UPDATE_DATE);
        String todayDate = Utility.getTodayDate();
        // Example: no stored date, or one that differs from today's, resets the flag to false and
        // returns true; the same date returns false, so no dialog appears until the date changes.
        // The stored date is not written here.
        if (prefUpdateDate == null || !todayDate.equalsIgnoreCase(prefUpdateDate)) {
            new SharedPrefs(activity).setBoolPref(false, Constants.PREF_FORCE_UPDATE_SHOWED);
            status = true;
        }
        return status;
    }

}
