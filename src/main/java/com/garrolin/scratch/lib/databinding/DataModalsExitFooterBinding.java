/*
 * Builds a typed handle on the exit-modal footer layout: two FrameLayout button containers, their
 * two text labels and a Guideline under a ConstraintLayout root. inflate creates the tree from
 * data_modals_exit_footer and then defers to bind. bind resolves the five children in declaration
 * order and throws on the first one it cannot find, so every public field of a returned instance
 * is set.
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

public final class DataModalsExitFooterBinding implements ViewBinding {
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

  @NonNull
  public final Guideline guideline1;

  private DataModalsExitFooterBinding(@NonNull ConstraintLayout rootView,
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
  public static DataModalsExitFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: no container supplies layout params, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataModalsExitFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so that the returned View is the layout root rather than parent;
    // when requested, the root is added to parent by hand just below.
    View root = inflater.inflate(R.layout.data_modals_exit_footer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataModalsExitFooterBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the throw, with id left at the failing
    // lookup. If only guideline1 is missing, all four earlier lookups succeed and the message
    // names guideline1.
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

      // The Guideline counts as required like the others: a layout without it fails here even
      // though it is never interactive.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DataModalsExitFooterBinding((ConstraintLayout) rootView, baseNegativeButton,
          basePositiveButton, btnNegativeText, btnPositiveText, guideline1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
