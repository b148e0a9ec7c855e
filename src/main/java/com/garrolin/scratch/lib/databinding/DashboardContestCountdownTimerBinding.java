/*
 * Wraps the countdown-timer layout and gives typed references to its root ConstraintLayout and
 * eighteen child views, so callers read a final field instead of searching by id. Every instance
 * comes from bind, which is either called on an existing view tree or reached through an inflate
 * overload after the layout resource is inflated. bind looks up the required ids in a fixed order
 * and stops at the first one it cannot find, throwing with that id's resource name. As a result, a
 * returned binding never holds a null view, and none of its fields change afterwards.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DashboardContestCountdownTimerBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to ConstraintLayout; it stays private and is read
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CustomAppCompatTextView tvCounterAlertText;

  @NonNull
  public final CustomAppCompatTextView tvDays1;

  @NonNull
  public final CustomAppCompatTextView tvDays2;

  @NonNull
  public final CustomAppCompatTextView tvDivider1;

  @NonNull
  public final CustomAppCompatTextView tvDivider2;

  @NonNull
  public final CustomAppCompatTextView tvDivider3;

  @NonNull
  public final CustomAppCompatTextView tvDivider4;

  @NonNull
  public final CustomAppCompatTextView tvHours1;

  @NonNull
  public final CustomAppCompatTextView tvHours2;

  @NonNull
  public final CustomAppCompatTextView tvMinutes1;

  @NonNull
  public final CustomAppCompatTextView tvMinutes2;

  @NonNull
  public final CustomAppCompatTextView tvMonths1;

  @NonNull
  public final CustomAppCompatTextView tvMonths2;

  @NonNull
  public final CustomAppCompatTextView tvSeconds1;

  @NonNull
  public final CustomAppCompatTextView tvSeconds2;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id in the layout; the
   * same holds for vEndTime2.
   */
  @NonNull
  public final View vEndTime1;

  @NonNull
  public final View vEndTime2;

  /**
   * Private, so bind is the only way to get an instance; the views are stored unchecked because
   * bind has already rejected nulls.
   */
  private DashboardContestCountdownTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CustomAppCompatTextView tvCounterAlertText,
      @NonNull CustomAppCompatTextView tvDays1, @NonNull CustomAppCompatTextView tvDays2,
      @NonNull CustomAppCompatTextView tvDivider1, @NonNull CustomAppCompatTextView tvDivider2,
      @NonNull CustomAppCompatTextView tvDivider3, @NonNull CustomAppCompatTextView tvDivider4,
      @NonNull CustomAppCompatTextView tvHours1, @NonNull CustomAppCompatTextView tvHours2,
      @NonNull CustomAppCompatTextView tvMinutes1, @NonNull CustomAppCompatTextView tvMinutes2,
      @NonNull CustomAppCompatTextView tvMonths1, @NonNull CustomAppCompatTextView tvMonths2,
      @NonNull CustomAppCompatTextView tvSeconds1, @NonNull CustomAppCompatTextView tvSeconds2,
      @NonNull View vEndTime1, @NonNull View vEndTime2) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvCounterAlertText = tvCounterAlertText;
    this.tvDays1 = tvDays1;
    this.tvDays2 = tvDays2;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvDivider3 = tvDivider3;
    this.tvDivider4 = tvDivider4;
    this.tvHours1 = tvHours1;
    this.tvHours2 = tvHours2;
    this.tvMinutes1 = tvMinutes1;
    this.tvMinutes2 = tvMinutes2;
    this.tvMonths1 = tvMonths1;
    this.tvMonths2 = tvMonths2;
    this.tvSeconds1 = tvSeconds1;
    this.tvSeconds2 = tvSeconds2;
    this.vEndTime1 = vEndTime1;
    this.vEndTime2 = vEndTime2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are ignored.
   */
  @NonNull
  public static DashboardContestCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardContestCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater turn the root's layout_ attributes
    // into params for parent without adding the view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_contest_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws even though the view has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static DashboardContestCountdownTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw below; the return
    // inside runs only when no break happened.
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found;
      // if several views are absent, only the first in this order is reported.
      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tvCounterAlertText;
      CustomAppCompatTextView tvCounterAlertText = rootView.findViewById(id);
      if (tvCounterAlertText == null) {
        break missingId;
      }

      id = R.id.tvDays1;
      CustomAppCompatTextView tvDays1 = rootView.findViewById(id);
      if (tvDays1 == null) {
        break missingId;
      }

      id = R.id.tvDays2;
      CustomAppCompatTextView tvDays2 = rootView.findViewById(id);
      if (tvDays2 == null) {
        break missingId;
      }

      id = R.id.tvDivider1;
      CustomAppCompatTextView tvDivider1 = rootView.findViewById(id);
      if (tvDivider1 == null) {
        break missingId;
      }

      id = R.id.tvDivider2;
      CustomAppCompatTextView tvDivider2 = rootView.findViewById(id);
      if (tvDivider2 == null) {
        break missingId;
      }

      id = R.id.tvDivider3;
      CustomAppCompatTextView tvDivider3 = rootView.findViewById(id);
      if (tvDivider3 == null) {
        break missingId;
      }

      id = R.id.tvDivider4;
      CustomAppCompatTextView tvDivider4 = rootView.findViewById(id);
      if (tvDivider4 == null) {
        break missingId;
      }

      id = R.id.tvHours1;
      CustomAppCompatTextView tvHours1 = rootView.findViewById(id);
      if (tvHours1 == null) {
        break missingId;
      }

      id = R.id.tvHours2;
      CustomAppCompatTextView tvHours2 = rootView.findViewById(id);
      if (tvHours2 == null) {
        break missingId;
      }

      id = R.id.tvMinutes1;
      CustomAppCompatTextView tvMinutes1 = rootView.findViewById(id);
      if (tvMinutes1 == null) {
        break missingId;
      }

      id = R.id.tvMinutes2;
      CustomAppCompatTextView tvMinutes2 = rootView.findViewById(id);
      if (tvMinutes2 == null) {
        break missingId;
      }

      id = R.id.tvMonths1;
      CustomAppCompatTextView tvMonths1 = rootView.findViewById(id);
      if (tvMonths1 == null) {
        break missingId;
      }

      id = R.id.tvMonths2;
      CustomAppCompatTextView tvMonths2 = rootView.findViewById(id);
      if (tvMonths2 == null) {
        break missingId;
      }

      id = R.id.tvSeconds1;
      CustomAppCompatTextView tvSeconds1 = rootView.findViewById(id);
      if (tvSeconds1 == null) {
        break missingId;
      }

      id = R.id.tvSeconds2;
      CustomAppCompatTextView tvSeconds2 = rootView.findViewById(id);
      if (tvSeconds2 == null) {
        break missingId;
      }

      id = R.id.vEndTime1;
      View vEndTime1 = rootView.findViewById(id);
      if (vEndTime1 == null) {
        break missingId;
      }

      id = R.id.vEndTime2;
      View vEndTime2 = rootView.findViewById(id);
      if (vEndTime2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even when
      // every id was found.
      return new DashboardContestCountdownTimerBinding((ConstraintLayout) rootView, clContainer,
          tvCounterAlertText, tvDays1, tvDays2, tvDivider1, tvDivider2, tvDivider3, tvDivider4,
          tvHours1, tvHours2, tvMinutes1, tvMinutes2, tvMonths1, tvMonths2, tvSeconds1, tvSeconds2,
          vEndTime1, vEndTime2);
    }
    // Turns the int id into its resource name in package:type/entry form, so a missing tvDays1
    // gives a message ending in id/tvDays1 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
