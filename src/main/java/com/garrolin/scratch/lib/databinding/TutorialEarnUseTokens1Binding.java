/*
 * Gives typed access to the first earn-and-use-tokens tutorial layout: two images, two text views,
 * five Guideline objects and the root ConstraintLayout. A caller inflates through one of the
 * inflate overloads or passes an existing view to bind. bind verifies that each of nine required
 * children exists and only then constructs the binding. A missing child ends binding with a
 * NullPointerException that names the absent ID.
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
 * The constructor is private and only bind calls it, so the public fields are never null once an
 * instance exists.
 */
public final class TutorialEarnUseTokens1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bubble;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout earnUseTokensTutorialLayout1;

  @NonNull
  public final AppCompatImageView face;

  @NonNull
  public final Guideline hGuideline1;

  @NonNull
  public final Guideline hGuideline2;

  @NonNull
  public final Guideline hGuideline3;

  @NonNull
  public final Guideline hGuideline4;

  /**
   * Bound to the ID tap_anywhere_to_continue, while tvMessage keeps its ID as written, so field
   * names follow the IDs converted to camel case.
   */
  @NonNull
  public final AppCompatTextView tapAnywhereToContinue;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final Guideline vGuideline;

  private TutorialEarnUseTokens1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bubble,
      @NonNull ConstraintLayout earnUseTokensTutorialLayout1, @NonNull AppCompatImageView face,
      @NonNull Guideline hGuideline1, @NonNull Guideline hGuideline2, @NonNull Guideline hGuideline3,
      @NonNull Guideline hGuideline4, @NonNull AppCompatTextView tapAnywhereToContinue,
      @NonNull AppCompatTextView tvMessage, @NonNull Guideline vGuideline) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.earnUseTokensTutorialLayout1 = earnUseTokensTutorialLayout1;
    this.face = face;
    this.hGuideline1 = hGuideline1;
    this.hGuideline2 = hGuideline2;
    this.hGuideline3 = hGuideline3;
    this.hGuideline4 = hGuideline4;
    this.tapAnywhereToContinue = tapAnywhereToContinue;
    this.tvMessage = tvMessage;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which a caller adds to its own hierarchy to display this
    // layout.
    return rootView;
  }

  @NonNull
  public static TutorialEarnUseTokens1Binding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the result is a detached root without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialEarnUseTokens1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachToRoot stays false and
    // attachment is handled below.
    View root = inflater.inflate(R.layout.tutorial_earn_use_tokens_1, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialEarnUseTokens1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // Lookups stop at the first null, so if both face and vGuideline are missing the error names
    // face, which is checked earlier.
    missingId: {
      id = R.id.bubble;
      // The result is cast to AppCompatImageView on assignment; a view with this ID but another
      // class throws ClassCastException rather than counting as missing.
      AppCompatImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      // No lookup is needed for the root layout, but the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout earnUseTokensTutorialLayout1 = (ConstraintLayout) rootView;

      id = R.id.face;
      AppCompatImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.hGuideline1;
      Guideline hGuideline1 = rootView.findViewById(id);
      if (hGuideline1 == null) {
        break missingId;
      }

      id = R.id.hGuideline2;
      Guideline hGuideline2 = rootView.findViewById(id);
      if (hGuideline2 == null) {
        break missingId;
      }

      id = R.id.hGuideline3;
      Guideline hGuideline3 = rootView.findViewById(id);
      if (hGuideline3 == null) {
        break missingId;
      }

      id = R.id.hGuideline4;
      Guideline hGuideline4 = rootView.findViewById(id);
      if (hGuideline4 == null) {
        break missingId;
      }

      id = R.id.tap_anywhere_to_continue;
      AppCompatTextView tapAnywhereToContinue = rootView.findViewById(id);
      if (tapAnywhereToContinue == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.vGuideline;
      Guideline vGuideline = rootView.findViewById(id);
      if (vGuideline == null) {
        break missingId;
      }

      // Reached only when all nine required children were found.
      return new TutorialEarnUseTokens1Binding((ConstraintLayout) rootView, bubble,
          earnUseTokensTutorialLayout1, face, hGuideline1, hGuideline2, hGuideline3, hGuideline4,
          tapAnywhereToContinue, tvMessage, vGuideline);
    }
    // At this point id holds the ID whose lookup returned null, and getResourceName turns it into
    // a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a partly bound object from ever reaching the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
