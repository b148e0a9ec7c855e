/*
 * Binds the cpi_placeholder layout, a RelativeLayout root holding a button and an image view, as
 * typed fields. inflate creates the tree and passes it to bind, which checks the button first and
 * then the image, so if both are missing the error names campaign_wall_get_more_tokens.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class CpiPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button campaignWallGetMoreTokens;

  @NonNull
  public final ImageView campaignWallPlaceholder;

  private CpiPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button campaignWallGetMoreTokens, @NonNull ImageView campaignWallPlaceholder) {
    this.rootView = rootView;
    this.campaignWallGetMoreTokens = campaignWallGetMoreTokens;
    this.campaignWallPlaceholder = campaignWallPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpiPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpiPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yields the same tree as letting the
    // inflater attach, while bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.cpi_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpiPlaceholderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The order of checks fixes which ID is reported: the lookup that fails first sets id, and no
    // later view is searched.
    missingId: {
      id = R.id.campaign_wall_get_more_tokens;
      Button campaignWallGetMoreTokens = rootView.findViewById(id);
      if (campaignWallGetMoreTokens == null) {
        break missingId;
      }

      id = R.id.campaign_wall_placeholder;
      ImageView campaignWallPlaceholder = rootView.findViewById(id);
      if (campaignWallPlaceholder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type fails here with
      // ClassCastException.
      return new CpiPlaceholderBinding((RelativeLayout) rootView, campaignWallGetMoreTokens,
          campaignWallPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
