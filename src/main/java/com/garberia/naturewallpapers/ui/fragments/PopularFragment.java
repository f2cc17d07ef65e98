/*
 * Shows a three-column grid of trending wallpapers fetched for the stored aid, with an AdMob
 * banner at the bottom of the layout and an interstitial ad that may sit between a tap and the
 * detail screen. onCreateView calls init, which sets up the grid and preferences and starts the
 * asynchronous getWallpapers; its response fills arrayList and arrayListTemp, and only then does
 * setAdapter create adapterWallpaper. A tap stores its position and goes through showInterstitial,
 * which either shows a loaded interstitial (whose dismissal or show failure later calls goNext) or
 * calls goNext at once. goNext starts the detail activity with the list and the converted
 * position. onResume loads a fresh interstitial when online and rebinds the grid.
 */
package com.garberia.naturewallpapers.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.APIs.APIInterface;
import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.adapters.AdapterPopular;
import com.garberia.naturewallpapers.interfaces.RecyclerViewClickListener;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.ui.WallPaperDetailsActivity;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.Utility;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularFragment extends Fragment {
    private RecyclerView rv_all;
    private GridLayoutManager grid;
    /**
     * Host activity, captured in init; used for preferences, ad loading, toasts and starting the
     * detail activity.
     */
    Activity context;
    APIInterface apiInterface;
    /**
     * Read from preferences in init, with "def" when nothing is stored, and sent with the trending
     * request.
     */
    private String aid = "";
    private SharedPreferences sharedPreferences;

    private String parentUrl, appUrl;

    /**
     * Most recent response list; its items are appended both to arrayList, which backs the
     * adapter, and to arrayListTemp, which goes to the detail screen.
     */
    private ArrayList<ImageModel.WallpapersBean> arrayListWall;
    private ArrayList<ImageModel.WallpapersBean> arrayList;
    private ArrayList<ImageModel.WallpapersBean> arrayListTemp;
    private AdapterPopular adapterWallpaper;

    // ADS
    InterstitialAd mInterstitialAd;
    private AdView adView;

    /**
     * The position argument is ignored and the arguments bundle is left empty.
     */
    public static PopularFragment newInstance(int position) {
        final PopularFragment fragment = new PopularFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    // load admob banner
    void loadBanner(View view) {
        // The view must be the inflated fragment layout, since the banner is looked up by
        // R.id.adView inside it.
        adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_popular, container, false);

        init(view);
        loadBanner(view);// load admob banner ad

        return view;
    }
    void init(View view){
        context = getActivity();
        grid = new GridLayoutManager(context, 3);

        rv_all = view.findViewById(R.id.rv_popular);

        arrayList = new ArrayList<>();
        arrayListTemp = new ArrayList<>();

        // The preferences file is named by Constants.FOLDER_NAME, and aid is read from it under
        // Constants.AID.
        sharedPreferences = context.getSharedPreferences(Constants.FOLDER_NAME, Context.MODE_PRIVATE);
        aid = sharedPreferences.getString(Constants.AID, "def");

        apiInterface = APIClient.getClient().create(APIInterface.class);

        // items with view type 1000 or above, and headers, take the full row
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 spans, an item of view type 0 that is not a header gets 1 cell, so three
                // share a row; a type of 1000 or a header gets grid.getSpanCount(), which is 3.
                return (adapterWallpaper.getItemViewType(position) < 1000 && !adapterWallpaper.isHeader(position))
                        ? 1 : grid.getSpanCount();
            }
        });

        rv_all.setLayoutManager(grid);
        // The request is asynchronous, so the grid has no adapter until the response arrives and
        // setAdapter runs.
        getWallpapers();
    }

    /**
     * Adapter position of the last tapped item; it is set before showInterstitial so goNext can
     * still read it after an ad closes.
     */
    int position = 0;
    void goNext(){
        // The tapped adapter position and the plain list go to the adapter's getRealPos, and its
        // result is what the detail screen receives as POSITION.
        int realPos = adapterWallpaper.getRealPos(position, arrayListTemp);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Constants.WALLS_LIST, arrayListTemp);
        bundle.putInt(Constants.POSITION, realPos);
        // Sends Constants.invalidPage (99999) as the current page rather than a real page number.
        bundle.putInt(Constants.CURRENT_PAGE, Constants.invalidPage);
        bundle.putString(Constants.PARENT_URL, parentUrl);

        Intent in = new Intent(context, WallPaperDetailsActivity.class);
        in.putExtra(Constants.BUNDLE, bundle);
        startActivity(in);
    }

    void showInterstitial(){
        // adCount is static in Constants and shared by every screen that increments it; with
        // adShow at 3, clicks 3, 6, 9 and so on show the ad if one is loaded, and every other
        // click opens the details directly.
        Constants.adCount++;
        if (Constants.adCount % Constants.adShow == 0 && mInterstitialAd != null) {
            mInterstitialAd.show(context);
        }else{
            goNext();
        }
    }

    void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // On success the ad is kept in mInterstitialAd with callbacks attached; on failure the
        // field stays null, so showInterstitial falls through to goNext.
        InterstitialAd.load(context, context.getString(R.string.ad_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                // A replacement ad starts loading before navigation, so a later
                                // qualifying click can have one ready.
                                loadInterstitial();
                                goNext();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                // Navigation still happens when the ad cannot be shown, so the tap
                                // is not lost.
                                goNext();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the reference here means showInterstitial skips the ad
                                // until a new one loads after dismissal or in onResume.
                                super.onAdShowedFullScreenContent();
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    private void getWallpapers() {
        Call<ImageModel> call = apiInterface.getTrending(aid);
        call.enqueue(new Callback<ImageModel>() {
            @Override
            public void onResponse(@NonNull Call<ImageModel> call, @NonNull Response<ImageModel> response) {
                ImageModel wallpaperModel = response.body();
                // A null body shows the error toast; a body with success false, a null list or an
                // empty list leaves the grid empty with no message.
                if (wallpaperModel != null) {
                    if (wallpaperModel.isSuccess()) {
                        parentUrl = wallpaperModel.getParentUrl();
                        if (wallpaperModel.getWallpapers() != null) {
                            arrayListWall = wallpaperModel.getWallpapers();

                            if (!arrayListWall.isEmpty()) {
                                // addAll appends to the lists created in init, so both lists hold
                                // the same items in the same order.
                                arrayListTemp.addAll(arrayListWall);

                                arrayList.addAll(arrayListWall);
                                setAdapter();
                            }
                        }
                    }
                } else {
                    // getString fails when the fragment is no longer attached to its activity, and
                    // the catch keeps a late response from crashing the app.
                    try {
                        Utility.toast(context, getString(R.string.error_fail_loading));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ImageModel> call, Throwable t) {
                // A network failure only cancels the call; no message is shown and the grid stays
                // without an adapter.
                call.cancel();
            }
        });
    }
    public void setAdapter() {
        // A new adapter is built over arrayList with the portrait label and parentUrl; its click
        // listener records the position and routes through the ad counter.
        adapterWallpaper = new AdapterPopular(context, context.getString(R.string.portrait),
                arrayList, parentUrl, new RecyclerViewClickListener() {
            @Override
            public void onClick(int pos) {
                position = pos;
                showInterstitial();
            }
        });
        rv_all.setAdapter(adapterWallpaper);
    }
    @Override
    public void onResume() {
        // Loads an interstitial only when Utility.hasConnection reports a connection, so offline
        // resumes leave mInterstitialAd unchanged.
        if (Utility.hasConnection(context)){
            loadInterstitial();
        }
        if (adapterWallpaper != null){
            // Once the adapter exists, every resume rebinds all rows.
            adapterWallpaper.notifyDataSetChanged();
        }
        super.onResume();
    }
}
