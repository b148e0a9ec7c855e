/*
 * Gives typed access to the base_dialog_footer layout: two FrameLayout containers, a custom text
 * view for each, and a guideline, all under a ConstraintLayout root. inflate builds the tree from
 * the layout and hands its root to bind. bind finds the five children by id in the order the
 * fields are declared, then either constructs the binding or throws NullPointerException naming
 * the first id it could not find.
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

public final class BaseDialogFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout rather than Button, so only View and FrameLayout methods are available on
   * it without a cast. Its text view is a separate field.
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
  public final Guideline guideline1;

  private BaseDialogFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseNegativeButton, @NonNull FrameLayout basePositiveButton,
      @NonNull CustomAppCompatTextView btnNegativeText,
      @NonNull CustomAppCompatTextView btnPositiveText, @NonNull Guideline guideline1) {
    this.rootView = rootView;
    this.baseNegativeButton = baseNegativeButton;
    this.basePositiveButton = basePositiveButton;
    this.btnNegativeText = btnNegativeText;
    this.btnPositiveText = btnPositiveText;
    this.guideline1 = guideline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and not parent. A non-null
    // parent is still needed whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.base_dialog_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogFooterBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.base_negative_button;
      // The generic findViewById casts to FrameLayout, so a view with this id of another type
      // throws ClassCastException instead of the missing-id error.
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

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast is unchecked and needs rootView
      // to be a ConstraintLayout.
      return new BaseDialogFooterBinding((ConstraintLayout) rootView, baseNegativeButton,
          basePositiveButton, btnNegativeText, btnPositiveText, guideline1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
