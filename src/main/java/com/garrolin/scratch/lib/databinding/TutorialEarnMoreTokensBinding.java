/*
 * Binds the tutorial_earn_more_tokens layout to typed fields: two images, a Space and several
 * Guideline objects, plus the root ConstraintLayout. Both inflate overloads end in bind, which
 * checks the nine required children one by one before the private constructor stores them. If a
 * child is missing, the lookup stops at the first gap and an exception names its resource ID. The
 * fields are final, so a binding always reflects the one view tree it was created from.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

/**
 * Only bind can create an instance, so each public field has passed a null check before it is
 * stored.
 */
public final class TutorialEarnMoreTokensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomHoriz;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final Guideline bubbleLeft;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout earnMoreTokensTutorialLayout;

  @NonNull
  public final ImageView face;

  @NonNull
  public final Guideline faceRight;

  @NonNull
  public final Guideline guideline4;

  /**
   * Typed as the androidx.legacy Space, so the layout's space child must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Guideline topHoriz;

  @NonNull
  public final Guideline topVert;

  private TutorialEarnMoreTokensBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomHoriz, @NonNull ImageView bubble, @NonNull Guideline bubbleLeft,
      @NonNull ConstraintLayout earnMoreTokensTutorialLayout, @NonNull ImageView face,
      @NonNull Guideline faceRight, @NonNull Guideline guideline4, @NonNull Space space,
      @NonNull Guideline topHoriz, @NonNull Guideline topVert) {
    this.rootView = rootView;
    this.bottomHoriz = bottomHoriz;
    this.bubble = bubble;
    this.bubbleLeft = bubbleLeft;
    this.earnMoreTokensTutorialLayout = earnMoreTokensTutorialLayout;
    this.face = face;
    this.faceRight = faceRight;
    this.guideline4 = guideline4;
    this.space = space;
    this.topHoriz = topHoriz;
    this.topVert = topVert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static TutorialEarnMoreTokensBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialEarnMoreTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params that match
    // that parent without attaching it yet.
    View root = inflater.inflate(R.layout.tutorial_earn_more_tokens, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialEarnMoreTokensBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // Checks follow declaration order, so with several children missing, the message names the
    // first in this sequence, e.g. bottom_horiz before top_vert.
    missingId: {
      // Resource IDs here use underscores while the matching fields use camel case, so
      // bottom_horiz fills bottomHoriz.
      id = R.id.bottom_horiz;
      Guideline bottomHoriz = rootView.findViewById(id);
      if (bottomHoriz == null) {
        break missingId;
      }

      id = R.id.bubble;
      ImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubble_left;
      Guideline bubbleLeft = rootView.findViewById(id);
      if (bubbleLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; no lookup
      // is needed because the root is the layout itself.
      ConstraintLayout earnMoreTokensTutorialLayout = (ConstraintLayout) rootView;

      id = R.id.face;
      ImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.face_right;
      Guideline faceRight = rootView.findViewById(id);
      if (faceRight == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_horiz;
      Guideline topHoriz = rootView.findViewById(id);
      if (topHoriz == null) {
        break missingId;
      }

      id = R.id.top_vert;
      Guideline topVert = rootView.findViewById(id);
      if (topVert == null) {
        break missingId;
      }

      // Reached only after all nine child lookups succeeded.
      return new TutorialEarnMoreTokensBinding((ConstraintLayout) rootView, bottomHoriz, bubble,
          bubbleLeft, earnMoreTokensTutorialLayout, face, faceRight, guideline4, space, topHoriz,
          topVert);
    }
    // Converts the ID left over from the failed lookup into its resource name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
