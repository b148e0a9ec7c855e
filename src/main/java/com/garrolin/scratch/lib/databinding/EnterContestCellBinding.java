/*
 * Holds typed references to the six views of the enter contest cell layout, from the bottom bar
 * through the image. inflate builds R.layout.enter_contest_cell and hands its root to bind, which
 * finds each id in turn, throws on the first missing one, and otherwise wraps the root, cast to
 * RelativeLayout, together with the found views.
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

public final class EnterContestCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView check;

  @NonNull
  public final CustomAppCompatTextView contestEntryCount;

  @NonNull
  public final CustomTextView description;

  /**
   * Typed as plain View, so bind needs no cast for it and the layout may use any view class with
   * this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  private EnterContestCellBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView check, @NonNull CustomAppCompatTextView contestEntryCount,
      @NonNull CustomTextView description, @NonNull View divider, @NonNull ImageView image) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.check = check;
    this.contestEntryCount = contestEntryCount;
    this.description = description;
    this.divider = divider;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterContestCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterContestCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind; attaching
    // happens afterwards through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.enter_contest_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterContestCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's id,
    // and later views are not looked up at all.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = (LinearLayout) rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = (ImageView) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.contest_entry_count;
      CustomAppCompatTextView contestEntryCount = (CustomAppCompatTextView) rootView.findViewById(id);
      if (contestEntryCount == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = (CustomTextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast of rootView requires the layout's top element to be a RelativeLayout, or this
      // throws ClassCastException.
      return new EnterContestCellBinding((RelativeLayout) rootView, bottomBar, check,
          contestEntryCount, description, divider, image);
    }
    // Converts the missing id into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
