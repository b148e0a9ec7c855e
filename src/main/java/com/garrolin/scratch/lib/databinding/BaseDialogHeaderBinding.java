/*
 * Binds the base_dialog_header layout: a ConstraintLayout root with a Button and a custom text
 * view found by id. inflate builds the tree and passes its root to bind. bind looks up the close
 * button first, then the title, so when both are missing the error names the close button's id.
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

public final class BaseDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogBtnClose;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  private BaseDialogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogBtnClose, @NonNull CustomAppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtnClose = dialogBtnClose;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. The root is attached only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogHeaderBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.dialog_btn_close;
      // findViewById casts to Button, so a view with this id that is not a Button fails with
      // ClassCastException rather than with the missing-id message.
      Button dialogBtnClose = rootView.findViewById(id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomAppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so rootView must be a ConstraintLayout or this line throws.
      return new BaseDialogHeaderBinding((ConstraintLayout) rootView, dialogBtnClose, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
