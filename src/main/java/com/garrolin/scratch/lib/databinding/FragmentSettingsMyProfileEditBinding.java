/*
 * Binds the views of the fragment_settings_my_profile_edit layout into a holder of typed, final,
 * non-null fields. The root must be a ConstraintLayout. The inflate overloads inflate that layout,
 * optionally attach it to a parent, and then hand the root to bind. bind looks up each required
 * view by id and builds the binding only when every lookup succeeds. Otherwise it throws, naming
 * the first id that was not found. The holder only keeps view references and never changes them
 * after construction.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.garrolin.scratch.lib.R;

public final class FragmentSettingsMyProfileEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given root to ConstraintLayout, so a layout whose
   * root has another type fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once, in the constructor. That constructor runs only after bind has
   * found all the views, so none of these fields is ever null on a built binding.
   */
  @NonNull
  public final ConstraintLayout dobContainer;

  @NonNull
  public final ConstraintLayout fNameContainer;

  @NonNull
  public final ConstraintLayout genderContainer;

  /**
   * The four Guideline views are looked up and null-checked like any other view. Removing one of
   * them from the layout makes bind throw, even if no caller reads the field.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout lNameContainer;

  @NonNull
  public final ImageView myProfileImageView;

  @NonNull
  public final CustomAppCompatTextView seDob;

  @NonNull
  public final ImageView seDobEditCheckmark;

  @NonNull
  public final CustomEditText seDobNameEdit;

  @NonNull
  public final CustomAppCompatTextView seErrorMessage;

  @NonNull
  public final CustomAppCompatTextView seFirstName;

  @NonNull
  public final CustomEditText seFirstNameEdit;

  @NonNull
  public final ImageView seFirstNameEditCheckmark;

  @NonNull
  public final CustomAppCompatTextView seGender;

  @NonNull
  public final CustomAppCompatTextView seLastName;

  @NonNull
  public final CustomEditText seLastNameEdit;

  @NonNull
  public final ImageView seLastNameEditCheckmark;

  @NonNull
  public final FrameLayout settingsSaveBtn;

  /**
   * The Spinner is found by its own id, not reached through spinnerGenderGroupEditContainer. The
   * two lookups are independent, and each one must succeed.
   */
  @NonNull
  public final Spinner spinnerGenderGroupEdit;

  @NonNull
  public final RelativeLayout spinnerGenderGroupEditContainer;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores the
   * references without checking them and relies on bind to have rejected nulls.
   */
  private FragmentSettingsMyProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dobContainer, @NonNull ConstraintLayout fNameContainer,
      @NonNull ConstraintLayout genderContainer, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout lNameContainer, @NonNull ImageView myProfileImageView,
      @NonNull CustomAppCompatTextView seDob, @NonNull ImageView seDobEditCheckmark,
      @NonNull CustomEditText seDobNameEdit, @NonNull CustomAppCompatTextView seErrorMessage,
      @NonNull CustomAppCompatTextView seFirstName, @NonNull CustomEditText seFirstNameEdit,
      @NonNull ImageView seFirstNameEditCheckmark, @NonNull CustomAppCompatTextView seGender,
      @NonNull CustomAppCompatTextView seLastName, @NonNull CustomEditText seLastNameEdit,
      @NonNull ImageView seLastNameEditCheckmark, @NonNull FrameLayout settingsSaveBtn,
      @NonNull Spinner spinnerGenderGroupEdit,
      @NonNull RelativeLayout spinnerGenderGroupEditContainer) {
    this.rootView = rootView;
    this.dobContainer = dobContainer;
    this.fNameContainer = fNameContainer;
    this.genderContainer = genderContainer;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.lNameContainer = lNameContainer;
    this.myProfileImageView = myProfileImageView;
    this.seDob = seDob;
    this.seDobEditCheckmark = seDobEditCheckmark;
    this.seDobNameEdit = seDobNameEdit;
    this.seErrorMessage = seErrorMessage;
    this.seFirstName = seFirstName;
    this.seFirstNameEdit = seFirstNameEdit;
    this.seFirstNameEditCheckmark = seFirstNameEditCheckmark;
    this.seGender = seGender;
    this.seLastName = seLastName;
    this.seLastNameEdit = seLastNameEdit;
    this.seLastNameEditCheckmark = seLastNameEditCheckmark;
    this.settingsSaveBtn = settingsSaveBtn;
    this.spinnerGenderGroupEdit = spinnerGenderGroupEdit;
    this.spinnerGenderGroupEditContainer = spinnerGenderGroupEditContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind. The narrowed ConstraintLayout return
    // type lets callers use it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMyProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot derive layout params for the root, and nothing is
    // attached. The caller has to add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMyProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // the parent while still returning the layout root rather than the parent. Attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.fragment_settings_my_profile_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
      // case.
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are already in the parent when bind looks
    // them up.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMyProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and all of its descendants, so a required view may sit at any
    // depth. A view found under the right id but of a different class fails at its assignment with
    // a ClassCastException and is not reported through this block.
    missingId: {
      // Example trace: if dob_container is present but fName_container is absent, the second check
      // breaks out while id still equals R.id.fName_container, and none of the later lookups run.
      id = R.id.dob_container;
      ConstraintLayout dobContainer = rootView.findViewById(id);
      if (dobContainer == null) {
        break missingId;
      }

      id = R.id.fName_container;
      ConstraintLayout fNameContainer = rootView.findViewById(id);
      if (fNameContainer == null) {
        break missingId;
      }

      id = R.id.gender_container;
      ConstraintLayout genderContainer = rootView.findViewById(id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.lName_container;
      ConstraintLayout lNameContainer = rootView.findViewById(id);
      if (lNameContainer == null) {
        break missingId;
      }

      id = R.id.my_profile_image_view;
      ImageView myProfileImageView = rootView.findViewById(id);
      if (myProfileImageView == null) {
        break missingId;
      }

      id = R.id.se_dob;
      CustomAppCompatTextView seDob = rootView.findViewById(id);
      if (seDob == null) {
        break missingId;
      }

      id = R.id.se_dob_edit_checkmark;
      ImageView seDobEditCheckmark = rootView.findViewById(id);
      if (seDobEditCheckmark == null) {
        break missingId;
      }

      id = R.id.se_dob_name_edit;
      CustomEditText seDobNameEdit = rootView.findViewById(id);
      if (seDobNameEdit == null) {
        break missingId;
      }

      id = R.id.se_error_message;
      CustomAppCompatTextView seErrorMessage = rootView.findViewById(id);
      if (seErrorMessage == null) {
        break missingId;
      }

      id = R.id.se_first_name;
      CustomAppCompatTextView seFirstName = rootView.findViewById(id);
      if (seFirstName == null) {
        break missingId;
      }

      id = R.id.se_first_name_edit;
      CustomEditText seFirstNameEdit = rootView.findViewById(id);
      if (seFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.se_first_name_edit_checkmark;
      ImageView seFirstNameEditCheckmark = rootView.findViewById(id);
      if (seFirstNameEditCheckmark == null) {
        break missingId;
      }

      id = R.id.se_gender;
      CustomAppCompatTextView seGender = rootView.findViewById(id);
      if (seGender == null) {
        break missingId;
      }

      id = R.id.se_last_name;
      CustomAppCompatTextView seLastName = rootView.findViewById(id);
      if (seLastName == null) {
        break missingId;
      }

      id = R.id.se_last_name_edit;
      CustomEditText seLastNameEdit = rootView.findViewById(id);
      if (seLastNameEdit == null) {
        break missingId;
      }

      id = R.id.se_last_name_edit_checkmark;
      ImageView seLastNameEditCheckmark = rootView.findViewById(id);
      if (seLastNameEditCheckmark == null) {
        break missingId;
      }

      id = R.id.settings_save_btn;
      FrameLayout settingsSaveBtn = rootView.findViewById(id);
      if (settingsSaveBtn == null) {
        break missingId;
      }

      id = R.id.spinner_gender_group_edit;
      Spinner spinnerGenderGroupEdit = rootView.findViewById(id);
      if (spinnerGenderGroupEdit == null) {
        break missingId;
      }

      id = R.id.spinner_gender_group_edit_container;
      RelativeLayout spinnerGenderGroupEditContainer = rootView.findViewById(id);
      if (spinnerGenderGroupEditContainer == null) {
        break missingId;
      }

      // Reached only when all the checks pass. The cast is the last check, and it requires the
      // root itself to be a ConstraintLayout.
      return new FragmentSettingsMyProfileEditBinding((ConstraintLayout) rootView, dobContainer,
          fNameContainer, genderContainer, guideline1, guideline2, guideline3, guideline4,
          lNameContainer, myProfileImageView, seDob, seDobEditCheckmark, seDobNameEdit,
          seErrorMessage, seFirstName, seFirstNameEdit, seFirstNameEditCheckmark, seGender,
          seLastName, seLastNameEdit, seLastNameEditCheckmark, settingsSaveBtn, spinnerGenderGroupEdit,
          spinnerGenderGroupEditContainer);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing se_gender appears in
    // the message as its package prefix followed by ":id/se_gender".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates out of both inflate overloads, so a binding with
    // missing views is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
