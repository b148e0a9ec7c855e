/*
 * Binds the password-reset screen's layout to typed, non-null view references. inflate builds the
 * tree from R.layout.activity_password_reset_inline and always passes its root to bind. bind looks
 * up nineteen child views by ID and either builds the binding or throws with the resource name of
 * the first one it cannot find. A caller that already has the inflated tree can call bind
 * directly. All lookups happen once, when the object is built, and the fields are final, so later
 * reads do no searching.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot.
 */
public final class ActivityPasswordResetInlineBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, whose return type
   * narrows the interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null in any instance, because bind never calls the constructor
   * unless every lookup returned a view.
   */
  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public final ImageView changePasswordQuestion;

  @NonNull
  public final LinearLayout condensedRules;

  @NonNull
  public final CustomEditText confirmNewPassword;

  @NonNull
  public final CustomEditText etConfirmPhoneNumber;

  @NonNull
  public final CustomEditText etPhoneNumber;

  @NonNull
  public final LinearLayout fullSizeRules;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomEditText newPassword;

  @NonNull
  public final LinearLayout passwordViewContainer;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final CustomAppCompatTextView phoneNumberHeader;

  @NonNull
  public final CustomTextView resendCode;

  @NonNull
  public final TextView resetPasswordError;

  @NonNull
  public final CustomEditText smsCode;

  @NonNull
  public final CustomTextView smsSkip;

  @NonNull
  public final LinearLayout smsViewContainer;

  @NonNull
  public final CustomAppCompatTextView submitResetPassword;

  @NonNull
  public final CustomAppCompatTextView submitSmsNumber;

  /**
   * The constructor is private, so an instance can only come from bind, directly or through
   * inflate, and bind has already checked every argument.
   */
  private ActivityPasswordResetInlineBinding(@NonNull LinearLayout rootView,
      @NonNull NewActionBar actionBar, @NonNull ImageView changePasswordQuestion,
      @NonNull LinearLayout condensedRules, @NonNull CustomEditText confirmNewPassword,
      @NonNull CustomEditText etConfirmPhoneNumber, @NonNull CustomEditText etPhoneNumber,
      @NonNull LinearLayout fullSizeRules, @NonNull ImageView logo,
      @NonNull CustomEditText newPassword, @NonNull LinearLayout passwordViewContainer,
      @NonNull TextView phoneNumberError, @NonNull CustomAppCompatTextView phoneNumberHeader,
      @NonNull CustomTextView resendCode, @NonNull TextView resetPasswordError,
      @NonNull CustomEditText smsCode, @NonNull CustomTextView smsSkip,
      @NonNull LinearLayout smsViewContainer,
      @NonNull CustomAppCompatTextView submitResetPassword,
      @NonNull CustomAppCompatTextView submitSmsNumber) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.changePasswordQuestion = changePasswordQuestion;
    this.condensedRules = condensedRules;
    this.confirmNewPassword = confirmNewPassword;
    this.etConfirmPhoneNumber = etConfirmPhoneNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.fullSizeRules = fullSizeRules;
    this.logo = logo;
    this.newPassword = newPassword;
    this.passwordViewContainer = passwordViewContainer;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberHeader = phoneNumberHeader;
    this.resendCode = resendCode;
    this.resetPasswordError = resetPasswordError;
    this.smsCode = smsCode;
    this.smsSkip = smsSkip;
    this.smsViewContainer = smsViewContainer;
    this.submitResetPassword = submitResetPassword;
    this.submitSmsNumber = submitSmsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent and no attach. The inflated root therefore gets no layout
   * params from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPasswordResetInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent here still lets the inflater build layout params that match the parent's type. When
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.activity_password_reset_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout without any of the required IDs fails
    // as soon as it is inflated.
    return bind(root);
  }

  /**
   * rootView may be any view whose descendants, or itself, carry the required IDs. The root must
   * also be a LinearLayout, or the cast in the final return throws ClassCastException, and that
   * happens only after all nineteen lookups have succeeded.
   */
  @NonNull
  public static ActivityPasswordResetInlineBinding bind(@NonNull View rootView) {
    // Looks up every required view; on the first one missing, leaves the block with its ID.
    int id;
    // id is reassigned before each lookup so that it still holds the failing ID after a break. For
    // example, if action_bar is found but change_password_question is not, id equals
    // R.id.change_password_question when control reaches the code after the block.
    missingId: {
      id = R.id.action_bar;
      // findViewById searches the root and all of its descendants, so each view may sit at any
      // depth in the layout.
      NewActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.change_password_question;
      ImageView changePasswordQuestion = rootView.findViewById(id);
      if (changePasswordQuestion == null) {
        break missingId;
      }

      id = R.id.condensed_rules;
      LinearLayout condensedRules = rootView.findViewById(id);
      if (condensedRules == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      CustomEditText confirmNewPassword = rootView.findViewById(id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_phone_number;
      CustomEditText etConfirmPhoneNumber = rootView.findViewById(id);
      if (etConfirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      CustomEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.full_size_rules;
      LinearLayout fullSizeRules = rootView.findViewById(id);
      if (fullSizeRules == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.new_password;
      CustomEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password_view_container;
      LinearLayout passwordViewContainer = rootView.findViewById(id);
      if (passwordViewContainer == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TextView phoneNumberError = rootView.findViewById(id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_header;
      CustomAppCompatTextView phoneNumberHeader = rootView.findViewById(id);
      if (phoneNumberHeader == null) {
        break missingId;
      }

      id = R.id.resend_code;
      CustomTextView resendCode = rootView.findViewById(id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.reset_password_error;
      TextView resetPasswordError = rootView.findViewById(id);
      if (resetPasswordError == null) {
        break missingId;
      }

      id = R.id.sms_code;
      CustomEditText smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.sms_skip;
      CustomTextView smsSkip = rootView.findViewById(id);
      if (smsSkip == null) {
        break missingId;
      }

      id = R.id.sms_view_container;
      LinearLayout smsViewContainer = rootView.findViewById(id);
      if (smsViewContainer == null) {
        break missingId;
      }

      id = R.id.submit_reset_password;
      CustomAppCompatTextView submitResetPassword = rootView.findViewById(id);
      if (submitResetPassword == null) {
        break missingId;
      }

      id = R.id.submit_sms_number;
      CustomAppCompatTextView submitSmsNumber = rootView.findViewById(id);
      if (submitSmsNumber == null) {
        break missingId;
      }

      // This line is reached only when no lookup broke out of the labelled block; any break skips
      // it and goes on to the throw below.
      return new ActivityPasswordResetInlineBinding((LinearLayout) rootView, actionBar,
          changePasswordQuestion, condensedRules, confirmNewPassword, etConfirmPhoneNumber,
          etPhoneNumber, fullSizeRules, logo, newPassword, passwordViewContainer,
          phoneNumberError, phoneNumberHeader, resendCode, resetPasswordError, smsCode, smsSkip,
          smsViewContainer, submitResetPassword, submitSmsNumber);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
