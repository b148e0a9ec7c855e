/*
 * Builds a typed handle over the inflated action_bar_dashboard_variant3_new layout, so callers
 * reach its child views through fields instead of repeated lookups. Both inflate overloads end in
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up each
 * required child by id and stops at the first one absent, reporting its resource name. Otherwise
 * it hands all references to the private constructor, so every public field of a returned binding
 * is non-null and stays tied to that view tree.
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

public final class ActionBarDashboardVariant3NewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout; a root of another class
   * ends in ClassCastException once all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout alertsNew;

  /**
   * Declared as the framework TextView rather than CustomAppCompatTextView, so only TextView
   * methods are reachable through this reference.
   */
  @NonNull
  public final TextView alertsNewCountBubble;

  @NonNull
  public final ImageView alertsNewImageView;

  /**
   * findViewById's result is cast to the declared type at assignment, so a view of another class
   * at banks_new makes bind throw ClassCastException at that lookup; the same holds for every
   * typed field.
   */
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
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private ActionBarDashboardVariant3NewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout alertsNew, @NonNull TextView alertsNewCountBubble,
      @NonNull ImageView alertsNewImageView, @NonNull ActionBarCapsuleButton banksNew,
      @NonNull RelativeLayout cardsExpireContainer, @NonNull RelativeLayout cardsRemainingContainer,
      @NonNull ActionBarCapsuleButton cashNew, @NonNull ActionBarCapsuleButton entriesNew,
      @NonNull CustomAppCompatTextView expire, @NonNull CustomAppCompatTextView expireText,
      @NonNull RelativeLayout gamesNew, @NonNull ImageView leaderboardIc,
      @NonNull FrameLayout leaderboardNew, @NonNull RelativeLayout leaderboardParent,
      @NonNull CustomAppCompatTextView leaderboardVal, @NonNull ImageView myAccountImageView,
      @NonNull ImageView myAccountVipImageView, @NonNull CustomAppCompatTextView myAccountWeekOfText,
      @NonNull CustomAppCompatTextView remaining, @NonNull ImageView vipImageView,
      @NonNull RelativeLayout vipNew) {
    this.rootView = rootView;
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

  /**
   * Returns the same root object given to bind, so attaching or detaching it acts on the live tree
   * behind every field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; attaching it
   * afterwards is the caller's job.
   */
  @NonNull
  public static ActionBarDashboardVariant3NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActionBarDashboardVariant3NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the layout's own root rather than the parent,
    // which is the view bind needs; the parent, when given, still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.action_bar_dashboard_variant3_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree carrying these ids; findViewById searches the given view and all its
   * descendants.
   */
  @NonNull
  public static ActionBarDashboardVariant3NewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // came back null.
    int id;
    // Each step stores its id before the lookup and breaks to the error path on null; only a full
    // pass reaches the return inside. For example, if alerts_new is found but
    // alerts_new_count_bubble is not, id holds R.id.alerts_new_count_bubble at the break and the
    // message names that resource.
    missingId: {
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

      // The root cast runs only after every child lookup has succeeded.
      return new ActionBarDashboardVariant3NewBinding((ConstraintLayout) rootView, alertsNew,
          alertsNewCountBubble, alertsNewImageView, banksNew, cardsExpireContainer,
          cardsRemainingContainer, cashNew, entriesNew, expire, expireText, gamesNew, leaderboardIc,
          leaderboardNew, leaderboardParent, leaderboardVal, myAccountImageView,
          myAccountVipImageView, myAccountWeekOfText, remaining, vipImageView, vipNew);
    }
    // This local shares its name with the block label, but labels and variables live in separate
    // Java namespaces. getResourceName turns the numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
