/*
 * Binds layout_force_update, a LinearLayout root with four text views and a divider View. Both
 * inflate overloads finish in bind, which resolves those five children by id. If any is missing,
 * bind throws and names the first one absent, so a returned binding has no null fields.
 */
package com.garberia.naturewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberia.naturewallpapers.R;

public final class LayoutForceUpdateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtDescription;

  public final TextView txtDismiss;

  public final TextView txtTitle;

  public final TextView txtUpdate;

  public final View vwDivider;

  private LayoutForceUpdateBinding(LinearLayout rootView, TextView txtDescription,
      TextView txtDismiss, TextView txtTitle, TextView txtUpdate, View vwDivider) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.txtDismiss = txtDismiss;
    this.txtTitle = txtTitle;
    this.txtUpdate = txtUpdate;
    this.vwDivider = vwDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutForceUpdateBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the layout parameters on the
    // layout's root are not applied.
    return inflate(inflater, null, false);
  }

  public static LayoutForceUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which needs a non-null parent;
    // otherwise the caller is left to attach it.
    View root = inflater.inflate(R.layout.layout_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutForceUpdateBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run txt_description, txt_dismiss, txt_title, txt_update, vw_divider, and the first
    // null ends the block with id still on that view.
    missingId: {
      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_dismiss;
      TextView txtDismiss = ViewBindings.findChildViewById(rootView, id);
      if (txtDismiss == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.vw_divider;
      // vwDivider is typed as View, so this check only requires that some view with that id
      // exists.
      View vwDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwDivider == null) {
        break missingId;
      }

      return new LayoutForceUpdateBinding((LinearLayout) rootView, txtDescription, txtDismiss,
          txtTitle, txtUpdate, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
