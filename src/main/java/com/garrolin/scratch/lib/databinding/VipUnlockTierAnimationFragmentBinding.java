/*
 * Binds the views of the vip_unlock_tier_animation_fragment layout into one object whose public
 * fields hold three guidelines, a Lottie animation view, five text views and the root container.
 * The inflate overloads build the view tree and hand its root to bind. bind looks up each child by
 * id and either returns a fully filled instance or throws, naming the first id it could not find.
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once an instance exists.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolin.scratch.lib.R;

public final class VipUnlockTierAnimationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineH50;

  @NonNull
  public final Guideline guidelineH7;

  @NonNull
  public final Guideline guidelineH95;

  @NonNull
  public final LottieAnimationView unlockTierLav;

  @NonNull
  public final AppCompatTextView vipUnlockNewPerksTv;

  @NonNull
  public final AppCompatTextView vipUnlockTapAnywhereToContinueTv;

  @NonNull
  public final ConstraintLayout vipUnlockTierContainer;

  @NonNull
  public final AppCompatTextView vipUnlockVip2Tv;

  @NonNull
  public final AppCompatTextView vipUnlockVip3Tv;

  @NonNull
  public final AppCompatTextView vipUnlockVipTv;

  private VipUnlockTierAnimationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH50, @NonNull Guideline guidelineH7,
      @NonNull Guideline guidelineH95, @NonNull LottieAnimationView unlockTierLav,
      @NonNull AppCompatTextView vipUnlockNewPerksTv,
      @NonNull AppCompatTextView vipUnlockTapAnywhereToContinueTv,
      @NonNull ConstraintLayout vipUnlockTierContainer, @NonNull AppCompatTextView vipUnlockVip2Tv,
      @NonNull AppCompatTextView vipUnlockVip3Tv, @NonNull AppCompatTextView vipUnlockVipTv) {
    this.rootView = rootView;
    this.guidelineH50 = guidelineH50;
    this.guidelineH7 = guidelineH7;
    this.guidelineH95 = guidelineH95;
    this.unlockTierLav = unlockTierLav;
    this.vipUnlockNewPerksTv = vipUnlockNewPerksTv;
    this.vipUnlockTapAnywhereToContinueTv = vipUnlockTapAnywhereToContinueTv;
    this.vipUnlockTierContainer = vipUnlockTierContainer;
    this.vipUnlockVip2Tv = vipUnlockVip2Tv;
    this.vipUnlockVip3Tv = vipUnlockVip3Tv;
    this.vipUnlockVipTv = vipUnlockVipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUnlockTierAnimationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root
    // comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUnlockTierAnimationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that fit it, but passes false for attach so
    // that attaching happens only through the addView below. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_unlock_tier_animation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUnlockTierAnimationFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only that first missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.guideline_h50;
      Guideline guidelineH50 = rootView.findViewById(id);
      if (guidelineH50 == null) {
        break missingId;
      }

      id = R.id.guideline_h7;
      Guideline guidelineH7 = rootView.findViewById(id);
      if (guidelineH7 == null) {
        break missingId;
      }

      id = R.id.guideline_h95;
      Guideline guidelineH95 = rootView.findViewById(id);
      if (guidelineH95 == null) {
        break missingId;
      }

      id = R.id.unlock_tier_lav;
      LottieAnimationView unlockTierLav = rootView.findViewById(id);
      if (unlockTierLav == null) {
        break missingId;
      }

      id = R.id.vip_unlock_new_perks_tv;
      AppCompatTextView vipUnlockNewPerksTv = rootView.findViewById(id);
      if (vipUnlockNewPerksTv == null) {
        break missingId;
      }

      id = R.id.vip_unlock_tap_anywhere_to_continue_tv;
      AppCompatTextView vipUnlockTapAnywhereToContinueTv = rootView.findViewById(id);
      if (vipUnlockTapAnywhereToContinueTv == null) {
        break missingId;
      }

      // The cast runs only after the six preceding lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout vipUnlockTierContainer = (ConstraintLayout) rootView;

      id = R.id.vip_unlock_vip2_tv;
      AppCompatTextView vipUnlockVip2Tv = rootView.findViewById(id);
      if (vipUnlockVip2Tv == null) {
        break missingId;
      }

      id = R.id.vip_unlock_vip3_tv;
      AppCompatTextView vipUnlockVip3Tv = rootView.findViewById(id);
      if (vipUnlockVip3Tv == null) {
        break missingId;
      }

      id = R.id.vip_unlock_vip_tv;
      AppCompatTextView vipUnlockVipTv = rootView.findViewById(id);
      if (vipUnlockVipTv == null) {
        break missingId;
      }

      return new VipUnlockTierAnimationFragmentBinding((ConstraintLayout) rootView, guidelineH50,
          guidelineH7, guidelineH95, unlockTierLav, vipUnlockNewPerksTv,
          vipUnlockTapAnywhereToContinueTv, vipUnlockTierContainer, vipUnlockVip2Tv,
          vipUnlockVip3Tv, vipUnlockVipTv);
    }
    // Turns the numeric id into its resource name, in package:id/name form such as
    // package:id/vip_unlock_vip_tv, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
