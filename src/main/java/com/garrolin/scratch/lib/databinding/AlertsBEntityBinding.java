/*
 * Gives typed access to the alerts_b_entity layout: a RelativeLayout root holding an image and two
 * text views, message and title. inflate inflates the layout and calls bind; bind looks each one
 * up under the root and throws a NullPointerException naming the first one missing.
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

public final class AlertsBEntityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * message and title share a type, so a layout with the two ids swapped would still bind without
   * error.
   */
  @NonNull
  public final CustomAppCompatTextView message;

  @NonNull
  public final CustomAppCompatTextView title;

  private AlertsBEntityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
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
  public static AlertsBEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsBEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params that parent would
    // produce.
    View root = inflater.inflate(R.layout.alerts_b_entity, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsBEntityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Tried in the order image, message, title; with more than one missing, the error names the
      // earliest.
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

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new AlertsBEntityBinding((RelativeLayout) rootView, image, message, title);
    }
    // Builds the exception text from the name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
