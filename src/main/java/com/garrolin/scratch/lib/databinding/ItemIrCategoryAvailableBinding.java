/*
 * Wraps one inflated item_ir_category_available layout so callers reach its nineteen child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * looks up every required ID under the root in a fixed order and builds the object only when all
 * of them are present. If any is absent, it throws with the resource name of the first absent one.
 * Instances hold nothing but these view references, so a binding stays meaningful only while the
 * view tree it was bound to is in use.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemIrCategoryAvailableBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot so the ViewBinding
   * contract returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight guideline fields starting here are all required by bind. Removing any guideline from
   * the layout makes bind throw, even if no caller reads that field.
   */
  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH5;

  @NonNull
  public final Guideline guidelineH6;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final ImageView iconTokenNew;

  @NonNull
  public final ImageView irBodyBgIv;

  @NonNull
  public final CustomAppCompatTextView irBottomBrandNameTv;

  @NonNull
  public final CustomAppCompatTextView irBottomTokenSumTv;

  @NonNull
  public final CardView irCardContainer;

  @NonNull
  public final CustomAppCompatTextView irNewPlayerTv;

  /**
   * This layout requires two separate out-of-stock images, a body background and a prize tag. The
   * unavailable layout binds a single out-of-stock image instead.
   */
  @NonNull
  public final ImageView irOutOfStockBodyBgIv;

  @NonNull
  public final ImageView irOutOfStockPrizeTagIv;

  @NonNull
  public final ImageView irPriceTagIv;

  @NonNull
  public final CustomAppCompatTextView irPriceTagSumTv;

  @NonNull
  public final LinearLayout tokenContainer;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Several neighbouring parameters share a type, so a swapped order in the call from bind would
   * still compile; the argument order there must match this list exactly.
   */
  private ItemIrCategoryAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH5, @NonNull Guideline guidelineH6,
      @NonNull Guideline guidelineV, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull ImageView iconTokenNew, @NonNull ImageView irBodyBgIv,
      @NonNull CustomAppCompatTextView irBottomBrandNameTv,
      @NonNull CustomAppCompatTextView irBottomTokenSumTv, @NonNull CardView irCardContainer,
      @NonNull CustomAppCompatTextView irNewPlayerTv, @NonNull ImageView irOutOfStockBodyBgIv,
      @NonNull ImageView irOutOfStockPrizeTagIv, @NonNull ImageView irPriceTagIv,
      @NonNull CustomAppCompatTextView irPriceTagSumTv, @NonNull LinearLayout tokenContainer) {
    this.rootView = rootView;
    this.guidelineH = guidelineH;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH5 = guidelineH5;
    this.guidelineH6 = guidelineH6;
    this.guidelineV = guidelineV;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.iconTokenNew = iconTokenNew;
    this.irBodyBgIv = irBodyBgIv;
    this.irBottomBrandNameTv = irBottomBrandNameTv;
    this.irBottomTokenSumTv = irBottomTokenSumTv;
    this.irCardContainer = irCardContainer;
    this.irNewPlayerTv = irNewPlayerTv;
    this.irOutOfStockBodyBgIv = irOutOfStockBodyBgIv;
    this.irOutOfStockPrizeTagIv = irOutOfStockPrizeTagIv;
    this.irPriceTagIv = irPriceTagIv;
    this.irPriceTagSumTv = irPriceTagSumTv;
    this.tokenContainer = tokenContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so attaching or measuring it affects the
    // views held in every field.
    return rootView;
  }

  @NonNull
  public static ItemIrCategoryAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIrCategoryAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; parent only supplies the
    // root's layout params here. When LayoutInflater attaches, it returns the parent instead of
    // the new root. Attaching manually below keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.item_ir_category_available, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, not only one made by inflate. Lookups
   * run in field order, so with both guideline_h and token_container absent, the message names
   * guideline_h.
   */
  @NonNull
  public static ItemIrCategoryAvailableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    // The block ends in a return, so the code after it runs only through a break. At that point id
    // holds the ID whose lookup failed.
    missingId: {
      id = R.id.guideline_h;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // carrying the ID.
      Guideline guidelineH = rootView.findViewById(id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guideline_h1;
      Guideline guidelineH1 = rootView.findViewById(id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guideline_h2;
      Guideline guidelineH2 = rootView.findViewById(id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guideline_h5;
      Guideline guidelineH5 = rootView.findViewById(id);
      if (guidelineH5 == null) {
        break missingId;
      }

      id = R.id.guideline_h6;
      Guideline guidelineH6 = rootView.findViewById(id);
      if (guidelineH6 == null) {
        break missingId;
      }

      id = R.id.guideline_v;
      Guideline guidelineV = rootView.findViewById(id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.guideline_v1;
      Guideline guidelineV1 = rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = rootView.findViewById(id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.icon_token_new;
      ImageView iconTokenNew = rootView.findViewById(id);
      if (iconTokenNew == null) {
        break missingId;
      }

      id = R.id.ir_body_bg_iv;
      ImageView irBodyBgIv = rootView.findViewById(id);
      if (irBodyBgIv == null) {
        break missingId;
      }

      id = R.id.ir_bottom_brand_name_tv;
      CustomAppCompatTextView irBottomBrandNameTv = rootView.findViewById(id);
      if (irBottomBrandNameTv == null) {
        break missingId;
      }

      id = R.id.ir_bottom_token_sum_tv;
      CustomAppCompatTextView irBottomTokenSumTv = rootView.findViewById(id);
      if (irBottomTokenSumTv == null) {
        break missingId;
      }

      id = R.id.ir_card_container;
      CardView irCardContainer = rootView.findViewById(id);
      if (irCardContainer == null) {
        break missingId;
      }

      id = R.id.ir_new_player_tv;
      CustomAppCompatTextView irNewPlayerTv = rootView.findViewById(id);
      if (irNewPlayerTv == null) {
        break missingId;
      }

      id = R.id.ir_out_of_stock_body_bg_iv;
      ImageView irOutOfStockBodyBgIv = rootView.findViewById(id);
      if (irOutOfStockBodyBgIv == null) {
        break missingId;
      }

      id = R.id.ir_out_of_stock_prize_tag_iv;
      ImageView irOutOfStockPrizeTagIv = rootView.findViewById(id);
      if (irOutOfStockPrizeTagIv == null) {
        break missingId;
      }

      id = R.id.ir_price_tag_iv;
      ImageView irPriceTagIv = rootView.findViewById(id);
      if (irPriceTagIv == null) {
        break missingId;
      }

      id = R.id.ir_price_tag_sum_tv;
      CustomAppCompatTextView irPriceTagSumTv = rootView.findViewById(id);
      if (irPriceTagSumTv == null) {
        break missingId;
      }

      id = R.id.token_container;
      LinearLayout tokenContainer = rootView.findViewById(id);
      if (tokenContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ItemIrCategoryAvailableBinding((ConstraintLayout) rootView, guidelineH,
          guidelineH1, guidelineH2, guidelineH5, guidelineH6, guidelineV, guidelineV1, guidelineV2,
          iconTokenNew, irBodyBgIv, irBottomBrandNameTv, irBottomTokenSumTv, irCardContainer,
          irNewPlayerTv, irOutOfStockBodyBgIv, irOutOfStockPrizeTagIv, irPriceTagIv,
          irPriceTagSumTv, tokenContainer);
    }
    // getResourceName yields the package:type/entry form, so a message ends like
    // ":id/token_container" and identifies the layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding whose fields could be null
    // despite the NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
