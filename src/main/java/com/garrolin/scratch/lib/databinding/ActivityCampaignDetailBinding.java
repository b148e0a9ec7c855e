/*
 * Binds the activity_campaign_detail layout: a RelativeLayout root with a NewActionBar and an
 * included detail layout. inflate creates the view hierarchy and passes it to bind. bind finds the
 * action bar and the detail view by id, wraps the detail view in a CampaignDetailViewBinding, and
 * builds the binding only if both are present.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

public final class ActivityCampaignDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewActionBar actionBar;

  /**
   * A child binding rather than a raw view; the views inside the included detail layout are
   * reached through it.
   */
  @NonNull
  public final CampaignDetailViewBinding detailView;

  private ActivityCampaignDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NewActionBar actionBar, @NonNull CampaignDetailViewBinding detailView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters at this point; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.activity_campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block exits early on the first null lookup; id then holds that view's resource
    // id for the error below.
    missingId: {
      id = R.id.action_bar;
      NewActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.detail_view;
      View detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }
      // Delegates the included layout's own lookups to its binding, which can fail with its own
      // exception for views inside it.
      CampaignDetailViewBinding binding_detailView = CampaignDetailViewBinding.bind(detailView);

      return new ActivityCampaignDetailBinding((RelativeLayout) rootView, actionBar,
          binding_detailView);
    }
    // Reached only by a break; getResourceName turns the numeric id into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
