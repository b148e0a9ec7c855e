/*
 * Wraps the activity_instant_prize layout, whose root FrameLayout is also the only exposed view,
 * so getRoot and fragmentInstantPrizeContainer return the same object.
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

public final class ActivityInstantPrizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentInstantPrizeContainer;

  private ActivityInstantPrizeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentInstantPrizeContainer) {
    this.rootView = rootView;
    this.fragmentInstantPrizeContainer = fragmentInstantPrizeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instant_prize, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantPrizeBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences the root here, so this check is what turns a null argument
    // into a named exception instead of a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root of any other type throws ClassCastException
    // here.
    FrameLayout fragmentInstantPrizeContainer = (FrameLayout) rootView;

    return new ActivityInstantPrizeBinding((FrameLayout) rootView, fragmentInstantPrizeContainer);
  }
}
