/*
 * Collects the views of the gp_registration_container layout into one object: four CustomEditText
 * inputs, a CustomAppCompatTextView for gender, five CustomTextView error labels and two plain
 * TextViews. inflate builds the tree under a RelativeLayout root and calls bind. bind looks up the
 * twelve views by ID and hands them to the private constructor. Any missing view stops bind with a
 * NullPointerException carrying its resource name, so code holding a binding can use every field
 * without null checks.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

public final class GpRegistrationContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText gpRegistrationBirthday;

  @NonNull
  public final CustomTextView gpRegistrationBirthdayError;

  @NonNull
  public final TextView gpRegistrationCreateAccount;

  @NonNull
  public final CustomEditText gpRegistrationEmail;

  @NonNull
  public final CustomTextView gpRegistrationEmailError;

  @NonNull
  public final TextView gpRegistrationErrorMessage;

  @NonNull
  public final CustomEditText gpRegistrationFirst;

  @NonNull
  public final CustomTextView gpRegistrationFirstError;

  @NonNull
  public final CustomAppCompatTextView gpRegistrationGender;

  @NonNull
  public final CustomTextView gpRegistrationGenderError;

  @NonNull
  public final CustomEditText gpRegistrationLast;

  @NonNull
  public final CustomTextView gpRegistrationLastError;

  /**
   * Only bind calls this, after every argument has passed its null check; the fields are final, so
   * the binding keeps pointing at these exact views.
   */
  private GpRegistrationContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText gpRegistrationBirthday,
      @NonNull CustomTextView gpRegistrationBirthdayError,
      @NonNull TextView gpRegistrationCreateAccount, @NonNull CustomEditText gpRegistrationEmail,
      @NonNull CustomTextView gpRegistrationEmailError, @NonNull TextView gpRegistrationErrorMessage,
      @NonNull CustomEditText gpRegistrationFirst, @NonNull CustomTextView gpRegistrationFirstError,
      @NonNull CustomAppCompatTextView gpRegistrationGender,
      @NonNull CustomTextView gpRegistrationGenderError, @NonNull CustomEditText gpRegistrationLast,
      @NonNull CustomTextView gpRegistrationLastError) {
    this.rootView = rootView;
    this.gpRegistrationBirthday = gpRegistrationBirthday;
    this.gpRegistrationBirthdayError = gpRegistrationBirthdayError;
    this.gpRegistrationCreateAccount = gpRegistrationCreateAccount;
    this.gpRegistrationEmail = gpRegistrationEmail;
    this.gpRegistrationEmailError = gpRegistrationEmailError;
    this.gpRegistrationErrorMessage = gpRegistrationErrorMessage;
    this.gpRegistrationFirst = gpRegistrationFirst;
    this.gpRegistrationFirstError = gpRegistrationFirstError;
    this.gpRegistrationGender = gpRegistrationGender;
    this.gpRegistrationGenderError = gpRegistrationGenderError;
    this.gpRegistrationLast = gpRegistrationLast;
    this.gpRegistrationLastError = gpRegistrationLastError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpRegistrationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from any container;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpRegistrationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the form's own RelativeLayout, which
    // bind casts. With true, inflate would return the parent instead. Attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.gp_registration_container, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast before its null check, so a view with a matching ID but another class, for
   * example a plain TextView under gp_registration_gender, throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public static GpRegistrationContainerBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means a required view was not found; id holds its ID.
    int id;
    missingId: {
      // The twelve lookups run in alphabetical ID order. If both gp_registration_email_error and
      // gp_registration_last are missing, the message names gp_registration_email_error because it
      // is searched first, and nothing after it is looked up.
      id = R.id.gp_registration_birthday;
      CustomEditText gpRegistrationBirthday = (CustomEditText) rootView.findViewById(id);
      if (gpRegistrationBirthday == null) {
        break missingId;
      }

      id = R.id.gp_registration_birthday_error;
      CustomTextView gpRegistrationBirthdayError = (CustomTextView) rootView.findViewById(id);
      if (gpRegistrationBirthdayError == null) {
        break missingId;
      }

      id = R.id.gp_registration_create_account;
      TextView gpRegistrationCreateAccount = (TextView) rootView.findViewById(id);
      if (gpRegistrationCreateAccount == null) {
        break missingId;
      }

      id = R.id.gp_registration_email;
      CustomEditText gpRegistrationEmail = (CustomEditText) rootView.findViewById(id);
      if (gpRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.gp_registration_email_error;
      CustomTextView gpRegistrationEmailError = (CustomTextView) rootView.findViewById(id);
      if (gpRegistrationEmailError == null) {
        break missingId;
      }

      id = R.id.gp_registration_error_message;
      TextView gpRegistrationErrorMessage = (TextView) rootView.findViewById(id);
      if (gpRegistrationErrorMessage == null) {
        break missingId;
      }

      id = R.id.gp_registration_first;
      CustomEditText gpRegistrationFirst = (CustomEditText) rootView.findViewById(id);
      if (gpRegistrationFirst == null) {
        break missingId;
      }

      id = R.id.gp_registration_first_error;
      CustomTextView gpRegistrationFirstError = (CustomTextView) rootView.findViewById(id);
      if (gpRegistrationFirstError == null) {
        break missingId;
      }

      id = R.id.gp_registration_gender;
      CustomAppCompatTextView gpRegistrationGender = (CustomAppCompatTextView) rootView.findViewById(id);
      if (gpRegistrationGender == null) {
        break missingId;
      }

      id = R.id.gp_registration_gender_error;
      CustomTextView gpRegistrationGenderError = (CustomTextView) rootView.findViewById(id);
      if (gpRegistrationGenderError == null) {
        break missingId;
      }

      id = R.id.gp_registration_last;
      CustomEditText gpRegistrationLast = (CustomEditText) rootView.findViewById(id);
      if (gpRegistrationLast == null) {
        break missingId;
      }

      id = R.id.gp_registration_last_error;
      CustomTextView gpRegistrationLastError = (CustomTextView) rootView.findViewById(id);
      if (gpRegistrationLastError == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twelve lookups succeed; a different root
      // class fails here with ClassCastException.
      return new GpRegistrationContainerBinding((RelativeLayout) rootView, gpRegistrationBirthday,
          gpRegistrationBirthdayError, gpRegistrationCreateAccount, gpRegistrationEmail,
          gpRegistrationEmailError, gpRegistrationErrorMessage, gpRegistrationFirst,
          gpRegistrationFirstError, gpRegistrationGender, gpRegistrationGenderError,
          gpRegistrationLast, gpRegistrationLastError);
    }
    // getResourceName converts id into its package:type/entry name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
