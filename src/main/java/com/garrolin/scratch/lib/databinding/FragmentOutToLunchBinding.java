/*
 * Binds a layout with a LinearLayout root to typed references for two of its views, an ImageView
 * and a RelativeLayout. Both inflate overloads inflate the layout without attaching it and hand
 * the root to bind. bind looks up each view by ID and builds the binding only when both are found;
 * otherwise it throws, naming the missing ID.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentOutToLunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leprechaunOut;

  @NonNull
  public final RelativeLayout outToLunch;

  private FragmentOutToLunchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leprechaunOut, @NonNull RelativeLayout outToLunch) {
    this.rootView = rootView;
    this.leprechaunOut = leprechaunOut;
    this.outToLunch = outToLunch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutToLunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutToLunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens below,
    // so the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_out_to_lunch, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutToLunchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked in this order, so if both views are missing only leprechaunOut's ID appears in the
      // message.
      id = R.id.leprechaunOut;
      ImageView leprechaunOut = rootView.findViewById(id);
      if (leprechaunOut == null) {
        break missingId;
      }

      id = R.id.out_to_lunch;
      RelativeLayout outToLunch = rootView.findViewById(id);
      if (outToLunch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both views exist.
      return new FragmentOutToLunchBinding((LinearLayout) rootView, leprechaunOut, outToLunch);
    }
    // Builds the message from the full resource name of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
