/*
 * Holds typed references to the views of the appoftheday_dialog layout so callers can reach them
 * without their own lookups. Callers get an instance from one of the inflate overloads, which
 * build the view tree from that layout, or from bind when the tree already exists. Both paths end
 * in bind, which looks up every required child by id and only then calls the private constructor.
 * The instance keeps the RelativeLayout root and twenty-five child views: custom text views, image
 * views, guidelines, an image button and a LinearLayout. All are final and fixed at construction,
 * so the binding reflects the tree as it was when bound.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class AppofthedayDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind only produces it by casting the view it
   * was given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView aotdButton;

  @NonNull
  public final Guideline aotdButtonGuidelineEnd;

  @NonNull
  public final Guideline aotdButtonGuidelineStart;

  @NonNull
  public final ImageView aotdClock1;

  @NonNull
  public final ImageView aotdClock2;

  @NonNull
  public final CustomAppCompatTextView aotdEarnTokensMessage1;

  @NonNull
  public final CustomAppCompatTextView aotdEarnTokensMessage2;

  @NonNull
  public final Guideline aotdEarnTokensMessageGuidelineEnd;

  @NonNull
  public final Guideline aotdEarnTokensMessageGuidelineStart;

  @NonNull
  public final CustomAppCompatTextView aotdText;

  @NonNull
  public final CustomAppCompatTextView aotdTime;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The nine horizontal and two vertical guidelines are exposed like any other view, so each one
   * is a required lookup in bind.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final Guideline horizontalGuideline4;

  @NonNull
  public final Guideline horizontalGuideline5;

  @NonNull
  public final Guideline horizontalGuideline6;

  @NonNull
  public final Guideline horizontalGuideline7;

  @NonNull
  public final Guideline horizontalGuideline8;

  @NonNull
  public final Guideline horizontalGuideline9;

  @NonNull
  public final LinearLayout imagesRewardsContainer;

  @NonNull
  public final ImageView tokens;

  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores each reference in its matching final field.
   */
  private AppofthedayDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView aotdButton, @NonNull Guideline aotdButtonGuidelineEnd,
      @NonNull Guideline aotdButtonGuidelineStart, @NonNull ImageView aotdClock1,
      @NonNull ImageView aotdClock2, @NonNull CustomAppCompatTextView aotdEarnTokensMessage1,
      @NonNull CustomAppCompatTextView aotdEarnTokensMessage2,
      @NonNull Guideline aotdEarnTokensMessageGuidelineEnd,
      @NonNull Guideline aotdEarnTokensMessageGuidelineStart,
      @NonNull CustomAppCompatTextView aotdText, @NonNull CustomAppCompatTextView aotdTime,
      @NonNull ImageButton closeButton, @NonNull Guideline horizontalGuideline1,
      @NonNull Guideline horizontalGuideline2, @NonNull Guideline horizontalGuideline3,
      @NonNull Guideline horizontalGuideline4, @NonNull Guideline horizontalGuideline5,
      @NonNull Guideline horizontalGuideline6, @NonNull Guideline horizontalGuideline7,
      @NonNull Guideline horizontalGuideline8, @NonNull Guideline horizontalGuideline9,
      @NonNull LinearLayout imagesRewardsContainer, @NonNull ImageView tokens,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2) {
    this.rootView = rootView;
    this.aotdButton = aotdButton;
    this.aotdButtonGuidelineEnd = aotdButtonGuidelineEnd;
    this.aotdButtonGuidelineStart = aotdButtonGuidelineStart;
    this.aotdClock1 = aotdClock1;
    this.aotdClock2 = aotdClock2;
    this.aotdEarnTokensMessage1 = aotdEarnTokensMessage1;
    this.aotdEarnTokensMessage2 = aotdEarnTokensMessage2;
    this.aotdEarnTokensMessageGuidelineEnd = aotdEarnTokensMessageGuidelineEnd;
    this.aotdEarnTokensMessageGuidelineStart = aotdEarnTokensMessageGuidelineStart;
    this.aotdText = aotdText;
    this.aotdTime = aotdTime;
    this.closeButton = closeButton;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.horizontalGuideline4 = horizontalGuideline4;
    this.horizontalGuideline5 = horizontalGuideline5;
    this.horizontalGuideline6 = horizontalGuideline6;
    this.horizontalGuideline7 = horizontalGuideline7;
    this.horizontalGuideline8 = horizontalGuideline8;
    this.horizontalGuideline9 = horizontalGuideline9;
    this.imagesRewardsContainer = imagesRewardsContainer;
    this.tokens = tokens;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
  }

  /**
   * Implements ViewBinding with the narrower RelativeLayout return type, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not turned into LayoutParams
   * and the root is left detached for the caller to add.
   */
  @NonNull
  public static AppofthedayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the LayoutParams for the root, and attachToParent decides
   * whether the root is then added to it. With attachToParent true, parent must not be null
   * because addView is called on it.
   */
  @NonNull
  public static AppofthedayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return parent instead of the layout root, and
    // bind needs the layout root. Passing false and calling addView separately keeps the attach
    // step under the caller's flag.
    View root = inflater.inflate(R.layout.appoftheday_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each child in a fixed order. The first lookup that
   * returns null ends the search, and the method throws rather than return a partial binding. It
   * accepts any tree that holds these ids, not only one from inflate.
   */
  @NonNull
  public static AppofthedayDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below with its id.
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the return and falls
    // through to the error code, with id still holding the id that was not found.
    missingId: {
      id = R.id.aotd_button;
      // findViewById is generic and casts its result to the declared type, so a view with this id
      // of another type fails with ClassCastException, not with the missing-id error.
      CustomAppCompatTextView aotdButton = rootView.findViewById(id);
      if (aotdButton == null) {
        break missingId;
      }

      id = R.id.aotd_button_guideline_end;
      Guideline aotdButtonGuidelineEnd = rootView.findViewById(id);
      if (aotdButtonGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.aotd_button_guideline_start;
      Guideline aotdButtonGuidelineStart = rootView.findViewById(id);
      if (aotdButtonGuidelineStart == null) {
        break missingId;
      }

      id = R.id.aotd_clock1;
      ImageView aotdClock1 = rootView.findViewById(id);
      if (aotdClock1 == null) {
        break missingId;
      }

      id = R.id.aotd_clock2;
      ImageView aotdClock2 = rootView.findViewById(id);
      if (aotdClock2 == null) {
        break missingId;
      }

      id = R.id.aotd_earn_tokens_message1;
      CustomAppCompatTextView aotdEarnTokensMessage1 = rootView.findViewById(id);
      if (aotdEarnTokensMessage1 == null) {
        break missingId;
      }

      id = R.id.aotd_earn_tokens_message2;
      CustomAppCompatTextView aotdEarnTokensMessage2 = rootView.findViewById(id);
      if (aotdEarnTokensMessage2 == null) {
        break missingId;
      }

      id = R.id.aotd_earn_tokens_message_guideline_end;
      Guideline aotdEarnTokensMessageGuidelineEnd = rootView.findViewById(id);
      if (aotdEarnTokensMessageGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.aotd_earn_tokens_message_guideline_start;
      Guideline aotdEarnTokensMessageGuidelineStart = rootView.findViewById(id);
      if (aotdEarnTokensMessageGuidelineStart == null) {
        break missingId;
      }

      id = R.id.aotd_text;
      CustomAppCompatTextView aotdText = rootView.findViewById(id);
      if (aotdText == null) {
        break missingId;
      }

      id = R.id.aotd_time;
      CustomAppCompatTextView aotdTime = rootView.findViewById(id);
      if (aotdTime == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Removing or renaming any guideline in the layout makes bind throw, even if no caller ever
      // reads that field.
      id = R.id.horizontalGuideline1;
      Guideline horizontalGuideline1 = rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline2;
      Guideline horizontalGuideline2 = rootView.findViewById(id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline3;
      Guideline horizontalGuideline3 = rootView.findViewById(id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline4;
      Guideline horizontalGuideline4 = rootView.findViewById(id);
      if (horizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline5;
      Guideline horizontalGuideline5 = rootView.findViewById(id);
      if (horizontalGuideline5 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline6;
      Guideline horizontalGuideline6 = rootView.findViewById(id);
      if (horizontalGuideline6 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline7;
      Guideline horizontalGuideline7 = rootView.findViewById(id);
      if (horizontalGuideline7 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline8;
      Guideline horizontalGuideline8 = rootView.findViewById(id);
      if (horizontalGuideline8 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline9;
      Guideline horizontalGuideline9 = rootView.findViewById(id);
      if (horizontalGuideline9 == null) {
        break missingId;
      }

      id = R.id.images_rewards_container;
      LinearLayout imagesRewardsContainer = rootView.findViewById(id);
      if (imagesRewardsContainer == null) {
        break missingId;
      }

      id = R.id.tokens;
      ImageView tokens = rootView.findViewById(id);
      if (tokens == null) {
        break missingId;
      }

      id = R.id.verticalGuideline1;
      Guideline verticalGuideline1 = rootView.findViewById(id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline2;
      Guideline verticalGuideline2 = rootView.findViewById(id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The cast is unchecked, so a rootView
      // that is not a RelativeLayout fails here with ClassCastException even though every child
      // was found.
      return new AppofthedayDialogBinding((RelativeLayout) rootView, aotdButton,
          aotdButtonGuidelineEnd, aotdButtonGuidelineStart, aotdClock1, aotdClock2,
          aotdEarnTokensMessage1, aotdEarnTokensMessage2, aotdEarnTokensMessageGuidelineEnd,
          aotdEarnTokensMessageGuidelineStart, aotdText, aotdTime, closeButton,
          horizontalGuideline1, horizontalGuideline2, horizontalGuideline3, horizontalGuideline4,
          horizontalGuideline5, horizontalGuideline6, horizontalGuideline7, horizontalGuideline8,
          horizontalGuideline9, imagesRewardsContainer, tokens, verticalGuideline1,
          verticalGuideline2);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message; for the close button the message ends in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here, naming the id, instead of as a later null dereference on a field
    // marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
