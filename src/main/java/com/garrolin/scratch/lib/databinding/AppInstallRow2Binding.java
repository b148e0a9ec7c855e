/*
 * Binds the views of the app_install_row2 layout to typed, final fields, so callers can reach each
 * child without doing their own lookups. Instances come only from bind, which can be called
 * directly on an already inflated view. The inflate overloads also reach it: they inflate
 * R.layout.app_install_row2 and then hand the root to bind. bind looks up every required child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has no null fields. The root must be a ConstraintLayout, because bind casts it
 * to that type.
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

import com.melbevo.garrolin.core.core.ui.CpiCrossoutAnimation;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Holds one set of view references for a single inflated row; the fields are final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
public final class AppInstallRow2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same object in
   * linearLayout2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animated;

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
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout campaignDetailBonusRewardContainer;

  @NonNull
  public final ImageView campaignDetailBonusRewardImage;

  @NonNull
  public final ConstraintLayout campaignDetailBonusRewardText;

  @NonNull
  public final CustomAppCompatTextView campaignDetailBonusRewardType;

  @NonNull
  public final CustomAppCompatTextView campaignDetailBonusRewardValue;

  @NonNull
  public final ConstraintLayout campaignDetailRewardContainer;

  @NonNull
  public final ImageView campaignDetailRewardImage;

  @NonNull
  public final ConstraintLayout campaignDetailRewardText;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CpiCrossoutAnimation crossout;

  /**
   * Not found by id: bind fills it with the root view itself, so this field and getRoot refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final CustomAppCompatTextView newAwardAmount;

  @NonNull
  public final CustomAppCompatTextView newAwardAmountDropShadow;

  @NonNull
  public final ConstraintLayout nonAnimated;

  /**
   * Private, so bind is the only way to create a binding, and bind passes only views it has
   * already checked for null.
   */
  private AppInstallRow2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout animated,
      @NonNull ImageView appInstallImage, @NonNull CustomAppCompatTextView awardAmount,
      @NonNull CustomAppCompatTextView awardAmountNonAnimated,
      @NonNull CustomAppCompatTextView awardType, @NonNull CustomAppCompatTextView awardType2,
      @NonNull ConstraintLayout buttonLayout,
      @NonNull ConstraintLayout campaignDetailBonusRewardContainer,
      @NonNull ImageView campaignDetailBonusRewardImage,
      @NonNull ConstraintLayout campaignDetailBonusRewardText,
      @NonNull CustomAppCompatTextView campaignDetailBonusRewardType,
      @NonNull CustomAppCompatTextView campaignDetailBonusRewardValue,
      @NonNull ConstraintLayout campaignDetailRewardContainer,
      @NonNull ImageView campaignDetailRewardImage,
      @NonNull ConstraintLayout campaignDetailRewardText, @NonNull ImageView chevron,
      @NonNull CpiCrossoutAnimation crossout, @NonNull ConstraintLayout linearLayout2,
      @NonNull CustomAppCompatTextView newAwardAmount,
      @NonNull CustomAppCompatTextView newAwardAmountDropShadow,
      @NonNull ConstraintLayout nonAnimated) {
    this.rootView = rootView;
    this.animated = animated;
    this.appInstallImage = appInstallImage;
    this.awardAmount = awardAmount;
    this.awardAmountNonAnimated = awardAmountNonAnimated;
    this.awardType = awardType;
    this.awardType2 = awardType2;
    this.buttonLayout = buttonLayout;
    this.campaignDetailBonusRewardContainer = campaignDetailBonusRewardContainer;
    this.campaignDetailBonusRewardImage = campaignDetailBonusRewardImage;
    this.campaignDetailBonusRewardText = campaignDetailBonusRewardText;
    this.campaignDetailBonusRewardType = campaignDetailBonusRewardType;
    this.campaignDetailBonusRewardValue = campaignDetailBonusRewardValue;
    this.campaignDetailRewardContainer = campaignDetailRewardContainer;
    this.campaignDetailRewardImage = campaignDetailRewardImage;
    this.campaignDetailRewardText = campaignDetailRewardText;
    this.chevron = chevron;
    this.crossout = crossout;
    this.linearLayout2 = linearLayout2;
    this.newAwardAmount = newAwardAmount;
    this.newAwardAmountDropShadow = newAwardAmountDropShadow;
    this.nonAnimated = nonAnimated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared with the narrower ConstraintLayout return type, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static AppInstallRow2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInstallRow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, but
    // attachToRoot is always false here and attaching is done by addView below. This way inflate
    // returns the row root itself rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.app_install_row2, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInstallRow2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block ends in one of two ways: the return statement when every view is found, or
    // a break that jumps to the error path below with id still set to the failing lookup. For
    // example, if R.id.awardType is absent, the first four lookups succeed, id is left at
    // R.id.awardType, and the exception names that resource.
    missingId: {
      id = R.id.animated;
      // findViewById checks the root and then its descendants, so a view with this id anywhere in
      // the tree satisfies the lookup. Assigning the result to a ConstraintLayout variable throws
      // ClassCastException if the found view has a different type.
      ConstraintLayout animated = rootView.findViewById(id);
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
      ConstraintLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.campaign_detail_bonus_reward_container;
      ConstraintLayout campaignDetailBonusRewardContainer = rootView.findViewById(id);
      if (campaignDetailBonusRewardContainer == null) {
        break missingId;
      }

      id = R.id.campaign_detail_bonus_reward_image;
      ImageView campaignDetailBonusRewardImage = rootView.findViewById(id);
      if (campaignDetailBonusRewardImage == null) {
        break missingId;
      }

      id = R.id.campaign_detail_bonus_reward_text;
      ConstraintLayout campaignDetailBonusRewardText = rootView.findViewById(id);
      if (campaignDetailBonusRewardText == null) {
        break missingId;
      }

      id = R.id.campaign_detail_bonus_reward_type;
      CustomAppCompatTextView campaignDetailBonusRewardType = rootView.findViewById(id);
      if (campaignDetailBonusRewardType == null) {
        break missingId;
      }

      id = R.id.campaign_detail_bonus_reward_value;
      CustomAppCompatTextView campaignDetailBonusRewardValue = rootView.findViewById(id);
      if (campaignDetailBonusRewardValue == null) {
        break missingId;
      }

      id = R.id.campaign_detail_reward_container;
      ConstraintLayout campaignDetailRewardContainer = rootView.findViewById(id);
      if (campaignDetailRewardContainer == null) {
        break missingId;
      }

      id = R.id.campaign_detail_reward_image;
      ImageView campaignDetailRewardImage = rootView.findViewById(id);
      if (campaignDetailRewardImage == null) {
        break missingId;
      }

      id = R.id.campaign_detail_reward_text;
      ConstraintLayout campaignDetailRewardText = rootView.findViewById(id);
      if (campaignDetailRewardText == null) {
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

      // The root is cast rather than looked up, and id is not updated, so this step can never
      // produce the missing-view report. A root that is not a ConstraintLayout throws
      // ClassCastException here instead, before the remaining lookups run.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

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
      ConstraintLayout nonAnimated = rootView.findViewById(id);
      if (nonAnimated == null) {
        break missingId;
      }

      // Every required view is non-null at this point; the root is cast again to fill the private
      // rootView field.
      return new AppInstallRow2Binding((ConstraintLayout) rootView, animated, appInstallImage,
          awardAmount, awardAmountNonAnimated, awardType, awardType2, buttonLayout,
          campaignDetailBonusRewardContainer, campaignDetailBonusRewardImage,
          campaignDetailBonusRewardText, campaignDetailBonusRewardType,
          campaignDetailBonusRewardValue, campaignDetailRewardContainer, campaignDetailRewardImage,
          campaignDetailRewardText, chevron, crossout, linearLayout2, newAwardAmount,
          newAwardAmountDropShadow, nonAnimated);
    }
    // Reached only through a break from the block above; getResourceName turns the numeric id into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
