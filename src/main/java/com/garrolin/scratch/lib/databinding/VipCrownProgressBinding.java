/*
 * Binds the vip_crown_progress layout to a holder with two ProgressBar fields and its
 * ConstraintLayout root. inflate builds the hierarchy and passes it to bind. bind looks up each
 * progress bar by id, throws naming the first one it cannot find, and otherwise fills the final
 * fields once.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class VipCrownProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar vipCrownProgress;

  /**
   * Alias of rootView: bind casts the root itself rather than looking it up, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout vipCrownProgressContainer;

  @NonNull
  public final ProgressBar vipCrownTutorialProgress;

  private VipCrownProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar vipCrownProgress, @NonNull ConstraintLayout vipCrownProgressContainer,
      @NonNull ProgressBar vipCrownTutorialProgress) {
    this.rootView = rootView;
    this.vipCrownProgress = vipCrownProgress;
    this.vipCrownProgressContainer = vipCrownProgressContainer;
    this.vipCrownTutorialProgress = vipCrownTutorialProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the returned root detached and without parent-derived LayoutParams.
   */
  @NonNull
  public static VipCrownProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCrownProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout root and uses parent only
    // for LayoutParams. Attaching is left to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_crown_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCrownProgressBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; a break leaves it at the id that returned null.
    int id;
    missingId: {
      id = R.id.vip_crown_progress;
      ProgressBar vipCrownProgress = (ProgressBar) rootView.findViewById(id);
      if (vipCrownProgress == null) {
        break missingId;
      }

      // The cast cannot break the block; if the root is another view type it throws
      // ClassCastException instead.
      ConstraintLayout vipCrownProgressContainer = (ConstraintLayout) rootView;

      id = R.id.vip_crown_tutorial_progress;
      ProgressBar vipCrownTutorialProgress = (ProgressBar) rootView.findViewById(id);
      if (vipCrownTutorialProgress == null) {
        break missingId;
      }

      return new VipCrownProgressBinding((ConstraintLayout) rootView, vipCrownProgress,
          vipCrownProgressContainer, vipCrownTutorialProgress);
    }
    // Example: vip_crown_progress is found but vip_crown_tutorial_progress is not, so id is
    // R.id.vip_crown_tutorial_progress and the message ends in ":id/vip_crown_tutorial_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
