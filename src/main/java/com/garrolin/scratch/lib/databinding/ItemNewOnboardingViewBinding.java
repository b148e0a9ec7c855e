/*
 * Wraps a layout whose ConstraintLayout root holds one NewOnboardingViewButton. inflate builds the
 * tree and passes it to bind, which finds the button by id and constructs the binding, or throws
 * if the button is absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.NewOnboardingViewButton;
import com.garrolin.scratch.lib.R;

public final class ItemNewOnboardingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewOnboardingViewButton vNewOnboardingViewButton;

  private ItemNewOnboardingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewOnboardingViewButton vNewOnboardingViewButton) {
    this.rootView = rootView;
    this.vNewOnboardingViewButton = vNewOnboardingViewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, because attaching happens in the next step, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.item_new_onboarding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOnboardingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.vNewOnboardingViewButton;
      NewOnboardingViewButton vNewOnboardingViewButton = rootView.findViewById(id);
      if (vNewOnboardingViewButton == null) {
        break missingId;
      }

      // The root is cast rather than checked, so bind throws ClassCastException if it is given a
      // view that is not a ConstraintLayout.
      return new ItemNewOnboardingViewBinding((ConstraintLayout) rootView, vNewOnboardingViewButton);
    }
    // getResourceName gives the full "package:id/name" form, so a missing button yields "Missing
    // required view with ID: <package>:id/vNewOnboardingViewButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
