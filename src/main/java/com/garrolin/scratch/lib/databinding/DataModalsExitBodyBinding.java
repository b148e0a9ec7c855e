/*
 * Builds a typed handle on the exit-modal body layout: a root ConstraintLayout plus three image
 * views and three text views, all held in final fields. Callers either use inflate, which creates
 * the view tree from data_modals_exit_body and passes it to bind, or call bind on a tree they
 * already have. bind looks up each child by ID in a fixed order and throws as soon as one is
 * absent, so a binding that is returned never has a null field.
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

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DataModalsExitBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exitBodyImage1;

  @NonNull
  public final ImageView exitBodyImage2;

  @NonNull
  public final ImageView exitBodyImage3;

  @NonNull
  public final CustomAppCompatTextView exitBodyText1;

  @NonNull
  public final CustomAppCompatTextView exitBodyText2;

  @NonNull
  public final CustomAppCompatTextView exitBodyText3;

  private DataModalsExitBodyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exitBodyImage1,
      @NonNull ImageView exitBodyImage2, @NonNull ImageView exitBodyImage3,
      @NonNull CustomAppCompatTextView exitBodyText1, @NonNull CustomAppCompatTextView exitBodyText2,
      @NonNull CustomAppCompatTextView exitBodyText3) {
    this.rootView = rootView;
    this.exitBodyImage1 = exitBodyImage1;
    this.exitBodyImage2 = exitBodyImage2;
    this.exitBodyImage3 = exitBodyImage3;
    this.exitBodyText1 = exitBodyText1;
    this.exitBodyText2 = exitBodyText2;
    this.exitBodyText3 = exitBodyText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataModalsExitBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataModalsExitBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // parent but still return the layout's own root, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.data_modals_exit_body, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataModalsExitBodyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id still holds the
    // ID that was just tried, so the exception names the first missing view in lookup order. For
    // example, if image1 and image2 are found but image3 is not, the message names
    // exit_body_image3.
    missingId: {
      id = R.id.exit_body_image1;
      ImageView exitBodyImage1 = rootView.findViewById(id);
      if (exitBodyImage1 == null) {
        break missingId;
      }

      id = R.id.exit_body_image2;
      ImageView exitBodyImage2 = rootView.findViewById(id);
      if (exitBodyImage2 == null) {
        break missingId;
      }

      id = R.id.exit_body_image3;
      ImageView exitBodyImage3 = rootView.findViewById(id);
      if (exitBodyImage3 == null) {
        break missingId;
      }

      id = R.id.exit_body_text1;
      CustomAppCompatTextView exitBodyText1 = rootView.findViewById(id);
      if (exitBodyText1 == null) {
        break missingId;
      }

      id = R.id.exit_body_text2;
      CustomAppCompatTextView exitBodyText2 = rootView.findViewById(id);
      if (exitBodyText2 == null) {
        break missingId;
      }

      id = R.id.exit_body_text3;
      CustomAppCompatTextView exitBodyText3 = rootView.findViewById(id);
      if (exitBodyText3 == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DataModalsExitBodyBinding((ConstraintLayout) rootView, exitBodyImage1,
          exitBodyImage2, exitBodyImage3, exitBodyText1, exitBodyText2, exitBodyText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
