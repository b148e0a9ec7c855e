/*
 * Builds a typed handle on the second data-request dialog layout: a body TextView and a
 * request-status TextView under a FrameLayout root. inflate creates the tree from
 * data_request_my_data_dialog_fragment_2 and passes it to bind. bind resolves both children in
 * order and throws on the first missing one, so the binding's fields are never null.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DataRequestMyDataDialogFragment2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvStatusOfRequest;

  private DataRequestMyDataDialogFragment2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView tvBody, @NonNull TextView tvStatusOfRequest) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvStatusOfRequest = tvStatusOfRequest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataRequestMyDataDialogFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no container layout params are applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataRequestMyDataDialogFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives sized layout params but still returns the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.data_request_my_data_dialog_fragment_2, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataRequestMyDataDialogFragment2Binding bind(@NonNull View rootView) {
    int id;
    // A missing tvBody stops the checks before tvStatusOfRequest is looked up, so the message
    // reports tvBody.
    missingId: {
      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvStatusOfRequest;
      TextView tvStatusOfRequest = rootView.findViewById(id);
      if (tvStatusOfRequest == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new DataRequestMyDataDialogFragment2Binding((FrameLayout) rootView, tvBody,
          tvStatusOfRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
