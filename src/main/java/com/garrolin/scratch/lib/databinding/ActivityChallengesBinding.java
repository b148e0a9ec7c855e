/*
 * Wraps the activity_challenges layout, whose root is a single FrameLayout, in a ViewBinding. Both
 * inflate overloads hand the built tree to bind, which exposes that one root twice: as getRoot and
 * as fragmentChallengesContainer.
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

public final class ActivityChallengesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentChallengesContainer;

  private ActivityChallengesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentChallengesContainer) {
    this.rootView = rootView;
    this.fragmentChallengesContainer = fragmentChallengesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind expects;
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields hold one object; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout fragmentChallengesContainer = (FrameLayout) rootView;
    return new ActivityChallengesBinding((FrameLayout) rootView, fragmentChallengesContainer);
  }
}
