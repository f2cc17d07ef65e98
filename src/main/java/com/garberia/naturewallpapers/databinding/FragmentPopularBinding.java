/*
 * Binds fragment_popular: a RelativeLayout root carrying an AdView and the rv_popular
 * RecyclerView. Callers inflate the layout or pass an existing root to bind. bind checks both
 * children and only then builds the binding, so no field of a returned instance is null.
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

public final class FragmentPopularBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AdView adView;

  public final RelativeLayout constraintLayout;

  public final RecyclerView rvPopular;

  private FragmentPopularBinding(RelativeLayout rootView, AdView adView,
      RelativeLayout constraintLayout, RecyclerView rvPopular) {
    this.rootView = rootView;
    this.adView = adView;
    this.constraintLayout = constraintLayout;
    this.rvPopular = rvPopular;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPopularBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPopularBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching and then added explicitly, so bind always receives the layout's
    // root rather than the parent; attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPopularBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Taken by casting rootView, not by lookup, because the field is the root view itself; it
      // sits between the two lookups, so it never changes id.
      RelativeLayout constraintLayout = (RelativeLayout) rootView;

      id = R.id.rv_popular;
      RecyclerView rvPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvPopular == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and constraintLayout hold the same object.
      return new FragmentPopularBinding((RelativeLayout) rootView, adView, constraintLayout,
          rvPopular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
