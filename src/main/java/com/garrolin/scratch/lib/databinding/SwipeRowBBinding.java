/*
 * Turns the swipe_row_b layout into an object holding its image, message and title views, under a
 * root RelativeLayout. inflate builds the row and calls bind. bind finds the three views by id and
 * passes them to the private constructor, or throws a NullPointerException naming the first one
 * that is missing.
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

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class SwipeRowBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomAppCompatTextView message;

  @NonNull
  public final CustomAppCompatTextView title;

  private SwipeRowBBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CustomAppCompatTextView message, @NonNull CustomAppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRowBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRowBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from parent without
    // attaching it. addView attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.swipe_row_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRowBBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks image, then message, then title, and breaks out at the first that is null. A row
    // missing only title therefore fails after the other two lookups have succeeded.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      CustomAppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      CustomAppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws. The children were all checked
      // above.
      return new SwipeRowBBinding((RelativeLayout) rootView, image, message, title);
    }
    // Only a break reaches here. The id of the failed lookup is resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
