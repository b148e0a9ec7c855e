/*
 * Binds the settings_buttons layout, a RelativeLayout root holding the account, password, data,
 * edit-account, VIP and social-link entries, to typed fields. inflate creates the tree and passes
 * its root to bind. bind looks up eight IDs in order, throws naming the first one absent, and
 * otherwise constructs the object. Unlike the other fields, settingsLayout is not looked up: it is
 * the root itself, so settingsLayout and getRoot return the same object.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class SettingsButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView settingsAccountHistory;

  @NonNull
  public final CustomAppCompatTextView settingsChangePassword;

  @NonNull
  public final CustomAppCompatTextView settingsData;

  @NonNull
  public final CustomAppCompatTextView settingsEditAccount;

  /**
   * Same instance as rootView; no separate ID lookup backs it.
   */
  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final LinearLayout settingsLink;

  @NonNull
  public final CustomAppCompatTextView settingsLinkFacebook;

  @NonNull
  public final CustomAppCompatTextView settingsLinkGoogle;

  @NonNull
  public final CustomAppCompatTextView settingsVipProgram;

  /**
   * Private constructor. bind is its only caller and passes the root twice, once as rootView and
   * once as settingsLayout.
   */
  private SettingsButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView settingsAccountHistory,
      @NonNull CustomAppCompatTextView settingsChangePassword,
      @NonNull CustomAppCompatTextView settingsData,
      @NonNull CustomAppCompatTextView settingsEditAccount,
      @NonNull RelativeLayout settingsLayout, @NonNull LinearLayout settingsLink,
      @NonNull CustomAppCompatTextView settingsLinkFacebook,
      @NonNull CustomAppCompatTextView settingsLinkGoogle,
      @NonNull CustomAppCompatTextView settingsVipProgram) {
    this.rootView = rootView;
    this.settingsAccountHistory = settingsAccountHistory;
    this.settingsChangePassword = settingsChangePassword;
    this.settingsData = settingsData;
    this.settingsEditAccount = settingsEditAccount;
    this.settingsLayout = settingsLayout;
    this.settingsLink = settingsLink;
    this.settingsLinkFacebook = settingsLinkFacebook;
    this.settingsLinkGoogle = settingsLinkGoogle;
    this.settingsVipProgram = settingsVipProgram;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. Attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.settings_account_history;
      CustomAppCompatTextView settingsAccountHistory = rootView.findViewById(id);
      if (settingsAccountHistory == null) {
        break missingId;
      }

      id = R.id.settings_change_password;
      CustomAppCompatTextView settingsChangePassword = rootView.findViewById(id);
      if (settingsChangePassword == null) {
        break missingId;
      }

      id = R.id.settings_data;
      CustomAppCompatTextView settingsData = rootView.findViewById(id);
      if (settingsData == null) {
        break missingId;
      }

      id = R.id.settings_edit_account;
      CustomAppCompatTextView settingsEditAccount = rootView.findViewById(id);
      if (settingsEditAccount == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before settings_link and the later IDs are checked.
      RelativeLayout settingsLayout = (RelativeLayout) rootView;

      id = R.id.settings_link;
      LinearLayout settingsLink = rootView.findViewById(id);
      if (settingsLink == null) {
        break missingId;
      }

      id = R.id.settings_link_facebook;
      CustomAppCompatTextView settingsLinkFacebook = rootView.findViewById(id);
      if (settingsLinkFacebook == null) {
        break missingId;
      }

      id = R.id.settings_link_google;
      CustomAppCompatTextView settingsLinkGoogle = rootView.findViewById(id);
      if (settingsLinkGoogle == null) {
        break missingId;
      }

      id = R.id.settings_vip_program;
      CustomAppCompatTextView settingsVipProgram = rootView.findViewById(id);
      if (settingsVipProgram == null) {
        break missingId;
      }

      // The root is cast twice here, and both arguments refer to the one view.
      return new SettingsButtonsBinding((RelativeLayout) rootView, settingsAccountHistory,
          settingsChangePassword, settingsData, settingsEditAccount, settingsLayout, settingsLink,
          settingsLinkFacebook, settingsLinkGoogle, settingsVipProgram);
    }
    // For example, if settings_data is absent, the first two lookups succeed, the third breaks
    // out, and the message names id/settings_data; the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
