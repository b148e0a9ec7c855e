/*
 * Inflates the delete-data footer layout and wraps its RelativeLayout root and two buttons in one
 * immutable holder. Both inflate overloads end in bind, which a caller can also call directly on a
 * view it already inflated. Every path therefore runs the same id lookups and fails the same way
 * for a missing view.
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

public final class DataDialogFragmentFooterDeleteDataButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bNegativeButton;

  @NonNull
  public final Button bPositiveButton;

  /**
   * Private, so each instance comes from bind after both buttons were found and the root cast
   * passed.
   */
  private DataDialogFragmentFooterDeleteDataButtonBinding(@NonNull RelativeLayout rootView,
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
  public static DataDialogFragmentFooterDeleteDataButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataDialogFragmentFooterDeleteDataButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs,
    // while the parent still supplies layout params; attaching is done below by hand.
    View root = inflater.inflate(R.layout.data_dialog_fragment_footer_delete_data_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataDialogFragmentFooterDeleteDataButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bNegativeButton;
      Button bNegativeButton = rootView.findViewById(id);
      if (bNegativeButton == null) {
        break missingId;
      }

      id = R.id.bPositiveButton;
      Button bPositiveButton = rootView.findViewById(id);
      if (bPositiveButton == null) {
        break missingId;
      }

      return new DataDialogFragmentFooterDeleteDataButtonBinding((RelativeLayout) rootView,
          bNegativeButton, bPositiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
