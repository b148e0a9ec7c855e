/*
 * Binds the activity_campaign_wall layout, a RelativeLayout root with a NewActionBar, a group of
 * chevron images and two included layouts. The inflate overloads build the view tree and end in
 * bind. bind resolves each view by id in declaration order and wraps content_view and detail_view
 * in their own bindings. At the first absent view it throws a NullPointerException naming it, so a
 * binding is only created with every field filled.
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

import com.melbevo.garrolin.core.core.ui.ChevronImageView;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

public final class ActivityCampaignWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public final ChevronImageView chevronBack;

  @NonNull
  public final ChevronImageView chevronFront;

  @NonNull
  public final ImageView chevronGlow;

  @NonNull
  public final RelativeLayout chevronGroupObject;

  /**
   * Nested binding over the included content_view layout; its children are reached through it.
   */
  @NonNull
  public final CampaignWallViewBinding contentView;

  /**
   * Nested binding over the included detail_view layout, the same binding type that the campaign
   * detail screen uses.
   */
  @NonNull
  public final CampaignDetailViewBinding detailView;

  private ActivityCampaignWallBinding(@NonNull RelativeLayout rootView,
      @NonNull NewActionBar actionBar, @NonNull ChevronImageView chevronBack,
      @NonNull ChevronImageView chevronFront, @NonNull ImageView chevronGlow,
      @NonNull RelativeLayout chevronGroupObject, @NonNull CampaignWallViewBinding contentView,
      @NonNull CampaignDetailViewBinding detailView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.chevronBack = chevronBack;
    this.chevronFront = chevronFront;
    this.chevronGlow = chevronGlow;
    this.chevronGroupObject = chevronGroupObject;
    this.contentView = contentView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; when attachToParent is true the root is added to parent
    // below, which then must not be null.
    View root = inflater.inflate(R.layout.activity_campaign_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignWallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup sets id first and breaks on null, so the error after the block always names the
    // first missing view in this order.
    missingId: {
      id = R.id.action_bar;
      NewActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.chevron_back;
      ChevronImageView chevronBack = rootView.findViewById(id);
      if (chevronBack == null) {
        break missingId;
      }

      id = R.id.chevron_front;
      ChevronImageView chevronFront = rootView.findViewById(id);
      if (chevronFront == null) {
        break missingId;
      }

      id = R.id.chevron_glow;
      ImageView chevronGlow = rootView.findViewById(id);
      if (chevronGlow == null) {
        break missingId;
      }

      // The chevron group is itself a RelativeLayout; it is searched for from the root like the
      // other views, not from the chevron views.
      id = R.id.chevron_group_object;
      RelativeLayout chevronGroupObject = rootView.findViewById(id);
      if (chevronGroupObject == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }
      // The nested bind runs right after content_view is found, so a failure inside that layout is
      // raised before detail_view is even looked up.
      CampaignWallViewBinding binding_contentView = CampaignWallViewBinding.bind(contentView);

      id = R.id.detail_view;
      View detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }
      // Same pattern for the detail layout; its own bind checks that layout's children.
      CampaignDetailViewBinding binding_detailView = CampaignDetailViewBinding.bind(detailView);

      return new ActivityCampaignWallBinding((RelativeLayout) rootView, actionBar, chevronBack,
          chevronFront, chevronGlow, chevronGroupObject, binding_contentView, binding_detailView);
    }
    // Reached only through a break; the resource name of the last id tried, such as that of
    // chevron_glow, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
