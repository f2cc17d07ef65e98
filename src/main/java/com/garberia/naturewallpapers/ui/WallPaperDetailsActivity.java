/*
 * Shows a swipeable pager of wallpapers handed in through the launching intent and lets the user
 * open the current one full screen, mark it as a favourite, or share, save or set it. Each page
 * change refreshes the favourite state from DbHelper and fetches the item's view and download
 * counts, recording a view on the way. When paging is active, reaching the last item fetches the
 * next page and appends it to the pager's list. Share, save and set pass through a permission
 * check and an interstitial ad gate, then reach goNext. goNext either reuses an image already in
 * the MediaStore or downloads it, writes it into the MediaStore, and then shares it, confirms it
 * or hands it to SetWallpaperActivity. Fields such as type, url, file, downloadFileName and
 * downloadFileUri carry the pending action across these asynchronous steps, so each must be set
 * before the callback that reads it runs.
 */
package com.garberia.naturewallpapers.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.APIs.APIInterface;
import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.adapters.DbHelper;
import com.garberia.naturewallpapers.models.ImageDetailsModel;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.sparkbutton.SparkButton;
import com.garberia.naturewallpapers.sparkbutton.SparkEventListener;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.DialogAsync;
import com.garberia.naturewallpapers.utils.Methods;
import com.garberia.naturewallpapers.utils.NetworkLogUtility;
import com.garberia.naturewallpapers.utils.NetworkUtility;
import com.garberia.naturewallpapers.utils.SharedPrefs;
import com.garberia.naturewallpapers.utils.Utility;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SparkEventListener so that taps on the favourite button arrive in onEvent.
 */
public class WallPaperDetailsActivity extends AppCompatActivity implements SparkEventListener {

