/*
 * Gives typed access to the alerts_b_empty layout, a ConstraintLayout root with one required
 * TextView, no_alerts. inflate inflates the layout and calls bind; bind throws a
 * NullPointerException naming no_alerts when that view is absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class AlertsBEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child the binding exposes; the root is reached through getRoot.
   */
  @NonNull
  public final TextView noAlerts;

  private AlertsBEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noAlerts) {
    this.rootView = rootView;
    this.noAlerts = noAlerts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsBEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsBEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is done separately.
    View root = inflater.inflate(R.layout.alerts_b_empty, parent, false);
    // attachToParent true with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsBEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup runs before the root is cast, so a missing view is reported even if the root is
      // of the wrong type.
      id = R.id.no_alerts;
      TextView noAlerts = rootView.findViewById(id);
      if (noAlerts == null) {
        break missingId;
      }

      // The root cast sits here, after the lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AlertsBEmptyBinding((ConstraintLayout) rootView, noAlerts);
    }
    // getResourceName gives the id's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
