/*
 * Binds the top section of the ad unit, whose ConstraintLayout root holds a close button, an image
 * view and an ExoPlayer PlayerView for the campaign creative. inflate creates the tree and passes
 * it to bind, which looks up each child by ID in order and stops at the first one missing. No
 * child is wrapped in another binding, so every field is a view found directly under the root.
 */
package com.melbevo.garrolin.features.kiiplikeadunit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.melbevo.garrolin.features.kiiplikeadunit.R;

public final class FragmentKiipLikeAdUnitTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView ivCampaignCreative;

  @NonNull
  public final PlayerView vvCampaignCreative;

  private FragmentKiipLikeAdUnitTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull ImageView ivCampaignCreative,
      @NonNull PlayerView vvCampaignCreative) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivCampaignCreative = ivCampaignCreative;
    this.vvCampaignCreative = vvCampaignCreative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiipLikeAdUnitTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiipLikeAdUnitTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root, which bind needs; attaching is
    // done separately.
    View root = inflater.inflate(R.layout.fragment_kiip_like_ad_unit_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiipLikeAdUnitTopBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID that was not found, which the code after the block
    // reports.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = (ImageButton) rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.ivCampaignCreative;
      ImageView ivCampaignCreative = (ImageView) rootView.findViewById(id);
      if (ivCampaignCreative == null) {
        break missingId;
      }

      id = R.id.vvCampaignCreative;
      // The cast requires the view with this ID to be a PlayerView; any other type throws a
      // ClassCastException instead of the missing-view error.
      PlayerView vvCampaignCreative = (PlayerView) rootView.findViewById(id);
      if (vvCampaignCreative == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentKiipLikeAdUnitTopBinding((ConstraintLayout) rootView, closeBtn,
          ivCampaignCreative, vvCampaignCreative);
    }
    // Turns the numeric ID into its resource name so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
