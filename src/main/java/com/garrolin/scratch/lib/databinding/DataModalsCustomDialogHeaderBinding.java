/*
 * Inflates the dialog header layout and binds its close Button and its CustomAppCompatTextView
 * title with the ConstraintLayout root. Both inflate overloads defer to bind, where the close
 * button is looked up before the title, so a layout missing both reports dialog_btn_close.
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

public final class DataModalsCustomDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stays non-null for the life of the binding because bind throws before construction when the
   * view is absent.
   */
  @NonNull
  public final Button dialogBtnClose;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  private DataModalsCustomDialogHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static DataModalsCustomDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false together with the null parent, since the three-argument overload calls
    // parent.addView whenever attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataModalsCustomDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_modals_custom_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataModalsCustomDialogHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dialog_btn_close;
      Button dialogBtnClose = rootView.findViewById(id);
      if (dialogBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      // The assignment casts to CustomAppCompatTextView, so a view of another class under
      // dialog_title is found but fails here with ClassCastException.
      CustomAppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DataModalsCustomDialogHeaderBinding((ConstraintLayout) rootView, dialogBtnClose,
          dialogTitle);
    }
    // getResourceName gives the full package:id/entry name, e.g. one ending in id/dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
