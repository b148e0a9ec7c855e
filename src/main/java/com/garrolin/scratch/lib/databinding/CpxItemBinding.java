/*
 * Binds the cpx_item layout, a GameTileRelativeLayout root with image views, a token value text, a
 * LinearLayout container and a second text view. inflate builds the tree and bind looks up six
 * children in a fixed order, stops at the first one missing and otherwise builds the instance. The
 * root appears both through getRoot and as cpxItemContainer.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.GameTileRelativeLayout;
import com.garrolin.scratch.lib.R;

public final class CpxItemBinding implements ViewBinding {
  @NonNull
  private final GameTileRelativeLayout rootView;

  @NonNull
  public final ImageView cpxImage;

  @NonNull
  public final GameTileRelativeLayout cpxItemContainer;

  @NonNull
  public final ImageView cpxItemMask;

  @NonNull
  public final ImageView cpxNewFlag;

  @NonNull
  public final CustomAppCompatTextView cpxTokenValue;

  @NonNull
  public final LinearLayout tokenBountyContainer;

  @NonNull
  public final CustomAppCompatTextView tokenToken;

  private CpxItemBinding(@NonNull GameTileRelativeLayout rootView, @NonNull ImageView cpxImage,
      @NonNull GameTileRelativeLayout cpxItemContainer, @NonNull ImageView cpxItemMask,
      @NonNull ImageView cpxNewFlag, @NonNull CustomAppCompatTextView cpxTokenValue,
      @NonNull LinearLayout tokenBountyContainer, @NonNull CustomAppCompatTextView tokenToken) {
    this.rootView = rootView;
    this.cpxImage = cpxImage;
    this.cpxItemContainer = cpxItemContainer;
    this.cpxItemMask = cpxItemMask;
    this.cpxNewFlag = cpxNewFlag;
    this.cpxTokenValue = cpxTokenValue;
    this.tokenBountyContainer = tokenBountyContainer;
    this.tokenToken = tokenToken;
  }

  @Override
  @NonNull
  public GameTileRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for the root's layout parameters; attaching is done by
    // addView below, so bind receives the item root, not the parent.
    View root = inflater.inflate(R.layout.cpx_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpxItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step writes the next ID into id before searching, so on a break id names the missing
    // view; for example a layout lacking cpx_new_flag passes cpx_image and cpx_item_mask, then
    // breaks with id set to cpx_new_flag, and the message names it.
    missingId: {
      id = R.id.cpx_image;
      ImageView cpxImage = rootView.findViewById(id);
      if (cpxImage == null) {
        break missingId;
      }

      // This field is the root itself, cast rather than searched for; a root of another type
      // throws ClassCastException here before the later lookups.
      GameTileRelativeLayout cpxItemContainer = (GameTileRelativeLayout) rootView;

      id = R.id.cpx_item_mask;
      ImageView cpxItemMask = rootView.findViewById(id);
      if (cpxItemMask == null) {
        break missingId;
      }

      id = R.id.cpx_new_flag;
      ImageView cpxNewFlag = rootView.findViewById(id);
      if (cpxNewFlag == null) {
        break missingId;
      }

      id = R.id.cpx_token_value;
      CustomAppCompatTextView cpxTokenValue = rootView.findViewById(id);
      if (cpxTokenValue == null) {
        break missingId;
      }

      id = R.id.token_bounty_container;
      LinearLayout tokenBountyContainer = rootView.findViewById(id);
      if (tokenBountyContainer == null) {
        break missingId;
      }

      id = R.id.token_token;
      CustomAppCompatTextView tokenToken = rootView.findViewById(id);
      if (tokenToken == null) {
        break missingId;
      }

      return new CpxItemBinding((GameTileRelativeLayout) rootView, cpxImage, cpxItemContainer,
          cpxItemMask, cpxNewFlag, cpxTokenValue, tokenBountyContainer, tokenToken);
    }
    // getResourceName turns id into a readable resource name for the message; the failure surfaces
    // as a NullPointerException rather than a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
