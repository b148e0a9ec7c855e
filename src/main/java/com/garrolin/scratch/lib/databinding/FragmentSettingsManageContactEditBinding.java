/*
 * Holds a direct reference to every view in the contact-editing settings layout so that callers
 * avoid repeated id lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each of the 33 child views by id and passes them to the private constructor.
 * If any lookup fails, bind throws a NullPointerException that names the first missing id, so a
 * binding that is returned has every field non-null. The fields are final and set once, so later
 * changes to the view tree are not reflected in an existing binding.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.garrolin.scratch.lib.R;

/**
 * Apart from getRoot, the ViewBinding contract is met only through the public final fields, which
 * bind has already checked against null.
 */
public final class FragmentSettingsManageContactEditBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to ConstraintLayout, not a child of it; getRoot is
   * its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six Guideline fields are ConstraintLayout positioning helpers that draw nothing. They are
   * still required, so removing one from the layout makes bind throw even if no code reads the
   * field.
   */
  @NonNull
  public final Guideline guidelineMce;

  @NonNull
  public final Guideline guidelineMce2;

  @NonNull
  public final Guideline guidelineMce3;

  @NonNull
  public final Guideline guidelineMce4;

  @NonNull
  public final Guideline guidelineMce5;

  @NonNull
  public final Guideline guidelineMce6;

  /**
   * The address, city, email, phone and zip groups are each declared as a ConstraintLayout
   * container, a CustomEditText input and a CustomAppCompatTextView label. The state group differs
   * only in using a Spinner input. Adding or removing a group means changing the fields, the
   * constructor and bind together.
   */
  @NonNull
  public final ConstraintLayout mceAddress1Container;

  @NonNull
  public final CustomEditText mceAddress1Edit;

  @NonNull
  public final CustomAppCompatTextView mceAddress1TextView;

  @NonNull
  public final ConstraintLayout mceAddress2Container;

  @NonNull
  public final CustomEditText mceAddress2Edit;

  @NonNull
  public final CustomAppCompatTextView mceAddress2TextView;

  @NonNull
  public final ConstraintLayout mceCityContainer;

  @NonNull
  public final CustomEditText mceCityEdit;

  @NonNull
  public final CustomAppCompatTextView mceCityTextView;

  @NonNull
  public final ImageView mceDropdownList;

  @NonNull
  public final ConstraintLayout mceEmailContainer;

  @NonNull
  public final CustomEditText mceEmailEdit;

  @NonNull
  public final CustomAppCompatTextView mceEmailTextView;

  /**
   * This is a single text view for the whole screen rather than one per input group.
   */
  @NonNull
  public final CustomAppCompatTextView mceErrorMessage;

  @NonNull
  public final ConstraintLayout mcePhoneContainer;

  @NonNull
  public final CustomEditText mcePhoneEdit;

  @NonNull
  public final CustomAppCompatTextView mcePhoneTextView;

  @NonNull
  public final ImageView mceQuestion1;

  @NonNull
  public final ImageView mceQuestion2;

  @NonNull
  public final ConstraintLayout mceStateContainer;

  /**
   * Unlike the other inputs this is a Spinner, not a CustomEditText, so its value comes from the
   * Spinner's selection rather than from edited text.
   */
  @NonNull
  public final Spinner mceStateSpinnerEdit;

  @NonNull
  public final CustomAppCompatTextView mceStateTextView;

  @NonNull
  public final ConstraintLayout mceZipContainer;

  @NonNull
  public final CustomEditText mceZipcodeEdit;

  @NonNull
  public final ImageView mceZipcodeEditCheckmark;

  @NonNull
  public final CustomAppCompatTextView mceZipcodeTextView;

  /**
   * Typed as a FrameLayout rather than a Button, so click handling is attached to the container
   * view itself.
   */
  @NonNull
  public final FrameLayout settingsMceSaveBtn;

  /**
   * Private, so bind is the only way to create an instance; the constructor only stores arguments
   * that bind has already null-checked and does no checks of its own.
   */
  private FragmentSettingsManageContactEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineMce, @NonNull Guideline guidelineMce2,
      @NonNull Guideline guidelineMce3, @NonNull Guideline guidelineMce4,
      @NonNull Guideline guidelineMce5, @NonNull Guideline guidelineMce6,
      @NonNull ConstraintLayout mceAddress1Container, @NonNull CustomEditText mceAddress1Edit,
      @NonNull CustomAppCompatTextView mceAddress1TextView,
      @NonNull ConstraintLayout mceAddress2Container, @NonNull CustomEditText mceAddress2Edit,
      @NonNull CustomAppCompatTextView mceAddress2TextView,
      @NonNull ConstraintLayout mceCityContainer, @NonNull CustomEditText mceCityEdit,
      @NonNull CustomAppCompatTextView mceCityTextView, @NonNull ImageView mceDropdownList,
      @NonNull ConstraintLayout mceEmailContainer, @NonNull CustomEditText mceEmailEdit,
      @NonNull CustomAppCompatTextView mceEmailTextView,
      @NonNull CustomAppCompatTextView mceErrorMessage,
      @NonNull ConstraintLayout mcePhoneContainer, @NonNull CustomEditText mcePhoneEdit,
      @NonNull CustomAppCompatTextView mcePhoneTextView, @NonNull ImageView mceQuestion1,
      @NonNull ImageView mceQuestion2, @NonNull ConstraintLayout mceStateContainer,
      @NonNull Spinner mceStateSpinnerEdit, @NonNull CustomAppCompatTextView mceStateTextView,
      @NonNull ConstraintLayout mceZipContainer, @NonNull CustomEditText mceZipcodeEdit,
      @NonNull ImageView mceZipcodeEditCheckmark,
      @NonNull CustomAppCompatTextView mceZipcodeTextView,
      @NonNull FrameLayout settingsMceSaveBtn) {
    this.rootView = rootView;
    this.guidelineMce = guidelineMce;
    this.guidelineMce2 = guidelineMce2;
    this.guidelineMce3 = guidelineMce3;
    this.guidelineMce4 = guidelineMce4;
    this.guidelineMce5 = guidelineMce5;
    this.guidelineMce6 = guidelineMce6;
    this.mceAddress1Container = mceAddress1Container;
    this.mceAddress1Edit = mceAddress1Edit;
    this.mceAddress1TextView = mceAddress1TextView;
    this.mceAddress2Container = mceAddress2Container;
    this.mceAddress2Edit = mceAddress2Edit;
    this.mceAddress2TextView = mceAddress2TextView;
    this.mceCityContainer = mceCityContainer;
    this.mceCityEdit = mceCityEdit;
    this.mceCityTextView = mceCityTextView;
    this.mceDropdownList = mceDropdownList;
    this.mceEmailContainer = mceEmailContainer;
    this.mceEmailEdit = mceEmailEdit;
    this.mceEmailTextView = mceEmailTextView;
    this.mceErrorMessage = mceErrorMessage;
    this.mcePhoneContainer = mcePhoneContainer;
    this.mcePhoneEdit = mcePhoneEdit;
    this.mcePhoneTextView = mcePhoneTextView;
    this.mceQuestion1 = mceQuestion1;
    this.mceQuestion2 = mceQuestion2;
    this.mceStateContainer = mceStateContainer;
    this.mceStateSpinnerEdit = mceStateSpinnerEdit;
    this.mceStateTextView = mceStateTextView;
    this.mceZipContainer = mceZipContainer;
    this.mceZipcodeEdit = mceZipcodeEdit;
    this.mceZipcodeEditCheckmark = mceZipcodeEditCheckmark;
    this.mceZipcodeTextView = mceZipcodeTextView;
    this.settingsMceSaveBtn = settingsMceSaveBtn;
  }

  /**
   * After the one-argument inflate this view has no parent, so the caller must attach it somewhere
   * before it is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The inflater then has no parent to build layout params from, so the root
   * element's layout attributes are not applied until the view is added to a container.
   */
  @NonNull
  public static FragmentSettingsManageContactEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand only when
   * attachToParent is true. Passing parent still lets the inflater build layout params for the
   * root that suit the parent's type. If attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSettingsManageContactEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_manage_contact_edit, parent, false);
    // Attachment happens before bind, so if bind throws for a missing id, the inflated view
    // remains a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate, and findViewById searches rootView and
   * all its descendants, so a view may sit at any depth. Lookups run in field order and stop at
   * the first null. For example, if only mce_city_edit is absent, the first thirteen lookups
   * succeed and id is left at R.id.mce_city_edit for the error message.
   */
  @NonNull
  public static FragmentSettingsManageContactEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.guideline_mce;
      Guideline guidelineMce = rootView.findViewById(id);
      if (guidelineMce == null) {
        break missingId;
      }

      id = R.id.guideline_mce2;
      Guideline guidelineMce2 = rootView.findViewById(id);
      if (guidelineMce2 == null) {
        break missingId;
      }

      id = R.id.guideline_mce3;
      Guideline guidelineMce3 = rootView.findViewById(id);
      if (guidelineMce3 == null) {
        break missingId;
      }

      id = R.id.guideline_mce4;
      Guideline guidelineMce4 = rootView.findViewById(id);
      if (guidelineMce4 == null) {
        break missingId;
      }

      id = R.id.guideline_mce5;
      Guideline guidelineMce5 = rootView.findViewById(id);
      if (guidelineMce5 == null) {
        break missingId;
      }

      id = R.id.guideline_mce6;
      Guideline guidelineMce6 = rootView.findViewById(id);
      if (guidelineMce6 == null) {
        break missingId;
      }

      id = R.id.mce_address1_container;
      ConstraintLayout mceAddress1Container = rootView.findViewById(id);
      if (mceAddress1Container == null) {
        break missingId;
      }

      id = R.id.mce_address1_edit;
      CustomEditText mceAddress1Edit = rootView.findViewById(id);
      if (mceAddress1Edit == null) {
        break missingId;
      }

      id = R.id.mce_address1_text_view;
      CustomAppCompatTextView mceAddress1TextView = rootView.findViewById(id);
      if (mceAddress1TextView == null) {
        break missingId;
      }

      id = R.id.mce_address2_container;
      ConstraintLayout mceAddress2Container = rootView.findViewById(id);
      if (mceAddress2Container == null) {
        break missingId;
      }

      id = R.id.mce_address2_edit;
      CustomEditText mceAddress2Edit = rootView.findViewById(id);
      if (mceAddress2Edit == null) {
        break missingId;
      }

      id = R.id.mce_address2_text_view;
      CustomAppCompatTextView mceAddress2TextView = rootView.findViewById(id);
      if (mceAddress2TextView == null) {
        break missingId;
      }

      id = R.id.mce_city_container;
      ConstraintLayout mceCityContainer = rootView.findViewById(id);
      if (mceCityContainer == null) {
        break missingId;
      }

      id = R.id.mce_city_edit;
      CustomEditText mceCityEdit = rootView.findViewById(id);
      if (mceCityEdit == null) {
        break missingId;
      }

      id = R.id.mce_city_text_view;
      CustomAppCompatTextView mceCityTextView = rootView.findViewById(id);
      if (mceCityTextView == null) {
        break missingId;
      }

      id = R.id.mce_dropdown_list;
      ImageView mceDropdownList = rootView.findViewById(id);
      if (mceDropdownList == null) {
        break missingId;
      }

      id = R.id.mce_email_container;
      ConstraintLayout mceEmailContainer = rootView.findViewById(id);
      if (mceEmailContainer == null) {
        break missingId;
      }

      id = R.id.mce_email_edit;
      CustomEditText mceEmailEdit = rootView.findViewById(id);
      if (mceEmailEdit == null) {
        break missingId;
      }

      id = R.id.mce_email_text_view;
      CustomAppCompatTextView mceEmailTextView = rootView.findViewById(id);
      if (mceEmailTextView == null) {
        break missingId;
      }

      id = R.id.mce_error_message;
      CustomAppCompatTextView mceErrorMessage = rootView.findViewById(id);
      if (mceErrorMessage == null) {
        break missingId;
      }

      id = R.id.mce_phone_container;
      ConstraintLayout mcePhoneContainer = rootView.findViewById(id);
      if (mcePhoneContainer == null) {
        break missingId;
      }

      id = R.id.mce_phone_edit;
      CustomEditText mcePhoneEdit = rootView.findViewById(id);
      if (mcePhoneEdit == null) {
        break missingId;
      }

      id = R.id.mce_phone_text_view;
      CustomAppCompatTextView mcePhoneTextView = rootView.findViewById(id);
      if (mcePhoneTextView == null) {
        break missingId;
      }

      id = R.id.mce_question1;
      ImageView mceQuestion1 = rootView.findViewById(id);
      if (mceQuestion1 == null) {
        break missingId;
      }

      id = R.id.mce_question2;
      ImageView mceQuestion2 = rootView.findViewById(id);
      if (mceQuestion2 == null) {
        break missingId;
      }

      id = R.id.mce_state_container;
      ConstraintLayout mceStateContainer = rootView.findViewById(id);
      if (mceStateContainer == null) {
        break missingId;
      }

      id = R.id.mce_state_spinner_edit;
      // findViewById casts to the declared type, so a view with this id that is not a Spinner
      // throws ClassCastException here instead of taking the missing-id path.
      Spinner mceStateSpinnerEdit = rootView.findViewById(id);
      if (mceStateSpinnerEdit == null) {
        break missingId;
      }

      id = R.id.mce_state_text_view;
      CustomAppCompatTextView mceStateTextView = rootView.findViewById(id);
      if (mceStateTextView == null) {
        break missingId;
      }

      id = R.id.mce_zip_container;
      ConstraintLayout mceZipContainer = rootView.findViewById(id);
      if (mceZipContainer == null) {
        break missingId;
      }

      id = R.id.mce_zipcode_edit;
      CustomEditText mceZipcodeEdit = rootView.findViewById(id);
      if (mceZipcodeEdit == null) {
        break missingId;
      }

      id = R.id.mce_zipcode_edit_checkmark;
      ImageView mceZipcodeEditCheckmark = rootView.findViewById(id);
      if (mceZipcodeEditCheckmark == null) {
        break missingId;
      }

      id = R.id.mce_zipcode_text_view;
      CustomAppCompatTextView mceZipcodeTextView = rootView.findViewById(id);
      if (mceZipcodeTextView == null) {
        break missingId;
      }

      id = R.id.settings_mce_save_btn;
      FrameLayout settingsMceSaveBtn = rootView.findViewById(id);
      if (settingsMceSaveBtn == null) {
        break missingId;
      }

      // Reached only after all 33 lookups return non-null. The cast still throws
      // ClassCastException if rootView itself is not a ConstraintLayout.
      return new FragmentSettingsManageContactEditBinding((ConstraintLayout) rootView,
          guidelineMce, guidelineMce2, guidelineMce3, guidelineMce4, guidelineMce5, guidelineMce6,
          mceAddress1Container, mceAddress1Edit, mceAddress1TextView, mceAddress2Container,
          mceAddress2Edit, mceAddress2TextView, mceCityContainer, mceCityEdit, mceCityTextView,
          mceDropdownList, mceEmailContainer, mceEmailEdit, mceEmailTextView, mceErrorMessage,
          mcePhoneContainer, mcePhoneEdit, mcePhoneTextView, mceQuestion1, mceQuestion2,
          mceStateContainer, mceStateSpinnerEdit, mceStateTextView, mceZipContainer, mceZipcodeEdit,
          mceZipcodeEditCheckmark, mceZipcodeTextView, settingsMceSaveBtn);
    }
    // getResourceName returns the qualified form package:id/entry, so the message identifies the
    // exact layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
