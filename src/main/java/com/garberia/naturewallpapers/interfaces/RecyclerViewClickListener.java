/*
 * Callback that lets a grid adapter report a row tap to its host.
 */
package com.garberia.naturewallpapers.interfaces;

/**
 * Tap on the row at an adapter position.
 */
public interface RecyclerViewClickListener {

    void onClick(int pos);

}
