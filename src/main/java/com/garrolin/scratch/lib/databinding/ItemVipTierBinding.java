/*
 * Binds the item_vip_tier layout, a FrameLayout holding two ImageViews, to typed fields. inflate
 * builds the layout and passes its root to bind, which finds anim_iv and tier_iv by id and throws
 * a NullPointerException naming the first one missing.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ItemVipTierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView animIv;

  /**
   * The same object as rootView, exposed under the tier_container name.
   */
  @NonNull
  public final FrameLayout tierContainer;

  @NonNull
  public final ImageView tierIv;

  private ItemVipTierBinding(@NonNull FrameLayout rootView, @NonNull ImageView animIv,
      @NonNull FrameLayout tierContainer, @NonNull ImageView tierIv) {
    this.rootView = rootView;
    this.animIv = animIv;
    this.tierContainer = tierContainer;
    this.tierIv = tierIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind always receives this layout's own root, even when
    // attachToParent adds it to parent afterwards.
    View root = inflater.inflate(R.layout.item_vip_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTierBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.anim_iv;
      ImageView animIv = rootView.findViewById(id);
      if (animIv == null) {
        break missingId;
      }

      // The root itself serves as tier_container, so it needs no lookup and id is not updated; a
      // failure can only name anim_iv or tier_iv, and a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout tierContainer = (FrameLayout) rootView;

      id = R.id.tier_iv;
      ImageView tierIv = rootView.findViewById(id);
      if (tierIv == null) {
        break missingId;
      }

      return new ItemVipTierBinding((FrameLayout) rootView, animIv, tierContainer, tierIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
