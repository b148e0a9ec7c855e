/*
 * Wraps the inflated onboarding button layout: a ConstraintLayout root, two CardViews and a text
 * view, reachable without repeated lookups. Both inflate overloads end in bind, which finds each
 * child by ID and throws if one is absent. Only after all three are found does bind call the
 * private constructor.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ButtonNewOnboardingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvInnerView;

  @NonNull
  public final CardView cvOuterView;

  @NonNull
  public final AppCompatTextView tvText;

  private ButtonNewOnboardingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvInnerView, @NonNull CardView cvOuterView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.cvInnerView = cvInnerView;
    this.cvOuterView = cvOuterView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonNewOnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonNewOnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the addView
    // below does any attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.button_new_onboarding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonNewOnboardingViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.cvInnerView;
      CardView cvInnerView = rootView.findViewById(id);
      if (cvInnerView == null) {
        break missingId;
      }

      id = R.id.cvOuterView;
      CardView cvOuterView = rootView.findViewById(id);
      if (cvOuterView == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here instead of the missing-view error.
      return new ButtonNewOnboardingViewBinding((ConstraintLayout) rootView, cvInnerView,
          cvOuterView, tvText);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
