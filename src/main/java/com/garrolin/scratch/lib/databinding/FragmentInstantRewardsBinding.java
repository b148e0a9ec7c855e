/*
 * Binds the fragment_instant_rewards layout. bind takes the ConstraintLayout root, requires a
 * ProgressBar, a RecyclerView and an AppCompatTextView under their ids, and stores them in final
 * fields. inflate routes its result through bind, and bind can also be called on its own with a
 * root inflated elsewhere. The first missing id produces a NullPointerException naming it.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentInstantRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar inLineLoader;

  @NonNull
  public final RecyclerView irVerticalRv;

  @NonNull
  public final AppCompatTextView tvSunsetMessage;

  private FragmentInstantRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar inLineLoader, @NonNull RecyclerView irVerticalRv,
      @NonNull AppCompatTextView tvSunsetMessage) {
    this.rootView = rootView;
    this.inLineLoader = inLineLoader;
    this.irVerticalRv = irVerticalRv;
    this.tvSunsetMessage = tvSunsetMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind receives the layout root; a given parent only
    // contributes layout params here. addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_instant_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantRewardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id holding the last lookup attempted, which
    // is the one that failed.
    missingId: {
      id = R.id.in_line_loader;
      ProgressBar inLineLoader = rootView.findViewById(id);
      if (inLineLoader == null) {
        break missingId;
      }

      id = R.id.ir_vertical_rv;
      RecyclerView irVerticalRv = rootView.findViewById(id);
      if (irVerticalRv == null) {
        break missingId;
      }

      id = R.id.tvSunsetMessage;
      AppCompatTextView tvSunsetMessage = rootView.findViewById(id);
      if (tvSunsetMessage == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentInstantRewardsBinding((ConstraintLayout) rootView, inLineLoader,
          irVerticalRv, tvSunsetMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
