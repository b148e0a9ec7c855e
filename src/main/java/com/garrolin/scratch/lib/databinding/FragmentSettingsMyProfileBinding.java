/*
 * Keeps direct references to the views of the profile settings layout by inflating that layout and
 * looking up its 22 child views by id. Either inflate overload inflates the layout and passes the
 * root to bind. bind checks each id in turn and throws a NullPointerException that names the first
 * id it cannot find; only when every id is found does it call the private constructor. A returned
 * binding therefore has every field non-null, and because the fields are final they keep pointing
 * at the views found at bind time.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Instances come only from bind, directly or through inflate.
 */
public final class FragmentSettingsMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dobContainer;

  /**
   * Despite the name, this field is typed as CustomAppCompatTextView, as are firstNameEditText,
   * genderGroupEditText and lastNameEditText. Only the text-view API is available through them,
   * and the layout must declare a compatible type or bind throws ClassCastException.
   */
  @NonNull
  public final CustomAppCompatTextView dobNameEditText;

  @NonNull
  public final CustomAppCompatTextView dobTextView;

  /**
   * The four divider fields are typed only as View, so any view class in the layout satisfies the
   * lookup, but each one is still required.
   */
  @NonNull
  public final View editDividerDob;

  @NonNull
  public final View editDividerGender;

  @NonNull
  public final View editDividerLName;

  @NonNull
  public final View editDividerName;

  @NonNull
  public final ConstraintLayout fNameContainer;

  @NonNull
  public final CustomAppCompatTextView firstNameEditText;

  @NonNull
  public final CustomAppCompatTextView firstNameTextView;

  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final CustomAppCompatTextView genderGroupEditText;

  @NonNull
  public final CustomAppCompatTextView genderTextView;

  /**
   * These are layout-only ConstraintLayout guides that draw nothing, yet bind throws if one is
   * removed from the layout.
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
  public final CustomAppCompatTextView lastNameEditText;

  @NonNull
  public final CustomAppCompatTextView lastNameTextView;

  @NonNull
  public final ImageView myProfileImageView;

  @NonNull
  public final Button profileGotoNextStep;

  /**
   * Private, and it stores its arguments without checking them; bind has already confirmed that
   * each one is non-null.
   */
  private FragmentSettingsMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dobContainer,
      @NonNull CustomAppCompatTextView dobNameEditText,
      @NonNull CustomAppCompatTextView dobTextView, @NonNull View editDividerDob,
      @NonNull View editDividerGender, @NonNull View editDividerLName,
      @NonNull View editDividerName, @NonNull ConstraintLayout fNameContainer,
      @NonNull CustomAppCompatTextView firstNameEditText,
      @NonNull CustomAppCompatTextView firstNameTextView,
      @NonNull ConstraintLayout genderContainer,
      @NonNull CustomAppCompatTextView genderGroupEditText,
      @NonNull CustomAppCompatTextView genderTextView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout lNameContainer,
      @NonNull CustomAppCompatTextView lastNameEditText,
      @NonNull CustomAppCompatTextView lastNameTextView, @NonNull ImageView myProfileImageView,
      @NonNull Button profileGotoNextStep) {
    this.rootView = rootView;
    this.dobContainer = dobContainer;
    this.dobNameEditText = dobNameEditText;
    this.dobTextView = dobTextView;
    this.editDividerDob = editDividerDob;
    this.editDividerGender = editDividerGender;
    this.editDividerLName = editDividerLName;
    this.editDividerName = editDividerName;
    this.fNameContainer = fNameContainer;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTextView = firstNameTextView;
    this.genderContainer = genderContainer;
    this.genderGroupEditText = genderGroupEditText;
    this.genderTextView = genderTextView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.lNameContainer = lNameContainer;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextView = lastNameTextView;
    this.myProfileImageView = myProfileImageView;
    this.profileGotoNextStep = profileGotoNextStep;
  }

  /**
   * Returns the view given to bind itself. After the one-argument inflate this view has no parent
   * until the caller adds it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes have no parent to resolve against when
   * the view is inflated.
   */
  @NonNull
  public static FragmentSettingsMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so that it can build suitable layout params;
   * attaching is done by hand afterwards. If attachToParent is true, parent must not be null, or
   * addView throws.
   */
  @NonNull
  public static FragmentSettingsMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_my_profile, parent, false);
    // The view is added before bind runs, so a missing id leaves an already attached view behind
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if only gender_text_view
   * is missing, the first twelve lookups succeed, id stays at R.id.gender_text_view, and the
   * thrown message names that entry. A view whose type does not match its field throws
   * ClassCastException at the lookup instead.
   */
  @NonNull
  public static FragmentSettingsMyProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.dob_container;
      ConstraintLayout dobContainer = rootView.findViewById(id);
      if (dobContainer == null) {
        break missingId;
      }

      id = R.id.dob_name_edit_text;
      CustomAppCompatTextView dobNameEditText = rootView.findViewById(id);
      if (dobNameEditText == null) {
        break missingId;
      }

      id = R.id.dob_text_view;
      CustomAppCompatTextView dobTextView = rootView.findViewById(id);
      if (dobTextView == null) {
        break missingId;
      }

      id = R.id.edit_divider_dob;
      View editDividerDob = rootView.findViewById(id);
      if (editDividerDob == null) {
        break missingId;
      }

      id = R.id.edit_divider_gender;
      View editDividerGender = rootView.findViewById(id);
      if (editDividerGender == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so the mixed-case names here and in fName_container and
      // lName_container must match the layout exactly.
      id = R.id.edit_divider_lName;
      View editDividerLName = rootView.findViewById(id);
      if (editDividerLName == null) {
        break missingId;
      }

      id = R.id.edit_divider_name;
      View editDividerName = rootView.findViewById(id);
      if (editDividerName == null) {
        break missingId;
      }

      id = R.id.fName_container;
      ConstraintLayout fNameContainer = rootView.findViewById(id);
      if (fNameContainer == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      CustomAppCompatTextView firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_text_view;
      CustomAppCompatTextView firstNameTextView = rootView.findViewById(id);
      if (firstNameTextView == null) {
        break missingId;
      }

      id = R.id.gender_container;
      ConstraintLayout genderContainer = rootView.findViewById(id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.gender_group_edit_text;
      CustomAppCompatTextView genderGroupEditText = rootView.findViewById(id);
      if (genderGroupEditText == null) {
        break missingId;
      }

      id = R.id.gender_text_view;
      CustomAppCompatTextView genderTextView = rootView.findViewById(id);
      if (genderTextView == null) {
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

      id = R.id.last_name_edit_text;
      CustomAppCompatTextView lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_text_view;
      CustomAppCompatTextView lastNameTextView = rootView.findViewById(id);
      if (lastNameTextView == null) {
        break missingId;
      }

      id = R.id.my_profile_image_view;
      ImageView myProfileImageView = rootView.findViewById(id);
      if (myProfileImageView == null) {
        break missingId;
      }

      id = R.id.profile_goto_next_step;
      Button profileGotoNextStep = rootView.findViewById(id);
      if (profileGotoNextStep == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The root must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentSettingsMyProfileBinding((ConstraintLayout) rootView, dobContainer,
          dobNameEditText, dobTextView, editDividerDob, editDividerGender, editDividerLName,
          editDividerName, fNameContainer, firstNameEditText, firstNameTextView, genderContainer,
          genderGroupEditText, genderTextView, guideline1, guideline2, guideline3, guideline4,
          lNameContainer, lastNameEditText, lastNameTextView, myProfileImageView,
          profileGotoNextStep);
    }
    // getResourceName gives the package:id/entry form, so the message points to the exact layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