    private static final String TAG = WallPaperDetailsActivity.class.getSimpleName();
    RelativeLayout coordinatorLayout;
    Methods methods;
    ViewPager viewpager;
    LinearLayout llFsParent, llBackParent;
    Intent intent;
    /**
     * Seeded from the intent bundle and grown in place by the paging callback; the adapter reads
     * its size directly, so appending and then calling notifyDataSetChanged extends the pager.
     */
    private ArrayList<ImageModel.WallpapersBean> arrayListWall;
    DbHelper db;
    SparkButton bFav;
    Activity activity;
    ImageView ivFs, ivShare, ivDownload, ivSet, ivActionBar;
    private TextView tvViews, tvDownloads;
    LinearLayout llActionBar;
    ImageView ivViews;
    int pos;
    private AdView adView;
    InterstitialAd mInterstitialAd;
    /**
     * currentPage is the server offset passed to doGetWallpapers, advanced by PAGE_SIZE after each
     * page arrives; a value of 0 or Constants.invalidPage turns paging off in onPageSelected.
     */
    int currentPage = 0, AD_CODE_SET_WALLPAPER = 0, AD_CODE_DOWNLOAD = 1, AD_CODE_SHARE = 2, AD_CODE;
    /**
     * isLastPage stops further fetches once a page comes back shorter than PAGE_SIZE or the server
     * answers HTTP 400.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * parentUrl is the base joined to each item's image path and is replaced by every fetched
     * page; type holds the pending action ("set", "share" or "download") until goNext runs, which
     * can be after an ad or a permission prompt.
     */
    private String parentUrl, downloadFileName, type;
    String saveImage;
    /**
     * Full URL of the current wallpaper, built in goNext; getFileUri, saveFile and the share
     * intents read it for the MIME type, so goNext must run before any of them.
     */
    private URL url;
    /**
     * Example: with currentPage 12, a full page of 12 moves the offset to 24, while a page of 7
     * marks the last page.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * Target file under pictureDir named after the URL; before Android 10 its path becomes the
     * MediaStore DATA value and the set flow's file Uri.
     */
    private File file;
    private ProgressDialog pDialog;
    /**
     * Request codes that route onRequestPermissionsResult; the Android 10 to 12
     * READ_EXTERNAL_STORAGE request also uses 102, so it shares the storage branch and dialog.
     */
    final int MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES = 103;
    final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 102;
    ImagePagerAdapter pagerAdapter;
    /**
     * App-specific Pictures directory on Android 10 and later, the public Pictures directory
     * before that.
     */
    private File pictureDir;
    private String urlFileName;
    private SharedPreferences sharedPreferences;
    APIInterface apiInterface;
    /**
     * MediaStore Uri of the image being handled, set either by a getFileUri hit or by the insert
     * in saveFile; the share and set flows read it.
     */
    private Uri downloadFileUri;
    Uri fileUri;
    /**
     * Identifier read from preferences (default "def") and sent with the paging, view and download
     * calls.
     */
    private String aid = "";
    /**
     * Link appended to share text; init falls back to the app's store URL when none is stored.
     */
    private String statusShareUrl = "";
    private boolean isFullScreen = false;
    private BottomSheetDialog dialog_views;
    /**
     * Empty until the first details response arrives; the bottom sheet shows these strings as they
     * are.
     */
    private String totalViews = "";
    private String totalDownloads = "";
    ArrayList<ImageModel.WallpapersBean> statusBean;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_paper_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the guard before configuring the up button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        init();
    }

    /**
     * Order matters: the list must be read from the bundle before the adapter is attached and
     * before setFavouriteState and getImageDetails index it by the pager's current item.
     */
    void init() {

        activity = this;
        db = new DbHelper(activity);
        // The database opened here stays open for the activity's life and is closed in onDestroy.
        db.OpenDataBase();
        db.getReadableDatabase();

        statusShareUrl = new SharedPrefs(activity).getStatusShareLink();
        if (Utility.isNull(statusShareUrl)) {
            statusShareUrl = Utility.getAppUrl(activity);
        }

        // getExternalFilesDir needs no storage permission; the older public directory is created
        // if missing, and a failure to create it is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pictureDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        } else {
            pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (pictureDir != null && !pictureDir.exists()) {
                if (pictureDir.mkdirs()) {
                    Log.d(TAG, "picture dir created");
                } else {
                    Log.e(TAG, "error in picture dir creation");
                }
            }
        }

        // Preferences file is named by Constants.FOLDER_NAME and opened privately to the app.
        sharedPreferences = activity.getSharedPreferences(Constants.FOLDER_NAME, MODE_PRIVATE);
        aid = sharedPreferences.getString(Constants.AID, "def");

        apiInterface = APIClient.getClient().create(APIInterface.class);

        coordinatorLayout = findViewById(R.id.rl);

        methods = new Methods(this);
        llActionBar = findViewById(R.id.llActionBar);
        llBackParent = findViewById(R.id.llBackParent);
        ivActionBar = findViewById(R.id.ivActionBack);
        llFsParent = findViewById(R.id.llFsParent);
        ivFs = findViewById(R.id.ivFs);
        ivShare = findViewById(R.id.ivShare);
        ivDownload = findViewById(R.id.ivDownload);
        ivSet = findViewById(R.id.ivSet);
        tvDownloads = findViewById(R.id.tvDownloads);
        ivViews = findViewById(R.id.ivViews);
        tvViews = findViewById(R.id.tvViews);
        bFav = findViewById(R.id.btnFav);
        bFav.setEventListener(this);
        intent = getIntent();
        // Precondition: the launching intent must carry Constants.BUNDLE with position, current
        // page, wallpaper list and parent URL; without the bundle the getInt call throws.
        Bundle b = intent.getBundleExtra(Constants.BUNDLE);
        pos = b.getInt(Constants.POSITION);
        currentPage = b.getInt(Constants.CURRENT_PAGE);
        arrayListWall = b.getParcelableArrayList(Constants.WALLS_LIST);
        parentUrl = b.getString(Constants.PARENT_URL);

        pagerAdapter = new ImagePagerAdapter();
        viewpager = findViewById(R.id.vp_wall_details);
        viewpager.setAdapter(pagerAdapter);
        // The page is selected before the listener below is added, so onPageSelected does not fire
        // for it; the next two calls do that work once for the opening item.
        viewpager.setCurrentItem(pos);
        setFavouriteState();
        getImageDetails(arrayListWall.get(viewpager.getCurrentItem()).getId());

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int page) {
                // Reads the pager's current item rather than the page argument; after a selection
                // the two are the same index.
                int currentItem = viewpager.getCurrentItem();
                setFavouriteState();
                getImageDetails(arrayListWall.get(currentItem).getId());

                // load the next page when the last loaded wallpaper is reached
                if (currentPage != Constants.invalidPage) {
                    // Example: with 12 loaded items and currentPage 12, selecting index 11 calls
                    // loadMoreItems; the isLoading flag is not consulted here.
                    if (currentPage != 0 && !isLastPage) {
                        if (currentItem == arrayListWall.size() - 1) {
                            loadMoreItems();
                        }
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setListeners();

        loadBanner();


    }

    void setListeners() {

        // All three back targets go through onBackPressed, which also dismisses a visible progress
        // dialog.
        llActionBar.setOnClickListener(v -> {
            onBackPressed();
        });

        llBackParent.setOnClickListener(v -> {
            onBackPressed();
        });

        ivActionBar.setOnClickListener(v -> {
            onBackPressed();
        });

        // Both full-screen controls open FullScreenActivity with parentUrl joined to the current
        // item's image path.
        llFsParent.setOnClickListener(view -> {
            String wallUrl = parentUrl + arrayListWall.get(viewpager.getCurrentItem()).getImage();
            Intent intent = new Intent(WallPaperDetailsActivity.this, FullScreenActivity.class);
            intent.putExtra(Constants.WALLS_URL, wallUrl);
            startActivity(intent);
        });

        ivFs.setOnClickListener(view -> {
            String wallUrl = parentUrl + arrayListWall.get(viewpager.getCurrentItem()).getImage();
            Intent intent = new Intent(WallPaperDetailsActivity.this, FullScreenActivity.class);
            intent.putExtra(Constants.WALLS_URL, wallUrl);
            startActivity(intent);
        });

        // Share, download and set each record the action first; if permission is missing, checkPer
        // starts a request, and a grant later resumes through onRequestPermissionsResult straight
        // into goNext without the ad gate.
        ivShare.setOnClickListener(view -> {
            AD_CODE = AD_CODE_SHARE;
            type = "share";
            if (checkPer()) {
                showInterstitial();
            }
        });

        ivDownload.setOnClickListener(view -> {
            AD_CODE = AD_CODE_DOWNLOAD;
            type = "download";
            if (checkPer()) {
                showInterstitial();
            }
        });

        ivViews.setOnClickListener(view -> {
            showBottomSheetDialog();
        });

        ivSet.setOnClickListener(view -> {
            type = "set";
            if (checkPer()) {
                showInterstitial();
            }
        });

    }

    /**
     * Builds the URL of the item on screen at the moment it runs, which may differ from the item
     * shown when the button was tapped if the user swiped during an ad.
     */
    void goNext() {
        try {
            url = new URL(parentUrl + arrayListWall.get(viewpager.getCurrentItem()).getImage());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Maps type to download's action tag; "download" becomes "save", and each branch logs and
        // swallows any exception.
        switch (type) {
            case "set":
                try {
                    download(url, "set");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "share":
                try {
                    download(url, "share");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "download":
                try {
                    download(url, "save");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Constants.adCount is a static counter shared across the app, so an ad shows only on every
     * adShow-th action; if adShow were 3, the 3rd, 6th and so on would show one. When an ad is
     * shown, goNext is deferred to the ad's dismiss or show-failure callback.
     */
    void showInterstitial() {

        Constants.adCount++;
        if (Constants.adCount % Constants.adShow == 0) {

            // With no loaded ad, the action goes ahead at once instead of waiting.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
            } else {
                goNext();
            }


        } else {
            goNext();
        }

    }

    /**
     * Loads a single interstitial for the unit id held in the string resources; onResume calls
     * this while online, and so does each dismissal.
     */
    void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(activity, getString(R.string.ad_interstitial), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // The callbacks are attached before the ad can be shown, so every show
                        // ends in either a dismissal or a show failure that runs the pending
                        // action.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback
                                (new FullScreenContentCallback() {

                                    // The pending action waits for dismissal, and the next ad is
                                    // preloaded here. If the ad fails to show, the reference is
                                    // cleared and the action runs at once.
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        mInterstitialAd = null;
                                        loadInterstitial();
                                        goNext();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        mInterstitialAd = null;
                                        goNext();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();
                                        // Clearing the reference once the ad is on screen prevents
                                        // showInterstitial from showing the same ad twice; the
                                        // next load starts only on dismissal.
                                        mInterstitialAd = null;
                                    }
                                });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A null reference makes showInterstitial fall straight through to goNext.
                        mInterstitialAd = null;
                    }

                });


    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow finishes the activity; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A favourite counts as set when the DbHelper cursor for the item's id holds at least one row;
     * the cursor is closed after reading.
     */
    void setFavouriteState() {
        String id = arrayListWall.get(viewpager.getCurrentItem()).getId();
        Cursor favourite = db.getFavourite(id);
        if (favourite.getCount() > 0) {
            bFav.setChecked(true);
        } else {
            bFav.setChecked(false);
        }
        favourite.close();

    }

    void loadBanner() {

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }

    @Override
    public boolean onEvent(SparkButton button, boolean buttonState) {
        // Acts on the item on screen: a false buttonState inserts the wallpaper into favourites, a
        // true one deletes it by id.
        ImageModel.WallpapersBean wallpaper = arrayListWall.get(viewpager.getCurrentItem());
        String id = wallpaper.getId();
        if (!buttonState) {
            db.insertIntoFavourite(wallpaper);
        } else {
            db.deleteFavourite(id);
        }
        Cursor favourites = db.getAllFavourites();
        favourites.getCount();
        favourites.close();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Dismissing first keeps the progress dialog from outliving the activity's window.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Closes the database opened in init.
        db.close();
        super.onDestroy();
    }

    /**
     * Shows the shared DialogAsync and enqueues a fetch at the current offset; the callback below
     * dismisses the dialog and merges the results.
     */
    private void loadMoreItems() {

        isLoading = true;
        DialogAsync.getInstance(activity).show();
        apiInterface.doGetWallpapers(currentPage, aid).enqueue(findWallsNextFetchCallback);
    }

    /**
     * On success it swaps in the new parentUrl, appends the items, refreshes the adapter and
     * advances the offset; on failure the list and offset stay as they were.
     */
    private Callback<ImageModel> findWallsNextFetchCallback = new Callback<ImageModel>() {
        @Override
        public void onResponse(Call<ImageModel> call, Response<ImageModel> response) {
            isLoading = false;
            DialogAsync.getInstance(activity).dismiss();
            if (response.isSuccessful()) {
                ImageModel catData = response.body();
                if (catData != null) {
                    // Replacing parentUrl means pages built after this point load images from the
                    // new base.
                    parentUrl = catData.getParentUrl();
                    ArrayList<ImageModel.WallpapersBean> arrayListWall
                            = catData.getWallpapers();
                    if (arrayListWall != null) {
                        if (arrayListWall.size() > 0) {
                            WallPaperDetailsActivity.this.arrayListWall.addAll(arrayListWall);
                        }

                        pagerAdapter.notifyDataSetChanged();
                        currentPage = currentPage + PAGE_SIZE;
                        // A short page, including an empty one, marks the end of the list so
                        // onPageSelected stops fetching.
                        if (arrayListWall.size() < PAGE_SIZE) {
                            isLastPage = true;
                        }

                    }
                }
            } else {
                // The server answering HTTP 400 is taken as "no more pages".
                if (response.code() == 400) {
                    isLastPage = true;
                }
            }
        }

        @Override
        public void onFailure(Call<ImageModel> call, Throwable t) {
            // Cancelled calls are logged but not passed to NetworkUtility.
            DialogAsync.getInstance(activity).dismiss();
            NetworkLogUtility.logFailure(call, t);
            if (!call.isCanceled()) {
                NetworkUtility.isKnownException(t);
            }
        }
    };

    /**
     * Returns true when the permission for this API level is already held. Otherwise it starts a
     * request and returns false, and the action resumes from onRequestPermissionsResult. Android
     * 13 and later need READ_MEDIA_IMAGES (code 103), Android 10 to 12 READ_EXTERNAL_STORAGE (code
     * 102), and earlier versions WRITE_EXTERNAL_STORAGE (code 102).
     */
    public Boolean checkPer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readMediaImages = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);
            if (readMediaImages != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES);
                return false;
            } else {
                return true;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int readStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    return false;
                } else {
                    return true;
                }

            } else {
                int writeStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                    return false;
                } else {
                    return true;
                }

            }
        }
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE only, whatever the API level, and requests it with code 102
     * when missing.
     */
    public Boolean checkPer1() {
        int writeStoragePermission = ContextCompat.checkSelfPermission
                (this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * A grant runs the pending action through goNext; a denial opens an explanation dialog; an
     * empty result array, as after an interrupted request, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goNext();
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionDialog();
                }
                return;
            }
            case MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goNext();
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    showPermissionDialogForMedia();
                }
                return;
            }
        }
    }

    /**
     * The dialog cannot be cancelled. OK re-requests the permission while the system would still
     * show its prompt, and otherwise opens the app's settings page, since a permanently denied
     * request no longer prompts.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeDialog);
        builder.setTitle("Permission Required");
        builder.setMessage("In order to Save, Share & Set wallpaper we need storage permission");
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (shouldShowRequestPermissionRationale
                        (android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                } else {
                    askPermissionFromSettings();
                }
            }
        });
        builder.show();
    }

    private void showPermissionDialogForMedia() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeDialog);
        builder.setTitle("Permission Required");
        builder.setMessage("In order to Save, Share & Set wallpaper we need Photos and video permission");
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (shouldShowRequestPermissionRationale
                        (android.Manifest.permission.READ_MEDIA_IMAGES)) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_MEDIA_IMAGES},
                            MY_PERMISSIONS_REQUEST_READ_MEDIA_IMAGES);
                } else {
                    askPermissionFromSettings();
                }
            }
        });
        builder.show();
    }

    /**
     * Opens the system details screen for this package so the user can grant the permission there.
     */
    private void askPermissionFromSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Fetches the counts for one wallpaper id; any response, even one with no body, first triggers
     * updateViews for the same id, so each page selection records one view.
     */
    private void getImageDetails(String id) {
        Call<ImageDetailsModel> responseCall = apiInterface.getImageDetails(id);
        responseCall.enqueue(new Callback<ImageDetailsModel>() {
            @Override
            public void onResponse(@NonNull Call<ImageDetailsModel> call,
                                   @NonNull Response<ImageDetailsModel> response) {

                ImageDetailsModel dataModel = response.body();
                updateViews(id);
                if (dataModel != null) {
                    if (dataModel.isSuccess()) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Both counts arrive as strings and are parsed with
                                    // Long.parseLong before formatting, so they must be numeric.
                                    totalViews = dataModel.getViews();
                                    totalDownloads = dataModel.getDownloads();
                                    tvDownloads.setText(Utility.coolNumberFormat(Long.parseLong(totalDownloads)));
                                    tvViews.setText(Utility.coolNumberFormat(Long.parseLong(totalViews)));

                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImageDetailsModel> call, @NonNull Throwable t) {
                // On failure the displayed counts keep their previous values.
                call.cancel();
            }
        });
    }

    /**
     * Records a view for aid and id; a successful reply's views count replaces the displayed one.
     */
    private void updateViews(String id) {
        Call<ImageDetailsModel> responseCall = apiInterface.setViews(aid, id);
        responseCall.enqueue(new Callback<ImageDetailsModel>() {
            @Override
            public void onResponse(@NonNull Call<ImageDetailsModel> call,
                                   @NonNull Response<ImageDetailsModel> response) {

                ImageDetailsModel dataModel = response.body();
                if (dataModel != null) {
                    if (dataModel.isSuccess()) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    totalViews = dataModel.getViews();
                                    tvViews.setText(Utility.coolNumberFormat(Long.parseLong(totalViews)));

                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImageDetailsModel> call, @NonNull Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Records a download for aid and id; callApi(String) calls this only after the image was
     * written, and the returned count replaces the displayed one.
     */
    private void updateDownloads(String id) {
        Call<ImageDetailsModel> responseCall = apiInterface.setDownloads(aid, id);
        responseCall.enqueue(new Callback<ImageDetailsModel>() {
            @Override
            public void onResponse(@NonNull Call<ImageDetailsModel> call,
                                   @NonNull Response<ImageDetailsModel> response) {

                ImageDetailsModel dataModel = response.body();
                if (dataModel != null) {
                    if (dataModel.isSuccess()) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    totalDownloads = dataModel.getDownloads();
                                    tvDownloads.setText(Utility.coolNumberFormat(Long.parseLong(totalDownloads)));

                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImageDetailsModel> call, @NonNull Throwable t) {
                call.cancel();
            }
        });
    }

    private String getFileMimeType(URL url) {
        // Returns "image/*" for an unknown extension. For example, ".../a.jpg" gives extension
        // "jpg" and type "image/jpeg".
        String extension = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(url));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "image/*";
    }

    /**
     * Preloads an interstitial on every resume while online; each successful load replaces any ad
     * reference still held.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.hasConnection(activity)) {
            loadInterstitial();
        }
    }

    /**
     * Pages are inflated on demand; the object returned for each page is its view, which is what
     * isViewFromObject compares.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater = getLayoutInflater();

        ImagePagerAdapter() {


        }

        @Override
        public int getCount() {
            // Tracks the live list size, so appended pages appear after notifyDataSetChanged.
            return arrayListWall.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {


            View imageLayout = inflater.inflate(R.layout.inf_wallpaper, view, false);
            ImageView myImageView = imageLayout.findViewById(R.id.my_image_view);

            // Items with an empty image path still get a blank page, so pager positions stay
            // aligned with list indices.
            if (!Utility.isNull(arrayListWall.get(position).getImage())) {

                com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                };

                // Callbacks are empty, so a failed load leaves the page blank with no message.
                Picasso.get()
                        .load(parentUrl + arrayListWall.get(position).getImage())
                        .into(myImageView, callback);
            }

            // Adds the page to the container and returns that same view as the page key.
            view.addView(imageLayout, 0);
            return imageLayout;

        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

    }

    /**
     * Derives the file name from the URL, for example ".../abc.jpg" gives "abc.jpg", then asks the
     * MediaStore for a matching image. A miss downloads through callApi; a hit reuses the stored
     * Uri, only confirming for a save and sharing or setting otherwise. An invalid URL does
     * nothing.
     */
    private void download(URL url, String postDownload) {
        if (URLUtil.isValidUrl(url.toString())) {
            downloadFileName = URLUtil.guessFileName(String.valueOf(url), null, null);
            file = new File(pictureDir, downloadFileName);

            // file must be assigned before getFileUri because the pre-Android 10 query matches on
            // its absolute path.
            fileUri = getFileUri(downloadFileName);

            if (fileUri == null) {

                callApi(postDownload);
            } else {
                // the wallpaper is already in the media store
                downloadFileUri = fileUri;
                if (postDownload.equalsIgnoreCase("save")) {
                    methods.showSnackBar(coordinatorLayout,
                            getResources().getString(R.string.wallpaper_already_saved));
                } else {
                    postAlreadyDownload(postDownload);
                }
            }
        }
    }

    /**
     * Downloads the current URL with a progress dialog, writes it through saveFile, counts the
     * download and finishes the requested action.
     */
    private void callApi(String postDownload) {
        pDialog = new ProgressDialog(this, android.app.AlertDialog.THEME_HOLO_LIGHT);
        if (postDownload.equals("save")) {
            pDialog.setMessage(getResources().getString(R.string.downloading_wallpaper));
        } else {
            pDialog.setMessage(getResources().getString(R.string.please_wait));
        }

        pDialog.setIndeterminate(false);
        // The dialog is shown only while the activity is not finishing, avoiding a dialog attached
        // to a closing window.
        if (!activity.isFinishing()) {
            pDialog.show();
        }


        String id = arrayListWall.get(viewpager.getCurrentItem()).getId();
        // The download goes through the API client, using the full image URL as the request
        // target.
        Call<ResponseBody> result = apiInterface.download(url.toString());
        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // saveFile inserts the MediaStore row and sets downloadFileUri, which
                        // postDownload then reads; a false result ends after the dialog is
                        // dismissed, with no message.
                        boolean writtenToDisk = saveFile(response.body());
                        if (writtenToDisk) {

                            // Counts the item that was shown when the download started.
                            updateDownloads(id);

                            postDownload(postDownload);

                        }
                    }
                } else {
                    // A non-success HTTP status only shows a toast; the error body is fetched but
                    // not read.
                    Toast.makeText(WallPaperDetailsActivity.this, "There is an error downloading wallpaper..", Toast.LENGTH_SHORT).show();
                    try {
                        response.errorBody();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(WallPaperDetailsActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs after a fresh download. "share" sends the stored image with a message built from the
     * share text, the app name and statusShareUrl; "set" opens SetWallpaperActivity; "save" shows
     * a confirmation.
     */
    void postDownload(String postDownload) {
        switch (postDownload) {
            case "share":

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, downloadFileUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message) + "\n" + getString(R.string.app_name) + " - " + statusShareUrl);
                shareIntent.setType(getFileMimeType(url));
                // The read grant lets the receiving app open the content Uri.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_wallpaper)));
                break;

            case "set":
                // SetWallpaperActivity receives the image through static fields in Constants;
                // Android 10 and later get the MediaStore Uri, earlier versions a file Uri built
                // from the path stored as DATA.
                Constants.file = file;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Constants.uri_setwall = downloadFileUri;
                } else {
                    Constants.uri_setwall = Uri.fromFile(file);
                }
                startActivity(new Intent(this, SetWallpaperActivity.class));
                break;

            case "save":
                methods.showSnackBar(coordinatorLayout,
                        getResources().getString(R.string.wallpaper_saved));
                break;
        }
    }

    /**
     * Same share and set handling as postDownload for an image that is already stored, except that
     * the share carries no text; download(URL, String) handles "save" itself.
     */
    void postAlreadyDownload(String postDownload) {
        switch (postDownload) {
            case "share":

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, downloadFileUri);

                shareIntent.setType(getFileMimeType(url));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_wallpaper)));
                break;

            case "set":
                Constants.file = file;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Constants.uri_setwall = downloadFileUri;
                } else {
                    Constants.uri_setwall = Uri.fromFile(file);
                }
                startActivity(new Intent(this, SetWallpaperActivity.class));
                break;

        }
    }

    /**
     * Uses the downloadFileName left by the last download(URL, String) call rather than deriving
     * one, so that call must have run first; on a hit it only shows a toast.
     */
    private void download(URL url) {
        if (URLUtil.isValidUrl(url.toString())) {

            Uri fileUri = getFileUri(downloadFileName);

            if (fileUri == null) {

                callApi();
            } else {
                // Uri already exists
                downloadFileUri = fileUri;
                Toast.makeText(this, "exist", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Finds an image this activity stored earlier for the current file name and returns its
     * content Uri, or null when none matches.
     */
    private Uri getFileUri(String fileName) {

        ContentResolver contentResolver = WallPaperDetailsActivity.this.getContentResolver();
        String MEDIA_TYPE = "image/*";
        String[] projection;
        // Android 10 and later match on name, exact MIME type, the Pictures relative path and this
        // package as owner, so only rows this app inserted qualify. Earlier versions match on
        // name, the exact or generic image MIME type, and the absolute path of file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            projection = new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    MediaStore.MediaColumns.OWNER_PACKAGE_NAME};
        } else {
            projection = new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATA};
        }

        String selection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selection = MediaStore.Images.Media.DISPLAY_NAME + " = ? AND " + MediaStore.Images.Media.MIME_TYPE + " = ? AND " +
                    MediaStore.MediaColumns.RELATIVE_PATH + " = ? AND " +
                    MediaStore.MediaColumns.OWNER_PACKAGE_NAME + " = ?";
        } else {
            selection = MediaStore.Images.Media.DISPLAY_NAME + " = ? AND (" + MediaStore.Images.Media.MIME_TYPE + " = ? OR " + MediaStore.Images.Media.MIME_TYPE +
                    " = ?) AND " + MediaStore.Images.Media.DATA + " = ?";
        }

        String type = getFileMimeType(url);
        String selectionArgs[];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The trailing slash matches the form in which MediaStore keeps RELATIVE_PATH.
            selectionArgs = new String[]{fileName, type, Environment.DIRECTORY_PICTURES.concat("/"), getPackageName()};
        } else {
            // Depends on file and url having been set, as download(URL, String) does.
            selectionArgs = new String[]{fileName, type, MEDIA_TYPE, file.getAbsolutePath()};
        }

        Uri collection;
        Uri downloadUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        // Sorting by _ID descending puts the most recently inserted match first.
        Cursor cursor = contentResolver.query(
                collection,
                projection,
                selection,
                selectionArgs,
                MediaStore.Images.Media._ID + " Desc"
        );


        // Returns on the first row, as soon as its _ID column is reached; other columns met before
        // it are only logged.
        if (cursor != null && (cursor.getCount() > 0)) {

            String[] columns = cursor.getColumnNames();
            if (columns != null && columns.length > 0) {
                cursor.moveToFirst();
                for (int totalRows = 0; totalRows < cursor.getCount(); ++totalRows) {

                    String columnValue;

                    for (String column : columns) {
                        try {
                            // A failure reading one column is logged and the loop moves on to the
                            // next column.
                            columnValue = cursor.getString(cursor.getColumnIndex(column));
                            if (MediaStore.Images.Media._ID.equals(column)) {

                                // Builds the item Uri by appending the id to the collection Uri;
                                // an id of 42 gives the collection Uri followed by "/42".
                                downloadUri = Uri.parse(collection.toString().concat("/").concat(columnValue));
                                Log.d(TAG, column + " = " + columnValue + " download uri " + downloadUri.toString());
                                cursor.close();
                                return downloadUri;
                            } else {

                                Log.d(TAG, column + " = " + columnValue);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    cursor.moveToNext();
                }
                cursor.close();
            }
        } else if (cursor != null) {
            // An empty result is closed, and null is returned so the caller downloads.
            cursor.close();
        }

        return downloadUri;
    }

    /**
     * Variant of the download with no progress dialog and no download count; the result appears
     * only as a toast.
     */
    private void callApi() {
        Call<ResponseBody> result = apiInterface.download(url.toString());
        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        boolean writtenToDisk = saveFile(response.body());
                        if (writtenToDisk) {
                            Toast.makeText(WallPaperDetailsActivity.this, "Downloaded", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(WallPaperDetailsActivity.this, "error in Download", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(WallPaperDetailsActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Inserts a new MediaStore image row and streams the response body into it. Returns true after
     * flushing and false on an IOException while copying or while closing; a false return from the
     * finally block also overrides a true from the try.
     */
    private boolean saveFile(ResponseBody responseBody) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // 4096-byte copy buffer.
            byte[] fileReader = new byte[4096];

            responseBody.contentLength();

            inputStream = responseBody.byteStream();


            // Android 10 and later place the row in Pictures through RELATIVE_PATH; earlier
            // versions give the absolute path of file as DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = this.getContentResolver();

                ContentValues cv = new ContentValues();
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, downloadFileName);
                cv.put(MediaStore.MediaColumns.MIME_TYPE, getFileMimeType(url));
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                downloadFileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                outputStream = resolver.openOutputStream(Objects.requireNonNull(downloadFileUri));


            } else {
                ContentResolver resolver = this.getContentResolver();

                ContentValues cv = new ContentValues();
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, downloadFileName);
                cv.put(MediaStore.MediaColumns.MIME_TYPE, getFileMimeType(url));
                cv.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());

                downloadFileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                outputStream = resolver.openOutputStream(downloadFileUri);


            }
            // read returns -1 at end of stream; a 10000-byte body copies as 4096, 4096 and 1808
            // bytes.
            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                // Only the bytes actually read are written, since the last chunk is usually
                // partial.
                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {

            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed even when the copy failed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Opens a bottom sheet with the totals from the latest details, view and download responses;
     * before any response arrives the totals are empty strings.
     */
    public void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_views_and_downloads, null);
        dialog_views = new BottomSheetDialog(this);
        dialog_views.setContentView(view);
        // design_bottom_sheet is the Material bottom sheet's container; making it transparent lets
        // the inflated layout's own background show.
        dialog_views.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog_views.show();

        TextView tvTotalViews = dialog_views.findViewById(R.id.tv_total_views);
        TextView tvTotalDownloads = dialog_views.findViewById(R.id.tv_total_downloads);

        tvTotalViews.setText("Total Views - " + totalViews);
        tvTotalDownloads.setText("Total Downloads - " + totalDownloads);


    }


}
