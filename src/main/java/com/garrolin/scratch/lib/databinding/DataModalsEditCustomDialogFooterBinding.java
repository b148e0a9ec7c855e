/*
 * Inflates the edit-text dialog footer and binds five views with its ConstraintLayout root: two
 * FrameLayout containers, two CustomAppCompatTextView text views and a CustomEditText. Either
 * inflate overload creates the tree, optionally attaches it to the parent, and passes the inflated
 * root to bind. bind checks the five ids in declaration order and constructs the holder only when
 * all are found, so a caller never sees a binding with a missing view.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.garrolin.scratch.lib.R;

public final class DataModalsEditCustomDialogFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseNegativeButton;

  @NonNull
  public final FrameLayout basePositiveButton;

  @NonNull
  public final CustomAppCompatTextView btnNegativeText;

  @NonNull
  public final CustomAppCompatTextView btnPositiveText;

  /**
   * Holds the view under custom_edit_text; bind assigns it as CustomEditText, so another class
   * under that id throws ClassCastException there.
   */
  @NonNull
  public final CustomEditText customEditText;

  /**
   * Argument order matches the field order; the four views after the root come in two same-typed
   * pairs, so swapping baseNegativeButton with basePositiveButton, or the two text views, would
   * compile unnoticed.
   */
  private DataModalsEditCustomDialogFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseNegativeButton, @NonNull FrameLayout basePositiveButton,
      @NonNull CustomAppCompatTextView btnNegativeText,
      @NonNull CustomAppCompatTextView btnPositiveText, @NonNull CustomEditText customEditText) {
    this.rootView = rootView;
    this.baseNegativeButton = baseNegativeButton;
    this.basePositiveButton = basePositiveButton;
    this.btnNegativeText = btnNegativeText;
    this.btnPositiveText = btnPositiveText;
    this.customEditText = customEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataModalsEditCustomDialogFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataModalsEditCustomDialogFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the inflated root rather than the parent, so bind
    // searches and casts the right view.
    View root = inflater.inflate(R.layout.data_modals_edit_custom_dialog_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataModalsEditCustomDialogFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Worked case: a layout holding every id except btn_positive_text passes the first three
      // checks, breaks with id set to R.id.btn_positive_text, and the message names that entry.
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

      id = R.id.custom_edit_text;
      CustomEditText customEditText = rootView.findViewById(id);
      if (customEditText == null) {
        break missingId;
      }

      return new DataModalsEditCustomDialogFooterBinding((ConstraintLayout) rootView,
          baseNegativeButton, basePositiveButton, btnNegativeText, btnPositiveText, customEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
