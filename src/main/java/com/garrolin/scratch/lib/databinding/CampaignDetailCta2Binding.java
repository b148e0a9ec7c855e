/*
 * Holds typed references to the views of the campaign detail call-to-action layout under a
 * ConstraintLayout root. There are two reward groups, plain and bonus, each with a container, an
 * image, a text layout, a type label and a value label. Alongside them sit a button, a detail
 * container, a reward layout, a chevron image and a divider. Both inflate overloads pass through
 * bind, which finds all fifteen views by ID and throws, naming the first one that is missing.
 * Otherwise bind calls the private constructor, so an instance never has a null field.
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

public final class CampaignDetailCta2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bonus group mirrors the plain reward group field for field (container, image, text layout,
   * type, value), so each bonus view has a counterpart with the same role suffix.
   */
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

  /**
   * Typed as a CustomAppCompatTextView rather than a Button, so callers get text-view methods on
   * it directly.
   */
  @NonNull
  public final CustomAppCompatTextView campaignDetailButton;

  @NonNull
  public final ConstraintLayout campaignDetailContainer;

  /**
   * campaign_detail_reward and campaign_detail_reward_container are separate IDs, and bind
   * requires both.
   */
  @NonNull
  public final ConstraintLayout campaignDetailReward;

  @NonNull
  public final ConstraintLayout campaignDetailRewardContainer;

  @NonNull
  public final ImageView campaignDetailRewardImage;

  @NonNull
  public final ConstraintLayout campaignDetailRewardText;

  @NonNull
  public final CustomAppCompatTextView campaignDetailRewardType;

  @NonNull
  public final CustomAppCompatTextView campaignDetailRewardValue;

  @NonNull
  public final ImageView chevron;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View divider;

  private CampaignDetailCta2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout campaignDetailBonusRewardContainer,
      @NonNull ImageView campaignDetailBonusRewardImage,
      @NonNull ConstraintLayout campaignDetailBonusRewardText,
      @NonNull CustomAppCompatTextView campaignDetailBonusRewardType,
      @NonNull CustomAppCompatTextView campaignDetailBonusRewardValue,
      @NonNull CustomAppCompatTextView campaignDetailButton,
      @NonNull ConstraintLayout campaignDetailContainer,
      @NonNull ConstraintLayout campaignDetailReward,
      @NonNull ConstraintLayout campaignDetailRewardContainer,
      @NonNull ImageView campaignDetailRewardImage,
      @NonNull ConstraintLayout campaignDetailRewardText,
      @NonNull CustomAppCompatTextView campaignDetailRewardType,
      @NonNull CustomAppCompatTextView campaignDetailRewardValue, @NonNull ImageView chevron,
      @NonNull View divider) {
    this.rootView = rootView;
    this.campaignDetailBonusRewardContainer = campaignDetailBonusRewardContainer;
    this.campaignDetailBonusRewardImage = campaignDetailBonusRewardImage;
    this.campaignDetailBonusRewardText = campaignDetailBonusRewardText;
    this.campaignDetailBonusRewardType = campaignDetailBonusRewardType;
    this.campaignDetailBonusRewardValue = campaignDetailBonusRewardValue;
    this.campaignDetailButton = campaignDetailButton;
    this.campaignDetailContainer = campaignDetailContainer;
    this.campaignDetailReward = campaignDetailReward;
    this.campaignDetailRewardContainer = campaignDetailRewardContainer;
    this.campaignDetailRewardImage = campaignDetailRewardImage;
    this.campaignDetailRewardText = campaignDetailRewardText;
    this.campaignDetailRewardType = campaignDetailRewardType;
    this.campaignDetailRewardValue = campaignDetailRewardValue;
    this.chevron = chevron;
    this.divider = divider;
  }

  /**
   * Returns the same root reference that bind received, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailCta2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailCta2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching is done by addView below, so passing true
    // for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.campaign_detail_cta2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a layout with a missing child is already attached to parent
    // by the time the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById covers the root and all of its descendants, so the fifteen views may be nested at
   * any depth under the ConstraintLayout root.
   */
  @NonNull
  public static CampaignDetailCta2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Each break jumps past the return to the shared throw below, and id still holds the ID that
    // returned null.
    missingId: {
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

      id = R.id.campaign_detail_button;
      CustomAppCompatTextView campaignDetailButton = rootView.findViewById(id);
      if (campaignDetailButton == null) {
        break missingId;
      }

      id = R.id.campaign_detail_container;
      ConstraintLayout campaignDetailContainer = rootView.findViewById(id);
      if (campaignDetailContainer == null) {
        break missingId;
      }

      id = R.id.campaign_detail_reward;
      ConstraintLayout campaignDetailReward = rootView.findViewById(id);
      if (campaignDetailReward == null) {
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

      id = R.id.campaign_detail_reward_type;
      CustomAppCompatTextView campaignDetailRewardType = rootView.findViewById(id);
      if (campaignDetailRewardType == null) {
        break missingId;
      }

      id = R.id.campaign_detail_reward_value;
      CustomAppCompatTextView campaignDetailRewardValue = rootView.findViewById(id);
      if (campaignDetailRewardValue == null) {
        break missingId;
      }

      // chevron and divider are checked last, so either one is reported missing only if all
      // thirteen campaign views were found.
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      // findViewById returns the first match it reaches, so if two views in the tree share the
      // divider ID, only that first one is bound.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CampaignDetailCta2Binding((ConstraintLayout) rootView,
          campaignDetailBonusRewardContainer, campaignDetailBonusRewardImage,
          campaignDetailBonusRewardText, campaignDetailBonusRewardType,
          campaignDetailBonusRewardValue, campaignDetailButton, campaignDetailContainer,
          campaignDetailReward, campaignDetailRewardContainer, campaignDetailRewardImage,
          campaignDetailRewardText, campaignDetailRewardType, campaignDetailRewardValue, chevron,
          divider);
    }
    // For example, if campaign_detail_button is absent, id holds that ID and the message ends with
    // id/campaign_detail_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps every public field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
