/*
 * Holds typed references to the views of the game_tile_badge_b layout: the RelativeLayout root,
 * which is also exposed as badge, plus three badge containers with their text views and two icons.
 * inflate builds the tree and passes its root to bind. bind casts the root, then looks up the
 * eight descendants by ID, and either builds the binding or throws, naming the first missing view.
 * Once an instance exists, a caller can rely on every public field being non-null.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class GameTileBadgeBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so a change made through one, such as visibility, shows
   * through the other.
   */
  @NonNull
  public final RelativeLayout badge;

  @NonNull
  public final LinearLayout gameTileBadgeFunpack;

  @NonNull
  public final CustomAppCompatTextView gameTileBadgeFunpackText;

  @NonNull
  public final ConstraintLayout gameTileBadgeMoney;

  @NonNull
  public final CustomAppCompatTextView gameTileBadgeMoneyText;

  @NonNull
  public final ConstraintLayout gameTileBadgeTokens;

  @NonNull
  public final CustomAppCompatTextView gameTileBadgeTokensText;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final ImageView tokenIcon;

  /**
   * Reached only from bind, after all eight lookups returned views.
   */
  private GameTileBadgeBBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout badge,
      @NonNull LinearLayout gameTileBadgeFunpack,
      @NonNull CustomAppCompatTextView gameTileBadgeFunpackText,
      @NonNull ConstraintLayout gameTileBadgeMoney,
      @NonNull CustomAppCompatTextView gameTileBadgeMoneyText,
      @NonNull ConstraintLayout gameTileBadgeTokens,
      @NonNull CustomAppCompatTextView gameTileBadgeTokensText, @NonNull ImageView moneyIcon,
      @NonNull ImageView tokenIcon) {
    this.rootView = rootView;
    this.badge = badge;
    this.gameTileBadgeFunpack = gameTileBadgeFunpack;
    this.gameTileBadgeFunpackText = gameTileBadgeFunpackText;
    this.gameTileBadgeMoney = gameTileBadgeMoney;
    this.gameTileBadgeMoneyText = gameTileBadgeMoneyText;
    this.gameTileBadgeTokens = gameTileBadgeTokens;
    this.gameTileBadgeTokensText = gameTileBadgeTokensText;
    this.moneyIcon = moneyIcon;
    this.tokenIcon = tokenIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTileBadgeBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTileBadgeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the badge's own RelativeLayout and not the
    // parent; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.game_tile_badge_b, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTileBadgeBBinding bind(@NonNull View rootView) {
    // The root is the badge itself, so it needs no lookup and no null check. This cast runs before
    // any search, so a root of another class fails at once with ClassCastException.
    RelativeLayout badge = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The order only affects the error: the first null result decides which name is reported.
      // For example, a tree lacking both game_tile_badge_money and token_icon reports
      // game_tile_badge_money.
      id = R.id.game_tile_badge_funpack;
      LinearLayout gameTileBadgeFunpack = (LinearLayout) rootView.findViewById(id);
      if (gameTileBadgeFunpack == null) {
        break missingId;
      }

      id = R.id.game_tile_badge_funpack_text;
      CustomAppCompatTextView gameTileBadgeFunpackText = (CustomAppCompatTextView) rootView.findViewById(id);
      if (gameTileBadgeFunpackText == null) {
        break missingId;
      }

      id = R.id.game_tile_badge_money;
      ConstraintLayout gameTileBadgeMoney = (ConstraintLayout) rootView.findViewById(id);
      if (gameTileBadgeMoney == null) {
        break missingId;
      }

      id = R.id.game_tile_badge_money_text;
      CustomAppCompatTextView gameTileBadgeMoneyText = (CustomAppCompatTextView) rootView.findViewById(id);
      if (gameTileBadgeMoneyText == null) {
        break missingId;
      }

      id = R.id.game_tile_badge_tokens;
      ConstraintLayout gameTileBadgeTokens = (ConstraintLayout) rootView.findViewById(id);
      if (gameTileBadgeTokens == null) {
        break missingId;
      }

      id = R.id.game_tile_badge_tokens_text;
      CustomAppCompatTextView gameTileBadgeTokensText = (CustomAppCompatTextView) rootView.findViewById(id);
      if (gameTileBadgeTokensText == null) {
        break missingId;
      }

      id = R.id.money_icon;
      ImageView moneyIcon = (ImageView) rootView.findViewById(id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.token_icon;
      ImageView tokenIcon = (ImageView) rootView.findViewById(id);
      if (tokenIcon == null) {
        break missingId;
      }

      // rootView is cast a second time here; both constructor arguments end up holding the one
      // view already stored in badge.
      return new GameTileBadgeBBinding((RelativeLayout) rootView, badge, gameTileBadgeFunpack,
          gameTileBadgeFunpackText, gameTileBadgeMoney, gameTileBadgeMoneyText, gameTileBadgeTokens,
          gameTileBadgeTokensText, moneyIcon, tokenIcon);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the message,
    // and throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
