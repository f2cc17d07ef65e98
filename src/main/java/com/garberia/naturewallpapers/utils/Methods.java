/*
 * Wraps a Context to size grid cells from the screen width and to show short snackbars.
 */
package com.garberia.naturewallpapers.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Grid sizes from the screen width, and the snackbar of the details screen.
 */
public class Methods {

    private final Context context;

    public Methods(Context context) {
        this.context = context;
    }

    /**
     * Width of one of column cells across the screen, with padding dp between and around them.
     */
    public int getColumnWidth(int column, int padding) {
        float paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                context.getResources().getDisplayMetrics());
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The columns share the width left after column + 1 gaps. For example, at 1080 px wide
        // with 3 columns and a 4 dp gap at density 2 (8 px), (1080 - 32) / 3 ≈ 349.3, which is
        // truncated to 349.
        return (int) ((screenWidth - ((column + 1) * paddingPx)) / column);
    }

    public void showSnackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
