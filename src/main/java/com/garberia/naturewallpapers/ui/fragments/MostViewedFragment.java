/*
 * Fills a three-column grid with wallpapers fetched once each time the view is created, and opens
 * the details screen for a tapped cell. onCreateView inflates the layout, starts a banner ad and
 * enqueues the request with the saved aid. The callback stores parentUrl and arrayList and only
 * then builds the adapter, whose tap lambda calls goNext. goNext hands that same list, the
 * position and parentUrl to WallPaperDetailsActivity, and onResume rebinds the cells whenever the
 * fragment returns to the front.
 */
package com.garberia.naturewallpapers.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.garberia.naturewallpapers.adapters.AdapterMostViewed;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.ui.WallPaperDetailsActivity;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The most viewed wallpapers (getHiViews.php) in a 3-column grid with their view counts.
 */
public class MostViewedFragment extends Fragment {
    private RecyclerView rv_latest;
    Activity context;
    private String parentUrl;
    /**
     * Starts empty and is replaced, not filled, by the response's list; goNext always sends
     * whichever list is current.
     */
    private ArrayList<ImageModel.WallpapersBean> arrayList = new ArrayList<>();
    private AdapterMostViewed adapterWallpaper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest, container, false);
        context = getActivity();
        rv_latest = view.findViewById(R.id.rv_latest);
        rv_latest.setLayoutManager(new GridLayoutManager(context, 3));
        AdView adView = view.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // With no saved id, the literal "def" is sent instead.
        String aid = context.getSharedPreferences(Constants.FOLDER_NAME, Context.MODE_PRIVATE).getString(Constants.AID, "def");
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers the callback
        // on the main thread, so the views can be touched inside it.
        apiInterface.getLatest(aid).enqueue(new Callback<ImageModel>() {
            @Override
            public void onResponse(@NonNull Call<ImageModel> call, @NonNull Response<ImageModel> response) {
                ImageModel model = response.body();
                // A missing or unreadable body shows the load error, while a body with success
                // false or no list leaves the grid empty with no message.
                if (model == null) {
                    Utility.toast(context, context.getString(R.string.error_fail_loading));
                } else if (model.isSuccess() && model.getWallpapers() != null) {
                    parentUrl = model.getParentUrl();
                    arrayList = model.getWallpapers();
                    // The adapter receives arrayList itself, and the position its tap lambda
                    // reports is used by goNext as an index into arrayList.
                    adapterWallpaper = new AdapterMostViewed(context, context.getString(R.string.portrait), arrayList, parentUrl, pos -> goNext(pos));
                    rv_latest.setAdapter(adapterWallpaper);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ImageModel> call, @NonNull Throwable t) {
                // A failed call shows nothing, and the grid stays empty.
                call.cancel();
            }
        });
        return view;
    }

    void goNext(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Constants.WALLS_LIST, arrayList);
        bundle.putInt(Constants.POSITION, position);
        // Constants.invalidPage takes the place of the page number that a paged list passes.
        bundle.putInt(Constants.CURRENT_PAGE, Constants.invalidPage);
        bundle.putString(Constants.PARENT_URL, parentUrl);
        Intent in = new Intent(context, WallPaperDetailsActivity.class);
        in.putExtra(Constants.BUNDLE, bundle);
        startActivity(in);
    }

    @Override
    public void onResume() {
        // Null until the first successful response; after that, every visible cell is rebound from
        // arrayList.
        if (adapterWallpaper != null) {
            adapterWallpaper.notifyDataSetChanged();
        }
        super.onResume();
    }
}
