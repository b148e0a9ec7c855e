/*
 * Binds the settings_change_password layout, a LinearLayout root, to typed references for the two
 * CustomAppCompatTextView views in its tree. inflate creates the tree and passes it to bind, which
 * checks change_password_confirm and then change_password_email and throws naming the first one
 * missing.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class SettingsChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAppCompatTextView changePasswordConfirm;

  @NonNull
  public final CustomAppCompatTextView changePasswordEmail;

  private SettingsChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppCompatTextView changePasswordConfirm,
      @NonNull CustomAppCompatTextView changePasswordEmail) {
    this.rootView = rootView;
    this.changePasswordConfirm = changePasswordConfirm;
    this.changePasswordEmail = changePasswordEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards, when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.settings_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.change_password_confirm;
      CustomAppCompatTextView changePasswordConfirm = rootView.findViewById(id);
      if (changePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.change_password_email;
      CustomAppCompatTextView changePasswordEmail = rootView.findViewById(id);
      if (changePasswordEmail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new SettingsChangePasswordBinding((LinearLayout) rootView, changePasswordConfirm,
          changePasswordEmail);
    }
    // Because change_password_confirm is checked first, a tree missing both views reports only
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
