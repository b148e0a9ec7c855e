/*
 * Binds the item_ir_header_counter layout, exposing two text views and an image under a
 * ConstraintLayout root. Both inflate overloads pass the new root to bind, which looks up the
 * three IDs in order. bind returns a binding only when all three IDs are found; otherwise it
 * throws with the resource name of the first missing one.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemIrHeaderCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView irCounterTimerTv;

  @NonNull
  public final CustomAppCompatTextView irCounterTv;

  /**
   * Uses the ir_tier_iv ID, which the progress header binding also looks up.
   */
  @NonNull
  public final ImageView irTierIv;

  private ItemIrHeaderCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView irCounterTimerTv,
      @NonNull CustomAppCompatTextView irCounterTv, @NonNull ImageView irTierIv) {
    this.rootView = rootView;
    this.irCounterTimerTv = irCounterTimerTv;
    this.irCounterTv = irCounterTv;
    this.irTierIv = irTierIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIrHeaderCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIrHeaderCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the header root; attaching happens below.
    View root = inflater.inflate(R.layout.item_ir_header_counter, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIrHeaderCounterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // First in order, so when several IDs are absent the error names ir_counter_timer_tv.
      id = R.id.ir_counter_timer_tv;
      CustomAppCompatTextView irCounterTimerTv = rootView.findViewById(id);
      if (irCounterTimerTv == null) {
        break missingId;
      }

      id = R.id.ir_counter_tv;
      CustomAppCompatTextView irCounterTv = rootView.findViewById(id);
      if (irCounterTv == null) {
        break missingId;
      }

      id = R.id.ir_tier_iv;
      ImageView irTierIv = rootView.findViewById(id);
      if (irTierIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise
      // ClassCastException.
      return new ItemIrHeaderCounterBinding((ConstraintLayout) rootView, irCounterTimerTv,
          irCounterTv, irTierIv);
    }
    // Converts the failed ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
