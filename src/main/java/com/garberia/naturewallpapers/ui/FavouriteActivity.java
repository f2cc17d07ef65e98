/*
 * Lists the stored favourites in a 3-column grid. The activity owns arrayList and hands it to
 * AdapterFavourites, whose updateFavouritesList refills it. loadFavourites runs that refill on
 * every resume and after each unfavourite, then shows a toast when nothing is left. A tap sends
 * the current list to WallPaperDetailsActivity, marked with Constants.invalidPage instead of a
 * page offset.
 */
package com.garberia.naturewallpapers.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.adapters.AdapterFavourites;
import com.garberia.naturewallpapers.interfaces.FavouriteRecyclerViewClickListener;
import com.garberia.naturewallpapers.models.ImageModel;
import com.garberia.naturewallpapers.utils.Constants;
import com.garberia.naturewallpapers.utils.SharedPrefs;
import com.garberia.naturewallpapers.utils.Utility;

import java.util.ArrayList;

/**
 * The stored favourites in a grid; an unfavourite drops the row, a tap opens the details screen.
 */
public class FavouriteActivity extends AppCompatActivity implements FavouriteRecyclerViewClickListener {

    /**
     * Shared with the adapter by reference, so its size reflects the adapter's latest refill.
     */
    private final ArrayList<ImageModel.WallpapersBean> arrayList = new ArrayList<>();
    private AdapterFavourites adapter;
    private String parentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Image paths are relative, so the saved parent url is passed to both the adapter and the
        // details screen.
        parentUrl = new SharedPrefs(this).getParentUrl();
        RecyclerView rv = findViewById(R.id.rv_favourite);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AdapterFavourites(this, getString(R.string.portrait), arrayList, parentUrl, this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns, so favourites changed elsewhere show up.
        loadFavourites();
    }

    @Override
    public void onFavouriteClick(int pos) {
        // The position is not needed because the whole list is read again.
        loadFavourites();
    }

    private void loadFavourites() {
        adapter.updateFavouritesList();
        // Checked after the refill, so an empty result shows the toast once per load.
        if (arrayList.isEmpty()) {
            Utility.toast(this, getString(R.string.error_no_favourite));
        }
    }

    @Override
    public void onClick(int pos) {
        Bundle bundle = new Bundle();
        // The details screen receives the favourites as they stand at the moment of the tap.
        bundle.putParcelableArrayList(Constants.WALLS_LIST, new ArrayList<>(arrayList));
        bundle.putInt(Constants.POSITION, pos);
        // Favourites have no page offset, so Constants.invalidPage stands in the offset slot.
        bundle.putInt(Constants.CURRENT_PAGE, Constants.invalidPage);
        bundle.putString(Constants.PARENT_URL, parentUrl);
        startActivity(new Intent(this, WallPaperDetailsActivity.class).putExtra(Constants.BUNDLE, bundle));
    }
}
