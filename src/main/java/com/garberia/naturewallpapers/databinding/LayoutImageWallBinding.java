/*
 * Binds layout_image_wall, a CardView root holding a SparkButton, an image view, a text view and a
 * plain View. bind looks these four up by id, takes rootlayout directly from the root, and builds
 * the binding only after every lookup succeeds. The inflate overloads inflate the layout and then
 * call bind.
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
import com.garberia.naturewallpapers.sparkbutton.SparkButton;

public final class LayoutImageWallBinding implements ViewBinding {
  private final CardView rootView;

  public final SparkButton btnFav;

  public final ImageView myImageView;

  public final CardView rootlayout;

  public final TextView tvIsNew;

  public final View viewWall;

  private LayoutImageWallBinding(CardView rootView, SparkButton btnFav, ImageView myImageView,
      CardView rootlayout, TextView tvIsNew, View viewWall) {
    this.rootView = rootView;
    this.btnFav = btnFav;
    this.myImageView = myImageView;
    this.rootlayout = rootlayout;
    this.tvIsNew = tvIsNew;
    this.viewWall = viewWall;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutImageWallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutImageWallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets it shape the root's layout parameters while keeping
    // the returned view the root; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutImageWallBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnFav is looked up first, so a layout missing both btnFav and tv_is_new reports only
    // btnFav.
    missingId: {
      id = R.id.btnFav;
      SparkButton btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.my_image_view;
      ImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it is the same object getRoot() returns; a
      // root that is not a CardView throws ClassCastException here.
      CardView rootlayout = (CardView) rootView;

      id = R.id.tv_is_new;
      TextView tvIsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvIsNew == null) {
        break missingId;
      }

      id = R.id.view_wall;
      View viewWall = ViewBindings.findChildViewById(rootView, id);
      if (viewWall == null) {
        break missingId;
      }

      return new LayoutImageWallBinding((CardView) rootView, btnFav, myImageView, rootlayout,
          tvIsNew, viewWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
