/*
 * Wraps the action_bar_redeem_contests layout, whose only bound view is the root NewActionBar.
 * Both inflate overloads produce the root view and delegate to bind. bind casts that root once and
 * keeps it as both the getRoot result and the public actionBar field, so the two always refer to
 * the same object.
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

public final class ActionBarRedeemContestsBinding implements ViewBinding {
  @NonNull
  private final NewActionBar rootView;

  @NonNull
  public final NewActionBar actionBar;

  private ActionBarRedeemContestsBinding(@NonNull NewActionBar rootView,
      @NonNull NewActionBar actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public NewActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarRedeemContestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarRedeemContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; adding
    // the view to the parent happens separately below.
    View root = inflater.inflate(R.layout.action_bar_redeem_contests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarRedeemContestsBinding bind(@NonNull View rootView) {
    // This check turns a null argument into an exception naming rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NewActionBar actionBar = (NewActionBar) rootView;

    return new ActionBarRedeemContestsBinding((NewActionBar) rootView, actionBar);
  }
}
