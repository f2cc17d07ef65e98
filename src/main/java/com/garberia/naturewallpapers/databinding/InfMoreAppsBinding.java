/*
 * Binds inf_more_apps, a LinearLayout root holding a CardView, an inner LinearLayout, an icon and
 * an app name text view. inflate creates the views, and bind looks the four children up by id in
 * order, returning a binding only when each is found.
 */
package com.garberia.naturewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberia.naturewallpapers.R;

public final class InfMoreAppsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView appIcon;

  public final LinearLayout llMoreAppsParent;

  public final CardView parent;

  public final TextView tvAppName;

  private InfMoreAppsBinding(LinearLayout rootView, ImageView appIcon,
      LinearLayout llMoreAppsParent, CardView parent, TextView tvAppName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.llMoreAppsParent = llMoreAppsParent;
    this.parent = parent;
    this.tvAppName = tvAppName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfMoreAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parameter named parent here is the container argument, not the field of the same name that
   * holds the CardView.
   */
  public static InfMoreAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the returned root is
    // always this layout's own; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inf_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfMoreAppsBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is appIcon, llMoreAppsParent, parent, tvAppName; the first one missing is the
    // one whose resource name appears in the exception, even if later ones are missing too.
    missingId: {
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.llMoreAppsParent;
      LinearLayout llMoreAppsParent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAppsParent == null) {
        break missingId;
      }

      id = R.id.parent;
      CardView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new InfMoreAppsBinding((LinearLayout) rootView, appIcon, llMoreAppsParent, parent,
          tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
