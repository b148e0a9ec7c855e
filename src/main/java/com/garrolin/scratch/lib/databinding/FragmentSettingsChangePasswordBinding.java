/*
 * Binds layout fragment_settings_change_password: a FrameLayout root holding fl_success_message,
 * tvAccountHistory and two included sub-layouts. Each sub-layout is exposed through its own
 * binding, FragmentSettingsChangePassword2Binding or FragmentSettingsChangePassword1Binding. bind
 * finds each include's view by id and passes it to that binding's bind. So this object exists only
 * when its own views and every required view of both sub-layouts are present.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentSettingsChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSuccessMessage;

  @NonNull
  public final FragmentSettingsChangePassword2Binding passwordViewContainer;

  @NonNull
  public final FragmentSettingsChangePassword1Binding smsViewContainer;

  @NonNull
  public final AppCompatTextView tvAccountHistory;

  private FragmentSettingsChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSuccessMessage,
      @NonNull FragmentSettingsChangePassword2Binding passwordViewContainer,
      @NonNull FragmentSettingsChangePassword1Binding smsViewContainer,
      @NonNull AppCompatTextView tvAccountHistory) {
    this.rootView = rootView;
    this.flSuccessMessage = flSuccessMessage;
    this.passwordViewContainer = passwordViewContainer;
    this.smsViewContainer = smsViewContainer;
    this.tvAccountHistory = tvAccountHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fl_success_message;
      FrameLayout flSuccessMessage = rootView.findViewById(id);
      if (flSuccessMessage == null) {
        break missingId;
      }

      id = R.id.password_view_container;
      View passwordViewContainer = rootView.findViewById(id);
      if (passwordViewContainer == null) {
        break missingId;
      }
      // The view found for password_view_container goes straight to the nested bind. That bind
      // casts it to ConstraintLayout and searches only inside it. A view missing there raises that
      // class's NullPointerException naming the nested id, which does not pass through this
      // method's break.
      FragmentSettingsChangePassword2Binding binding_passwordViewContainer = FragmentSettingsChangePassword2Binding.bind(passwordViewContainer);

      id = R.id.sms_view_container;
      View smsViewContainer = rootView.findViewById(id);
      if (smsViewContainer == null) {
        break missingId;
      }
      // This runs after the password include is bound, so when both includes lack views the error
      // names one from the password layout.
      FragmentSettingsChangePassword1Binding binding_smsViewContainer = FragmentSettingsChangePassword1Binding.bind(smsViewContainer);

      id = R.id.tvAccountHistory;
      AppCompatTextView tvAccountHistory = rootView.findViewById(id);
      if (tvAccountHistory == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; otherwise this cast throws a ClassCastException once all
      // lookups have passed.
      return new FragmentSettingsChangePasswordBinding((FrameLayout) rootView, flSuccessMessage,
          binding_passwordViewContainer, binding_smsViewContainer, tvAccountHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
