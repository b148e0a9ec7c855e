/*
 * Binds the tutorial_earn_use_tokens_2 layout to final fields for its images, message text and
 * eight Guideline objects, plus the root ConstraintLayout. Both inflate overloads produce a view
 * tree and delegate to bind. bind looks up each of eleven required children by ID and constructs
 * the binding only when every one is present. If any child is absent, it stops at that child and
 * throws an exception naming its resource ID. After construction the object only holds references
 * and performs no further lookups.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

/**
 * Fields are public and final, and each one is filled exactly once by the private constructor that
 * bind calls.
 */
public final class TutorialEarnUseTokens2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bGuideline1;

  @NonNull
  public final Guideline bGuideline2;

  @NonNull
  public final AppCompatImageView bubble;

  /**
   * Not a child view: bind passes the cast root here, so this and rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout earnUseTokensTutorialLayout2;

  @NonNull
  public final AppCompatImageView face;

  @NonNull
  public final Guideline lGuideline1;

  @NonNull
  public final Guideline lGuideline2;

  @NonNull
  public final Guideline rGuideline1;

  @NonNull
  public final Guideline rGuideline2;

  @NonNull
  public final Guideline tGuideline1;

  @NonNull
  public final Guideline tGuideline2;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Private so that every instance has passed bind's checks; no caller can supply null or
   * mismatched views directly.
   */
  private TutorialEarnUseTokens2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bGuideline1, @NonNull Guideline bGuideline2,
      @NonNull AppCompatImageView bubble, @NonNull ConstraintLayout earnUseTokensTutorialLayout2,
      @NonNull AppCompatImageView face, @NonNull Guideline lGuideline1,
      @NonNull Guideline lGuideline2, @NonNull Guideline rGuideline1,
      @NonNull Guideline rGuideline2, @NonNull Guideline tGuideline1,
      @NonNull Guideline tGuideline2, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.bGuideline1 = bGuideline1;
    this.bGuideline2 = bGuideline2;
    this.bubble = bubble;
    this.earnUseTokensTutorialLayout2 = earnUseTokensTutorialLayout2;
    this.face = face;
    this.lGuideline1 = lGuideline1;
    this.lGuideline2 = lGuideline2;
    this.rGuideline1 = rGuideline1;
    this.rGuideline2 = rGuideline2;
    this.tGuideline1 = tGuideline1;
    this.tGuideline2 = tGuideline2;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned here is what the caller places in the UI; the other fields point at views
    // inside it.
    return rootView;
  }

  @NonNull
  public static TutorialEarnUseTokens2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialEarnUseTokens2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while keeping attachToRoot false produces layout params for
    // that parent and defers attachment.
    View root = inflater.inflate(R.layout.tutorial_earn_use_tokens_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialEarnUseTokens2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // The checks run in field order and break on the first null, so with bubble and tvMessage both
    // missing the message names bubble.
    missingId: {
      id = R.id.bGuideline1;
      // Assignment casts the found view to Guideline, so a child with this ID but a different
      // class throws ClassCastException instead of being reported as missing.
      Guideline bGuideline1 = rootView.findViewById(id);
      if (bGuideline1 == null) {
        break missingId;
      }

      id = R.id.bGuideline2;
      Guideline bGuideline2 = rootView.findViewById(id);
      if (bGuideline2 == null) {
        break missingId;
      }

      id = R.id.bubble;
      AppCompatImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // The root is used directly rather than searched for; the cast throws ClassCastException if
      // it is not a ConstraintLayout.
      ConstraintLayout earnUseTokensTutorialLayout2 = (ConstraintLayout) rootView;

      id = R.id.face;
      AppCompatImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.lGuideline1;
      Guideline lGuideline1 = rootView.findViewById(id);
      if (lGuideline1 == null) {
        break missingId;
      }

      id = R.id.lGuideline2;
      Guideline lGuideline2 = rootView.findViewById(id);
      if (lGuideline2 == null) {
        break missingId;
      }

      id = R.id.rGuideline1;
      Guideline rGuideline1 = rootView.findViewById(id);
      if (rGuideline1 == null) {
        break missingId;
      }

      id = R.id.rGuideline2;
      Guideline rGuideline2 = rootView.findViewById(id);
      if (rGuideline2 == null) {
        break missingId;
      }

      id = R.id.tGuideline1;
      Guideline tGuideline1 = rootView.findViewById(id);
      if (tGuideline1 == null) {
        break missingId;
      }

      id = R.id.tGuideline2;
      Guideline tGuideline2 = rootView.findViewById(id);
      if (tGuideline2 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new TutorialEarnUseTokens2Binding((ConstraintLayout) rootView, bGuideline1, bGuideline2,
          bubble, earnUseTokensTutorialLayout2, face, lGuideline1, lGuideline2, rGuideline1,
          rGuideline2, tGuideline1, tGuideline2, tvMessage);
    }
    // id keeps the value from the failed lookup, and getResourceName turns it into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding before any object exists, so no field can be left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
