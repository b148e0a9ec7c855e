/*
 * Wraps the new_actionbar_dashboard layout, whose root is a NewActionBar. bind exposes that one
 * view both through getRoot and through the public actionBar field. inflate creates the view and
 * hands it to bind, attaching it to a parent only when asked.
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

public final class NewActionbarDashboardBinding implements ViewBinding {
  @NonNull
  private final NewActionBar rootView;

  /**
   * Same object as the root: bind assigns the root itself instead of searching for a child.
   */
  @NonNull
  public final NewActionBar actionBar;

  private NewActionbarDashboardBinding(@NonNull NewActionBar rootView,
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
  public static NewActionbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActionbarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the NewActionBar itself, which bind must
    // cast; attachment, when requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_actionbar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActionbarDashboardBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, since the @NonNull annotation alone does not stop one at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    NewActionBar actionBar = (NewActionBar) rootView;

    return new NewActionbarDashboardBinding((NewActionBar) rootView, actionBar);
  }
}
