/*
 * Collects the fourteen child views of the fragment_wallet_c layout and its ConstraintLayout root
 * into one object with typed, final fields. Both inflate methods build the view tree and hand its
 * root to bind. bind finds each required view by ID under that root and passes them all to the
 * private constructor. If any lookup returns null, bind stops at that view and throws with the
 * missing resource's name, so a half-filled binding is never returned.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentWalletCBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeXBtn;

  @NonNull
  public final LinearLayout enterContestsBtn;

  @NonNull
  public final LinearLayout getGiftCardsBtn;

  @NonNull
  public final Guideline guidelineEarnUseToken;

  @NonNull
  public final LinearLayout moreTokensBtn;

  @NonNull
  public final CustomAppCompatTextView moreTokensHeader;

  @NonNull
  public final LinearLayout moreTokensParent;

  @NonNull
  public final LinearLayout todaysBonusBtn;

  @NonNull
  public final TextView tvEarnUseTokensEnterContests;

  @NonNull
  public final TextView tvEarnUseTokensGetGiftCards;

  @NonNull
  public final TextView tvEarnUseTokensGetMoreTokens;

  @NonNull
  public final TextView tvEarnUseTokensTodaysBonus;

  @NonNull
  public final CustomAppCompatTextView useTokensHeader;

  @NonNull
  public final LinearLayout useTokensParent;

  /**
   * Private, so bind is the only caller, and every argument it receives has already passed a null
   * check; the final fields then point at the same view objects for the binding's whole life.
   */
  private FragmentWalletCBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeXBtn,
      @NonNull LinearLayout enterContestsBtn, @NonNull LinearLayout getGiftCardsBtn,
      @NonNull Guideline guidelineEarnUseToken, @NonNull LinearLayout moreTokensBtn,
      @NonNull CustomAppCompatTextView moreTokensHeader, @NonNull LinearLayout moreTokensParent,
      @NonNull LinearLayout todaysBonusBtn, @NonNull TextView tvEarnUseTokensEnterContests,
      @NonNull TextView tvEarnUseTokensGetGiftCards,
      @NonNull TextView tvEarnUseTokensGetMoreTokens,
      @NonNull TextView tvEarnUseTokensTodaysBonus,
      @NonNull CustomAppCompatTextView useTokensHeader, @NonNull LinearLayout useTokensParent) {
    this.rootView = rootView;
    this.closeXBtn = closeXBtn;
    this.enterContestsBtn = enterContestsBtn;
    this.getGiftCardsBtn = getGiftCardsBtn;
    this.guidelineEarnUseToken = guidelineEarnUseToken;
    this.moreTokensBtn = moreTokensBtn;
    this.moreTokensHeader = moreTokensHeader;
    this.moreTokensParent = moreTokensParent;
    this.todaysBonusBtn = todaysBonusBtn;
    this.tvEarnUseTokensEnterContests = tvEarnUseTokensEnterContests;
    this.tvEarnUseTokensGetGiftCards = tvEarnUseTokensGetGiftCards;
    this.tvEarnUseTokensGetMoreTokens = tvEarnUseTokensGetMoreTokens;
    this.tvEarnUseTokensTodaysBonus = tvEarnUseTokensTodaysBonus;
    this.useTokensHeader = useTokensHeader;
    this.useTokensParent = useTokensParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletCBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from any container and is
    // attached nowhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because attaching through inflate
    // would return the parent instead of the layout's own root, and bind needs that root. The
    // parent is still passed so the inflater can build fitting layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_wallet_c, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that is already inflated. findViewById searches rootView and all its
   * descendants. Each result is cast to its declared type, so a view with the right ID but another
   * class fails with ClassCastException, not with the NullPointerException below.
   */
  @NonNull
  public static FragmentWalletCBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so on failure it names the first missing view. For
      // example, if close_x_btn is found but enter_contests_btn is not, the break leaves id at
      // R.id.enter_contests_btn, and the later IDs are never searched.
      id = R.id.close_x_btn;
      ImageView closeXBtn = (ImageView) rootView.findViewById(id);
      if (closeXBtn == null) {
        break missingId;
      }

      id = R.id.enter_contests_btn;
      LinearLayout enterContestsBtn = (LinearLayout) rootView.findViewById(id);
      if (enterContestsBtn == null) {
        break missingId;
      }

      id = R.id.get_gift_cards_btn;
      LinearLayout getGiftCardsBtn = (LinearLayout) rootView.findViewById(id);
      if (getGiftCardsBtn == null) {
        break missingId;
      }

      id = R.id.guideline_earn_use_token;
      Guideline guidelineEarnUseToken = (Guideline) rootView.findViewById(id);
      if (guidelineEarnUseToken == null) {
        break missingId;
      }

      id = R.id.more_tokens_btn;
      LinearLayout moreTokensBtn = (LinearLayout) rootView.findViewById(id);
      if (moreTokensBtn == null) {
        break missingId;
      }

      id = R.id.more_tokens_header;
      CustomAppCompatTextView moreTokensHeader = (CustomAppCompatTextView) rootView.findViewById(id);
      if (moreTokensHeader == null) {
        break missingId;
      }

      id = R.id.more_tokens_parent;
      LinearLayout moreTokensParent = (LinearLayout) rootView.findViewById(id);
      if (moreTokensParent == null) {
        break missingId;
      }

      id = R.id.todays_bonus_btn;
      LinearLayout todaysBonusBtn = (LinearLayout) rootView.findViewById(id);
      if (todaysBonusBtn == null) {
        break missingId;
      }

      id = R.id.tvEarnUseTokensEnterContests;
      TextView tvEarnUseTokensEnterContests = (TextView) rootView.findViewById(id);
      if (tvEarnUseTokensEnterContests == null) {
        break missingId;
      }

      id = R.id.tvEarnUseTokensGetGiftCards;
      TextView tvEarnUseTokensGetGiftCards = (TextView) rootView.findViewById(id);
      if (tvEarnUseTokensGetGiftCards == null) {
        break missingId;
      }

      id = R.id.tvEarnUseTokensGetMoreTokens;
      TextView tvEarnUseTokensGetMoreTokens = (TextView) rootView.findViewById(id);
      if (tvEarnUseTokensGetMoreTokens == null) {
        break missingId;
      }

      id = R.id.tvEarnUseTokensTodaysBonus;
      TextView tvEarnUseTokensTodaysBonus = (TextView) rootView.findViewById(id);
      if (tvEarnUseTokensTodaysBonus == null) {
        break missingId;
      }

      id = R.id.use_tokens_header;
      CustomAppCompatTextView useTokensHeader = (CustomAppCompatTextView) rootView.findViewById(id);
      if (useTokensHeader == null) {
        break missingId;
      }

      id = R.id.use_tokens_parent;
      LinearLayout useTokensParent = (LinearLayout) rootView.findViewById(id);
      if (useTokensParent == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // ConstraintLayout shows up here as ClassCastException, not as a missing-view error.
      return new FragmentWalletCBinding((ConstraintLayout) rootView, closeXBtn, enterContestsBtn,
          getGiftCardsBtn, guidelineEarnUseToken, moreTokensBtn, moreTokensHeader,
          moreTokensParent, todaysBonusBtn, tvEarnUseTokensEnterContests,
          tvEarnUseTokensGetGiftCards, tvEarnUseTokensGetMoreTokens, tvEarnUseTokensTodaysBonus,
          useTokensHeader, useTokensParent);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name so the message is readable, and it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
