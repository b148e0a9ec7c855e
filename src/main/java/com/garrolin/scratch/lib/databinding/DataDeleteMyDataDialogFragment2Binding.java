/*
 * Binds a FrameLayout root holding a required EditText and TextView and exposes both as final
 * fields. inflate builds the layout resource and passes it to bind. bind checks etTypeHere and
 * then tvBody, and throws with the first missing id's name, so a returned binding holds both
 * views.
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

public final class DataDeleteMyDataDialogFragment2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etTypeHere;

  @NonNull
  public final TextView tvBody;

  private DataDeleteMyDataDialogFragment2Binding(@NonNull FrameLayout rootView,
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
  public static DataDeleteMyDataDialogFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataDeleteMyDataDialogFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is done by the addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.data_delete_my_data_dialog_fragment_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataDeleteMyDataDialogFragment2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // etTypeHere is checked first, so if both views are absent, the message names etTypeHere and
    // tvBody is never looked up.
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DataDeleteMyDataDialogFragment2Binding((FrameLayout) rootView, etTypeHere, tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
