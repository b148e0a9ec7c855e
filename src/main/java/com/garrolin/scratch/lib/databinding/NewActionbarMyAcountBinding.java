/*
 * Wraps the new_actionbar_my_acount layout, whose root is a NewActionBar. The single view is
 * reachable both through getRoot and through the public actionBar field. inflate builds the view
 * and passes it to bind, which checks it and casts it without any id lookups.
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

public final class NewActionbarMyAcountBinding implements ViewBinding {
  @NonNull
  private final NewActionBar rootView;

  /**
   * Refers to the root itself: bind assigns the root rather than finding a child, so actionBar ==
   * getRoot() always holds.
   */
  @NonNull
  public final NewActionBar actionBar;

  private NewActionbarMyAcountBinding(@NonNull NewActionBar rootView,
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
  public static NewActionbarMyAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActionbarMyAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the NewActionBar root instead of the parent, so the
    // cast in bind works; addView below attaches it only when attachToParent is true and a parent
    // was given.
    View root = inflater.inflate(R.layout.new_actionbar_my_acount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActionbarMyAcountBinding bind(@NonNull View rootView) {
    // Explicit null check, because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException before any binding is created.
    NewActionBar actionBar = (NewActionBar) rootView;

    return new NewActionbarMyAcountBinding((NewActionBar) rootView, actionBar);
  }
}
