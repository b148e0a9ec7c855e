/*
 * Holds direct references to twelve views inside one inflated fb_registration_container tree,
 * whose root must be a RelativeLayout. Each inflate overload inflates the layout and passes the
 * root to bind. Bind resolves the views by ID in a fixed sequence and builds the instance through
 * the private constructor only when every view was found. The first missing view stops the
 * sequence and raises a NullPointerException naming that view's resource. The object keeps no
 * other state, and all of its fields are final.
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

public final class FbRegistrationContainerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot hands it back for placing the whole
   * tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a descendant located by its own ID and assigned once in the constructor.
   */
  @NonNull
  public final CustomEditText fbRegistrationBirthday;

  @NonNull
  public final CustomTextView fbRegistrationBirthdayError;

  @NonNull
  public final TextView fbRegistrationCreateAccount;

  @NonNull
  public final CustomEditText fbRegistrationEmail;

  @NonNull
  public final CustomTextView fbRegistrationEmailError;

  @NonNull
  public final TextView fbRegistrationErrorMessage;

  @NonNull
  public final CustomEditText fbRegistrationFirst;

  @NonNull
  public final CustomTextView fbRegistrationFirstError;

  @NonNull
  public final CustomAppCompatTextView fbRegistrationGender;

  @NonNull
  public final CustomTextView fbRegistrationGenderError;

  @NonNull
  public final CustomEditText fbRegistrationLast;

  @NonNull
  public final CustomTextView fbRegistrationLastError;

  /**
   * Private, so only bind creates instances, and it does so only after every view was found.
   */
  private FbRegistrationContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText fbRegistrationBirthday,
      @NonNull CustomTextView fbRegistrationBirthdayError,
      @NonNull TextView fbRegistrationCreateAccount, @NonNull CustomEditText fbRegistrationEmail,
      @NonNull CustomTextView fbRegistrationEmailError,
      @NonNull TextView fbRegistrationErrorMessage, @NonNull CustomEditText fbRegistrationFirst,
      @NonNull CustomTextView fbRegistrationFirstError,
      @NonNull CustomAppCompatTextView fbRegistrationGender,
      @NonNull CustomTextView fbRegistrationGenderError, @NonNull CustomEditText fbRegistrationLast,
      @NonNull CustomTextView fbRegistrationLastError) {
    this.rootView = rootView;
    this.fbRegistrationBirthday = fbRegistrationBirthday;
    this.fbRegistrationBirthdayError = fbRegistrationBirthdayError;
    this.fbRegistrationCreateAccount = fbRegistrationCreateAccount;
    this.fbRegistrationEmail = fbRegistrationEmail;
    this.fbRegistrationEmailError = fbRegistrationEmailError;
    this.fbRegistrationErrorMessage = fbRegistrationErrorMessage;
    this.fbRegistrationFirst = fbRegistrationFirst;
    this.fbRegistrationFirstError = fbRegistrationFirstError;
    this.fbRegistrationGender = fbRegistrationGender;
    this.fbRegistrationGenderError = fbRegistrationGenderError;
    this.fbRegistrationLast = fbRegistrationLast;
    this.fbRegistrationLastError = fbRegistrationLastError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and left unattached; the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static FbRegistrationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false lets a non-null parent supply layout params without attaching. The
   * root is added explicitly only when attachToParent is true, so that case needs a non-null
   * parent. Since addView precedes bind, the view stays in the parent even if bind then throws.
   */
  @NonNull
  public static FbRegistrationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_registration_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below. If fb_registration_birthday and fb_registration_birthday_error
   * exist but fb_registration_create_account does not, id is left at
   * R.id.fb_registration_create_account and the exception names it. A view of an incompatible
   * class under a looked-up ID throws ClassCastException at its assignment.
   */
  @NonNull
  public static FbRegistrationContainerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.fb_registration_birthday;
      CustomEditText fbRegistrationBirthday = rootView.findViewById(id);
      if (fbRegistrationBirthday == null) {
        break missingId;
      }

      id = R.id.fb_registration_birthday_error;
      CustomTextView fbRegistrationBirthdayError = rootView.findViewById(id);
      if (fbRegistrationBirthdayError == null) {
        break missingId;
      }

      // Declared as a plain TextView, so any TextView subclass under this ID is accepted, unlike
      // the fields typed with the custom view classes.
      id = R.id.fb_registration_create_account;
      TextView fbRegistrationCreateAccount = rootView.findViewById(id);
      if (fbRegistrationCreateAccount == null) {
        break missingId;
      }

      id = R.id.fb_registration_email;
      CustomEditText fbRegistrationEmail = rootView.findViewById(id);
      if (fbRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.fb_registration_email_error;
      CustomTextView fbRegistrationEmailError = rootView.findViewById(id);
      if (fbRegistrationEmailError == null) {
        break missingId;
      }

      id = R.id.fb_registration_error_message;
      TextView fbRegistrationErrorMessage = rootView.findViewById(id);
      if (fbRegistrationErrorMessage == null) {
        break missingId;
      }

      id = R.id.fb_registration_first;
      CustomEditText fbRegistrationFirst = rootView.findViewById(id);
      if (fbRegistrationFirst == null) {
        break missingId;
      }

      id = R.id.fb_registration_first_error;
      CustomTextView fbRegistrationFirstError = rootView.findViewById(id);
      if (fbRegistrationFirstError == null) {
        break missingId;
      }

      id = R.id.fb_registration_gender;
      CustomAppCompatTextView fbRegistrationGender = rootView.findViewById(id);
      if (fbRegistrationGender == null) {
        break missingId;
      }

      id = R.id.fb_registration_gender_error;
      CustomTextView fbRegistrationGenderError = rootView.findViewById(id);
      if (fbRegistrationGenderError == null) {
        break missingId;
      }

      id = R.id.fb_registration_last;
      CustomEditText fbRegistrationLast = rootView.findViewById(id);
      if (fbRegistrationLast == null) {
        break missingId;
      }

      id = R.id.fb_registration_last_error;
      CustomTextView fbRegistrationLastError = rootView.findViewById(id);
      if (fbRegistrationLastError == null) {
        break missingId;
      }

      // Runs only when all twelve views were found; rootView itself must be a RelativeLayout or
      // the cast fails.
      return new FbRegistrationContainerBinding((RelativeLayout) rootView, fbRegistrationBirthday,
          fbRegistrationBirthdayError, fbRegistrationCreateAccount, fbRegistrationEmail,
          fbRegistrationEmailError, fbRegistrationErrorMessage, fbRegistrationFirst,
          fbRegistrationFirstError, fbRegistrationGender, fbRegistrationGenderError,
          fbRegistrationLast, fbRegistrationLastError);
    }
    // getResourceName gives the package:type/name form of the ID for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
