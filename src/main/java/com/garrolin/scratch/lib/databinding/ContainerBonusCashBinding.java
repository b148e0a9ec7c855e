/*
 * Binds the container_bonus_cash layout, a RelativeLayout root that holds an image and a text
 * value. Either inflate overload inflates the layout and calls bind. bind finds both views under
 * the root and passes them to the private constructor; if one is missing, it throws a
 * NullPointerException naming that ID.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ContainerBonusCashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bonusCashImage;

  @NonNull
  public final CustomAppCompatTextView bonusCashValue;

  /**
   * Private, so a binding exists only once bind has found both child views.
   */
  private ContainerBonusCashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bonusCashImage, @NonNull CustomAppCompatTextView bonusCashValue) {
    this.rootView = rootView;
    this.bonusCashImage = bonusCashImage;
    this.bonusCashValue = bonusCashValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ContainerBonusCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attachToParent true needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ContainerBonusCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_bonus_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bonus_cash_image before bonus_cash_value, so when both are missing the message names
   * bonus_cash_image. The final cast requires the root to be a RelativeLayout.
   */
  @NonNull
  public static ContainerBonusCashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bonus_cash_image;
      ImageView bonusCashImage = rootView.findViewById(id);
      if (bonusCashImage == null) {
        break missingId;
      }

      id = R.id.bonus_cash_value;
      CustomAppCompatTextView bonusCashValue = rootView.findViewById(id);
      if (bonusCashValue == null) {
        break missingId;
      }

      return new ContainerBonusCashBinding((RelativeLayout) rootView, bonusCashImage,
          bonusCashValue);
    }
    // Resource name of the ID that failed, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
