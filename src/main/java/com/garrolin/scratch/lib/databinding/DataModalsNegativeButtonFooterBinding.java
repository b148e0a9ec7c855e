/*
 * Builds a typed handle on a footer with a single button: a FrameLayout container, its text label
 * and a Guideline under a ConstraintLayout root. inflate creates the tree from
 * data_modals_negative_button_footer and passes it to bind. bind finds the three children in order
 * and throws on the first absent one, so the fields of a returned binding are never null.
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

public final class DataModalsNegativeButtonFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseNegativeButton;

  @NonNull
  public final CustomAppCompatTextView btnNegativeText;

  @NonNull
  public final Guideline guideline1;

  private DataModalsNegativeButtonFooterBinding(@NonNull ConstraintLayout rootView,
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
  public static DataModalsNegativeButtonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataModalsNegativeButtonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned View is the layout root that bind expects; the optional
    // attach happens on the next lines.
    View root = inflater.inflate(R.layout.data_modals_negative_button_footer, parent, false);
    // attachToParent true is only valid with a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataModalsNegativeButtonFooterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, and id still names that lookup. For example, a
    // layout with base_negative_button but no btn_negative_text reports btn_negative_text, and
    // guideline1 is never tried.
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

      // guideline1 is mandatory, so a layout lacking it fails to bind.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DataModalsNegativeButtonFooterBinding((ConstraintLayout) rootView,
          baseNegativeButton, btnNegativeText, guideline1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
