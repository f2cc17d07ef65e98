/*
 * Callbacks from the favourites grid to its host, each given the adapter position.
 */
package com.garberia.naturewallpapers.interfaces;

/**
 * Tap on a favourite row, and a tap on its heart after the database has changed.
 */
public interface FavouriteRecyclerViewClickListener {

    void onClick(int pos);

    /**
     * Lets the host reload the list once the favourites have changed.
     */
    void onFavouriteClick(int pos);

}
