/*
 * Inflates the two-button footer layout and binds its negative and positive buttons, with the
 * RelativeLayout root, into one holder. A caller gets an instance from inflate, which creates and
 * optionally attaches the root, or from bind on an existing view. getRoot then returns that root
 * for placing in a container.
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

public final class DataDialogFragmentFooterTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bNegativeButton;

  @NonNull
  public final Button bPositiveButton;

  private DataDialogFragmentFooterTwoButtonBinding(@NonNull RelativeLayout rootView,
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
  public static DataDialogFragmentFooterTwoButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataDialogFragmentFooterTwoButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the check below so bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.data_dialog_fragment_footer_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataDialogFragmentFooterTwoButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bNegativeButton;
      Button bNegativeButton = rootView.findViewById(id);
      // Lookups run in declaration order, so when both buttons are missing only the negative
      // button's id is reported.
      if (bNegativeButton == null) {
        break missingId;
      }

      id = R.id.bPositiveButton;
      Button bPositiveButton = rootView.findViewById(id);
      if (bPositiveButton == null) {
        break missingId;
      }

      return new DataDialogFragmentFooterTwoButtonBinding((RelativeLayout) rootView,
          bNegativeButton, bPositiveButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
