/*
 * Binds the register_spinner_dropdown_item layout, whose root is itself a TextView, so bind does
 * no child lookup. It casts the root once for each field, and both fields end up referring to that
 * same view. inflate builds the tree detached, attaches it when asked, then calls bind.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class RegisterSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same TextView object as rootView, not a separate child view.
   */
  @NonNull
  public final TextView spinnerDropdownItemId;

  private RegisterSpinnerDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerDropdownItemId) {
    this.rootView = rootView;
    this.spinnerDropdownItemId = spinnerDropdownItemId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check a null root would pass both casts
    // and be stored, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView spinnerDropdownItemId = (TextView) rootView;

    return new RegisterSpinnerDropdownItemBinding((TextView) rootView, spinnerDropdownItemId);
  }
}
