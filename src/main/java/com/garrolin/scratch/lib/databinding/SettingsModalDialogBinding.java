/*
 * Turns the settings_modal_dialog layout into an object holding typed references to its views. The
 * two FrameLayouts, settings_modal_ok_btn and settings_modal_resend_btn, are declared as
 * FrameLayout, not as a button type. The two text views are text_btn and verify_text_view. inflate
 * creates the tree and calls bind, which finds the four children by id and hands them, with the
 * root, to the private constructor. The first missing id stops binding with a NullPointerException
 * naming it.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class SettingsModalDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a FrameLayout rather than a button widget, so any click handling is set on this
   * container.
   */
  @NonNull
  public final FrameLayout settingsModalOkBtn;

  @NonNull
  public final FrameLayout settingsModalResendBtn;

  @NonNull
  public final CustomAppCompatTextView textBtn;

  @NonNull
  public final CustomAppCompatTextView verifyTextView;

  private SettingsModalDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout settingsModalOkBtn, @NonNull FrameLayout settingsModalResendBtn,
      @NonNull CustomAppCompatTextView textBtn, @NonNull CustomAppCompatTextView verifyTextView) {
    this.rootView = rootView;
    this.settingsModalOkBtn = settingsModalOkBtn;
    this.settingsModalResendBtn = settingsModalResendBtn;
    this.textBtn = textBtn;
    this.verifyTextView = verifyTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. A given parent affects only the generated layout params until
    // addView attaches the root.
    View root = inflater.inflate(R.layout.settings_modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsModalDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first null stops the rest. For example, if both text_btn
    // and verify_text_view are absent, the error names only text_btn.
    missingId: {
      id = R.id.settings_modal_ok_btn;
      FrameLayout settingsModalOkBtn = rootView.findViewById(id);
      if (settingsModalOkBtn == null) {
        break missingId;
      }

      id = R.id.settings_modal_resend_btn;
      FrameLayout settingsModalResendBtn = rootView.findViewById(id);
      if (settingsModalResendBtn == null) {
        break missingId;
      }

      id = R.id.text_btn;
      CustomAppCompatTextView textBtn = rootView.findViewById(id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.verify_text_view;
      CustomAppCompatTextView verifyTextView = rootView.findViewById(id);
      if (verifyTextView == null) {
        break missingId;
      }

      // The four children are non-null by this point. The cast further requires the layout root to
      // be a RelativeLayout.
      return new SettingsModalDialogBinding((RelativeLayout) rootView, settingsModalOkBtn,
          settingsModalResendBtn, textBtn, verifyTextView);
    }
    // Reached only through a break. getResourceName maps the stored numeric id back to its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
