/*
 * Wraps the action_bar_feedback layout, whose root is itself a NewActionBar, so no child lookups
 * are needed. Both inflate paths inflate without attaching, optionally add the root to the parent,
 * then call bind, which stores that same root object in both fields.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

public final class ActionBarFeedbackBinding implements ViewBinding {
  @NonNull
  private final NewActionBar rootView;

  @NonNull
  public final NewActionBar actionBar;

  private ActionBarFeedbackBinding(@NonNull NewActionBar rootView, @NonNull NewActionBar actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public NewActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_bar_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarFeedbackBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the cast below
    // and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    NewActionBar actionBar = (NewActionBar) rootView;

    return new ActionBarFeedbackBinding((NewActionBar) rootView, actionBar);
  }
}
