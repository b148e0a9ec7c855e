/*
 * Binds the campaign_detail_pager layout to typed view references. inflate builds the tree and
 * passes its root to bind, which checks four child views by id and wraps them together with the
 * root. The root is stored twice, as rootView and as detailContainer, so both fields always refer
 * to the same RelativeLayout.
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

public final class CampaignDetailPagerBinding implements ViewBinding {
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

  private CampaignDetailPagerBinding(@NonNull RelativeLayout rootView,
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
  public static CampaignDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is left to the branch below, so
    // the returned root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.campaign_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // detailContainer is the root itself, not a looked-up child, so no id is checked for it. The
      // cast fails with ClassCastException if the passed view is not a RelativeLayout.
      RelativeLayout detailContainer = (RelativeLayout) rootView;

      // The lookups run in a fixed order, and id is updated before each one. If both thumbnail
      // views were absent, id would hold R.id.detail_video_thumbnail_image_view at the break, and
      // only that name would be reported.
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
      // findViewById is generic, so assigning the result to a PlayerView casts it. A view of
      // another class under this id fails with ClassCastException rather than reaching the null
      // check.
      PlayerView detailVideoView = rootView.findViewById(id);
      if (detailVideoView == null) {
        break missingId;
      }

      return new CampaignDetailPagerBinding((RelativeLayout) rootView, detailContainer,
          detailImageView, detailVideoThumbnailImageView, detailVideoThumbnailView, detailVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
