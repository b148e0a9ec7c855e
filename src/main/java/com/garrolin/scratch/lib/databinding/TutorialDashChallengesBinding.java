/*
 * Binds the tutorial_dash_challenges layout, a ConstraintLayout with eight guidelines, two images
 * and a text view, to typed fields. inflate builds the tree, and bind resolves eleven children by
 * ID in field order, throwing a NullPointerException that names the first missing one.
 * dashChallengesTutorialLayout is not looked up but taken from the root itself. Only a complete
 * set of views reaches the constructor, so every field of a returned binding is non-null.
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

public final class TutorialDashChallengesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bGuideline1;

  @NonNull
  public final Guideline bGuideline2;

  @NonNull
  public final AppCompatImageView bubble;

  /**
   * Same object as rootView and getRoot: bind fills it with the cast root, not with findViewById.
   */
  @NonNull
  public final ConstraintLayout dashChallengesTutorialLayout;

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
   * Only bind calls this, with every view already resolved; it stores references and performs no
   * checks.
   */
  private TutorialDashChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bGuideline1, @NonNull Guideline bGuideline2,
      @NonNull AppCompatImageView bubble, @NonNull ConstraintLayout dashChallengesTutorialLayout,
      @NonNull AppCompatImageView face, @NonNull Guideline lGuideline1,
      @NonNull Guideline lGuideline2, @NonNull Guideline rGuideline1,
      @NonNull Guideline rGuideline2, @NonNull Guideline tGuideline1,
      @NonNull Guideline tGuideline2, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.bGuideline1 = bGuideline1;
    this.bGuideline2 = bGuideline2;
    this.bubble = bubble;
    this.dashChallengesTutorialLayout = dashChallengesTutorialLayout;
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
    return rootView;
  }

  @NonNull
  public static TutorialDashChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDashChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Inflation itself never attaches, so the view
    // is added exactly once, by addView.
    View root = inflater.inflate(R.layout.tutorial_dash_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialDashChallengesBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that a break leaves the failing ID in it for the error
    // message.
    int id;
    missingId: {
      id = R.id.bGuideline1;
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

      // The root is cast here instead of searched for, so this step sets no id and cannot break. A
      // root of another type fails with ClassCastException before face is looked up.
      ConstraintLayout dashChallengesTutorialLayout = (ConstraintLayout) rootView;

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

      // Reached only when every lookup succeeded. rootView is cast again for the root parameter,
      // so it and dashChallengesTutorialLayout refer to the same view.
      return new TutorialDashChallengesBinding((ConstraintLayout) rootView, bGuideline1, bGuideline2,
          bubble, dashChallengesTutorialLayout, face, lGuideline1, lGuideline2, rGuideline1,
          rGuideline2, tGuideline1, tGuideline2, tvMessage);
    }
    // Reached only through a break, so id is the first unresolved ID in lookup order: if both face
    // and tvMessage are missing, the message names face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
