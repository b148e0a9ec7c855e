/*
 * Holds typed references to the views of the item_ir_category_unavailable layout. Its shape
 * follows the available-item binding, with one difference: a single required out-of-stock image
 * takes the place of the two separate out-of-stock images. The inflate overloads feed their new
 * root into bind. bind resolves eighteen child IDs in declaration order and constructs the binding
 * only when all are found; otherwise it reports the first missing ID by resource name.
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

public final class ItemIrCategoryUnavailableBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the item, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the eight guidelines from here down is checked in bind, so a layout without any one of
   * them cannot be bound.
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
   * The only out-of-stock view in this layout. Code shared with the available-item binding cannot
   * use the same field name here.
   */
  @NonNull
  public final ImageView irOutOfStockIv;

  @NonNull
  public final ImageView irPriceTagIv;

  @NonNull
  public final CustomAppCompatTextView irPriceTagSumTv;

  @NonNull
  public final LinearLayout tokenContainer;

  /**
   * Reachable only from bind, which passes every view after a null check. Many parameters share a
   * type, so the argument order in bind must match this list exactly or fields get silently mixed
   * up.
   */
  private ItemIrCategoryUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH5, @NonNull Guideline guidelineH6,
      @NonNull Guideline guidelineV, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull ImageView iconTokenNew, @NonNull ImageView irBodyBgIv,
      @NonNull CustomAppCompatTextView irBottomBrandNameTv,
      @NonNull CustomAppCompatTextView irBottomTokenSumTv, @NonNull CardView irCardContainer,
      @NonNull CustomAppCompatTextView irNewPlayerTv, @NonNull ImageView irOutOfStockIv,
      @NonNull ImageView irPriceTagIv, @NonNull CustomAppCompatTextView irPriceTagSumTv,
      @NonNull LinearLayout tokenContainer) {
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
    this.irOutOfStockIv = irOutOfStockIv;
    this.irPriceTagIv = irPriceTagIv;
    this.irPriceTagSumTv = irPriceTagSumTv;
    this.tokenContainer = tokenContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIrCategoryUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIrCategoryUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.item_ir_category_unavailable, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree has all eighteen IDs. The lookup order decides which name
   * appears in the error when several are missing. For example, with guideline_v and
   * ir_out_of_stock_iv both absent, guideline_v is reported.
   */
  @NonNull
  public static ItemIrCategoryUnavailableBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    // Only a break leaves the block without returning, so the lines after it always see id set to
    // the failed lookup.
    missingId: {
      id = R.id.guideline_h;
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

      // This lookup replaces the two out-of-stock lookups of the available layout. Binding the
      // other layout's root here fails on this ID if no earlier lookup fails first.
      id = R.id.ir_out_of_stock_iv;
      ImageView irOutOfStockIv = rootView.findViewById(id);
      if (irOutOfStockIv == null) {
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

      // The cast assumes a ConstraintLayout root. Another root type throws ClassCastException even
      // though all lookups passed.
      return new ItemIrCategoryUnavailableBinding((ConstraintLayout) rootView, guidelineH,
          guidelineH1, guidelineH2, guidelineH5, guidelineH6, guidelineV, guidelineV1, guidelineV2,
          iconTokenNew, irBodyBgIv, irBottomBrandNameTv, irBottomTokenSumTv, irCardContainer,
          irNewPlayerTv, irOutOfStockIv, irPriceTagIv, irPriceTagSumTv, tokenContainer);
    }
    // Turns the numeric ID into its package:type/entry name so the exception reads as a layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
