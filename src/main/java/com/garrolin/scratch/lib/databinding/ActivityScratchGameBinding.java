/*
 * Binds activity_scratch_game, a RelativeLayout root with two FrameLayouts found under the
 * container and scratch_game_dust_frame ids. Both inflate overloads build the root and pass it to
 * bind, which returns the binding only when both lookups succeed and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

/**
 * Class with pointers to the views in {@link R.layout#activity_scratch_game}.
 */
@SuppressWarnings("unused")
public final class ActivityScratchGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout scratchGameDustFrame;

  private ActivityScratchGameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout scratchGameDustFrame) {
    this.rootView = rootView;
    this.container = container;
    this.scratchGameDustFrame = scratchGameDustFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScratchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, addView attaches the root
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_scratch_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scratch_game_dust_frame;
      FrameLayout scratchGameDustFrame = rootView.findViewById(id);
      if (scratchGameDustFrame == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityScratchGameBinding((RelativeLayout) rootView, container,
          scratchGameDustFrame);
    }
    // Only two lookups can fail. id is R.id.container if the first returned null, and
    // R.id.scratch_game_dust_frame otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
