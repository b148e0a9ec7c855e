/*
 * Builds a typed handle on a basic dialog layout with a close button: a Button and a title text
 * view under a ConstraintLayout root. inflate creates the tree from dialog_basic_close_btn and
 * defers to bind. bind finds button_skip and then dialog_title, throwing on the first one that is
 * absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogBasicCloseBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  private DialogBasicCloseBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSkip, @NonNull CustomAppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.buttonSkip = buttonSkip;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicCloseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicCloseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root, which is then attached by hand only if
    // requested.
    View root = inflater.inflate(R.layout.dialog_basic_close_btn, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicCloseBtnBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break here reports exactly that view. For example, if
    // button_skip is found but dialog_title is not, dialog_title is reported.
    missingId: {
      id = R.id.button_skip;
      Button buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomAppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogBasicCloseBtnBinding((ConstraintLayout) rootView, buttonSkip, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
