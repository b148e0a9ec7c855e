/*
 * Binds the prize-wheel layout, whose only bound view is the root itself. bind does no child
 * lookup and stores the same FrameLayout as both rootView and fragmentPrizeWheelContainer.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityPrizeWheelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentPrizeWheelContainer;

  private ActivityPrizeWheelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentPrizeWheelContainer) {
    this.rootView = rootView;
    this.fragmentPrizeWheelContainer = fragmentPrizeWheelContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrizeWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrizeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; the root is added to parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_prize_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrizeWheelBinding bind(@NonNull View rootView) {
    // This check replaces the missing-ID path used by the other bindings, since no findViewById
    // call happens here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself, so a root that is not a FrameLayout throws
    // ClassCastException on this line.
    FrameLayout fragmentPrizeWheelContainer = (FrameLayout) rootView;

    return new ActivityPrizeWheelBinding((FrameLayout) rootView, fragmentPrizeWheelContainer);
  }
}
