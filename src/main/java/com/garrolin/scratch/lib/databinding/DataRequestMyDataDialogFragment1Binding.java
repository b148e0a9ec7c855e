/*
 * Builds a typed handle on the first data-request dialog layout: an EditText and a body TextView
 * under a FrameLayout root. inflate creates the tree from data_request_my_data_dialog_fragment_1
 * and hands it to bind. bind resolves both children and throws if either is absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DataRequestMyDataDialogFragment1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etTypeHere;

  @NonNull
  public final TextView tvBody;

  private DataRequestMyDataDialogFragment1Binding(@NonNull FrameLayout rootView,
      @NonNull EditText etTypeHere, @NonNull TextView tvBody) {
    this.rootView = rootView;
    this.etTypeHere = etTypeHere;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataRequestMyDataDialogFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataRequestMyDataDialogFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root for bind; adding it to parent is
    // handled below.
    View root = inflater.inflate(R.layout.data_request_my_data_dialog_fragment_1, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataRequestMyDataDialogFragment1Binding bind(@NonNull View rootView) {
    int id;
    // etTypeHere is checked first, so if both views are missing, the message names etTypeHere.
    missingId: {
      id = R.id.etTypeHere;
      EditText etTypeHere = rootView.findViewById(id);
      if (etTypeHere == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this one needs a FrameLayout root, or the
      // cast throws.
      return new DataRequestMyDataDialogFragment1Binding((FrameLayout) rootView, etTypeHere,
          tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
