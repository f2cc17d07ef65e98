/*
 * Binds fragment_latest, whose RelativeLayout root holds an AdView and the rv_latest RecyclerView.
 * inflate passes the inflated root to bind, which resolves the two children and fails, naming the
 * first one it cannot find.
 */
package com.garberia.naturewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberia.naturewallpapers.R;
import com.google.android.gms.ads.AdView;

public final class FragmentLatestBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AdView adView;

  public final RelativeLayout constraintLayout;

  public final RecyclerView rvLatest;

  private FragmentLatestBinding(RelativeLayout rootView, AdView adView,
      RelativeLayout constraintLayout, RecyclerView rvLatest) {
    this.rootView = rootView;
    this.adView = adView;
    this.constraintLayout = constraintLayout;
    this.rvLatest = rvLatest;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentLatestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLatestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters at this point; the root joins it through addView
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLatestBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // constraintLayout is not a lookup but the root itself, cast from the argument, so it and
      // getRoot() return the same object even though its type is RelativeLayout.
      RelativeLayout constraintLayout = (RelativeLayout) rootView;

      id = R.id.rv_latest;
      RecyclerView rvLatest = ViewBindings.findChildViewById(rootView, id);
      if (rvLatest == null) {
        break missingId;
      }

      return new FragmentLatestBinding((RelativeLayout) rootView, adView, constraintLayout,
          rvLatest);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
