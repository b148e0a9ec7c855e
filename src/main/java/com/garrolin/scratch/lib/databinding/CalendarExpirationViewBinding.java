/*
 * Gives typed access to the calendar expiration layout: its ConstraintLayout root, six
 * CustomAppCompatTextView cells and twenty-three Guideline helpers, all held as final references.
 * Callers get an instance through either inflate overload, or through bind on a tree that is
 * already inflated. Every route ends in bind, which resolves all twenty-nine children by ID in
 * field order and stops at the first one that is absent. The references are fixed at construction,
 * so a binding keeps pointing at the views it found even if the tree changes later.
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

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class CalendarExpirationViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * calendar_units_1 and calendar_units_2 are the first two IDs that bind checks, so a layout
   * missing either one reports that name before any guideline is looked up.
   */
  @NonNull
  public final CustomAppCompatTextView calendarUnits1;

  @NonNull
  public final CustomAppCompatTextView calendarUnits2;

  /**
   * Guideline extends View but draws nothing. Keeping references lets callers move a guideline at
   * run time, for example with setGuidelinePercent, and views constrained to it follow on the next
   * layout pass.
   */
  @NonNull
  public final Guideline colon1Bottom;

  @NonNull
  public final Guideline colon1Top;

  @NonNull
  public final Guideline colon2Bottom;

  @NonNull
  public final Guideline colon2Top;

  @NonNull
  public final Guideline colonLeft;

  @NonNull
  public final Guideline colonRight;

  @NonNull
  public final Guideline firstDigitLeft;

  @NonNull
  public final Guideline firstDigitRight;

  /**
   * The digit cells are plain text views and this class sets no text on them, so their content
   * comes entirely from the caller.
   */
  @NonNull
  public final CustomAppCompatTextView firstValueFirstDigit;

  @NonNull
  public final CustomAppCompatTextView firstValueSecondDigit;

  @NonNull
  public final Guideline fourthDigitLeft;

  @NonNull
  public final Guideline fourthDigitRight;

  @NonNull
  public final Guideline screenSplit;

  @NonNull
  public final Guideline secondDigitLeft;

  @NonNull
  public final Guideline secondDigitRight;

  @NonNull
  public final CustomAppCompatTextView secondValueFirstDigit;

  @NonNull
  public final CustomAppCompatTextView secondValueSecondDigit;

  @NonNull
  public final Guideline thirdDigitLeft;

  @NonNull
  public final Guideline thirdDigitRight;

  @NonNull
  public final Guideline timeBottom;

  @NonNull
  public final Guideline timeTop;

  @NonNull
  public final Guideline titleTextBottom;

  @NonNull
  public final Guideline titleTextLeft;

  @NonNull
  public final Guideline titleTextRight;

  @NonNull
  public final Guideline titleTextTop;

  @NonNull
  public final Guideline unitTextBottom;

  @NonNull
  public final Guideline unitTextTop;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded; that
   * is why no field can be null even though nothing is checked here.
   */
  private CalendarExpirationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView calendarUnits1,
      @NonNull CustomAppCompatTextView calendarUnits2, @NonNull Guideline colon1Bottom,
      @NonNull Guideline colon1Top, @NonNull Guideline colon2Bottom, @NonNull Guideline colon2Top,
      @NonNull Guideline colonLeft, @NonNull Guideline colonRight,
      @NonNull Guideline firstDigitLeft, @NonNull Guideline firstDigitRight,
      @NonNull CustomAppCompatTextView firstValueFirstDigit,
      @NonNull CustomAppCompatTextView firstValueSecondDigit,
      @NonNull Guideline fourthDigitLeft, @NonNull Guideline fourthDigitRight,
      @NonNull Guideline screenSplit, @NonNull Guideline secondDigitLeft,
      @NonNull Guideline secondDigitRight, @NonNull CustomAppCompatTextView secondValueFirstDigit,
      @NonNull CustomAppCompatTextView secondValueSecondDigit, @NonNull Guideline thirdDigitLeft,
      @NonNull Guideline thirdDigitRight, @NonNull Guideline timeBottom,
      @NonNull Guideline timeTop, @NonNull Guideline titleTextBottom,
      @NonNull Guideline titleTextLeft, @NonNull Guideline titleTextRight,
      @NonNull Guideline titleTextTop, @NonNull Guideline unitTextBottom,
      @NonNull Guideline unitTextTop) {
    this.rootView = rootView;
    this.calendarUnits1 = calendarUnits1;
    this.calendarUnits2 = calendarUnits2;
    this.colon1Bottom = colon1Bottom;
    this.colon1Top = colon1Top;
    this.colon2Bottom = colon2Bottom;
    this.colon2Top = colon2Top;
    this.colonLeft = colonLeft;
    this.colonRight = colonRight;
    this.firstDigitLeft = firstDigitLeft;
    this.firstDigitRight = firstDigitRight;
    this.firstValueFirstDigit = firstValueFirstDigit;
    this.firstValueSecondDigit = firstValueSecondDigit;
    this.fourthDigitLeft = fourthDigitLeft;
    this.fourthDigitRight = fourthDigitRight;
    this.screenSplit = screenSplit;
    this.secondDigitLeft = secondDigitLeft;
    this.secondDigitRight = secondDigitRight;
    this.secondValueFirstDigit = secondValueFirstDigit;
    this.secondValueSecondDigit = secondValueSecondDigit;
    this.thirdDigitLeft = thirdDigitLeft;
    this.thirdDigitRight = thirdDigitRight;
    this.timeBottom = timeBottom;
    this.timeTop = timeTop;
    this.titleTextBottom = titleTextBottom;
    this.titleTextLeft = titleTextLeft;
    this.titleTextRight = titleTextRight;
    this.titleTextTop = titleTextTop;
    this.unitTextBottom = unitTextBottom;
    this.unitTextTop = unitTextTop;
  }

  /**
   * Returns the stored root reference itself, not a copy; this is the view to add to a container
   * or pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, which leaves the caller to place getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static CalendarExpirationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarExpirationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is set, the addView below does the
    // attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.calendar_expiration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all twenty-nine IDs. findViewById
   * searches the root and all of its descendants, so the children may sit at any depth.
   */
  @NonNull
  public static CalendarExpirationViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // The labeled block gives every failed lookup one shared throw path: break skips the return,
    // and id keeps the value from the lookup that failed.
    missingId: {
      // id is assigned before each findViewById, so at any break it names the view that was being
      // sought.
      id = R.id.calendar_units_1;
      CustomAppCompatTextView calendarUnits1 = rootView.findViewById(id);
      if (calendarUnits1 == null) {
        break missingId;
      }

      id = R.id.calendar_units_2;
      CustomAppCompatTextView calendarUnits2 = rootView.findViewById(id);
      if (calendarUnits2 == null) {
        break missingId;
      }

      id = R.id.colon_1_bottom;
      Guideline colon1Bottom = rootView.findViewById(id);
      if (colon1Bottom == null) {
        break missingId;
      }

      id = R.id.colon_1_top;
      Guideline colon1Top = rootView.findViewById(id);
      if (colon1Top == null) {
        break missingId;
      }

      id = R.id.colon_2_bottom;
      Guideline colon2Bottom = rootView.findViewById(id);
      if (colon2Bottom == null) {
        break missingId;
      }

      id = R.id.colon_2_top;
      Guideline colon2Top = rootView.findViewById(id);
      if (colon2Top == null) {
        break missingId;
      }

      id = R.id.colon_left;
      Guideline colonLeft = rootView.findViewById(id);
      if (colonLeft == null) {
        break missingId;
      }

      id = R.id.colon_right;
      Guideline colonRight = rootView.findViewById(id);
      if (colonRight == null) {
        break missingId;
      }

      id = R.id.first_digit_left;
      Guideline firstDigitLeft = rootView.findViewById(id);
      if (firstDigitLeft == null) {
        break missingId;
      }

      id = R.id.first_digit_right;
      Guideline firstDigitRight = rootView.findViewById(id);
      if (firstDigitRight == null) {
        break missingId;
      }

      id = R.id.first_value_first_digit;
      CustomAppCompatTextView firstValueFirstDigit = rootView.findViewById(id);
      if (firstValueFirstDigit == null) {
        break missingId;
      }

      id = R.id.first_value_second_digit;
      CustomAppCompatTextView firstValueSecondDigit = rootView.findViewById(id);
      if (firstValueSecondDigit == null) {
        break missingId;
      }

      id = R.id.fourth_digit_left;
      Guideline fourthDigitLeft = rootView.findViewById(id);
      if (fourthDigitLeft == null) {
        break missingId;
      }

      id = R.id.fourth_digit_right;
      Guideline fourthDigitRight = rootView.findViewById(id);
      if (fourthDigitRight == null) {
        break missingId;
      }

      id = R.id.screen_split;
      Guideline screenSplit = rootView.findViewById(id);
      if (screenSplit == null) {
        break missingId;
      }

      id = R.id.second_digit_left;
      Guideline secondDigitLeft = rootView.findViewById(id);
      if (secondDigitLeft == null) {
        break missingId;
      }

      id = R.id.second_digit_right;
      Guideline secondDigitRight = rootView.findViewById(id);
      if (secondDigitRight == null) {
        break missingId;
      }

      id = R.id.second_value_first_digit;
      CustomAppCompatTextView secondValueFirstDigit = rootView.findViewById(id);
      if (secondValueFirstDigit == null) {
        break missingId;
      }

      id = R.id.second_value_second_digit;
      CustomAppCompatTextView secondValueSecondDigit = rootView.findViewById(id);
      if (secondValueSecondDigit == null) {
        break missingId;
      }

      id = R.id.third_digit_left;
      Guideline thirdDigitLeft = rootView.findViewById(id);
      if (thirdDigitLeft == null) {
        break missingId;
      }

      id = R.id.third_digit_right;
      Guideline thirdDigitRight = rootView.findViewById(id);
      if (thirdDigitRight == null) {
        break missingId;
      }

      id = R.id.time_bottom;
      Guideline timeBottom = rootView.findViewById(id);
      if (timeBottom == null) {
        break missingId;
      }

      id = R.id.time_top;
      Guideline timeTop = rootView.findViewById(id);
      if (timeTop == null) {
        break missingId;
      }

      id = R.id.title_text_bottom;
      Guideline titleTextBottom = rootView.findViewById(id);
      if (titleTextBottom == null) {
        break missingId;
      }

      id = R.id.title_text_left;
      Guideline titleTextLeft = rootView.findViewById(id);
      if (titleTextLeft == null) {
        break missingId;
      }

      id = R.id.title_text_right;
      Guideline titleTextRight = rootView.findViewById(id);
      if (titleTextRight == null) {
        break missingId;
      }

      id = R.id.title_text_top;
      Guideline titleTextTop = rootView.findViewById(id);
      if (titleTextTop == null) {
        break missingId;
      }

      id = R.id.unit_text_bottom;
      Guideline unitTextBottom = rootView.findViewById(id);
      if (unitTextBottom == null) {
        break missingId;
      }

      id = R.id.unit_text_top;
      Guideline unitTextTop = rootView.findViewById(id);
      if (unitTextTop == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The cast needs the root to be
      // a ConstraintLayout; any other root throws ClassCastException rather than the missing-view
      // error.
      return new CalendarExpirationViewBinding((ConstraintLayout) rootView, calendarUnits1,
          calendarUnits2, colon1Bottom, colon1Top, colon2Bottom, colon2Top, colonLeft, colonRight,
          firstDigitLeft, firstDigitRight, firstValueFirstDigit, firstValueSecondDigit,
          fourthDigitLeft, fourthDigitRight, screenSplit, secondDigitLeft, secondDigitRight,
          secondValueFirstDigit, secondValueSecondDigit, thirdDigitLeft, thirdDigitRight,
          timeBottom, timeTop, titleTextBottom, titleTextLeft, titleTextRight, titleTextTop,
          unitTextBottom, unitTextTop);
    }
    // getResourceName gives the package:type/entry form of the ID; for example, a missing time_top
    // yields a message ending in id/time_top.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what keeps every field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
