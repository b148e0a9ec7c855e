/*
 * Binds the views of R.layout.swipe_overlay, a ConstraintLayout tree holding guidelines, text
 * views, image buttons, an image and a plain view, to typed fields. inflate creates the tree and
 * passes its root to bind. bind resolves all thirteen children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. A binding is constructed only after
 * every lookup has succeeded, so callers can use each field without null checks.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class SwipeOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout IDs exactly, including the capitalised ones such as
   * BottomButtonGuide and Top, so renaming an ID in the layout means renaming the field, the
   * parameter and the R.id reference together.
   */
  @NonNull
  public final Guideline BottomButtonGuide;

  @NonNull
  public final Guideline LeftCenter;

  @NonNull
  public final Guideline RightCenter;

  @NonNull
  public final Guideline TextThird;

  @NonNull
  public final Guideline TextTop;

  @NonNull
  public final CustomAppCompatTextView Top;

  /**
   * Typed as plain View, so bind assumes no more specific class for black_overlay and the layout
   * may use any view type for it.
   */
  @NonNull
  public final View blackOverlay;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CustomAppCompatTextView exit;

  @NonNull
  public final ImageView finger;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton neverShowButton;

  @NonNull
  public final CustomAppCompatTextView textView3;

  /**
   * Only bind calls this, passing fully resolved views; the argument order here must match the
   * order in which bind passes them.
   */
  private SwipeOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline BottomButtonGuide, @NonNull Guideline LeftCenter,
      @NonNull Guideline RightCenter, @NonNull Guideline TextThird, @NonNull Guideline TextTop,
      @NonNull CustomAppCompatTextView Top, @NonNull View blackOverlay,
      @NonNull ImageButton closeButton, @NonNull CustomAppCompatTextView exit,
      @NonNull ImageView finger, @NonNull Guideline guideline2,
      @NonNull ImageButton neverShowButton, @NonNull CustomAppCompatTextView textView3) {
    this.rootView = rootView;
    this.BottomButtonGuide = BottomButtonGuide;
    this.LeftCenter = LeftCenter;
    this.RightCenter = RightCenter;
    this.TextThird = TextThird;
    this.TextTop = TextTop;
    this.Top = Top;
    this.blackOverlay = blackOverlay;
    this.closeButton = closeButton;
    this.exit = exit;
    this.finger = finger;
    this.guideline2 = guideline2;
    this.neverShowButton = neverShowButton;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when a parent is given, so the parent only
    // shapes the layout params and addView below does any attaching.
    View root = inflater.inflate(R.layout.swipe_overlay, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeOverlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. A break leaves it set to the missing view's ID,
    // which the code after the block turns into a name.
    int id;
    // Lookups follow the constructor's parameter order, so when several views are missing only the
    // first in that order is reported: if close_button and finger are both absent, the message
    // names close_button.
    missingId: {
      id = R.id.BottomButtonGuide;
      Guideline BottomButtonGuide = rootView.findViewById(id);
      if (BottomButtonGuide == null) {
        break missingId;
      }

      id = R.id.LeftCenter;
      Guideline LeftCenter = rootView.findViewById(id);
      if (LeftCenter == null) {
        break missingId;
      }

      id = R.id.RightCenter;
      Guideline RightCenter = rootView.findViewById(id);
      if (RightCenter == null) {
        break missingId;
      }

      id = R.id.TextThird;
      Guideline TextThird = rootView.findViewById(id);
      if (TextThird == null) {
        break missingId;
      }

      id = R.id.TextTop;
      Guideline TextTop = rootView.findViewById(id);
      if (TextTop == null) {
        break missingId;
      }

      id = R.id.Top;
      CustomAppCompatTextView Top = rootView.findViewById(id);
      if (Top == null) {
        break missingId;
      }

      id = R.id.black_overlay;
      View blackOverlay = rootView.findViewById(id);
      if (blackOverlay == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.exit;
      CustomAppCompatTextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.finger;
      ImageView finger = rootView.findViewById(id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.never_show_button;
      ImageButton neverShowButton = rootView.findViewById(id);
      if (neverShowButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      CustomAppCompatTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root cast requires the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new SwipeOverlayBinding((ConstraintLayout) rootView, BottomButtonGuide, LeftCenter,
          RightCenter, TextThird, TextTop, Top, blackOverlay, closeButton, exit, finger, guideline2,
          neverShowButton, textView3);
    }
    // Reached only through a break. getResourceName maps the numeric ID to its resource name, so
    // the exception names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
