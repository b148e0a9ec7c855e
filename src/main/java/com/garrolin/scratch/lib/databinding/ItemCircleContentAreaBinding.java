/*
 * Binds the item_circle_content_area layout to typed fields. inflate builds the layout and calls
 * bind, which looks up an ImageView and a CircleTextView under a ConstraintLayout root. If either
 * is absent, bind throws a NullPointerException carrying the resource name of the first one not
 * found.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.my_account.CircleTextView;
import com.garrolin.scratch.lib.R;

public final class ItemCircleContentAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView maCircleAreaImage;

  @NonNull
  public final CircleTextView maTextArea;

  private ItemCircleContentAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView maCircleAreaImage, @NonNull CircleTextView maTextArea) {
    this.rootView = rootView;
    this.maCircleAreaImage = maCircleAreaImage;
    this.maTextArea = maTextArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleContentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleContentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_content_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleContentAreaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // ma_circle_area_image is checked before ma_text_area, so when both are absent the message
    // names ma_circle_area_image.
    missingId: {
      id = R.id.ma_circle_area_image;
      ImageView maCircleAreaImage = rootView.findViewById(id);
      if (maCircleAreaImage == null) {
        break missingId;
      }

      id = R.id.ma_text_area;
      CircleTextView maTextArea = rootView.findViewById(id);
      if (maTextArea == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemCircleContentAreaBinding((ConstraintLayout) rootView, maCircleAreaImage,
          maTextArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
