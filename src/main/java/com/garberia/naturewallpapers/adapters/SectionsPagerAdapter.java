/*
 * Supplies the home screen pager with one fragment per tab. getItem builds a fresh fragment for a
 * position, while getPageTitle and getCount both read the same title array, so that array decides
 * how many tabs there are.
 */
package com.garberia.naturewallpapers.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garberia.naturewallpapers.R;
import com.garberia.naturewallpapers.ui.fragments.AllWallpapersFragment;
import com.garberia.naturewallpapers.ui.fragments.MostViewedFragment;
import com.garberia.naturewallpapers.ui.fragments.PopularFragment;

/**
 * The three tabs of the home screen: all wallpapers, trending and most viewed.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = {R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3};
    private final Context context;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        // Only the visible fragment reaches the resumed state, and the off-screen ones stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 get their own fragments, and every other position, which here is only
        // 2, falls through to MostViewedFragment.
        if (position == 0) {
            return new AllWallpapersFragment();
        } else if (position == 1) {
            return PopularFragment.newInstance(position);
        }
        return new MostViewedFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the title array directly, so a position outside 0 to 2 throws.
        return context.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
