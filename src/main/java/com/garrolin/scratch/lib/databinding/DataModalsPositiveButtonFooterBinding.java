/*
 * Builds a typed handle on the layout inflated from data_modals_positive_button_footer: a
 * FrameLayout, a text view and a Guideline under a ConstraintLayout root. bind looks these up by
 * the IDs base_negative_button, btn_negative_text and guideline1, the same three IDs the
 * negative-button footer binding uses, and throws on the first one that is missing. inflate
 * creates the tree and then defers to bind.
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

public final class DataModalsPositiveButtonFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseNegativeButton;

  @NonNull
  public final CustomAppCompatTextView btnNegativeText;

  @NonNull
  public final Guideline guideline1;

  private DataModalsPositiveButtonFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseNegativeButton, @NonNull CustomAppCompatTextView btnNegativeText,
      @NonNull Guideline guideline1) {
    this.rootView = rootView;
    this.baseNegativeButton = baseNegativeButton;
    this.btnNegativeText = btnNegativeText;
    this.guideline1 = guideline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataModalsPositiveButtonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataModalsPositiveButtonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root, not parent, comes back for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.data_modals_positive_button_footer, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataModalsPositiveButtonFooterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw, and id keeps the failing ID, so the message names the
    // first view that is missing in the order of the checks below.
    missingId: {
      id = R.id.base_negative_button;
      FrameLayout baseNegativeButton = rootView.findViewById(id);
      if (baseNegativeButton == null) {
        break missingId;
      }

      id = R.id.btn_negative_text;
      CustomAppCompatTextView btnNegativeText = rootView.findViewById(id);
      if (btnNegativeText == null) {
        break missingId;
      }

      // The Guideline is required as well; without it, binding fails.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DataModalsPositiveButtonFooterBinding((ConstraintLayout) rootView,
          baseNegativeButton, btnNegativeText, guideline1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
