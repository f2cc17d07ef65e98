/*
 * Binds layout_ads, whose only bound view is its RelativeLayout root. bind performs no child
 * lookup: it rejects null and casts, so rlNativeAd and getRoot() always return the same object.
 */
package com.garberia.naturewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garberia.naturewallpapers.R;

public final class LayoutAdsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlNativeAd;

  private LayoutAdsBinding(RelativeLayout rootView, RelativeLayout rlNativeAd) {
    this.rootView = rootView;
    this.rlNativeAd = rlNativeAd;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutAdsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAdsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException with the message rootView; a view that is not a
   * RelativeLayout throws ClassCastException at the cast.
   */
  public static LayoutAdsBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlNativeAd = (RelativeLayout) view;
    return new LayoutAdsBinding(rlNativeAd, rlNativeAd);
  }
}
