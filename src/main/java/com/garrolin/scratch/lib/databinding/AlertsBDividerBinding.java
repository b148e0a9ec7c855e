/*
 * Gives typed access to the alerts_b_divider layout: a RelativeLayout root holding a LinearLayout
 * header with a text view in it. Callers either inflate through inflate or wrap an inflated root
 * with bind. bind checks the header and then the header text, and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class AlertsBDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself rather than a child found by id, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout alertsPastContainer;

  @NonNull
  public final LinearLayout alertsPastHeader;

  /**
   * Uses the core ui package's text view subclass; a plain text view under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CustomAppCompatTextView alertsPastHeaderText;

  private AlertsBDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alertsPastContainer, @NonNull LinearLayout alertsPastHeader,
      @NonNull CustomAppCompatTextView alertsPastHeaderText) {
    this.rootView = rootView;
    this.alertsPastContainer = alertsPastContainer;
    this.alertsPastHeader = alertsPastHeader;
    this.alertsPastHeaderText = alertsPastHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsBDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsBDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, if asked.
    View root = inflater.inflate(R.layout.alerts_b_divider, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsBDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast comes first, so a root that is not a RelativeLayout fails before any id is checked.
      RelativeLayout alertsPastContainer = (RelativeLayout) rootView;

      id = R.id.alerts_past_header;
      LinearLayout alertsPastHeader = rootView.findViewById(id);
      if (alertsPastHeader == null) {
        break missingId;
      }

      // Searched from the root, not from the header, so the text is found wherever it sits beneath
      // the root.
      id = R.id.alerts_past_header_text;
      CustomAppCompatTextView alertsPastHeaderText = rootView.findViewById(id);
      if (alertsPastHeaderText == null) {
        break missingId;
      }

      return new AlertsBDividerBinding((RelativeLayout) rootView, alertsPastContainer,
          alertsPastHeader, alertsPastHeaderText);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
