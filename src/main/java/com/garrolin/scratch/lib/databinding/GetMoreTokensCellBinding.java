/*
 * Binds the get_more_tokens_cell layout, whose RelativeLayout root holds one required ImageView.
 * inflate creates the tree, and bind checks for the image before building the binding; the root is
 * exposed twice, through getRoot and relativeLayout.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class GetMoreTokensCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  private GetMoreTokensCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetMoreTokensCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetMoreTokensCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the cell's own root; parent only informs the
    // layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.get_more_tokens_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetMoreTokensCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if imageView is absent, the error names it and the root is never cast.
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself, so it needs no lookup and can never be the missing view; it is the same
      // object that rootView holds.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new GetMoreTokensCellBinding((RelativeLayout) rootView, imageView, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
