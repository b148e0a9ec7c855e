/*
 * Wraps activity_onboarding_static, a ConstraintLayout root that must hold one
 * OnboardingStaticViewPager with id onboarding_static_carousel_vp. inflate builds the tree, and
 * bind looks up that id and throws with its resource name if it is absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.onboarding.OnboardingStaticViewPager;
import com.garrolin.scratch.lib.R;

public final class ActivityOnboardingStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnboardingStaticViewPager onboardingStaticCarouselVp;

  private ActivityOnboardingStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnboardingStaticViewPager onboardingStaticCarouselVp) {
    this.rootView = rootView;
    this.onboardingStaticCarouselVp = onboardingStaticCarouselVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_static, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingStaticBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // With a single lookup, any break means onboarding_static_carousel_vp is missing, so the error
    // always names that id.
    missingId: {
      id = R.id.onboarding_static_carousel_vp;
      OnboardingStaticViewPager onboardingStaticCarouselVp = rootView.findViewById(id);
      if (onboardingStaticCarouselVp == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout passes the lookup but throws
      // ClassCastException at this cast.
      return new ActivityOnboardingStaticBinding((ConstraintLayout) rootView,
          onboardingStaticCarouselVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
