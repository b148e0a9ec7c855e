/*
 * Binds the activity_vip layout, whose root FrameLayout is also the container exposed as
 * fragmentVipContainer. bind performs no id lookup; it takes the root as both the root and the
 * container. inflate creates the tree and calls bind with its root.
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

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout fragmentVipContainer;

  private ActivityVipBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentVipContainer) {
    this.rootView = rootView;
    this.fragmentVipContainer = fragmentVipContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this explicit check is what stops a null root, naming the parameter
    // in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked here, so the only failure left is a ClassCastException when the root is not
    // a FrameLayout.
    FrameLayout fragmentVipContainer = (FrameLayout) rootView;

    return new ActivityVipBinding((FrameLayout) rootView, fragmentVipContainer);
  }
}
