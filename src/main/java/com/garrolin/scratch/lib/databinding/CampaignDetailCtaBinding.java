/*
 * Binds the campaign_detail_cta layout resource to typed view references. Either inflate builds
 * the view tree and hands its root to bind, or a caller passes an existing tree straight to bind.
 * bind looks up six child views by id, casts the root to RelativeLayout and wraps all seven
 * references in one instance whose fields never change afterwards.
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
import com.garrolin.scratch.lib.R;

public final class CampaignDetailCtaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView campaignDetailButton;

  @NonNull
  public final LinearLayout campaignDetailContainer;

  @NonNull
  public final LinearLayout campaignDetailReward;

  @NonNull
  public final CustomAppCompatTextView campaignDetailRewardType;

  @NonNull
  public final CustomAppCompatTextView campaignDetailRewardValue;

  @NonNull
  public final ImageView chevron;

  private CampaignDetailCtaBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView campaignDetailButton,
      @NonNull LinearLayout campaignDetailContainer, @NonNull LinearLayout campaignDetailReward,
      @NonNull CustomAppCompatTextView campaignDetailRewardType,
      @NonNull CustomAppCompatTextView campaignDetailRewardValue, @NonNull ImageView chevron) {
    this.rootView = rootView;
    this.campaignDetailButton = campaignDetailButton;
    this.campaignDetailContainer = campaignDetailContainer;
    this.campaignDetailReward = campaignDetailReward;
    this.campaignDetailRewardType = campaignDetailRewardType;
    this.campaignDetailRewardValue = campaignDetailRewardValue;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailCtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.campaign_detail_cta, parent, false);
    // parent is dereferenced here, so any caller asking to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailCtaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step writes id before searching, so id still names the absent view when a break runs.
      // For example, if only campaign_detail_reward is missing, the first two checks pass, id
      // holds R.id.campaign_detail_reward at the break, and the message below names it.
      id = R.id.campaign_detail_button;
      CustomAppCompatTextView campaignDetailButton = rootView.findViewById(id);
      if (campaignDetailButton == null) {
        break missingId;
      }

      id = R.id.campaign_detail_container;
      LinearLayout campaignDetailContainer = rootView.findViewById(id);
      if (campaignDetailContainer == null) {
        break missingId;
      }

      id = R.id.campaign_detail_reward;
      LinearLayout campaignDetailReward = rootView.findViewById(id);
      if (campaignDetailReward == null) {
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

      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException if the view
      // passed in is not a RelativeLayout, even when all six children exist.
      return new CampaignDetailCtaBinding((RelativeLayout) rootView, campaignDetailButton,
          campaignDetailContainer, campaignDetailReward, campaignDetailRewardType,
          campaignDetailRewardValue, chevron);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
