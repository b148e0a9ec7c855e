/*
 * Inflates the dialog_email_address_confirmation layout and keeps its title and message views
 * under a LinearLayout root. Both views are of the project's CustomAppCompatTextView type. Control
 * runs from either inflate overload into bind. bind verifies dialog_message and then dialog_title,
 * and builds the instance only when both are present.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogEmailAddressConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAppCompatTextView dialogMessage;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  private DialogEmailAddressConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppCompatTextView dialogMessage,
      @NonNull CustomAppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the single-argument form: no parent is given, so nothing is attached and no
    // container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_email_address_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailAddressConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.dialog_message;
      // findViewById searches the whole subtree, so this view may sit at any depth under the root,
      // not only as a direct child.
      CustomAppCompatTextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomAppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogEmailAddressConfirmationBinding((LinearLayout) rootView, dialogMessage,
          dialogTitle);
    }
    // This point is reached only through a break. If both views are missing, only dialog_message
    // is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
