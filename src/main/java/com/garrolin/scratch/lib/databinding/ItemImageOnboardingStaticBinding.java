/*
 * Binds the item_image_onboarding_static layout, whose root is itself the
 * onboarding_static_container ConstraintLayout, to typed fields. inflate builds the layout and
 * calls bind, which looks up three guidelines, five image views and one text view in a fixed
 * order. bind stops at the first absent view and reports its resource name in a
 * NullPointerException. The container field and getRoot return the same object, so code may use
 * either.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ItemImageOnboardingStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final ImageView onboardingStaticBgIv;

  @NonNull
  public final ImageView onboardingStaticBulbIv;

  /**
   * Refers to the same object as rootView, not to a separate child, so changes made through it
   * apply to the root.
   */
  @NonNull
  public final ConstraintLayout onboardingStaticContainer;

  @NonNull
  public final TextView onboardingStaticDescriptionTv;

  @NonNull
  public final ImageView onboardingStaticImageIv;

  @NonNull
  public final ImageView onboardingStaticLowerBgIv;

  @NonNull
  public final ImageView onboardingStaticNextBtnIv;

  /**
   * rootView and onboardingStaticContainer are separate parameters, but bind passes the same view
   * for both. The order must match the call in bind because several ImageView parameters share a
   * type and a swap would still compile.
   */
  private ItemImageOnboardingStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull ImageView onboardingStaticBgIv, @NonNull ImageView onboardingStaticBulbIv,
      @NonNull ConstraintLayout onboardingStaticContainer,
      @NonNull TextView onboardingStaticDescriptionTv,
      @NonNull ImageView onboardingStaticImageIv, @NonNull ImageView onboardingStaticLowerBgIv,
      @NonNull ImageView onboardingStaticNextBtnIv) {
    this.rootView = rootView;
    this.guidelineH1 = guidelineH1;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.onboardingStaticBgIv = onboardingStaticBgIv;
    this.onboardingStaticBulbIv = onboardingStaticBulbIv;
    this.onboardingStaticContainer = onboardingStaticContainer;
    this.onboardingStaticDescriptionTv = onboardingStaticDescriptionTv;
    this.onboardingStaticImageIv = onboardingStaticImageIv;
    this.onboardingStaticLowerBgIv = onboardingStaticLowerBgIv;
    this.onboardingStaticNextBtnIv = onboardingStaticNextBtnIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOnboardingStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOnboardingStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; it is attached by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_onboarding_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOnboardingStaticBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Guidelines are checked first, so a layout missing a guideline reports it before any missing
    // image or text view.
    missingId: {
      id = R.id.guideline_h1;
      Guideline guidelineH1 = rootView.findViewById(id);
      if (guidelineH1 == null) {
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

      id = R.id.onboarding_static_bg_iv;
      ImageView onboardingStaticBgIv = rootView.findViewById(id);
      if (onboardingStaticBgIv == null) {
        break missingId;
      }

      id = R.id.onboarding_static_bulb_iv;
      ImageView onboardingStaticBulbIv = rootView.findViewById(id);
      if (onboardingStaticBulbIv == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root itself. This cast therefore runs
      // mid-sequence, and a root that is not a ConstraintLayout throws ClassCastException before
      // the remaining four views are looked up, even if some of them are absent.
      ConstraintLayout onboardingStaticContainer = (ConstraintLayout) rootView;

      id = R.id.onboarding_static_description_tv;
      TextView onboardingStaticDescriptionTv = rootView.findViewById(id);
      if (onboardingStaticDescriptionTv == null) {
        break missingId;
      }

      id = R.id.onboarding_static_image_iv;
      ImageView onboardingStaticImageIv = rootView.findViewById(id);
      if (onboardingStaticImageIv == null) {
        break missingId;
      }

      id = R.id.onboarding_static_lower_bg_iv;
      ImageView onboardingStaticLowerBgIv = rootView.findViewById(id);
      if (onboardingStaticLowerBgIv == null) {
        break missingId;
      }

      id = R.id.onboarding_static_next_btn_iv;
      ImageView onboardingStaticNextBtnIv = rootView.findViewById(id);
      if (onboardingStaticNextBtnIv == null) {
        break missingId;
      }

      // Repeats the cast done for onboardingStaticContainer, so it cannot fail by this point.
      return new ItemImageOnboardingStaticBinding((ConstraintLayout) rootView, guidelineH1,
          guidelineV1, guidelineV2, onboardingStaticBgIv, onboardingStaticBulbIv,
          onboardingStaticContainer, onboardingStaticDescriptionTv, onboardingStaticImageIv,
          onboardingStaticLowerBgIv, onboardingStaticNextBtnIv);
    }
    // Example: with all three guidelines and the bg and bulb images present but no
    // onboarding_static_description_tv, id holds R.id.onboarding_static_description_tv and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
