/*
 * Shows all wallpapers in a 3-column grid, paging them from the backend by offset. getWallpapers
 * runs when the view is first built, when scrolling nears the end and on the retry button. Each
 * success appends to arrayList and moves currentPage on by PAGE_SIZE. A tap goes through
 * showInterstitial, which either shows a preloaded interstitial or opens the details screen
 * straight away. After the ad closes, goNext opens the details screen. onResume loads an
 * interstitial when online, and each dismissal requests the next one.
 */
package com.garberia.naturewallpapers.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberia.naturewallpapers.APIs.APIClient;
import com.garberia.naturewallpapers.APIs.APIInterface;
import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.adapters.AdapterPopular;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.ui.WallPaperDetailsActivity;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.EndlessRecyclerViewScrollListener;
import com.garberia.naturewallpapers.utils.Utility;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All wallpapers in a 3-column grid, a page of WallPaperDetailsActivity.PAGE_SIZE at a time as
 * the grid scrolls. The page parameter is an offset: 0, 12, 24, ...
 */
public class AllWallpapersFragment extends Fragment {
    private RecyclerView rv_all;
    private TextView tvError;
    private Button btnLoadAgain;
    private ProgressBar pbLoadAgain;
    /**
     * Set from getActivity in onCreateView and used afterwards for preferences, ads and intents.
     */
    Activity context;
    APIInterface apiInterface;
    /**
     * Read from shared preferences with "def" as the fallback and sent with every page request.
     */
    private String aid = "";
    /**
     * Taken from each page answer, but the adapter only receives the value current when it is
     * first created.
     */
    private String parentUrl;
    /**
     * Offset of the next page, not a page number, so after three full pages of 12 it is 36.
     */
    private int currentPage = 0;
    /**
     * Once true, scrolling stops requesting pages, though the retry button still can.
     */
    private boolean isLastPage = false;
    /**
     * Owned here and shared with the adapter by reference, so appended rows show up after the
     * notify calls.
     */
    private final ArrayList<ImageModel.WallpapersBean> arrayList = new ArrayList<>();
    private AdapterPopular adapterWallpaper;
    /**
     * Null until an ad loads, and null again after an ad is shown or fails to show.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Position of the last tapped row, kept so goNext can use it after an ad closes.
     */
    int position = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_poses, container, false);
        context = getActivity();
        rv_all = view.findViewById(R.id.rv_all);
        tvError = view.findViewById(R.id.tvError);
        btnLoadAgain = view.findViewById(R.id.btnLoadAgain);
        pbLoadAgain = view.findViewById(R.id.pbLoadAgain);
        // Read once each time the view is built.
        aid = context.getSharedPreferences(Constants.FOLDER_NAME, Context.MODE_PRIVATE).getString(Constants.AID, "def");
        apiInterface = APIClient.getClient().create(APIInterface.class);

        GridLayoutManager grid = new GridLayoutManager(context, 3);
        rv_all.setLayoutManager(grid);
        // The page number passed to onLoadMore is ignored, because currentPage decides which
        // offset is fetched.
        rv_all.addOnScrollListener(new EndlessRecyclerViewScrollListener(grid) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Stops requests after a short page.
                if (!isLastPage) {
                    getWallpapers();
                }
            }
        });
        btnLoadAgain.setOnClickListener(v -> {
            // The progress bar stays visible until an answer arrives, and both onResponse and
            // showError hide it.
            pbLoadAgain.setVisibility(View.VISIBLE);
            getWallpapers();
        });

        AdView adView = view.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // Requests the first page, at offset 0.
        getWallpapers();
        return view;
    }

    private void getWallpapers() {
        // Retrofit runs these callbacks on the main looper, so views are updated directly below.
        apiInterface.doGetWallpapers(currentPage, aid).enqueue(new Callback<ImageModel>() {
            @Override
            public void onResponse(@NonNull Call<ImageModel> call, @NonNull Response<ImageModel> response) {
                ImageModel model = response.body();
                // A null body, a false success flag or a missing list all count as a failed load.
                // currentPage does not move, so a retry asks for the same offset.
                if (model == null || !model.isSuccess() || model.getWallpapers() == null) {
                    showError();
                    return;
                }
                pbLoadAgain.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
                btnLoadAgain.setVisibility(View.GONE);
                parentUrl = model.getParentUrl();
                ArrayList<ImageModel.WallpapersBean> page = model.getWallpapers();
                // Advances by the full page size whatever number of rows came back, for example
                // from 0 to 12.
                currentPage = currentPage + WallPaperDetailsActivity.PAGE_SIZE;
                // A short page, such as 7 rows against 12, ends paging. An exactly full final page
                // triggers one more request, which comes back short or empty and ends it then.
                isLastPage = page.size() < WallPaperDetailsActivity.PAGE_SIZE;
                // Records where the new rows begin, so that with 12 shown and 12 added only rows
                // 12 to 23 are announced.
                int start = arrayList.size();
                arrayList.addAll(page);
                // The adapter is built on the first successful page, once parentUrl is known.
                if (adapterWallpaper == null) {
                    setAdapter();
                } else {
                    adapterWallpaper.notifyItemRangeInserted(start, page.size());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImageModel> call, @NonNull Throwable t) {
                // Marks the call cancelled before the error views offer a retry.
                call.cancel();
                showError();
            }
        });
    }

    private void showError() {
        pbLoadAgain.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        btnLoadAgain.setVisibility(View.VISIBLE);
    }

    private void setAdapter() {
        // The tap stores its position before showInterstitial, because goNext may run later from
        // the ad callback.
        adapterWallpaper = new AdapterPopular(context, context.getString(R.string.portrait), arrayList, parentUrl, pos -> {
            position = pos;
            showInterstitial();
        });
        rv_all.setAdapter(adapterWallpaper);
    }

    /**
     * Opens the details screen on the tapped wallpaper; it goes on paging from the next offset.
     */
    void goNext() {
        Bundle bundle = new Bundle();
        // Passes the live list. Starting the activity parcels the Bundle, so the details screen
        // receives the list as it stands at that moment.
        bundle.putParcelableArrayList(Constants.WALLS_LIST, arrayList);
        bundle.putInt(Constants.POSITION, position);
        // The next unfetched offset, which lets the details screen continue paging from there.
        bundle.putInt(Constants.CURRENT_PAGE, currentPage);
        bundle.putString(Constants.PARENT_URL, parentUrl);
        Intent in = new Intent(context, WallPaperDetailsActivity.class);
        in.putExtra(Constants.BUNDLE, bundle);
        startActivity(in);
    }

    void showInterstitial() {
        // A static counter, so the count survives across fragment instances.
        Constants.adCount++;
        // With adShow set to 3, taps 3, 6 and 9 show an ad if one has loaded. A tap that lands on
        // a multiple with no ad loaded goes straight to the details screen.
        if (Constants.adCount % Constants.adShow == 0 && mInterstitialAd != null) {
            // goNext runs later, from the dismissal or failure callback, rather than here.
            mInterstitialAd.show(context);
        } else {
            goNext();
        }
    }

    void loadInterstitial() {
        // Loads asynchronously, so mInterstitialAd stays null until onAdLoaded, and a failed load
        // leaves it null.
        InterstitialAd.load(context, context.getString(R.string.ad_interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Cleared because a shown interstitial cannot be shown again. A
                                // fresh one is requested before the details screen opens.
                                mInterstitialAd = null;
                                loadInterstitial();
                                goNext();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Nothing is reloaded here, so the next ad is requested on the
                                // next onResume.
                                mInterstitialAd = null;
                                goNext();
                            }
                        });
                    }
                });
    }

    @Override
    public void onResume() {
        // When offline, no ad is requested, and taps go straight through goNext until an ad
        // becomes available.
        if (Utility.hasConnection(context)) {
            // Each resume requests a fresh ad, which replaces any loaded one when it arrives.
            loadInterstitial();
        }
        if (adapterWallpaper != null) {
            // Rebinds every row on return to the screen.
            adapterWallpaper.notifyDataSetChanged();
        }
        super.onResume();
    }
}
