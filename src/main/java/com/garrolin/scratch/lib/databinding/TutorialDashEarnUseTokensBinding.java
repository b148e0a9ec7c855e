/*
 * Wraps the tutorial_dash_earn_use_tokens layout so callers reach its image, text and Guideline
 * children through typed final fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind finds every required child by ID and calls the private
 * constructor only when all of them are present. A missing child instead stops binding with an
 * exception naming that ID. The resulting object keeps nothing but references to views that belong
 * to the inflated tree, so it lives as long as whoever holds the root.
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
 * Instances come only from bind, so every public field is assigned once and is non-null after
 * construction.
 */
public final class TutorialDashEarnUseTokensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bGuideline1;

  @NonNull
  public final Guideline bGuideline2;

  @NonNull
  public final AppCompatImageView bubble;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments; it is
   * not a separate child found by ID.
   */
  @NonNull
  public final ConstraintLayout dashEarnUseTokensTutorialLayout;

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
   * Private so that a binding can only be built by bind, after its null checks have passed.
   */
  private TutorialDashEarnUseTokensBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bGuideline1, @NonNull Guideline bGuideline2,
      @NonNull AppCompatImageView bubble, @NonNull ConstraintLayout dashEarnUseTokensTutorialLayout,
      @NonNull AppCompatImageView face, @NonNull Guideline lGuideline1,
      @NonNull Guideline lGuideline2, @NonNull Guideline rGuideline1,
      @NonNull Guideline rGuideline2, @NonNull Guideline tGuideline1,
      @NonNull Guideline tGuideline2, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.bGuideline1 = bGuideline1;
    this.bGuideline2 = bGuideline2;
    this.bubble = bubble;
    this.dashEarnUseTokensTutorialLayout = dashEarnUseTokensTutorialLayout;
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
    // This is the outermost view of the layout, the one a caller places into its own hierarchy to
    // show the tutorial.
    return rootView;
  }

  @NonNull
  public static TutorialDashEarnUseTokensBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDashEarnUseTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.tutorial_dash_earn_use_tokens, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDashEarnUseTokensBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so if both bGuideline1 and face
    // are absent only bGuideline1 is reported.
    missingId: {
      id = R.id.bGuideline1;
      // findViewById casts its result to the declared type on assignment, so a child with this ID
      // but another view class throws ClassCastException instead of breaking out.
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

      // The root itself serves as this layout and is not looked up; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout dashEarnUseTokensTutorialLayout = (ConstraintLayout) rootView;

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

      // Reached only when all eleven lookups returned a view.
      return new TutorialDashEarnUseTokensBinding((ConstraintLayout) rootView, bGuideline1,
          bGuideline2, bubble, dashEarnUseTokensTutorialLayout, face, lGuideline1, lGuideline2,
          rGuideline1, rGuideline2, tGuideline1, tGuideline2, tvMessage);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object when the layout lacks a
    // required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
