/*
 * Binds the views of the activity_tiered_contest layout to typed final fields, so callers reach
 * each view without their own lookups. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up every required id in a fixed order and calls the private constructor
 * only after all of them are found. If any view is absent, it throws a NullPointerException that
 * names the first missing id, so a returned binding never has a null field.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.GameTileRelativeLayout;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

/**
 * Holds one reference per required view; the fields are set once in the constructor and never
 * reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityTieredContestBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type fixes the root as a RelativeLayout
   * to match the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout contestTiersContainer;

  @NonNull
  public final CustomAppCompatTextView disclaimer;

  @NonNull
  public final LinearLayout disclaimerContainer;

  @NonNull
  public final ProgressBar inLineLoader;

  /**
   * row1 to row3 are bound as separate LinearLayouts; which offer tiles each row holds is decided
   * by the layout XML, not by this class.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  /**
   * tieredOffer1 to tieredOffer6 are paired by number with tieredOfferImage1 to tieredOfferImage6;
   * bind finds all six tiles before any of the images.
   */
  @NonNull
  public final GameTileRelativeLayout tieredOffer1;

  @NonNull
  public final GameTileRelativeLayout tieredOffer2;

  @NonNull
  public final GameTileRelativeLayout tieredOffer3;

  @NonNull
  public final GameTileRelativeLayout tieredOffer4;

  @NonNull
  public final GameTileRelativeLayout tieredOffer5;

  @NonNull
  public final GameTileRelativeLayout tieredOffer6;

  @NonNull
  public final ImageView tieredOfferImage1;

  @NonNull
  public final ImageView tieredOfferImage2;

  @NonNull
  public final ImageView tieredOfferImage3;

  @NonNull
  public final ImageView tieredOfferImage4;

  @NonNull
  public final ImageView tieredOfferImage5;

  @NonNull
  public final ImageView tieredOfferImage6;

  /**
   * Private, so bind is the only caller, and bind reaches this call only after every lookup has
   * returned non-null.
   */
  private ActivityTieredContestBinding(@NonNull RelativeLayout rootView,
      @NonNull NewActionBar actionBar, @NonNull ImageView backgroundImage,
      @NonNull RelativeLayout contentView, @NonNull LinearLayout contestTiersContainer,
      @NonNull CustomAppCompatTextView disclaimer, @NonNull LinearLayout disclaimerContainer,
      @NonNull ProgressBar inLineLoader, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull GameTileRelativeLayout tieredOffer1,
      @NonNull GameTileRelativeLayout tieredOffer2, @NonNull GameTileRelativeLayout tieredOffer3,
      @NonNull GameTileRelativeLayout tieredOffer4, @NonNull GameTileRelativeLayout tieredOffer5,
      @NonNull GameTileRelativeLayout tieredOffer6, @NonNull ImageView tieredOfferImage1,
      @NonNull ImageView tieredOfferImage2, @NonNull ImageView tieredOfferImage3,
      @NonNull ImageView tieredOfferImage4, @NonNull ImageView tieredOfferImage5,
      @NonNull ImageView tieredOfferImage6) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backgroundImage = backgroundImage;
    this.contentView = contentView;
    this.contestTiersContainer = contestTiersContainer;
    this.disclaimer = disclaimer;
    this.disclaimerContainer = disclaimerContainer;
    this.inLineLoader = inLineLoader;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.tieredOffer1 = tieredOffer1;
    this.tieredOffer2 = tieredOffer2;
    this.tieredOffer3 = tieredOffer3;
    this.tieredOffer4 = tieredOffer4;
    this.tieredOffer5 = tieredOffer5;
    this.tieredOffer6 = tieredOffer6;
    this.tieredOfferImage1 = tieredOfferImage1;
    this.tieredOfferImage2 = tieredOfferImage2;
    this.tieredOfferImage3 = tieredOfferImage3;
    this.tieredOfferImage4 = tieredOfferImage4;
    this.tieredOfferImage5 = tieredOfferImage5;
    this.tieredOfferImage6 = tieredOfferImage6;
  }

  /**
   * Returns the same object bind received and cast, which is what callers pass to setContentView
   * or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached view tree: there is no parent to supply layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityTieredContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws.
   */
  @NonNull
  public static ActivityTieredContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but attach is always
    // false here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tiered_contest, parent, false);
    // Attaching here means the caller does not add the root again, and bind sees the same root
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so that bind can also wrap a view tree that was inflated
    // elsewhere.
    return bind(root);
  }

  /**
   * Needs a root already inflated from this layout; a root of another class fails the
   * RelativeLayout cast with a ClassCastException, and a wrong view class under a found id fails
   * its own cast.
   */
  @NonNull
  public static ActivityTieredContestBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id that failed, for
    // the error message.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the throw below.
    missingId: {
      // The lookups run in field order; for example, if action_bar is present but background_image
      // is absent, the break leaves id set to R.id.background_image and no later id is looked up.
      id = R.id.action_bar;
      NewActionBar actionBar = (NewActionBar) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = (RelativeLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.contest_tiers_container;
      LinearLayout contestTiersContainer = (LinearLayout) rootView.findViewById(id);
      if (contestTiersContainer == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      CustomAppCompatTextView disclaimer = (CustomAppCompatTextView) rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimer_container;
      LinearLayout disclaimerContainer = (LinearLayout) rootView.findViewById(id);
      if (disclaimerContainer == null) {
        break missingId;
      }

      id = R.id.in_line_loader;
      ProgressBar inLineLoader = (ProgressBar) rootView.findViewById(id);
      if (inLineLoader == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = (LinearLayout) rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = (LinearLayout) rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = (LinearLayout) rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.tiered_offer1;
      GameTileRelativeLayout tieredOffer1 = (GameTileRelativeLayout) rootView.findViewById(id);
      if (tieredOffer1 == null) {
        break missingId;
      }

      id = R.id.tiered_offer2;
      GameTileRelativeLayout tieredOffer2 = (GameTileRelativeLayout) rootView.findViewById(id);
      if (tieredOffer2 == null) {
        break missingId;
      }

      id = R.id.tiered_offer3;
      GameTileRelativeLayout tieredOffer3 = (GameTileRelativeLayout) rootView.findViewById(id);
      if (tieredOffer3 == null) {
        break missingId;
      }

      id = R.id.tiered_offer4;
      GameTileRelativeLayout tieredOffer4 = (GameTileRelativeLayout) rootView.findViewById(id);
      if (tieredOffer4 == null) {
        break missingId;
      }

      id = R.id.tiered_offer5;
      GameTileRelativeLayout tieredOffer5 = (GameTileRelativeLayout) rootView.findViewById(id);
      if (tieredOffer5 == null) {
        break missingId;
      }

      id = R.id.tiered_offer6;
      GameTileRelativeLayout tieredOffer6 = (GameTileRelativeLayout) rootView.findViewById(id);
      if (tieredOffer6 == null) {
        break missingId;
      }

      id = R.id.tiered_offer_image1;
      ImageView tieredOfferImage1 = (ImageView) rootView.findViewById(id);
      if (tieredOfferImage1 == null) {
        break missingId;
      }

      id = R.id.tiered_offer_image2;
      ImageView tieredOfferImage2 = (ImageView) rootView.findViewById(id);
      if (tieredOfferImage2 == null) {
        break missingId;
      }

      id = R.id.tiered_offer_image3;
      ImageView tieredOfferImage3 = (ImageView) rootView.findViewById(id);
      if (tieredOfferImage3 == null) {
        break missingId;
      }

      id = R.id.tiered_offer_image4;
      ImageView tieredOfferImage4 = (ImageView) rootView.findViewById(id);
      if (tieredOfferImage4 == null) {
        break missingId;
      }

      id = R.id.tiered_offer_image5;
      ImageView tieredOfferImage5 = (ImageView) rootView.findViewById(id);
      if (tieredOfferImage5 == null) {
        break missingId;
      }

      id = R.id.tiered_offer_image6;
      ImageView tieredOfferImage6 = (ImageView) rootView.findViewById(id);
      if (tieredOfferImage6 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the root cast is unchecked until here, so a
      // non-RelativeLayout root fails at this point rather than earlier.
      return new ActivityTieredContestBinding((RelativeLayout) rootView, actionBar, backgroundImage,
          contentView, contestTiersContainer, disclaimer, disclaimerContainer, inLineLoader, row1,
          row2, row3, tieredOffer1, tieredOffer2, tieredOffer3, tieredOffer4, tieredOffer5,
          tieredOffer6, tieredOfferImage1, tieredOfferImage2, tieredOfferImage3, tieredOfferImage4,
          tieredOfferImage5, tieredOfferImage6);
    }
    // Turns the numeric id back into its resource name so the exception names the view instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Always thrown after a break, so bind has no path that returns a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
