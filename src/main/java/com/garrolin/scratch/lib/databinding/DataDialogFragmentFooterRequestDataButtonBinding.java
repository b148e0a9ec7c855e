/*
 * Inflates the request-data footer layout and collects its negative and positive buttons with the
 * RelativeLayout root into one holder. Lookup runs in bind, which both inflate overloads call once
 * the root exists. The holder's fields are final and set once, so they keep pointing at these
 * views for its whole life.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DataDialogFragmentFooterRequestDataButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bNegativeButton;

  @NonNull
  public final Button bPositiveButton;

  private DataDialogFragmentFooterRequestDataButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bNegativeButton, @NonNull Button bPositiveButton) {
    this.rootView = rootView;
    this.bNegativeButton = bNegativeButton;
    this.bPositiveButton = bPositiveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataDialogFragmentFooterRequestDataButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataDialogFragmentFooterRequestDataButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_dialog_fragment_footer_request_data_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataDialogFragmentFooterRequestDataButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bNegativeButton;
      // findViewById searches rootView and its whole subtree; the assignment throws
      // ClassCastException if the view with this id is not a Button.
      Button bNegativeButton = rootView.findViewById(id);
      if (bNegativeButton == null) {
        break missingId;
      }

      id = R.id.bPositiveButton;
      Button bPositiveButton = rootView.findViewById(id);
      // If the negative button was found but this one is missing, id still holds
      // R.id.bPositiveButton when the block is left, so the message ends with that entry name, as
      // in package:id/bPositiveButton.
      if (bPositiveButton == null) {
        break missingId;
      }

      return new DataDialogFragmentFooterRequestDataButtonBinding((RelativeLayout) rootView,
          bNegativeButton, bPositiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
