/*
 * Inflates the checkbox dialog footer and binds five views with the ConstraintLayout root: two
 * FrameLayout containers, two CustomAppCompatTextView text views and a CheckBox. Either inflate
 * overload builds the tree and passes its root to bind. bind looks the views up in declaration
 * order and stops at the first one that is missing. Callers read the views through the public
 * final fields and the root through getRoot.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DataModalsCheckboxCustomDialogFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so a view under this id that is not a FrameLayout fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout baseNegativeButton;

  @NonNull
  public final FrameLayout basePositiveButton;

  @NonNull
  public final CustomAppCompatTextView btnNegativeText;

  @NonNull
  public final CustomAppCompatTextView btnPositiveText;

  @NonNull
  public final CheckBox customCheckbox;

  private DataModalsCheckboxCustomDialogFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseNegativeButton, @NonNull FrameLayout basePositiveButton,
      @NonNull CustomAppCompatTextView btnNegativeText,
      @NonNull CustomAppCompatTextView btnPositiveText, @NonNull CheckBox customCheckbox) {
    this.rootView = rootView;
    this.baseNegativeButton = baseNegativeButton;
    this.basePositiveButton = basePositiveButton;
    this.btnNegativeText = btnNegativeText;
    this.btnPositiveText = btnPositiveText;
    this.customCheckbox = customCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataModalsCheckboxCustomDialogFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataModalsCheckboxCustomDialogFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes this return the inflated root, not the parent; bind casts
    // that root and searches from it, so returning the parent would break both.
    View root = inflater.inflate(R.layout.data_modals_checkbox_custom_dialog_footer, parent, false);
    if (attachToParent) {
      // addView without explicit params uses the layout params inflate just built from the parent,
      // so the root keeps the sizes from its XML.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataModalsCheckboxCustomDialogFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.base_negative_button;
      FrameLayout baseNegativeButton = rootView.findViewById(id);
      if (baseNegativeButton == null) {
        break missingId;
      }

      id = R.id.base_positive_button;
      FrameLayout basePositiveButton = rootView.findViewById(id);
      if (basePositiveButton == null) {
        break missingId;
      }

      id = R.id.btn_negative_text;
      CustomAppCompatTextView btnNegativeText = rootView.findViewById(id);
      if (btnNegativeText == null) {
        break missingId;
      }

      id = R.id.btn_positive_text;
      CustomAppCompatTextView btnPositiveText = rootView.findViewById(id);
      if (btnPositiveText == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor below proves all five views exist; for example, a
      // layout lacking only custom_checkbox fails here after four successful lookups.
      id = R.id.custom_checkbox;
      CheckBox customCheckbox = rootView.findViewById(id);
      if (customCheckbox == null) {
        break missingId;
      }

      return new DataModalsCheckboxCustomDialogFooterBinding((ConstraintLayout) rootView,
          baseNegativeButton, basePositiveButton, btnNegativeText, btnPositiveText, customCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
