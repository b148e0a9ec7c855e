/*
 * Wraps the image_view_dialog_fragment layout, a RelativeLayout root with one required ImageView.
 * The inflate overloads inflate the layout, optionally attach the root, then defer to bind. bind
 * either finds iv_image_url and builds the binding or throws a NullPointerException naming that
 * id.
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

public final class ImageViewDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageUrl;

  private ImageViewDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageUrl) {
    this.rootView = rootView;
    this.ivImageUrl = ivImageUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_view_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // findViewById also checks the root itself, so the image view may sit anywhere in the tree.
    // With a single lookup, a missing-view failure from this method always names iv_image_url.
    missingId: {
      id = R.id.iv_image_url;
      ImageView ivImageUrl = rootView.findViewById(id);
      if (ivImageUrl == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view message.
      return new ImageViewDialogFragmentBinding((RelativeLayout) rootView, ivImageUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
