/*
 * Gives typed access to the views of the dialog_internet_error layout, a RelativeLayout holding an
 * image, a button and a text view. Both inflate overloads end in bind, which looks each child up
 * by id. A returned binding therefore has every field non-null, and a layout lacking one of the
 * three views makes bind throw instead.
 */
package com.garberia.naturewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberia.naturewallpapers.R;

public final class DialogInternetErrorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView imageView;

  public final Button btnDialog;

  public final TextView textDialog;

  private DialogInternetErrorBinding(RelativeLayout rootView, ImageView imageView, Button btnDialog,
      TextView textDialog) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btnDialog = btnDialog;
    this.textDialog = textDialog;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogInternetErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInternetErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching happens
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_internet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInternetErrorBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing view, which
    // the message after the block reports.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.btn_dialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogInternetErrorBinding((RelativeLayout) rootView, imageView, btnDialog,
          textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
