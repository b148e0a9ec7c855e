/*
 * Binds the fragment_instant_prize layout into sixteen public final fields plus a private
 * ConstraintLayout root. The fields hold four Guidelines, four CustomAppCompatTextViews, image
 * views, a ScrollView, a CardView, nested ConstraintLayouts and a FrameLayout. inflate builds the
 * view tree and always hands the root to bind. bind walks the ids one after another, stops at the
 * first that resolves to null and throws a NullPointerException carrying its resource name. When
 * every lookup succeeds, the views go to the private constructor in field order, and getRoot
 * returns the root.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentInstantPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final Guideline guidelineV;

  @NonNull
  public final ImageView iconTokenNew;

  @NonNull
  public final CustomAppCompatTextView instantPrizeDescription;

  @NonNull
  public final ScrollView instantPrizeDescriptionScroll;

  @NonNull
  public final CustomAppCompatTextView instantPrizeTitle;

  @NonNull
  public final CardView irCardContainer;

  @NonNull
  public final ImageView irDetailBgIv;

  @NonNull
  public final CustomAppCompatTextView irDetailTokenSumTv;

  @NonNull
  public final ConstraintLayout leftContainer;

  /**
   * Typed as FrameLayout, not a button class, so only FrameLayout and View members are available
   * on it without a cast.
   */
  @NonNull
  public final FrameLayout redeemNowBtn;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ConstraintLayout tokenContainer;

  @NonNull
  public final CustomAppCompatTextView tvFreeSpinAdAvBtnText0;

  /**
   * Private, so only bind can construct an instance, after all sixteen null checks pass. Argument
   * order must match the order in which bind passes the views: several parameters share a type, so
   * a swap would still compile.
   */
  private FragmentInstantPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineH3,
      @NonNull Guideline guidelineV, @NonNull ImageView iconTokenNew,
      @NonNull CustomAppCompatTextView instantPrizeDescription,
      @NonNull ScrollView instantPrizeDescriptionScroll,
      @NonNull CustomAppCompatTextView instantPrizeTitle, @NonNull CardView irCardContainer,
      @NonNull ImageView irDetailBgIv, @NonNull CustomAppCompatTextView irDetailTokenSumTv,
      @NonNull ConstraintLayout leftContainer, @NonNull FrameLayout redeemNowBtn,
      @NonNull ConstraintLayout rightContainer, @NonNull ConstraintLayout tokenContainer,
      @NonNull CustomAppCompatTextView tvFreeSpinAdAvBtnText0) {
    this.rootView = rootView;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineV = guidelineV;
    this.iconTokenNew = iconTokenNew;
    this.instantPrizeDescription = instantPrizeDescription;
    this.instantPrizeDescriptionScroll = instantPrizeDescriptionScroll;
    this.instantPrizeTitle = instantPrizeTitle;
    this.irCardContainer = irCardContainer;
    this.irDetailBgIv = irDetailBgIv;
    this.irDetailTokenSumTv = irDetailTokenSumTv;
    this.leftContainer = leftContainer;
    this.redeemNowBtn = redeemNowBtn;
    this.rightContainer = rightContainer;
    this.tokenContainer = tokenContainer;
    this.tvFreeSpinAdAvBtnText0 = tvFreeSpinAdAvBtnText0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: delegates with a null parent and attach false, so the root gets no parent
   * layout params and stays detached.
   */
  @NonNull
  public static FragmentInstantPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false regardless of attachToParent, so the inflater returns the
    // layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_instant_prize, parent, false);
    // Attaching here requires parent to be non-null whenever attachToParent is true; otherwise
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw below, with id still set to the
    // failing lookup. When several views are missing, only the first in this order, starting at
    // guideline_h1, is named.
    missingId: {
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

      id = R.id.guideline_v;
      Guideline guidelineV = rootView.findViewById(id);
      if (guidelineV == null) {
        break missingId;
      }

      id = R.id.icon_token_new;
      ImageView iconTokenNew = rootView.findViewById(id);
      if (iconTokenNew == null) {
        break missingId;
      }

      id = R.id.instant_prize_description;
      CustomAppCompatTextView instantPrizeDescription = rootView.findViewById(id);
      if (instantPrizeDescription == null) {
        break missingId;
      }

      id = R.id.instant_prize_description_scroll;
      // findViewById is generic and the assignment casts its result, so a view of the wrong class
      // under an id throws ClassCastException instead of reaching the missing-view path.
      ScrollView instantPrizeDescriptionScroll = rootView.findViewById(id);
      if (instantPrizeDescriptionScroll == null) {
        break missingId;
      }

      id = R.id.instant_prize_title;
      CustomAppCompatTextView instantPrizeTitle = rootView.findViewById(id);
      if (instantPrizeTitle == null) {
        break missingId;
      }

      id = R.id.ir_card_container;
      CardView irCardContainer = rootView.findViewById(id);
      if (irCardContainer == null) {
        break missingId;
      }

      id = R.id.ir_detail_bg_iv;
      ImageView irDetailBgIv = rootView.findViewById(id);
      if (irDetailBgIv == null) {
        break missingId;
      }

      id = R.id.ir_detail_token_sum_tv;
      CustomAppCompatTextView irDetailTokenSumTv = rootView.findViewById(id);
      if (irDetailTokenSumTv == null) {
        break missingId;
      }

      id = R.id.left_container;
      ConstraintLayout leftContainer = rootView.findViewById(id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.redeem_now_btn;
      FrameLayout redeemNowBtn = rootView.findViewById(id);
      if (redeemNowBtn == null) {
        break missingId;
      }

      id = R.id.right_container;
      ConstraintLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.token_container;
      ConstraintLayout tokenContainer = rootView.findViewById(id);
      if (tokenContainer == null) {
        break missingId;
      }

      id = R.id.tv_free_spin_ad_av_btn_text0;
      CustomAppCompatTextView tvFreeSpinAdAvBtnText0 = rootView.findViewById(id);
      if (tvFreeSpinAdAvBtnText0 == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The root cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout, and the arguments follow the constructor's parameter order
      // exactly.
      return new FragmentInstantPrizeBinding((ConstraintLayout) rootView, guidelineH1, guidelineH2,
          guidelineH3, guidelineV, iconTokenNew, instantPrizeDescription,
          instantPrizeDescriptionScroll, instantPrizeTitle, irCardContainer, irDetailBgIv,
          irDetailTokenSumTv, leftContainer, redeemNowBtn, rightContainer, tokenContainer,
          tvFreeSpinAdAvBtnText0);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
