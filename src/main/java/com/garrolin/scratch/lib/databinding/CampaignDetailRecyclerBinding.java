/*
 * Maps the campaign_detail_recycler layout onto five typed view fields plus the root. inflate
 * creates the tree from that resource and delegates to bind; bind can also be called on a tree
 * inflated elsewhere. Its fields match CampaignDetailPagerBinding, but each class inflates its own
 * layout, and the two are distinct types.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrolin.scratch.lib.R;

public final class CampaignDetailRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final ImageView detailImageView;

  @NonNull
  public final ImageView detailVideoThumbnailImageView;

  @NonNull
  public final RelativeLayout detailVideoThumbnailView;

  @NonNull
  public final PlayerView detailVideoView;

  private CampaignDetailRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailContainer, @NonNull ImageView detailImageView,
      @NonNull ImageView detailVideoThumbnailImageView,
      @NonNull RelativeLayout detailVideoThumbnailView, @NonNull PlayerView detailVideoView) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.detailImageView = detailImageView;
    this.detailVideoThumbnailImageView = detailVideoThumbnailImageView;
    this.detailVideoThumbnailView = detailVideoThumbnailView;
    this.detailVideoView = detailVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The returned root has no layout params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_detail_recycler, parent, false);
    // addView runs after inflation, instead of passing attachToRoot true, so the method still
    // returns the inflated root. parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Taken from the cast root with no null check, so detailContainer and rootView are one
      // object. Only the four views below can trigger the missing-id error.
      RelativeLayout detailContainer = (RelativeLayout) rootView;

      id = R.id.detail_image_view;
      ImageView detailImageView = rootView.findViewById(id);
      if (detailImageView == null) {
        break missingId;
      }

      id = R.id.detail_video_thumbnail_image_view;
      ImageView detailVideoThumbnailImageView = rootView.findViewById(id);
      if (detailVideoThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.detail_video_thumbnail_view;
      RelativeLayout detailVideoThumbnailView = rootView.findViewById(id);
      if (detailVideoThumbnailView == null) {
        break missingId;
      }

      id = R.id.detail_video_view;
      PlayerView detailVideoView = rootView.findViewById(id);
      if (detailVideoView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; this cast repeats the one above on the
      // same object.
      return new CampaignDetailRecyclerBinding((RelativeLayout) rootView, detailContainer,
          detailImageView, detailVideoThumbnailImageView, detailVideoThumbnailView, detailVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
