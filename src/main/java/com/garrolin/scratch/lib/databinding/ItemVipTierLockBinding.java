/*
 * Binds the item_vip_tier_lock layout, a FrameLayout root with anim_iv, lock_iv, tier_container
 * and tier_iv, to typed fields. inflate creates the layout and hands its root to bind, which looks
 * up each id in that order and throws a NullPointerException naming the first one not found.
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

public final class ItemVipTierLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView animIv;

  /**
   * Unlike ItemVipTierBinding, this layout carries a lock_iv, and bind requires it to be present.
   */
  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final FrameLayout tierContainer;

  @NonNull
  public final ImageView tierIv;

  private ItemVipTierLockBinding(@NonNull FrameLayout rootView, @NonNull ImageView animIv,
      @NonNull ImageView lockIv, @NonNull FrameLayout tierContainer, @NonNull ImageView tierIv) {
    this.rootView = rootView;
    this.animIv = animIv;
    this.lockIv = lockIv;
    this.tierContainer = tierContainer;
    this.tierIv = tierIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTierLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTierLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_tier_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTierLockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.anim_iv;
      ImageView animIv = rootView.findViewById(id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.lock_iv;
      ImageView lockIv = rootView.findViewById(id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.tier_container;
      // Here tier_container is found by id rather than taken as the root, as ItemVipTierBinding
      // does; findViewById also matches the root itself if the root carries that id, so either
      // arrangement passes.
      FrameLayout tierContainer = rootView.findViewById(id);
      if (tierContainer == null) {
        break missingId;
      }

      id = R.id.tier_iv;
      ImageView tierIv = rootView.findViewById(id);
      if (tierIv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast is separate from the tier_container lookup, so
      // the two fields may be different views.
      return new ItemVipTierLockBinding((FrameLayout) rootView, animIv, lockIv, tierContainer,
          tierIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
