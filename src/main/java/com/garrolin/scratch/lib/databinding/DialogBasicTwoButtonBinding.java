/*
 * Builds a typed handle on the dialog_basic_two_button layout under a RelativeLayout root,
 * exposing only the dialog_title text view. inflate creates the tree and passes it to bind, which
 * throws if the title is missing.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogBasicTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  private DialogBasicTwoButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout root, rather than parent, is returned for bind; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_basic_two_button, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means a missing view is always reported as dialog_title.
    missingId: {
      id = R.id.dialog_title;
      CustomAppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogBasicTwoButtonBinding((RelativeLayout) rootView, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
