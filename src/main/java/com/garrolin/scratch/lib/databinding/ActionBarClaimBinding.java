/*
 * View binding for action_bar_claim, whose whole layout is a single NewActionBar. bind does no
 * child lookups and exposes that root both through getRoot() and as actionBar.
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

import java.util.Objects;

public final class ActionBarClaimBinding implements ViewBinding {
  @NonNull
  private final NewActionBar rootView;

  private ActionBarClaimBinding(@NonNull NewActionBar rootView, @NonNull NewActionBar actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public NewActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public static ActionBarClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.action_bar_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarClaimBinding bind(@NonNull View rootView) {
    // With no ids to look up, this is the only null check: a null root fails here with the message
    // rootView. A root of another type fails on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    NewActionBar actionBar = (NewActionBar) rootView;

    return new ActionBarClaimBinding((NewActionBar) rootView, actionBar);
  }
}
