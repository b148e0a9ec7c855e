/*
 * Binds the views of the app_install_row layout to typed, final fields, reached through bind or
 * through the inflate overloads that inflate R.layout.app_install_row and pass its root to bind.
 * bind looks up twelve required children in a fixed order and throws a NullPointerException naming
 * the first missing id, so a returned binding holds no null fields. The root must be a
 * LinearLayout, and the views found for animated and nonAnimated must be RelativeLayouts, or the
 * casts in bind fail.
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

import com.melbevo.garrolin.core.core.ui.CpiCrossoutAnimation;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class AppInstallRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animated;

  @NonNull
  public final ImageView appInstallImage;

  @NonNull
  public final CustomAppCompatTextView awardAmount;

  @NonNull
  public final CustomAppCompatTextView awardAmountNonAnimated;

  @NonNull
  public final CustomAppCompatTextView awardType;

  @NonNull
  public final CustomAppCompatTextView awardType2;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CpiCrossoutAnimation crossout;

  @NonNull
  public final CustomAppCompatTextView newAwardAmount;

  @NonNull
  public final CustomAppCompatTextView newAwardAmountDropShadow;

  @NonNull
  public final RelativeLayout nonAnimated;

  /**
   * Private; only bind calls it, after each argument has passed its null check.
   */
  private AppInstallRowBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout animated,
      @NonNull ImageView appInstallImage, @NonNull CustomAppCompatTextView awardAmount,
      @NonNull CustomAppCompatTextView awardAmountNonAnimated,
      @NonNull CustomAppCompatTextView awardType, @NonNull CustomAppCompatTextView awardType2,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView chevron,
      @NonNull CpiCrossoutAnimation crossout, @NonNull CustomAppCompatTextView newAwardAmount,
      @NonNull CustomAppCompatTextView newAwardAmountDropShadow,
      @NonNull RelativeLayout nonAnimated) {
    this.rootView = rootView;
    this.animated = animated;
    this.appInstallImage = appInstallImage;
    this.awardAmount = awardAmount;
    this.awardAmountNonAnimated = awardAmountNonAnimated;
    this.awardType = awardType;
    this.awardType2 = awardType2;
    this.buttonLayout = buttonLayout;
    this.chevron = chevron;
    this.crossout = crossout;
    this.newAwardAmount = newAwardAmount;
    this.newAwardAmountDropShadow = newAwardAmountDropShadow;
    this.nonAnimated = nonAnimated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AppInstallRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInstallRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row root rather than the parent; the
    // parent is used only to build layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.app_install_row, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInstallRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, with every id present except R.id.chevron, the first seven lookups succeed, the
    // break leaves id equal to R.id.chevron, and the thrown message names that resource.
    missingId: {
      id = R.id.animated;
      RelativeLayout animated = rootView.findViewById(id);
      if (animated == null) {
        break missingId;
      }

      id = R.id.app_install_image;
      ImageView appInstallImage = rootView.findViewById(id);
      if (appInstallImage == null) {
        break missingId;
      }

      id = R.id.awardAmount;
      CustomAppCompatTextView awardAmount = rootView.findViewById(id);
      if (awardAmount == null) {
        break missingId;
      }

      id = R.id.awardAmount_non_animated;
      CustomAppCompatTextView awardAmountNonAnimated = rootView.findViewById(id);
      if (awardAmountNonAnimated == null) {
        break missingId;
      }

      id = R.id.awardType;
      CustomAppCompatTextView awardType = rootView.findViewById(id);
      if (awardType == null) {
        break missingId;
      }

      id = R.id.awardType2;
      CustomAppCompatTextView awardType2 = rootView.findViewById(id);
      if (awardType2 == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.crossout;
      CpiCrossoutAnimation crossout = rootView.findViewById(id);
      if (crossout == null) {
        break missingId;
      }

      id = R.id.newAwardAmount;
      CustomAppCompatTextView newAwardAmount = rootView.findViewById(id);
      if (newAwardAmount == null) {
        break missingId;
      }

      id = R.id.newAwardAmountDropShadow;
      CustomAppCompatTextView newAwardAmountDropShadow = rootView.findViewById(id);
      if (newAwardAmountDropShadow == null) {
        break missingId;
      }

      id = R.id.non_animated;
      RelativeLayout nonAnimated = rootView.findViewById(id);
      if (nonAnimated == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new AppInstallRowBinding((LinearLayout) rootView, animated, appInstallImage,
          awardAmount, awardAmountNonAnimated, awardType, awardType2, buttonLayout, chevron,
          crossout, newAwardAmount, newAwardAmountDropShadow, nonAnimated);
    }
    // Runs only after a break from the block above; the numeric id is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
