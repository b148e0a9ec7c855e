/*
 * Binds the views of the item_vip_welcome layout to typed fields, so callers can use them without
 * doing their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind fetches 21 child views by id in a fixed order and then hands them all to the private
 * constructor in one call. A binding therefore exists only when every view was found. The first
 * missing id ends the lookup with a NullPointerException that names the id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.RadarPulsingLayout;
import com.garrolin.scratch.lib.R;

/**
 * Holds one final reference per looked-up view. The constructor sets each field once and nothing
 * reassigns them, so a binding returns the same view objects for its whole life.
 */
public final class ItemVipWelcomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot(). bind fills it by
   * casting the view it is given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView bodyTv;

  @NonNull
  public final CustomAppCompatTextView footerTv;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH1;

  /**
   * Bound from the id guideline_h1_1. guidelineH12 and guidelineH13 map to guideline_h1_2 and
   * guideline_h1_3 in the same way: the field names drop the underscore between the digits.
   */
  @NonNull
  public final Guideline guidelineH11;

  @NonNull
  public final Guideline guidelineH12;

  @NonNull
  public final Guideline guidelineH13;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH5;

  @NonNull
  public final Guideline guidelineH6;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final CustomAppCompatTextView headerTv;

  @NonNull
  public final ImageView hotspotIv;

  @NonNull
  public final RadarPulsingLayout radarPulsingW;

  @NonNull
  public final LottieAnimationView starsLav;

  @NonNull
  public final ImageView tierIv;

  @NonNull
  public final CustomAppCompatTextView titleTv;

  @NonNull
  public final CardView vipCardContainer;

  /**
   * Private, so bind is the only way to build a binding. Arguments are stored without checks, and
   * bind passes only views it has already tested for null.
   */
  private ItemVipWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView bodyTv, @NonNull CustomAppCompatTextView footerTv,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineH1,
      @NonNull Guideline guidelineH11, @NonNull Guideline guidelineH12,
      @NonNull Guideline guidelineH13, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH5, @NonNull Guideline guidelineH6,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3,
      @NonNull Guideline guidelineV4, @NonNull CustomAppCompatTextView headerTv,
      @NonNull ImageView hotspotIv, @NonNull RadarPulsingLayout radarPulsingW,
      @NonNull LottieAnimationView starsLav, @NonNull ImageView tierIv,
      @NonNull CustomAppCompatTextView titleTv, @NonNull CardView vipCardContainer) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.footerTv = footerTv;
    this.guidelineH = guidelineH;
    this.guidelineH1 = guidelineH1;
    this.guidelineH11 = guidelineH11;
    this.guidelineH12 = guidelineH12;
    this.guidelineH13 = guidelineH13;
    this.guidelineH2 = guidelineH2;
    this.guidelineH5 = guidelineH5;
    this.guidelineH6 = guidelineH6;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.headerTv = headerTv;
    this.hotspotIv = hotspotIv;
    this.radarPulsingW = radarPulsingW;
    this.starsLav = starsLav;
    this.tierIv = tierIv;
    this.titleTv = titleTv;
    this.vipCardContainer = vipCardContainer;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the top of the tree that every
   * field belongs to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container, and the
    // caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params here. The
    // explicit addView below does any attaching, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.item_vip_welcome, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so only the earliest missing id is
      // reported and later views are never searched. findViewById checks rootView itself and then
      // its descendants.
      id = R.id.body_tv;
      CustomAppCompatTextView bodyTv = rootView.findViewById(id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.footer_tv;
      CustomAppCompatTextView footerTv = rootView.findViewById(id);
      if (footerTv == null) {
        break missingId;
      }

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

      id = R.id.guideline_h1_1;
      Guideline guidelineH11 = rootView.findViewById(id);
      if (guidelineH11 == null) {
        break missingId;
      }

      id = R.id.guideline_h1_2;
      Guideline guidelineH12 = rootView.findViewById(id);
      if (guidelineH12 == null) {
        break missingId;
      }

      id = R.id.guideline_h1_3;
      Guideline guidelineH13 = rootView.findViewById(id);
      if (guidelineH13 == null) {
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

      id = R.id.header_tv;
      CustomAppCompatTextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.hotspot_iv;
      ImageView hotspotIv = rootView.findViewById(id);
      if (hotspotIv == null) {
        break missingId;
      }

      id = R.id.radar_pulsing_w;
      RadarPulsingLayout radarPulsingW = rootView.findViewById(id);
      if (radarPulsingW == null) {
        break missingId;
      }

      id = R.id.stars_lav;
      LottieAnimationView starsLav = rootView.findViewById(id);
      if (starsLav == null) {
        break missingId;
      }

      id = R.id.tier_iv;
      ImageView tierIv = rootView.findViewById(id);
      if (tierIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      CustomAppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vip_card_container;
      CardView vipCardContainer = rootView.findViewById(id);
      if (vipCardContainer == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The cast still throws ClassCastException if the
      // root is not a ConstraintLayout, even though every child was found.
      return new ItemVipWelcomeBinding((ConstraintLayout) rootView, bodyTv, footerTv, guidelineH,
          guidelineH1, guidelineH11, guidelineH12, guidelineH13, guidelineH2, guidelineH5,
          guidelineH6, guidelineV1, guidelineV2, guidelineV3, guidelineV4, headerTv, hotspotIv,
          radarPulsingW, starsLav, tierIv, titleTv, vipCardContainer);
    }
    // id still holds the value from the failed lookup. For example, if body_tv is found but
    // footer_tv is absent, id is R.id.footer_tv when the break runs, and this resolves it to its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
