/*
 * Wraps a layout whose root view is itself a RadioButton, so getRoot() and settingsMenuItem return
 * the same object. inflate creates the view, optionally adds it to a parent, and passes it to
 * bind, which checks it for null and casts it.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class SettingsMenuItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton settingsMenuItem;

  private SettingsMenuItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton settingsMenuItem) {
    this.rootView = rootView;
    this.settingsMenuItem = settingsMenuItem;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching waits for the attachToParent check,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuItemBinding bind(@NonNull View rootView) {
    // The explicit null check fails with the message "rootView" before the cast could be reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the item; a view that is not a RadioButton
    // throws ClassCastException here.
    RadioButton settingsMenuItem = (RadioButton) rootView;

    return new SettingsMenuItemBinding((RadioButton) rootView, settingsMenuItem);
  }
}
