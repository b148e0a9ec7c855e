/*
 * Binds the prize_wheel_dialog_header layout, whose ConstraintLayout root holds a
 * CustomAppCompatTextView, a LinearLayout and a CustomStrokeGradientTextView. inflate creates the
 * tree detached, optionally adds it to a parent, and passes it to bind. bind checks the three ids
 * in a fixed order and builds the binding only when all three are present; otherwise it throws
 * with the first missing view's resource name.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.prize_wheel.features.CustomStrokeGradientTextView;
import com.garrolin.scratch.lib.R;

public final class PrizeWheelDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  @NonNull
  public final LinearLayout jackpotDialogTitle;

  @NonNull
  public final CustomStrokeGradientTextView jackpotTv;

  private PrizeWheelDialogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView dialogTitle, @NonNull LinearLayout jackpotDialogTitle,
      @NonNull CustomStrokeGradientTextView jackpotTv) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.jackpotDialogTitle = jackpotDialogTitle;
    this.jackpotTv = jackpotTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeWheelDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeWheelDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps bind working on the header root rather than on the parent.
    // If attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.prize_wheel_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeWheelDialogHeaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Lookups run in the order dialog_title, jackpot_dialog_title, jackpot_tv. If the last two
      // are both absent, only jackpot_dialog_title is reported, because the block exits at the
      // first null.
      id = R.id.dialog_title;
      CustomAppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.jackpot_dialog_title;
      LinearLayout jackpotDialogTitle = rootView.findViewById(id);
      if (jackpotDialogTitle == null) {
        break missingId;
      }

      id = R.id.jackpot_tv;
      CustomStrokeGradientTextView jackpotTv = rootView.findViewById(id);
      if (jackpotTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the three children were
      // already type-checked when they were assigned.
      return new PrizeWheelDialogHeaderBinding((ConstraintLayout) rootView, dialogTitle,
          jackpotDialogTitle, jackpotTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
