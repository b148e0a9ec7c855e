/*
 * Turns the tutorial_vip_fragment layout into an object whose final fields hold typed references
 * to its views, so callers reach them without repeated lookups. Both inflate overloads build the
 * hierarchy and hand it to bind. bind looks up each required id in turn and casts the root to
 * ConstraintLayout. It then either builds the binding or throws, naming the first id it could not
 * find. The fields are set once, so they point at the views that existed when bind ran.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class TutorialVipFragmentBinding implements ViewBinding {
  /**
   * Same object as tutorialVipFragmentContainer, because bind passes the root for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline hGuideline1;

  @NonNull
  public final Guideline hGuideline2;

  @NonNull
  public final Guideline hGuideline3;

  @NonNull
  public final Guideline hGuideline4;

  /**
   * Not looked up by id: it is the root view itself, so it aliases rootView.
   */
  @NonNull
  public final ConstraintLayout tutorialVipFragmentContainer;

  @NonNull
  public final Guideline vGuideline;

  @NonNull
  public final AppCompatTextView vipTapAnywhereToContinue;

  @NonNull
  public final Button vipTutBtnClose;

  private TutorialVipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline hGuideline1, @NonNull Guideline hGuideline2, @NonNull Guideline hGuideline3,
      @NonNull Guideline hGuideline4,
      @NonNull ConstraintLayout tutorialVipFragmentContainer, @NonNull Guideline vGuideline,
      @NonNull AppCompatTextView vipTapAnywhereToContinue, @NonNull Button vipTutBtnClose) {
    this.rootView = rootView;
    this.hGuideline1 = hGuideline1;
    this.hGuideline2 = hGuideline2;
    this.hGuideline3 = hGuideline3;
    this.hGuideline4 = hGuideline4;
    this.tutorialVipFragmentContainer = tutorialVipFragmentContainer;
    this.vGuideline = vGuideline;
    this.vipTapAnywhereToContinue = vipTapAnywhereToContinue;
    this.vipTutBtnClose = vipTutBtnClose;
  }

  /**
   * Returns exactly the view given to bind, narrowed to ConstraintLayout through a covariant
   * override of the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, and the root is returned
   * detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static TutorialVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so parent only supplies LayoutParams and the
   * call returns the layout root rather than the parent. The addView below does the attaching,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static TutorialVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_vip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static TutorialVipFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Any failed lookup breaks out to the shared error path below; only passing every check
    // reaches the return.
    missingId: {
      id = R.id.hGuideline1;
      // findViewById searches the root and its descendants and yields null when no view carries
      // the id; the cast throws ClassCastException if the view found has another type.
      Guideline hGuideline1 = (Guideline) rootView.findViewById(id);
      if (hGuideline1 == null) {
        break missingId;
      }

      id = R.id.hGuideline2;
      Guideline hGuideline2 = (Guideline) rootView.findViewById(id);
      if (hGuideline2 == null) {
        break missingId;
      }

      id = R.id.hGuideline3;
      Guideline hGuideline3 = (Guideline) rootView.findViewById(id);
      if (hGuideline3 == null) {
        break missingId;
      }

      id = R.id.hGuideline4;
      Guideline hGuideline4 = (Guideline) rootView.findViewById(id);
      if (hGuideline4 == null) {
        break missingId;
      }

      // No lookup or null check here; a root that is not a ConstraintLayout throws
      // ClassCastException instead of reaching the error path.
      ConstraintLayout tutorialVipFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.vGuideline;
      Guideline vGuideline = (Guideline) rootView.findViewById(id);
      if (vGuideline == null) {
        break missingId;
      }

      id = R.id.vip_tap_anywhere_to_continue;
      AppCompatTextView vipTapAnywhereToContinue = (AppCompatTextView) rootView.findViewById(id);
      if (vipTapAnywhereToContinue == null) {
        break missingId;
      }

      id = R.id.vip_tut_btn_close;
      Button vipTutBtnClose = (Button) rootView.findViewById(id);
      if (vipTutBtnClose == null) {
        break missingId;
      }

      return new TutorialVipFragmentBinding((ConstraintLayout) rootView, hGuideline1, hGuideline2,
          hGuideline3, hGuideline4, tutorialVipFragmentContainer, vGuideline,
          vipTapAnywhereToContinue, vipTutBtnClose);
    }
    // Example: hGuideline1 and hGuideline2 are found but hGuideline3 is not, so id is
    // R.id.hGuideline3 and the message ends in ":id/hGuideline3". Later ids are never checked, so
    // only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
