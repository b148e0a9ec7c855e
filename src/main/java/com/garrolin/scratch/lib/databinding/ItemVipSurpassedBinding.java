/*
 * Gives typed, non-null access to the views of the item_vip_surpassed layout, whose root is a
 * ConstraintLayout. The inflate methods create that layout and pass its root to bind. bind finds
 * each required child by id and builds the binding only when all of them exist. If any lookup
 * fails, bind throws a NullPointerException naming the missing id, so a caller never receives a
 * binding with an empty field.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemVipSurpassedBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The twelve Guideline fields are ConstraintLayout positioning anchors from the layout; they
   * draw nothing, yet bind requires each of them just like the visible views.
   */
  @NonNull
  public final Guideline guidelineH0;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final Guideline guidelineH5;

  @NonNull
  public final Guideline guidelineH6;

  @NonNull
  public final Guideline guidelineH7;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final Guideline guidelineV7;

  @NonNull
  public final CustomAppCompatTextView headerTv;

  @NonNull
  public final CardView vipCardContainer;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private ItemVipSurpassedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH0, @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH3, @NonNull Guideline guidelineH5, @NonNull Guideline guidelineH6,
      @NonNull Guideline guidelineH7, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV3, @NonNull Guideline guidelineV4, @NonNull Guideline guidelineV7,
      @NonNull CustomAppCompatTextView headerTv, @NonNull CardView vipCardContainer) {
    this.rootView = rootView;
    this.guidelineH0 = guidelineH0;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineH5 = guidelineH5;
    this.guidelineH6 = guidelineH6;
    this.guidelineH7 = guidelineH7;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.guidelineV7 = guidelineV7;
    this.headerTv = headerTv;
    this.vipCardContainer = vipCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipSurpassedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams
    // from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipSurpassedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent create LayoutParams for the root, while
    // addView below does the attaching; attachToParent true with a null parent makes
    // parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_surpassed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipSurpassedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the listed order and stop at the first failure, so with guideline_h1 and
    // header_tv both absent the message names guideline_h1 only.
    missingId: {
      id = R.id.guideline_h0;
      Guideline guidelineH0 = rootView.findViewById(id);
      if (guidelineH0 == null) {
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

      id = R.id.guideline_h3;
      Guideline guidelineH3 = rootView.findViewById(id);
      if (guidelineH3 == null) {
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

      id = R.id.guideline_h7;
      Guideline guidelineH7 = rootView.findViewById(id);
      if (guidelineH7 == null) {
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

      id = R.id.guideline_v3;
      Guideline guidelineV3 = rootView.findViewById(id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.guideline_v4;
      Guideline guidelineV4 = rootView.findViewById(id);
      if (guidelineV4 == null) {
        break missingId;
      }

      id = R.id.guideline_v7;
      Guideline guidelineV7 = rootView.findViewById(id);
      if (guidelineV7 == null) {
        break missingId;
      }

      id = R.id.header_tv;
      // Assigning findViewById's result to this type casts it, so a view with id header_tv that is
      // not a CustomAppCompatTextView throws ClassCastException here rather than breaking out.
      CustomAppCompatTextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.vip_card_container;
      CardView vipCardContainer = rootView.findViewById(id);
      if (vipCardContainer == null) {
        break missingId;
      }

      // Casting rootView assumes it is the layout's ConstraintLayout root; any other type throws
      // ClassCastException, and only after every child lookup has succeeded.
      return new ItemVipSurpassedBinding((ConstraintLayout) rootView, guidelineH0, guidelineH1,
          guidelineH2, guidelineH3, guidelineH5, guidelineH6, guidelineH7, guidelineV1, guidelineV2,
          guidelineV3, guidelineV4, guidelineV7, headerTv, vipCardContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line is reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
