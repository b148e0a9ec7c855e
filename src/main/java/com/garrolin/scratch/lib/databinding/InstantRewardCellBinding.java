/*
 * Gives typed access to the instant_reward_cell layout: a RelativeLayout root with a bottom bar, a
 * check image, a main image, a divider and two custom text views. Inflation goes through inflate,
 * which hands the root to bind. bind resolves all six children by id and returns the binding only
 * when every one is present; otherwise it throws, naming the first absent id. All fields are
 * final, so the references cannot change once the binding is built.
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

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

public final class InstantRewardCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView check;

  @NonNull
  public final CustomTextView description;

  /**
   * divider is held as a plain View, so a view of any type under that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomAppCompatTextView text;

  private InstantRewardCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView check,
      @NonNull CustomTextView description, @NonNull View divider, @NonNull ImageView image,
      @NonNull CustomAppCompatTextView text) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.check = check;
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantRewardCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantRewardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instant_reward_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantRewardCellBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The six lookups run in the order bottom_bar, check, description, divider, image, text. If
    // check and image are both missing, the exception names check, because the break at the first
    // failure skips the rest.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.description;
      // The generic result is cast to CustomTextView on assignment, so a view of another type
      // under this id throws ClassCastException rather than taking the missing-view path.
      CustomTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      CustomAppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new InstantRewardCellBinding((RelativeLayout) rootView, bottomBar, check, description,
          divider, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
