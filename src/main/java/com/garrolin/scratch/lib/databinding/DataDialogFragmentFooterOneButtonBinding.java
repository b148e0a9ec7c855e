/*
 * Inflates the one-button footer layout and finds its single neutral button, holding it with the
 * RelativeLayout root. Both inflate overloads end in bind, the one place that checks the view
 * exists and builds the holder.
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

public final class DataDialogFragmentFooterOneButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bNeutralButton;

  private DataDialogFragmentFooterOneButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bNeutralButton) {
    this.rootView = rootView;
    this.bNeutralButton = bNeutralButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataDialogFragmentFooterOneButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root comes back without layout params, so a container it is later added
    // to falls back to its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataDialogFragmentFooterOneButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_dialog_fragment_footer_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataDialogFragmentFooterOneButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bNeutralButton;
      Button bNeutralButton = rootView.findViewById(id);
      if (bNeutralButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when the button was found.
      return new DataDialogFragmentFooterOneButtonBinding((RelativeLayout) rootView, bNeutralButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
