/*
 * Gives typed access to the views of the scratch_game_card_front_b layout, so callers can use
 * fields instead of repeated findViewById calls. inflate builds the view tree, adds it to a parent
 * if asked, and passes it to bind. bind resolves every id in a fixed order and calls the private
 * constructor only when all of them are found. The constructor stores each view in a final field,
 * and those fields never change afterwards. A layout that lacks any listed id makes bind throw
 * rather than return a partly filled binding. getRoot and scratchGame both refer to the layout's
 * root RelativeLayout.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.game.ScratchView;
import com.garrolin.scratch.lib.R;

/**
 * Instances can only come from bind, because the constructor is private, so every public field is
 * known to be non-null once an object exists. There are no setters, and the field set is fixed for
 * the life of the binding.
 */
public final class ScratchGameCardFrontBBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object as the public
   * scratchGame field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout bonusSectionRect;

  @NonNull
  public final CustomAppCompatTextView bonusTitle;

  @NonNull
  public final ImageView fingerScritcher;

  /**
   * Declared as plain View, so the layout may use any view type under this id. Callers need a cast
   * to reach anything beyond View methods.
   */
  @NonNull
  public final View firework;

  @NonNull
  public final CustomAppCompatTextView gameBarcode;

  /**
   * Declared as TextView, unlike the neighbouring text fields. The assignment in bind casts to
   * this type, so a view under game_opp_id that is not a TextView fails with ClassCastException
   * rather than a null check.
   */
  @NonNull
  public final TextView gameOppId;

  @NonNull
  public final LinearLayout gamePlayTitle;

  @NonNull
  public final CustomAppCompatTextView gameReward;

  @NonNull
  public final CustomAppCompatTextView gameReward2;

  /**
   * Tiles 1 to 6 and the bonus tile each have a tile, a container and an image field, all looked
   * up separately. The bonus tile adds a text view as well.
   */
  @NonNull
  public final RelativeLayout gameTile1;

  @NonNull
  public final RelativeLayout gameTile1Container;

  @NonNull
  public final ImageView gameTile1Image;

  @NonNull
  public final RelativeLayout gameTile2;

  @NonNull
  public final RelativeLayout gameTile2Container;

  @NonNull
  public final ImageView gameTile2Image;

  @NonNull
  public final RelativeLayout gameTile3;

  @NonNull
  public final RelativeLayout gameTile3Container;

  @NonNull
  public final ImageView gameTile3Image;

  @NonNull
  public final RelativeLayout gameTile4;

  @NonNull
  public final RelativeLayout gameTile4Container;

  @NonNull
  public final ImageView gameTile4Image;

  @NonNull
  public final RelativeLayout gameTile5;

  @NonNull
  public final RelativeLayout gameTile5Container;

  @NonNull
  public final ImageView gameTile5Image;

  @NonNull
  public final RelativeLayout gameTile6;

  @NonNull
  public final RelativeLayout gameTile6Container;

  @NonNull
  public final ImageView gameTile6Image;

  @NonNull
  public final RelativeLayout gameTileBonus;

  @NonNull
  public final RelativeLayout gameTileBonusContainer;

  @NonNull
  public final ImageView gameTileBonusImage;

  @NonNull
  public final CustomAppCompatTextView gameTileBonusText;

  @NonNull
  public final LinearLayout gameTilePlayContainer;

  @NonNull
  public final ImageView matchSymbol;

  @NonNull
  public final CustomAppCompatTextView moneyTextDisplay;

  @NonNull
  public final ImageView rules;

  /**
   * Not looked up by id. bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout scratchGame;

  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final LinearLayout symbolsSectionRect;

  @NonNull
  public final CustomAppCompatTextView tokenTextDisplay;

  @NonNull
  public final RelativeLayout topRightCash;

  @NonNull
  public final LinearLayout topRightGraphicContainer;

  @NonNull
  public final LinearLayout topRightGraphicContainer2;

  @NonNull
  public final RelativeLayout topRightToken;

  @NonNull
  public final LinearLayout walletAmounts;

  @NonNull
  public final LinearLayout winAmountTile;

  /**
   * Stores the arguments without checking them; bind has already rejected nulls. Many parameters
   * share a type, such as the RelativeLayout tile views. The call in bind must keep exactly this
   * order, because swapping two same-typed arguments still compiles and silently mixes up the
   * fields.
   */
  private ScratchGameCardFrontBBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout bonusSectionRect,
      @NonNull CustomAppCompatTextView bonusTitle, @NonNull ImageView fingerScritcher,
      @NonNull View firework, @NonNull CustomAppCompatTextView gameBarcode,
      @NonNull TextView gameOppId, @NonNull LinearLayout gamePlayTitle,
      @NonNull CustomAppCompatTextView gameReward, @NonNull CustomAppCompatTextView gameReward2,
      @NonNull RelativeLayout gameTile1, @NonNull RelativeLayout gameTile1Container,
      @NonNull ImageView gameTile1Image, @NonNull RelativeLayout gameTile2,
      @NonNull RelativeLayout gameTile2Container, @NonNull ImageView gameTile2Image,
      @NonNull RelativeLayout gameTile3, @NonNull RelativeLayout gameTile3Container,
      @NonNull ImageView gameTile3Image, @NonNull RelativeLayout gameTile4,
      @NonNull RelativeLayout gameTile4Container, @NonNull ImageView gameTile4Image,
      @NonNull RelativeLayout gameTile5, @NonNull RelativeLayout gameTile5Container,
      @NonNull ImageView gameTile5Image, @NonNull RelativeLayout gameTile6,
      @NonNull RelativeLayout gameTile6Container, @NonNull ImageView gameTile6Image,
      @NonNull RelativeLayout gameTileBonus, @NonNull RelativeLayout gameTileBonusContainer,
      @NonNull ImageView gameTileBonusImage, @NonNull CustomAppCompatTextView gameTileBonusText,
      @NonNull LinearLayout gameTilePlayContainer, @NonNull ImageView matchSymbol,
      @NonNull CustomAppCompatTextView moneyTextDisplay, @NonNull ImageView rules,
      @NonNull RelativeLayout scratchGame, @NonNull ScratchView scratchView,
      @NonNull LinearLayout symbolsSectionRect, @NonNull CustomAppCompatTextView tokenTextDisplay,
      @NonNull RelativeLayout topRightCash, @NonNull LinearLayout topRightGraphicContainer,
      @NonNull LinearLayout topRightGraphicContainer2, @NonNull RelativeLayout topRightToken,
      @NonNull LinearLayout walletAmounts, @NonNull LinearLayout winAmountTile) {
    // rootView and scratchGame both receive the root, so writes through either field affect the
    // same view.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bonusSectionRect = bonusSectionRect;
    this.bonusTitle = bonusTitle;
    this.fingerScritcher = fingerScritcher;
    this.firework = firework;
    this.gameBarcode = gameBarcode;
    this.gameOppId = gameOppId;
    this.gamePlayTitle = gamePlayTitle;
    this.gameReward = gameReward;
    this.gameReward2 = gameReward2;
    this.gameTile1 = gameTile1;
    this.gameTile1Container = gameTile1Container;
    this.gameTile1Image = gameTile1Image;
    this.gameTile2 = gameTile2;
    this.gameTile2Container = gameTile2Container;
    this.gameTile2Image = gameTile2Image;
    this.gameTile3 = gameTile3;
    this.gameTile3Container = gameTile3Container;
    this.gameTile3Image = gameTile3Image;
    this.gameTile4 = gameTile4;
    this.gameTile4Container = gameTile4Container;
    this.gameTile4Image = gameTile4Image;
    this.gameTile5 = gameTile5;
    this.gameTile5Container = gameTile5Container;
    this.gameTile5Image = gameTile5Image;
    this.gameTile6 = gameTile6;
    this.gameTile6Container = gameTile6Container;
    this.gameTile6Image = gameTile6Image;
    this.gameTileBonus = gameTileBonus;
    this.gameTileBonusContainer = gameTileBonusContainer;
    this.gameTileBonusImage = gameTileBonusImage;
    this.gameTileBonusText = gameTileBonusText;
    this.gameTilePlayContainer = gameTilePlayContainer;
    this.matchSymbol = matchSymbol;
    this.moneyTextDisplay = moneyTextDisplay;
    this.rules = rules;
    this.scratchGame = scratchGame;
    this.scratchView = scratchView;
    this.symbolsSectionRect = symbolsSectionRect;
    this.tokenTextDisplay = tokenTextDisplay;
    this.topRightCash = topRightCash;
    this.topRightGraphicContainer = topRightGraphicContainer;
    this.topRightGraphicContainer2 = topRightGraphicContainer2;
    this.topRightToken = topRightToken;
    this.walletAmounts = walletAmounts;
    this.winAmountTile = winAmountTile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout, which narrows the View return type of ViewBinding, so callers get
    // the root's layout type without a cast.
    return rootView;
  }

  @NonNull
  public static ScratchGameCardFrontBBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached. The caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchGameCardFrontBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent.
    // When a parent is given, it still supplies the layout params used for the root.
    View root = inflater.inflate(R.layout.scratch_game_card_front_b, parent, false);
    // With attachToParent true, parent must be non-null, because a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached. If an id is missing, the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one made by inflate. findViewById searches rootView and all
   * its descendants, so each id may sit at any depth.
   */
  @NonNull
  public static ScratchGameCardFrontBBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and its id is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // For example, if bonus_title is absent, control leaves the block with id equal to
    // R.id.bonus_title, and no later view is searched. The successful path returns from inside the
    // block, so the code after it runs only on a break.
    missingId: {
      id = R.id.background_image;
      // findViewById's result is cast to the declared local type at assignment. A view of the
      // wrong type under a listed id throws ClassCastException here, before the null check.
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bonus_section_rect;
      LinearLayout bonusSectionRect = rootView.findViewById(id);
      if (bonusSectionRect == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      CustomAppCompatTextView bonusTitle = rootView.findViewById(id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.finger_scritcher;
      ImageView fingerScritcher = rootView.findViewById(id);
      if (fingerScritcher == null) {
        break missingId;
      }

      // Any View subclass passes this lookup, because the local is typed only as View.
      id = R.id.firework;
      View firework = rootView.findViewById(id);
      if (firework == null) {
        break missingId;
      }

      id = R.id.game_barcode;
      CustomAppCompatTextView gameBarcode = rootView.findViewById(id);
      if (gameBarcode == null) {
        break missingId;
      }

      id = R.id.game_opp_id;
      TextView gameOppId = rootView.findViewById(id);
      if (gameOppId == null) {
        break missingId;
      }

      id = R.id.game_play_title;
      LinearLayout gamePlayTitle = rootView.findViewById(id);
      if (gamePlayTitle == null) {
        break missingId;
      }

      id = R.id.game_reward;
      CustomAppCompatTextView gameReward = rootView.findViewById(id);
      if (gameReward == null) {
        break missingId;
      }

      id = R.id.game_reward_2;
      CustomAppCompatTextView gameReward2 = rootView.findViewById(id);
      if (gameReward2 == null) {
        break missingId;
      }

      // The six numbered tiles are checked one after another, each as tile, then container, then
      // image. A missing container on tile 3 stops the search before tile3 image and everything
      // after it.
      id = R.id.game_tile_1;
      RelativeLayout gameTile1 = rootView.findViewById(id);
      if (gameTile1 == null) {
        break missingId;
      }

      id = R.id.game_tile_1_container;
      RelativeLayout gameTile1Container = rootView.findViewById(id);
      if (gameTile1Container == null) {
        break missingId;
      }

      id = R.id.game_tile_1_image;
      ImageView gameTile1Image = rootView.findViewById(id);
      if (gameTile1Image == null) {
        break missingId;
      }

      id = R.id.game_tile_2;
      RelativeLayout gameTile2 = rootView.findViewById(id);
      if (gameTile2 == null) {
        break missingId;
      }

      id = R.id.game_tile_2_container;
      RelativeLayout gameTile2Container = rootView.findViewById(id);
      if (gameTile2Container == null) {
        break missingId;
      }

      id = R.id.game_tile_2_image;
      ImageView gameTile2Image = rootView.findViewById(id);
      if (gameTile2Image == null) {
        break missingId;
      }

      id = R.id.game_tile_3;
      RelativeLayout gameTile3 = rootView.findViewById(id);
      if (gameTile3 == null) {
        break missingId;
      }

      id = R.id.game_tile_3_container;
      RelativeLayout gameTile3Container = rootView.findViewById(id);
      if (gameTile3Container == null) {
        break missingId;
      }

      id = R.id.game_tile_3_image;
      ImageView gameTile3Image = rootView.findViewById(id);
      if (gameTile3Image == null) {
        break missingId;
      }

      id = R.id.game_tile_4;
      RelativeLayout gameTile4 = rootView.findViewById(id);
      if (gameTile4 == null) {
        break missingId;
      }

      id = R.id.game_tile_4_container;
      RelativeLayout gameTile4Container = rootView.findViewById(id);
      if (gameTile4Container == null) {
        break missingId;
      }

      id = R.id.game_tile_4_image;
      ImageView gameTile4Image = rootView.findViewById(id);
      if (gameTile4Image == null) {
        break missingId;
      }

      id = R.id.game_tile_5;
      RelativeLayout gameTile5 = rootView.findViewById(id);
      if (gameTile5 == null) {
        break missingId;
      }

      id = R.id.game_tile_5_container;
      RelativeLayout gameTile5Container = rootView.findViewById(id);
      if (gameTile5Container == null) {
        break missingId;
      }

      id = R.id.game_tile_5_image;
      ImageView gameTile5Image = rootView.findViewById(id);
      if (gameTile5Image == null) {
        break missingId;
      }

      id = R.id.game_tile_6;
      RelativeLayout gameTile6 = rootView.findViewById(id);
      if (gameTile6 == null) {
        break missingId;
      }

      id = R.id.game_tile_6_container;
      RelativeLayout gameTile6Container = rootView.findViewById(id);
      if (gameTile6Container == null) {
        break missingId;
      }

      id = R.id.game_tile_6_image;
      ImageView gameTile6Image = rootView.findViewById(id);
      if (gameTile6Image == null) {
        break missingId;
      }

      // The bonus tile adds a fourth lookup, for its text view, after its image.
      id = R.id.game_tile_bonus;
      RelativeLayout gameTileBonus = rootView.findViewById(id);
      if (gameTileBonus == null) {
        break missingId;
      }

      id = R.id.game_tile_bonus_container;
      RelativeLayout gameTileBonusContainer = rootView.findViewById(id);
      if (gameTileBonusContainer == null) {
        break missingId;
      }

      id = R.id.game_tile_bonus_image;
      ImageView gameTileBonusImage = rootView.findViewById(id);
      if (gameTileBonusImage == null) {
        break missingId;
      }

      id = R.id.game_tile_bonus_text;
      CustomAppCompatTextView gameTileBonusText = rootView.findViewById(id);
      if (gameTileBonusText == null) {
        break missingId;
      }

      id = R.id.game_tile_play_container;
      LinearLayout gameTilePlayContainer = rootView.findViewById(id);
      if (gameTilePlayContainer == null) {
        break missingId;
      }

      id = R.id.match_symbol;
      ImageView matchSymbol = rootView.findViewById(id);
      if (matchSymbol == null) {
        break missingId;
      }

      id = R.id.money_text_display;
      CustomAppCompatTextView moneyTextDisplay = rootView.findViewById(id);
      if (moneyTextDisplay == null) {
        break missingId;
      }

      id = R.id.rules;
      ImageView rules = rootView.findViewById(id);
      if (rules == null) {
        break missingId;
      }

      // The root is cast and not searched, so there is no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, after all the lookups above have already
      // succeeded.
      RelativeLayout scratchGame = (RelativeLayout) rootView;

      // The remaining lookups continue after the root cast. A failure among them reports its id in
      // the same way as the earlier ones.
      id = R.id.scratch_view;
      ScratchView scratchView = rootView.findViewById(id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.symbols_section_rect;
      LinearLayout symbolsSectionRect = rootView.findViewById(id);
      if (symbolsSectionRect == null) {
        break missingId;
      }

      id = R.id.token_text_display;
      CustomAppCompatTextView tokenTextDisplay = rootView.findViewById(id);
      if (tokenTextDisplay == null) {
        break missingId;
      }

      id = R.id.top_right_cash;
      RelativeLayout topRightCash = rootView.findViewById(id);
      if (topRightCash == null) {
        break missingId;
      }

      id = R.id.top_right_graphic_container;
      LinearLayout topRightGraphicContainer = rootView.findViewById(id);
      if (topRightGraphicContainer == null) {
        break missingId;
      }

      id = R.id.top_right_graphic_container2;
      LinearLayout topRightGraphicContainer2 = rootView.findViewById(id);
      if (topRightGraphicContainer2 == null) {
        break missingId;
      }

      id = R.id.top_right_token;
      RelativeLayout topRightToken = rootView.findViewById(id);
      if (topRightToken == null) {
        break missingId;
      }

      id = R.id.wallet_amounts;
      LinearLayout walletAmounts = rootView.findViewById(id);
      if (walletAmounts == null) {
        break missingId;
      }

      // This is the last required id. Reaching the return below means every lookup returned
      // non-null.
      id = R.id.win_amount_tile;
      LinearLayout winAmountTile = rootView.findViewById(id);
      if (winAmountTile == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as scratchGame. The
      // argument order must match the constructor's parameter list one for one.
      return new ScratchGameCardFrontBBinding((RelativeLayout) rootView, backgroundImage,
          bonusSectionRect, bonusTitle, fingerScritcher, firework, gameBarcode, gameOppId,
          gamePlayTitle, gameReward, gameReward2, gameTile1, gameTile1Container, gameTile1Image,
          gameTile2, gameTile2Container, gameTile2Image, gameTile3, gameTile3Container, gameTile3Image,
          gameTile4, gameTile4Container, gameTile4Image, gameTile5, gameTile5Container, gameTile5Image,
          gameTile6, gameTile6Container, gameTile6Image, gameTileBonus, gameTileBonusContainer,
          gameTileBonusImage, gameTileBonusText, gameTilePlayContainer, matchSymbol, moneyTextDisplay,
          rules, scratchGame, scratchView, symbolsSectionRect, tokenTextDisplay, topRightCash,
          topRightGraphicContainer, topRightGraphicContainer2, topRightToken, walletAmounts,
          winAmountTile);
    }
    // getResourceName returns the full package:type/entry form, so the message shows which
    // resource was absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, so callers that want to recover must
    // catch that type. No binding object is produced in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
