/*
 * Gives typed, non-null access to the views of the action_bar_dashboard layout. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind; both paths end in bind. bind looks up each child by resource id, stops at the first id it
 * cannot find and reports it, and otherwise passes every view to the private constructor. The
 * resulting object holds only final references set once, so it reflects the tree as it was at bind
 * time and does not follow views added or replaced later.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.ActionBarCapsuleButton;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ActionBarDashboardBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind stores this same object again in
   * actionBarRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind casts the root itself rather than looking up a child,
   * so the two fields never differ.
   */
  @NonNull
  public final ConstraintLayout actionBarRoot;

  @NonNull
  public final RelativeLayout alertsNew;

  @NonNull
  public final TextView alertsNewCountBubble;

  @NonNull
  public final ImageView alertsNewImageView;

  @NonNull
  public final ActionBarCapsuleButton banksNew;

  @NonNull
  public final RelativeLayout cardsExpireContainer;

  @NonNull
  public final RelativeLayout cardsRemainingContainer;

  @NonNull
  public final ActionBarCapsuleButton cashNew;

  @NonNull
  public final ActionBarCapsuleButton entriesNew;

  @NonNull
  public final CustomAppCompatTextView expire;

  @NonNull
  public final CustomAppCompatTextView expireText;

  @NonNull
  public final RelativeLayout gamesNew;

  @NonNull
  public final ImageView leaderboardIc;

  @NonNull
  public final FrameLayout leaderboardNew;

  @NonNull
  public final RelativeLayout leaderboardParent;

  @NonNull
  public final CustomAppCompatTextView leaderboardVal;

  @NonNull
  public final ImageView myAccountImageView;

  @NonNull
  public final ImageView myAccountVipImageView;

  @NonNull
  public final CustomAppCompatTextView myAccountWeekOfText;

  @NonNull
  public final CustomAppCompatTextView remaining;

  @NonNull
  public final ImageView vipImageView;

  @NonNull
  public final RelativeLayout vipNew;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * to a real view whenever an instance exists.
   */
  private ActionBarDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarRoot, @NonNull RelativeLayout alertsNew,
      @NonNull TextView alertsNewCountBubble, @NonNull ImageView alertsNewImageView,
      @NonNull ActionBarCapsuleButton banksNew, @NonNull RelativeLayout cardsExpireContainer,
      @NonNull RelativeLayout cardsRemainingContainer, @NonNull ActionBarCapsuleButton cashNew,
      @NonNull ActionBarCapsuleButton entriesNew, @NonNull CustomAppCompatTextView expire,
      @NonNull CustomAppCompatTextView expireText, @NonNull RelativeLayout gamesNew,
      @NonNull ImageView leaderboardIc, @NonNull FrameLayout leaderboardNew,
      @NonNull RelativeLayout leaderboardParent, @NonNull CustomAppCompatTextView leaderboardVal,
      @NonNull ImageView myAccountImageView, @NonNull ImageView myAccountVipImageView,
      @NonNull CustomAppCompatTextView myAccountWeekOfText,
      @NonNull CustomAppCompatTextView remaining, @NonNull ImageView vipImageView,
      @NonNull RelativeLayout vipNew) {
    this.rootView = rootView;
    this.actionBarRoot = actionBarRoot;
    this.alertsNew = alertsNew;
    this.alertsNewCountBubble = alertsNewCountBubble;
    this.alertsNewImageView = alertsNewImageView;
    this.banksNew = banksNew;
    this.cardsExpireContainer = cardsExpireContainer;
    this.cardsRemainingContainer = cardsRemainingContainer;
    this.cashNew = cashNew;
    this.entriesNew = entriesNew;
    this.expire = expire;
    this.expireText = expireText;
    this.gamesNew = gamesNew;
    this.leaderboardIc = leaderboardIc;
    this.leaderboardNew = leaderboardNew;
    this.leaderboardParent = leaderboardParent;
    this.leaderboardVal = leaderboardVal;
    this.myAccountImageView = myAccountImageView;
    this.myAccountVipImageView = myAccountVipImageView;
    this.myAccountWeekOfText = myAccountWeekOfText;
    this.remaining = remaining;
    this.vipImageView = vipImageView;
    this.vipNew = vipNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActionBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so LayoutInflater returns the layout root
    // rather than the parent; a non-null parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.action_bar_dashboard, parent, false);
    // Attachment is done here by hand after inflation, so in both cases bind receives the inflated
    // root and the binding's root is that view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, not only one produced by inflate;
   * findViewById searches the root and all its descendants.
   */
  @NonNull
  public static ActionBarDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child id is present.
      ConstraintLayout actionBarRoot = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and the first null ends the block; for example, if alerts_new
      // is found but alerts_new_count_bubble is not, id still holds the count-bubble id at the
      // break and the nineteen later ids are never checked.
      id = R.id.alerts_new;
      RelativeLayout alertsNew = rootView.findViewById(id);
      if (alertsNew == null) {
        break missingId;
      }

      id = R.id.alerts_new_count_bubble;
      TextView alertsNewCountBubble = rootView.findViewById(id);
      if (alertsNewCountBubble == null) {
        break missingId;
      }

      id = R.id.alerts_new_imageView;
      ImageView alertsNewImageView = rootView.findViewById(id);
      if (alertsNewImageView == null) {
        break missingId;
      }

      id = R.id.banks_new;
      ActionBarCapsuleButton banksNew = rootView.findViewById(id);
      if (banksNew == null) {
        break missingId;
      }

      id = R.id.cards_expire_container;
      RelativeLayout cardsExpireContainer = rootView.findViewById(id);
      if (cardsExpireContainer == null) {
        break missingId;
      }

      id = R.id.cards_remaining_container;
      RelativeLayout cardsRemainingContainer = rootView.findViewById(id);
      if (cardsRemainingContainer == null) {
        break missingId;
      }

      id = R.id.cash_new;
      ActionBarCapsuleButton cashNew = rootView.findViewById(id);
      if (cashNew == null) {
        break missingId;
      }

      id = R.id.entries_new;
      ActionBarCapsuleButton entriesNew = rootView.findViewById(id);
      if (entriesNew == null) {
        break missingId;
      }

      id = R.id.expire;
      CustomAppCompatTextView expire = rootView.findViewById(id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.expire_text;
      CustomAppCompatTextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.games_new;
      RelativeLayout gamesNew = rootView.findViewById(id);
      if (gamesNew == null) {
        break missingId;
      }

      id = R.id.leaderboard_ic;
      ImageView leaderboardIc = rootView.findViewById(id);
      if (leaderboardIc == null) {
        break missingId;
      }

      id = R.id.leaderboard_new;
      FrameLayout leaderboardNew = rootView.findViewById(id);
      if (leaderboardNew == null) {
        break missingId;
      }

      id = R.id.leaderboard_parent;
      RelativeLayout leaderboardParent = rootView.findViewById(id);
      if (leaderboardParent == null) {
        break missingId;
      }

      id = R.id.leaderboard_val;
      CustomAppCompatTextView leaderboardVal = rootView.findViewById(id);
      if (leaderboardVal == null) {
        break missingId;
      }

      id = R.id.my_account_image_view;
      ImageView myAccountImageView = rootView.findViewById(id);
      if (myAccountImageView == null) {
        break missingId;
      }

      id = R.id.my_account_vip_image_view;
      ImageView myAccountVipImageView = rootView.findViewById(id);
      if (myAccountVipImageView == null) {
        break missingId;
      }

      id = R.id.my_account_week_of_text;
      CustomAppCompatTextView myAccountWeekOfText = rootView.findViewById(id);
      if (myAccountWeekOfText == null) {
        break missingId;
      }

      id = R.id.remaining;
      CustomAppCompatTextView remaining = rootView.findViewById(id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.vip_imageView;
      ImageView vipImageView = rootView.findViewById(id);
      if (vipImageView == null) {
        break missingId;
      }

      id = R.id.vip_new;
      RelativeLayout vipNew = rootView.findViewById(id);
      if (vipNew == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root is passed twice, once as the
      // private root and once as actionBarRoot.
      return new ActionBarDashboardBinding((ConstraintLayout) rootView, actionBarRoot, alertsNew,
          alertsNewCountBubble, alertsNewImageView, banksNew, cardsExpireContainer,
          cardsRemainingContainer, cashNew, entriesNew, expire, expireText, gamesNew, leaderboardIc,
          leaderboardNew, leaderboardParent, leaderboardVal, myAccountImageView,
          myAccountVipImageView, myAccountWeekOfText, remaining, vipImageView, vipNew);
    }
    // Only reached through a break, so id is the first missing id; getResourceName turns it into
    // the package:type/entry form, which makes the message name the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so code that catches it
    // should expect this message rather than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
