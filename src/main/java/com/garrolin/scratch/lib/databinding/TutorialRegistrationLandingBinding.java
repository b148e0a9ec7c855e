/*
 * Binds the tutorial_registration_landing layout to typed fields: two images, a Space, seven
 * Guideline objects and the root ConstraintLayout. Each inflate overload inflates that layout and
 * passes the root to bind. bind verifies the ten required children in a fixed order and constructs
 * the binding only if all are found. The first missing child ends binding with an exception that
 * names its ID.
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
 * Instances exist only through bind, so all public fields have been null-checked before they are
 * stored.
 */
public final class TutorialRegistrationLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomHoriz;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final Guideline bubbleRight;

  /**
   * The same object as rootView; bind uses the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contestTutorialLayout;

  @NonNull
  public final ImageView face;

  @NonNull
  public final Guideline faceRight;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline4;

  /**
   * Declared as the androidx.legacy Space, so the layout's space child must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Guideline topHoriz;

  @NonNull
  public final Guideline topVert;

  private TutorialRegistrationLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomHoriz, @NonNull ImageView bubble, @NonNull Guideline bubbleRight,
      @NonNull ConstraintLayout contestTutorialLayout, @NonNull ImageView face,
      @NonNull Guideline faceRight, @NonNull Guideline guideline15, @NonNull Guideline guideline4,
      @NonNull Space space, @NonNull Guideline topHoriz, @NonNull Guideline topVert) {
    this.rootView = rootView;
    this.bottomHoriz = bottomHoriz;
    this.bubble = bubble;
    this.bubbleRight = bubbleRight;
    this.contestTutorialLayout = contestTutorialLayout;
    this.face = face;
    this.faceRight = faceRight;
    this.guideline15 = guideline15;
    this.guideline4 = guideline4;
    this.space = space;
    this.topHoriz = topHoriz;
    this.topVert = topVert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it.
    return rootView;
  }

  @NonNull
  public static TutorialRegistrationLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialRegistrationLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot is false so that the following
    // step decides attachment.
    View root = inflater.inflate(R.layout.tutorial_registration_landing, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialRegistrationLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported after the block.
    int id;
    // The order decides which ID is reported: guideline15 is checked before guideline4, so if both
    // are absent the message names guideline15.
    missingId: {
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

      // Underscored IDs map to camel-case fields, so bubble_right fills bubbleRight.
      id = R.id.bubble_right;
      Guideline bubbleRight = rootView.findViewById(id);
      if (bubbleRight == null) {
        break missingId;
      }

      // The root is this layout itself, and the cast throws ClassCastException if the root passed
      // in is not a ConstraintLayout.
      ConstraintLayout contestTutorialLayout = (ConstraintLayout) rootView;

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

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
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

      // Reached only when all ten child lookups succeeded.
      return new TutorialRegistrationLandingBinding((ConstraintLayout) rootView, bottomHoriz, bubble,
          bubbleRight, contestTutorialLayout, face, faceRight, guideline15, guideline4, space,
          topHoriz, topVert);
    }
    // Resolves the ID of the failed lookup to its package:type/name so the error message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
