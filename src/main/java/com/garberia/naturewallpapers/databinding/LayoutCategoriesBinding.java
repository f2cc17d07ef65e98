/*
 * Binds layout_categories, a CardView root containing an image, three text views and a plain View.
 * inflate hands the inflated root to bind, which looks up five children in order and returns the
 * binding only when all were found. The rlCat field is the root itself.
 */
package com.garberia.naturewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberia.naturewallpapers.R;

public final class LayoutCategoriesBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView ivCat;

  public final CardView rlCat;

  public final TextView tvAd;

  public final TextView tvCatNumber;

  public final TextView tvCatTitle;

  public final View viewWall;

  private LayoutCategoriesBinding(CardView rootView, ImageView ivCat, CardView rlCat, TextView tvAd,
      TextView tvCatNumber, TextView tvCatTitle, View viewWall) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.rlCat = rlCat;
    this.tvAd = tvAd;
    this.tvCatNumber = tvCatNumber;
    this.tvCatTitle = tvCatTitle;
    this.viewWall = viewWall;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutCategoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and then calling addView means bind always gets the CardView root,
   * not the parent; attachToParent true needs a non-null parent.
   */
  public static LayoutCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCategoriesBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id on that view; with
    // tvAd and view_wall both absent, only tvAd is reported.
    missingId: {
      id = R.id.iv_cat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      // rlCat needs no lookup because it is the root; casting here, between lookups, leaves id
      // unchanged.
      CardView rlCat = (CardView) rootView;

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_cat_number;
      TextView tvCatNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCatNumber == null) {
        break missingId;
      }

      id = R.id.tv_cat_title;
      TextView tvCatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTitle == null) {
        break missingId;
      }

      id = R.id.view_wall;
      // Declared as a plain View, so any view type with the view_wall id satisfies this check.
      View viewWall = ViewBindings.findChildViewById(rootView, id);
      if (viewWall == null) {
        break missingId;
      }

      return new LayoutCategoriesBinding((CardView) rootView, ivCat, rlCat, tvAd, tvCatNumber,
          tvCatTitle, viewWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
