/*
 * Binds the views of the fragment_settings_register layout, whose root is a ConstraintLayout. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and delegate to bind.
 * bind requires four views by id and throws, naming the first one it cannot find, instead of
 * returning a partial binding.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentSettingsRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView createAccountTextView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final FrameLayout settingsRegisterBtn;

  @NonNull
  public final CustomAppCompatTextView settingsSignIn;

  private FragmentSettingsRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView createAccountTextView, @NonNull Guideline guideline3,
      @NonNull FrameLayout settingsRegisterBtn, @NonNull CustomAppCompatTextView settingsSignIn) {
    this.rootView = rootView;
    this.createAccountTextView = createAccountTextView;
    this.guideline3 = guideline3;
    this.settingsRegisterBtn = settingsRegisterBtn;
    this.settingsSignIn = settingsSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it. The explicit addView below does the attaching, and it dereferences parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The views are checked in the order listed. If both guideline3 and settings_sign_in are
    // missing, only guideline3 is reported, because the block exits at its check.
    missingId: {
      id = R.id.create_account_text_view;
      CustomAppCompatTextView createAccountTextView = rootView.findViewById(id);
      if (createAccountTextView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.settings_register_btn;
      FrameLayout settingsRegisterBtn = rootView.findViewById(id);
      if (settingsRegisterBtn == null) {
        break missingId;
      }

      id = R.id.settings_sign_in;
      CustomAppCompatTextView settingsSignIn = rootView.findViewById(id);
      if (settingsSignIn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all four views were found.
      return new FragmentSettingsRegisterBinding((ConstraintLayout) rootView, createAccountTextView,
          guideline3, settingsRegisterBtn, settingsSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException whose message carries the full resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
