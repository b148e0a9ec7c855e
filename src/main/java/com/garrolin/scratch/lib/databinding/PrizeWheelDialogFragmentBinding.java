/*
 * Gives typed references to the views of the prize_wheel_dialog_fragment layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind finds
 * nine child views by id and calls the private constructor only when all of them are present, so
 * an instance cannot exist with a null field. Callers either inflate a new tree or bind one that
 * already exists, then read the public final fields. The binding stores the views it found and
 * keeps no other state.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class PrizeWheelDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline h1;

  @NonNull
  public final Guideline h2;

  @NonNull
  public final Guideline h3;

  @NonNull
  public final Guideline h4;

  @NonNull
  public final ConstraintLayout pwModalPopupBg;

  @NonNull
  public final Guideline v0;

  @NonNull
  public final Guideline v1;

  @NonNull
  public final ConstraintLayout vsBodyContainer;

  @NonNull
  public final ConstraintLayout vsHeaderContainer;

  private PrizeWheelDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline h1, @NonNull Guideline h2, @NonNull Guideline h3, @NonNull Guideline h4,
      @NonNull ConstraintLayout pwModalPopupBg, @NonNull Guideline v0, @NonNull Guideline v1,
      @NonNull ConstraintLayout vsBodyContainer, @NonNull ConstraintLayout vsHeaderContainer) {
    this.rootView = rootView;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.h4 = h4;
    this.pwModalPopupBg = pwModalPopupBg;
    this.v0 = v0;
    this.v1 = v1;
    this.vsBodyContainer = vsBodyContainer;
    this.vsHeaderContainer = vsHeaderContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeWheelDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent exists during inflation to turn the
    // root's layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeWheelDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, because inflating with attachToParent
    // true would return the parent instead of the layout root that bind needs. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.prize_wheel_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeWheelDialogFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that came back null.
      id = R.id.h_1;
      Guideline h1 = rootView.findViewById(id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h_2;
      Guideline h2 = rootView.findViewById(id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h_3;
      Guideline h3 = rootView.findViewById(id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.h_4;
      Guideline h4 = rootView.findViewById(id);
      if (h4 == null) {
        break missingId;
      }

      id = R.id.pw_modal_popup_bg;
      ConstraintLayout pwModalPopupBg = rootView.findViewById(id);
      if (pwModalPopupBg == null) {
        break missingId;
      }

      id = R.id.v_0;
      Guideline v0 = rootView.findViewById(id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.v_1;
      Guideline v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vsBodyContainer;
      ConstraintLayout vsBodyContainer = rootView.findViewById(id);
      if (vsBodyContainer == null) {
        break missingId;
      }

      id = R.id.vsHeaderContainer;
      ConstraintLayout vsHeaderContainer = rootView.findViewById(id);
      if (vsHeaderContainer == null) {
        break missingId;
      }

      // This cast works only if the root itself is a ConstraintLayout; any other root type throws
      // ClassCastException even when all nine children were found.
      return new PrizeWheelDialogFragmentBinding((ConstraintLayout) rootView, h1, h2, h3, h4,
          pwModalPopupBg, v0, v1, vsBodyContainer, vsHeaderContainer);
    }
    // Example: if h_1 through h_4 are found but pw_modal_popup_bg is not, the break leaves id
    // equal to R.id.pw_modal_popup_bg. getResourceName turns that id into its package:type/entry
    // name, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
