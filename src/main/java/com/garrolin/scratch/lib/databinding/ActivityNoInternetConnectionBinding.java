/*
 * Binds two CustomAppCompatTextView children of activity_no_internet_connection, with ids
 * reboot_button and retry_button, to fields beside the RelativeLayout root. inflate creates the
 * tree, and bind finds both ids or throws with the resource name of the first missing one.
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

public final class ActivityNoInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView rebootButton;

  @NonNull
  public final CustomAppCompatTextView retryButton;

  /**
   * Only bind calls this, after both lookups return non-null views.
   */
  private ActivityNoInternetConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView rebootButton, @NonNull CustomAppCompatTextView retryButton) {
    this.rootView = rootView;
    this.rebootButton = rebootButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The root is added to the
    // parent separately below, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetConnectionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Checks reboot_button before retry_button, so when both are missing the error names
    // reboot_button.
    missingId: {
      id = R.id.reboot_button;
      CustomAppCompatTextView rebootButton = rootView.findViewById(id);
      if (rebootButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      CustomAppCompatTextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new ActivityNoInternetConnectionBinding((RelativeLayout) rootView, rebootButton,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
