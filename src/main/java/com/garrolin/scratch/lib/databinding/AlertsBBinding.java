/*
 * Binds the views of the alerts_b layout: two list views, a container and a header for a
 * past-alerts section, and a text view for the no-alerts case. The inflate overloads inflate that
 * layout and pass the root to bind, and bind can also be given a tree that was inflated elsewhere.
 * bind finds all six IDs under the root and builds the instance through the private constructor,
 * or throws a NullPointerException naming the first ID it could not find. Callers then read only
 * the public final fields and getRoot.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class AlertsBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView alertsList;

  @NonNull
  public final RelativeLayout alertsPastContainer;

  @NonNull
  public final LinearLayout alertsPastHeader;

  @NonNull
  public final CustomAppCompatTextView alertsPastHeaderText;

  @NonNull
  public final ListView alertsPastList;

  @NonNull
  public final TextView noAlerts;

  /**
   * Private, so every instance comes from bind with all six views already confirmed non-null.
   */
  private AlertsBBinding(@NonNull RelativeLayout rootView, @NonNull ListView alertsList,
      @NonNull RelativeLayout alertsPastContainer, @NonNull LinearLayout alertsPastHeader,
      @NonNull CustomAppCompatTextView alertsPastHeaderText, @NonNull ListView alertsPastList,
      @NonNull TextView noAlerts) {
    this.rootView = rootView;
    this.alertsList = alertsList;
    this.alertsPastContainer = alertsPastContainer;
    this.alertsPastHeader = alertsPastHeader;
    this.alertsPastHeaderText = alertsPastHeaderText;
    this.alertsPastList = alertsPastList;
    this.noAlerts = noAlerts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not applied and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static AlertsBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach false and attaches afterwards by addView, so attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static AlertsBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.alerts_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order alerts_list, past container, past header, header text, past list,
   * no_alerts. When several are missing, only the earliest in that order is reported. rootView
   * must itself be a RelativeLayout for the final cast to pass.
   */
  @NonNull
  public static AlertsBBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it holding the ID that returned null.
      id = R.id.alerts_list;
      ListView alertsList = rootView.findViewById(id);
      if (alertsList == null) {
        break missingId;
      }

      id = R.id.alerts_past_container;
      RelativeLayout alertsPastContainer = rootView.findViewById(id);
      if (alertsPastContainer == null) {
        break missingId;
      }

      id = R.id.alerts_past_header;
      LinearLayout alertsPastHeader = rootView.findViewById(id);
      if (alertsPastHeader == null) {
        break missingId;
      }

      id = R.id.alerts_past_header_text;
      CustomAppCompatTextView alertsPastHeaderText = rootView.findViewById(id);
      if (alertsPastHeaderText == null) {
        break missingId;
      }

      id = R.id.alerts_past_list;
      ListView alertsPastList = rootView.findViewById(id);
      if (alertsPastList == null) {
        break missingId;
      }

      id = R.id.no_alerts;
      TextView noAlerts = rootView.findViewById(id);
      if (noAlerts == null) {
        break missingId;
      }

      return new AlertsBBinding((RelativeLayout) rootView, alertsList, alertsPastContainer,
          alertsPastHeader, alertsPastHeaderText, alertsPastList, noAlerts);
    }
    // Converts the failed ID to its resource name so the exception message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
