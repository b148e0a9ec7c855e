/*
 * Binds the container_bonus_tokens layout, a RelativeLayout root that holds an image and a text
 * value. The inflate overloads inflate it and pass the root to bind. bind looks up both children
 * and builds the instance, or throws a NullPointerException naming the first ID it could not find.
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

public final class ContainerBonusTokensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bonusTokensImage;

  @NonNull
  public final CustomAppCompatTextView bonusTokensValue;

  /**
   * Private, so callers receive instances only through bind, after both views have been checked.
   */
  private ContainerBonusTokensBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bonusTokensImage, @NonNull CustomAppCompatTextView bonusTokensValue) {
    this.rootView = rootView;
    this.bonusTokensImage = bonusTokensImage;
    this.bonusTokensValue = bonusTokensValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ContainerBonusTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, so a null parent
   * with attachToParent true fails there.
   */
  @NonNull
  public static ContainerBonusTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_bonus_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bonus_tokens_image is checked first and bonus_tokens_value second; if both are missing, only
   * the image ID is reported. A root that is not a RelativeLayout fails the cast in the return.
   */
  @NonNull
  public static ContainerBonusTokensBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bonus_tokens_image;
      ImageView bonusTokensImage = rootView.findViewById(id);
      if (bonusTokensImage == null) {
        break missingId;
      }

      id = R.id.bonus_tokens_value;
      CustomAppCompatTextView bonusTokensValue = rootView.findViewById(id);
      if (bonusTokensValue == null) {
        break missingId;
      }

      return new ContainerBonusTokensBinding((RelativeLayout) rootView, bonusTokensImage,
          bonusTokensValue);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
