/*
 * Binds the views of the layout resource appoftheday_dialog2 to typed final fields so callers can
 * use them without repeated lookups. Callers either use one of the inflate overloads, which
 * inflate the layout and then hand its root to bind, or call bind directly on a view they have
 * already inflated. bind looks up each required child by id in a fixed order and builds the
 * binding only when all of them are present. The first id that is not found ends the search and
 * raises an exception naming that id. The private constructor assigns each field once, so the
 * references stay fixed for the life of the binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class AppofthedayDialog2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind gets it by casting the view passed to
   * it, so a layout whose root is not a RelativeLayout fails with a ClassCastException instead of
   * producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button found under aotd_button. Like every public field here, it is final and set only after
   * bind has confirmed the view exists, which is why it is marked non-null.
   */
  @NonNull
  public final AppCompatButton aotdButton;

  /**
   * Container found under aotd_cl_offer_ends_timer. Children that are nested inside it are still
   * found from the root, because findViewById searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout aotdClOfferEndsTimer;

  @NonNull
  public final CardView aotdCvOfferEndsTimer;

  @NonNull
  public final CustomAppCompatTextView aotdEarnTokensMessage1;

  @NonNull
  public final CustomAppCompatTextView aotdEarnTokensMessage2;

  @NonNull
  public final CustomAppCompatTextView aotdEarnTokensMessage3;

  /**
   * Guidelines are ConstraintLayout helpers that position other views and draw nothing themselves.
   * They are still required here, so removing any guideline id from the layout makes bind throw
   * even though nothing visible is lost.
   */
  @NonNull
  public final Guideline aotdGCloseButtonBottom;

  @NonNull
  public final Guideline aotdGCloseButtonLeft;

  @NonNull
  public final Guideline aotdGCloseButtonRight;

  @NonNull
  public final Guideline aotdGCloseButtonTop;

  @NonNull
  public final Guideline aotdGCrownsBottom;

  @NonNull
  public final Guideline aotdGCrownsLeft;

  @NonNull
  public final Guideline aotdGCrownsRight;

  @NonNull
  public final Guideline aotdGCrownsTop;

  @NonNull
  public final Guideline aotdGEarnNowButtonBottom;

  @NonNull
  public final Guideline aotdGEarnNowButtonTop;

  @NonNull
  public final Guideline aotdGGiftCardsBottom;

  @NonNull
  public final Guideline aotdGGiftCardsTop;

  @NonNull
  public final Guideline aotdGMessage1Bottom;

  @NonNull
  public final Guideline aotdGMessage1Top;

  @NonNull
  public final Guideline aotdGMessage2Bottom;

  @NonNull
  public final Guideline aotdGMessage2Top;

  @NonNull
  public final Guideline aotdGMessage3Bottom;

  @NonNull
  public final Guideline aotdGMessage3Top;

  @NonNull
  public final Guideline aotdGOfferEndsTimerBottom;

  @NonNull
  public final Guideline aotdGOfferEndsTimerLeft;

  @NonNull
  public final Guideline aotdGOfferEndsTimerRight;

  @NonNull
  public final Guideline aotdGOfferEndsTimerTop;

  @NonNull
  public final Guideline aotdGTokensBottom;

  @NonNull
  public final Guideline aotdGTokensLeft;

  @NonNull
  public final Guideline aotdGTokensRight;

  @NonNull
  public final Guideline aotdGTokensTop;

  /**
   * Text views found under aotd_tv_offer_ends_timer_text and aotd_tv_offer_ends_timer_time. Their
   * content is not set here; callers fill them in through these fields.
   */
  @NonNull
  public final CustomAppCompatTextView aotdTvOfferEndsTimerText;

  @NonNull
  public final CustomAppCompatTextView aotdTvOfferEndsTimerTime;

  /**
   * The ids for this view and the three that follow have no aotd_ prefix, so bind looks them up by
   * the plain names close_button, crowns, images_rewards_container and tokens.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView crowns;

  @NonNull
  public final LinearLayout imagesRewardsContainer;

  @NonNull
  public final ImageView tokens;

  /**
   * Private so that bind is the only way to build an instance. By the time this runs, bind has
   * found and type-matched every argument, so no null checks are repeated here.
   */
  private AppofthedayDialog2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton aotdButton, @NonNull ConstraintLayout aotdClOfferEndsTimer,
      @NonNull CardView aotdCvOfferEndsTimer, @NonNull CustomAppCompatTextView aotdEarnTokensMessage1,
      @NonNull CustomAppCompatTextView aotdEarnTokensMessage2,
      @NonNull CustomAppCompatTextView aotdEarnTokensMessage3,
      @NonNull Guideline aotdGCloseButtonBottom, @NonNull Guideline aotdGCloseButtonLeft,
      @NonNull Guideline aotdGCloseButtonRight, @NonNull Guideline aotdGCloseButtonTop,
      @NonNull Guideline aotdGCrownsBottom, @NonNull Guideline aotdGCrownsLeft,
      @NonNull Guideline aotdGCrownsRight, @NonNull Guideline aotdGCrownsTop,
      @NonNull Guideline aotdGEarnNowButtonBottom, @NonNull Guideline aotdGEarnNowButtonTop,
      @NonNull Guideline aotdGGiftCardsBottom, @NonNull Guideline aotdGGiftCardsTop,
      @NonNull Guideline aotdGMessage1Bottom, @NonNull Guideline aotdGMessage1Top,
      @NonNull Guideline aotdGMessage2Bottom, @NonNull Guideline aotdGMessage2Top,
      @NonNull Guideline aotdGMessage3Bottom, @NonNull Guideline aotdGMessage3Top,
      @NonNull Guideline aotdGOfferEndsTimerBottom, @NonNull Guideline aotdGOfferEndsTimerLeft,
      @NonNull Guideline aotdGOfferEndsTimerRight, @NonNull Guideline aotdGOfferEndsTimerTop,
      @NonNull Guideline aotdGTokensBottom, @NonNull Guideline aotdGTokensLeft,
      @NonNull Guideline aotdGTokensRight, @NonNull Guideline aotdGTokensTop,
      @NonNull CustomAppCompatTextView aotdTvOfferEndsTimerText,
      @NonNull CustomAppCompatTextView aotdTvOfferEndsTimerTime, @NonNull ImageButton closeButton,
      @NonNull ImageView crowns, @NonNull LinearLayout imagesRewardsContainer,
      @NonNull ImageView tokens) {
    this.rootView = rootView;
    this.aotdButton = aotdButton;
    this.aotdClOfferEndsTimer = aotdClOfferEndsTimer;
    this.aotdCvOfferEndsTimer = aotdCvOfferEndsTimer;
    this.aotdEarnTokensMessage1 = aotdEarnTokensMessage1;
    this.aotdEarnTokensMessage2 = aotdEarnTokensMessage2;
    this.aotdEarnTokensMessage3 = aotdEarnTokensMessage3;
    this.aotdGCloseButtonBottom = aotdGCloseButtonBottom;
    this.aotdGCloseButtonLeft = aotdGCloseButtonLeft;
    this.aotdGCloseButtonRight = aotdGCloseButtonRight;
    this.aotdGCloseButtonTop = aotdGCloseButtonTop;
    this.aotdGCrownsBottom = aotdGCrownsBottom;
    this.aotdGCrownsLeft = aotdGCrownsLeft;
    this.aotdGCrownsRight = aotdGCrownsRight;
    this.aotdGCrownsTop = aotdGCrownsTop;
    this.aotdGEarnNowButtonBottom = aotdGEarnNowButtonBottom;
    this.aotdGEarnNowButtonTop = aotdGEarnNowButtonTop;
    this.aotdGGiftCardsBottom = aotdGGiftCardsBottom;
    this.aotdGGiftCardsTop = aotdGGiftCardsTop;
    this.aotdGMessage1Bottom = aotdGMessage1Bottom;
    this.aotdGMessage1Top = aotdGMessage1Top;
    this.aotdGMessage2Bottom = aotdGMessage2Bottom;
    this.aotdGMessage2Top = aotdGMessage2Top;
    this.aotdGMessage3Bottom = aotdGMessage3Bottom;
    this.aotdGMessage3Top = aotdGMessage3Top;
    this.aotdGOfferEndsTimerBottom = aotdGOfferEndsTimerBottom;
    this.aotdGOfferEndsTimerLeft = aotdGOfferEndsTimerLeft;
    this.aotdGOfferEndsTimerRight = aotdGOfferEndsTimerRight;
    this.aotdGOfferEndsTimerTop = aotdGOfferEndsTimerTop;
    this.aotdGTokensBottom = aotdGTokensBottom;
    this.aotdGTokensLeft = aotdGTokensLeft;
    this.aotdGTokensRight = aotdGTokensRight;
    this.aotdGTokensTop = aotdGTokensTop;
    this.aotdTvOfferEndsTimerText = aotdTvOfferEndsTimerText;
    this.aotdTvOfferEndsTimerTime = aotdTvOfferEndsTimerTime;
    this.closeButton = closeButton;
    this.crowns = crowns;
    this.imagesRewardsContainer = imagesRewardsContainer;
    this.tokens = tokens;
  }

  /**
   * Returns the same view object that bind received. Adding it to a window or parent is up to the
   * caller unless inflate attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because the inflater gets no parent, layout
   * attributes on the root element of the XML are not turned into LayoutParams, so the caller must
   * supply them when adding the view somewhere.
   */
  @NonNull
  public static AppofthedayDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent. When attachToParent is true, parent must not be null,
   * because parent.addView would then throw a NullPointerException.
   */
  @NonNull
  public static AppofthedayDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams generated from it, but attachToRoot is
    // always false. With false, inflate returns the layout's own root instead of the parent, and
    // bind needs the layout's root to find the children and perform the cast.
    View root = inflater.inflate(R.layout.appoftheday_dialog2, parent, false);
    // Attaching here instead of through the inflater keeps the return value of inflate pointing at
    // the layout root while still honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and wraps them in a new binding. It throws if
   * any one is absent. The view passed in must be the root of this layout and a RelativeLayout.
   */
  @NonNull
  public static AppofthedayDialog2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it therefore names the view that was
    // not found, which the error path after the block relies on.
    int id;
    // Labelled block used as an early exit. Any break jumps past the return at the end of the
    // block straight to the error path, so reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in a fixed order and the first failure wins. For example, if both aotd_button
      // and tokens are missing, the message names only aotd_button, because that lookup comes
      // first.
      id = R.id.aotd_button;
      // findViewById returns the first view in rootView's subtree with this id, or null. The
      // result is assigned to the declared type without a check, so a view of another class under
      // this id would fail with a ClassCastException, not go down the missing-id path.
      AppCompatButton aotdButton = rootView.findViewById(id);
      if (aotdButton == null) {
        break missingId;
      }

      id = R.id.aotd_cl_offer_ends_timer;
      ConstraintLayout aotdClOfferEndsTimer = rootView.findViewById(id);
      if (aotdClOfferEndsTimer == null) {
        break missingId;
      }

      id = R.id.aotd_cv_offer_ends_timer;
      CardView aotdCvOfferEndsTimer = rootView.findViewById(id);
      if (aotdCvOfferEndsTimer == null) {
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

      id = R.id.aotd_earn_tokens_message3;
      CustomAppCompatTextView aotdEarnTokensMessage3 = rootView.findViewById(id);
      if (aotdEarnTokensMessage3 == null) {
        break missingId;
      }

      // Each guideline goes through the same null check as the visible views. For example, if
      // aotd_g_close_button_bottom is missing, the error names it, and no later guideline or view
      // is looked up.
      id = R.id.aotd_g_close_button_bottom;
      Guideline aotdGCloseButtonBottom = rootView.findViewById(id);
      if (aotdGCloseButtonBottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_close_button_left;
      Guideline aotdGCloseButtonLeft = rootView.findViewById(id);
      if (aotdGCloseButtonLeft == null) {
        break missingId;
      }

      id = R.id.aotd_g_close_button_right;
      Guideline aotdGCloseButtonRight = rootView.findViewById(id);
      if (aotdGCloseButtonRight == null) {
        break missingId;
      }

      id = R.id.aotd_g_close_button_top;
      Guideline aotdGCloseButtonTop = rootView.findViewById(id);
      if (aotdGCloseButtonTop == null) {
        break missingId;
      }

      id = R.id.aotd_g_crowns_bottom;
      Guideline aotdGCrownsBottom = rootView.findViewById(id);
      if (aotdGCrownsBottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_crowns_left;
      Guideline aotdGCrownsLeft = rootView.findViewById(id);
      if (aotdGCrownsLeft == null) {
        break missingId;
      }

      id = R.id.aotd_g_crowns_right;
      Guideline aotdGCrownsRight = rootView.findViewById(id);
      if (aotdGCrownsRight == null) {
        break missingId;
      }

      id = R.id.aotd_g_crowns_top;
      Guideline aotdGCrownsTop = rootView.findViewById(id);
      if (aotdGCrownsTop == null) {
        break missingId;
      }

      id = R.id.aotd_g_earn_now_button_bottom;
      Guideline aotdGEarnNowButtonBottom = rootView.findViewById(id);
      if (aotdGEarnNowButtonBottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_earn_now_button_top;
      Guideline aotdGEarnNowButtonTop = rootView.findViewById(id);
      if (aotdGEarnNowButtonTop == null) {
        break missingId;
      }

      id = R.id.aotd_g_gift_cards_bottom;
      Guideline aotdGGiftCardsBottom = rootView.findViewById(id);
      if (aotdGGiftCardsBottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_gift_cards_top;
      Guideline aotdGGiftCardsTop = rootView.findViewById(id);
      if (aotdGGiftCardsTop == null) {
        break missingId;
      }

      id = R.id.aotd_g_message1_bottom;
      Guideline aotdGMessage1Bottom = rootView.findViewById(id);
      if (aotdGMessage1Bottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_message1_top;
      Guideline aotdGMessage1Top = rootView.findViewById(id);
      if (aotdGMessage1Top == null) {
        break missingId;
      }

      id = R.id.aotd_g_message2_bottom;
      Guideline aotdGMessage2Bottom = rootView.findViewById(id);
      if (aotdGMessage2Bottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_message2_top;
      Guideline aotdGMessage2Top = rootView.findViewById(id);
      if (aotdGMessage2Top == null) {
        break missingId;
      }

      id = R.id.aotd_g_message3_bottom;
      Guideline aotdGMessage3Bottom = rootView.findViewById(id);
      if (aotdGMessage3Bottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_message3_top;
      Guideline aotdGMessage3Top = rootView.findViewById(id);
      if (aotdGMessage3Top == null) {
        break missingId;
      }

      id = R.id.aotd_g_offer_ends_timer_bottom;
      Guideline aotdGOfferEndsTimerBottom = rootView.findViewById(id);
      if (aotdGOfferEndsTimerBottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_offer_ends_timer_left;
      Guideline aotdGOfferEndsTimerLeft = rootView.findViewById(id);
      if (aotdGOfferEndsTimerLeft == null) {
        break missingId;
      }

      id = R.id.aotd_g_offer_ends_timer_right;
      Guideline aotdGOfferEndsTimerRight = rootView.findViewById(id);
      if (aotdGOfferEndsTimerRight == null) {
        break missingId;
      }

      id = R.id.aotd_g_offer_ends_timer_top;
      Guideline aotdGOfferEndsTimerTop = rootView.findViewById(id);
      if (aotdGOfferEndsTimerTop == null) {
        break missingId;
      }

      id = R.id.aotd_g_tokens_bottom;
      Guideline aotdGTokensBottom = rootView.findViewById(id);
      if (aotdGTokensBottom == null) {
        break missingId;
      }

      id = R.id.aotd_g_tokens_left;
      Guideline aotdGTokensLeft = rootView.findViewById(id);
      if (aotdGTokensLeft == null) {
        break missingId;
      }

      id = R.id.aotd_g_tokens_right;
      Guideline aotdGTokensRight = rootView.findViewById(id);
      if (aotdGTokensRight == null) {
        break missingId;
      }

      id = R.id.aotd_g_tokens_top;
      Guideline aotdGTokensTop = rootView.findViewById(id);
      if (aotdGTokensTop == null) {
        break missingId;
      }

      id = R.id.aotd_tv_offer_ends_timer_text;
      CustomAppCompatTextView aotdTvOfferEndsTimerText = rootView.findViewById(id);
      if (aotdTvOfferEndsTimerText == null) {
        break missingId;
      }

      id = R.id.aotd_tv_offer_ends_timer_time;
      CustomAppCompatTextView aotdTvOfferEndsTimerTime = rootView.findViewById(id);
      if (aotdTvOfferEndsTimerTime == null) {
        break missingId;
      }

      // Plain ids like this can also be used in other layouts. findViewById returns the first
      // match in the subtree, so if a descendant reuses one of these ids, an earlier match in
      // search order may be bound instead.
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.crowns;
      ImageView crowns = rootView.findViewById(id);
      if (crowns == null) {
        break missingId;
      }

      id = R.id.images_rewards_container;
      LinearLayout imagesRewardsContainer = rootView.findViewById(id);
      if (imagesRewardsContainer == null) {
        break missingId;
      }

      // Last required lookup. After it succeeds, the return below is the only way out of the
      // block.
      id = R.id.tokens;
      ImageView tokens = rootView.findViewById(id);
      if (tokens == null) {
        break missingId;
      }

      // The cast to RelativeLayout is only reached after all child lookups pass. A wrongly typed
      // root therefore surfaces only when every child id is present.
      return new AppofthedayDialog2Binding((RelativeLayout) rootView, aotdButton,
          aotdClOfferEndsTimer, aotdCvOfferEndsTimer, aotdEarnTokensMessage1, aotdEarnTokensMessage2,
          aotdEarnTokensMessage3, aotdGCloseButtonBottom, aotdGCloseButtonLeft, aotdGCloseButtonRight,
          aotdGCloseButtonTop, aotdGCrownsBottom, aotdGCrownsLeft, aotdGCrownsRight, aotdGCrownsTop,
          aotdGEarnNowButtonBottom, aotdGEarnNowButtonTop, aotdGGiftCardsBottom, aotdGGiftCardsTop,
          aotdGMessage1Bottom, aotdGMessage1Top, aotdGMessage2Bottom, aotdGMessage2Top,
          aotdGMessage3Bottom, aotdGMessage3Top, aotdGOfferEndsTimerBottom, aotdGOfferEndsTimerLeft,
          aotdGOfferEndsTimerRight, aotdGOfferEndsTimerTop, aotdGTokensBottom, aotdGTokensLeft,
          aotdGTokensRight, aotdGTokensTop, aotdTvOfferEndsTimerText, aotdTvOfferEndsTimerTime,
          closeButton, crowns, imagesRewardsContainer, tokens);
    }
    // Reached only through a break, so id holds the failing lookup. getResourceName turns it into
    // a readable package:type/name string. It throws Resources.NotFoundException if the id is
    // unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name. A caller catching it can tell
    // which required view was absent without stepping through the lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
