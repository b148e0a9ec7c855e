/*
 * Binds the fragment_settings layout, a ConstraintLayout root holding a nested
 * SettingsButtonsBinding and four CustomTextViews. inflate creates the tree and hands it to bind.
 * bind finds the layout_buttons container and builds the nested binding from it before it checks
 * the four text views. It then returns the combined object, or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a binding over the layout_buttons subtree, not a view, so its children are
   * reached through it.
   */
  @NonNull
  public final SettingsButtonsBinding layoutButtons;

  @NonNull
  public final CustomTextView pId;

  @NonNull
  public final CustomTextView settingsPrivacyPolicy;

  @NonNull
  public final CustomTextView settingsTermsAndConditions;

  @NonNull
  public final CustomTextView versionNumber;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsButtonsBinding layoutButtons, @NonNull CustomTextView pId,
      @NonNull CustomTextView settingsPrivacyPolicy,
      @NonNull CustomTextView settingsTermsAndConditions, @NonNull CustomTextView versionNumber) {
    this.rootView = rootView;
    this.layoutButtons = layoutButtons;
    this.pId = pId;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.settingsTermsAndConditions = settingsTermsAndConditions;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so that the root is added explicitly below and is the view passed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_buttons;
      // layout_buttons is fetched as a plain View because it is only used to build the nested
      // binding.
      View layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }
      // This runs before the text-view lookups, so any exception from SettingsButtonsBinding.bind
      // propagates out of this method before p_id is checked.
      SettingsButtonsBinding binding_layoutButtons = SettingsButtonsBinding.bind(layoutButtons);

      id = R.id.p_id;
      CustomTextView pId = rootView.findViewById(id);
      if (pId == null) {
        break missingId;
      }

      id = R.id.settings_privacy_policy;
      CustomTextView settingsPrivacyPolicy = rootView.findViewById(id);
      if (settingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.settings_terms_and_conditions;
      CustomTextView settingsTermsAndConditions = rootView.findViewById(id);
      if (settingsTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      CustomTextView versionNumber = rootView.findViewById(id);
      if (versionNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, binding_layoutButtons, pId,
          settingsPrivacyPolicy, settingsTermsAndConditions, versionNumber);
    }
    // If p_id is absent, id holds R.id.p_id, and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
