/*
 * Binds the views of the item_vip_wow layout to typed fields. inflate builds the tree and passes
 * the root to bind. bind looks up 19 child views by id in a fixed order, including ten guidelines
 * whose ids end in h, h1 to h3, h5, h6 and v1 to v4. It then builds the binding in one constructor
 * call, so an instance always holds every view. A missing id stops the lookup and raises a
 * NullPointerException that names it.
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
 * Each public field is final and is set once from bind's results, so callers can cache the views
 * for as long as they keep the binding.
 */
public final class ItemVipWowBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the layout's root must be a ConstraintLayout. getRoot()
   * returns this object.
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

  @NonNull
  public final Guideline guidelineH2;

  /**
   * Bound from guideline_h3. This layout has no guideline_h4 lookup, so the guideline fields jump
   * from guidelineH3 to guidelineH5.
   */
  @NonNull
  public final Guideline guidelineH3;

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
   * Only bind calls this constructor, and only after each argument has passed a null check, so no
   * field is ever null.
   */
  private ItemVipWowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView bodyTv, @NonNull CustomAppCompatTextView footerTv,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH3, @NonNull Guideline guidelineH5,
      @NonNull Guideline guidelineH6, @NonNull Guideline guidelineV1,
      @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3, @NonNull Guideline guidelineV4,
      @NonNull CustomAppCompatTextView headerTv, @NonNull ImageView hotspotIv,
      @NonNull RadarPulsingLayout radarPulsingW, @NonNull LottieAnimationView starsLav,
      @NonNull ImageView tierIv, @NonNull CustomAppCompatTextView titleTv,
      @NonNull CardView vipCardContainer) {
    this.rootView = rootView;
    this.bodyTv = bodyTv;
    this.footerTv = footerTv;
    this.guidelineH = guidelineH;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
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
   * Returns the root passed to bind, the view that holds every bound field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipWowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipWowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever attachToParent says, letting parent supply layout params
    // only. Attaching happens through addView below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_vip_wow, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipWowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are absent the message names only
      // the earliest in this order.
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

      // Reached only when all 19 lookups succeed. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ItemVipWowBinding((ConstraintLayout) rootView, bodyTv, footerTv, guidelineH,
          guidelineH1, guidelineH2, guidelineH3, guidelineH5, guidelineH6, guidelineV1, guidelineV2,
          guidelineV3, guidelineV4, headerTv, hotspotIv, radarPulsingW, starsLav, tierIv, titleTv,
          vipCardContainer);
    }
    // id keeps the value of the failing lookup. For example, if the lookups pass through
    // guideline_h2 but guideline_h3 is absent, id is R.id.guideline_h3 and this turns it into its
    // full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
