/*
 * Binds the base_dialog_body_wrap layout: a ConstraintLayout root and one custom text view with id
 * base_message_text. It follows the same inflate-then-bind path as the body_match binding and
 * differs only in the layout resource it inflates.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class BaseDialogBodyWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView baseMessageText;

  private BaseDialogBodyWrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView baseMessageText) {
    this.rootView = rootView;
    this.baseMessageText = baseMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBodyWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBodyWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it. The root
    // is added before bind runs, so it stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.base_dialog_body_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBodyWrapBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.base_message_text;
      CustomAppCompatTextView baseMessageText = rootView.findViewById(id);
      if (baseMessageText == null) {
        break missingId;
      }

      // Reached only once the text view is found. rootView must be a ConstraintLayout for the
      // unchecked cast to succeed.
      return new BaseDialogBodyWrapBinding((ConstraintLayout) rootView, baseMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
