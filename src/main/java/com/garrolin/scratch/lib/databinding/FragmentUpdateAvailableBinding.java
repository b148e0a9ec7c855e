/*
 * Binds the fragment_update_available layout. inflate creates the layout and hands the root to
 * bind, which looks up one ImageView and two CustomButtonView children by ID and returns a binding
 * only when all three exist. The root is a LinearLayout kept private behind getRoot. The cast to
 * LinearLayout happens after the lookups, so a missing child is reported before a wrong root type.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomButtonView;
import com.garrolin.scratch.lib.R;

public final class FragmentUpdateAvailableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camelCase forms of the layout IDs; for example, update_available_negative
   * becomes updateAvailableNegative, as the lookups in bind show.
   */
  @NonNull
  public final ImageView leprechaun;

  @NonNull
  public final CustomButtonView updateAvailableNegative;

  @NonNull
  public final CustomButtonView updateAvailablePositive;

  private FragmentUpdateAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leprechaun, @NonNull CustomButtonView updateAvailableNegative,
      @NonNull CustomButtonView updateAvailablePositive) {
    this.rootView = rootView;
    this.leprechaun = leprechaun;
    this.updateAvailableNegative = updateAvailableNegative;
    this.updateAvailablePositive = updateAvailablePositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAvailableBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run leprechaun, then the negative button, then the positive one. If both buttons
    // were missing, only the negative button's ID would appear in the error.
    missingId: {
      id = R.id.leprechaun;
      ImageView leprechaun = rootView.findViewById(id);
      if (leprechaun == null) {
        break missingId;
      }

      id = R.id.update_available_negative;
      CustomButtonView updateAvailableNegative = rootView.findViewById(id);
      if (updateAvailableNegative == null) {
        break missingId;
      }

      id = R.id.update_available_positive;
      CustomButtonView updateAvailablePositive = rootView.findViewById(id);
      if (updateAvailablePositive == null) {
        break missingId;
      }

      return new FragmentUpdateAvailableBinding((LinearLayout) rootView, leprechaun,
          updateAvailableNegative, updateAvailablePositive);
    }
    // Converts the stored ID to its resource name, such as one ending in
    // id/update_available_positive when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
