/*
 * Binds the activity_engage_confirmation layout, rooted at a RelativeLayout, to a message
 * TextView, an overlay FrameLayout and a ProgressBar. The inflate overloads inflate the layout,
 * add it to the parent only on request, and delegate to bind. bind checks the three ids in order
 * and constructs the holder only when all are present. Otherwise it throws a NullPointerException
 * with the resource name of the first id it could not find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityEngageConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Callable only from bind, after all three views have passed the null checks.
   */
  private ActivityEngageConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView message, @NonNull FrameLayout overlayContainer,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.message = message;
    this.overlayContainer = overlayContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEngageConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngageConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_engage_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngageConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookups stop at the first null result, so later ids are never looked up.
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = rootView.findViewById(id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ActivityEngageConfirmationBinding((RelativeLayout) rootView, message,
          overlayContainer, progress);
    }
    // For example, if message exists but overlayContainer does not, id holds R.id.overlayContainer
    // and the message ends in ":id/overlayContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
