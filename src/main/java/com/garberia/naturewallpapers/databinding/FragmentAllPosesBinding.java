/*
 * Binds the fragment_all_poses layout: a RelativeLayout root with an AdView, a reload button, a
 * progress bar, a RecyclerView and an error text view. inflate turns the layout into views and
 * passes the root to bind. bind finds the five children in a fixed order and returns them together
 * only if all are present.
 */
package com.garberia.naturewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberia.naturewallpapers.R;
import com.google.android.gms.ads.AdView;

public final class FragmentAllPosesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AdView adView;

  public final Button btnLoadAgain;

  public final ProgressBar pbLoadAgain;

  public final RecyclerView rvAll;

  public final TextView tvError;

  private FragmentAllPosesBinding(RelativeLayout rootView, AdView adView, Button btnLoadAgain,
      ProgressBar pbLoadAgain, RecyclerView rvAll, TextView tvError) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnLoadAgain = btnLoadAgain;
    this.pbLoadAgain = pbLoadAgain;
    this.rvAll = rvAll;
    this.tvError = tvError;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAllPosesBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root unattached, and the inflater then does not apply the layout
    // parameters declared on the layout's root.
    return inflate(inflater, null, false);
  }

  public static FragmentAllPosesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the same bind path for both cases; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_all_poses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAllPosesBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run adView, btnLoadAgain, pbLoadAgain, rv_all, tvError; if, say, the button and the
    // RecyclerView were both absent, id would still hold btnLoadAgain at the break, so only that
    // one is named in the exception.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnLoadAgain;
      Button btnLoadAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadAgain == null) {
        break missingId;
      }

      id = R.id.pbLoadAgain;
      ProgressBar pbLoadAgain = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadAgain == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentAllPosesBinding((RelativeLayout) rootView, adView, btnLoadAgain,
          pbLoadAgain, rvAll, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
