/*
 * Binds the views of the activity_two_factor_authentication layout, with inputs and controls for a
 * phone number and an SMS code, to typed final fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required id in order and builds the binding only when all
 * fourteen are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomCheckBox;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

/**
 * The root is a LinearLayout, and every field except it is public and final, set once by the
 * private constructor.
 */
public final class ActivityTwoFactorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public final TextView codeError;

  /**
   * phoneNumber and confirmPhoneNumber are bound as two separate CustomEditText fields; nothing in
   * this class compares their contents.
   */
  @NonNull
  public final CustomEditText confirmPhoneNumber;

  @NonNull
  public final CustomEditText phoneNumber;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final CustomAppCompatTextView phoneNumberHeader;

  @NonNull
  public final LinearLayout phoneNumberViewContainer;

  @NonNull
  public final CustomTextView resendCode;

  @NonNull
  public final CustomCheckBox savePhoneCheckbox;

  @NonNull
  public final CustomEditText smsCode;

  @NonNull
  public final LinearLayout smsCodeViewContainer;

  @NonNull
  public final CustomTextView smsSkip;

  @NonNull
  public final CustomAppCompatTextView submitPhoneNumber;

  @NonNull
  public final CustomAppCompatTextView submitSmsCode;

  /**
   * Only bind calls this, after checking each argument, so every field is non-null.
   */
  private ActivityTwoFactorAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull NewActionBar actionBar, @NonNull TextView codeError,
      @NonNull CustomEditText confirmPhoneNumber, @NonNull CustomEditText phoneNumber,
      @NonNull TextView phoneNumberError, @NonNull CustomAppCompatTextView phoneNumberHeader,
      @NonNull LinearLayout phoneNumberViewContainer, @NonNull CustomTextView resendCode,
      @NonNull CustomCheckBox savePhoneCheckbox, @NonNull CustomEditText smsCode,
      @NonNull LinearLayout smsCodeViewContainer, @NonNull CustomTextView smsSkip,
      @NonNull CustomAppCompatTextView submitPhoneNumber,
      @NonNull CustomAppCompatTextView submitSmsCode) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.codeError = codeError;
    this.confirmPhoneNumber = confirmPhoneNumber;
    this.phoneNumber = phoneNumber;
    this.phoneNumberError = phoneNumberError;
    this.phoneNumberHeader = phoneNumberHeader;
    this.phoneNumberViewContainer = phoneNumberViewContainer;
    this.resendCode = resendCode;
    this.savePhoneCheckbox = savePhoneCheckbox;
    this.smsCode = smsCode;
    this.smsCodeViewContainer = smsCodeViewContainer;
    this.smsSkip = smsSkip;
    this.submitPhoneNumber = submitPhoneNumber;
    this.submitSmsCode = submitSmsCode;
  }

  /**
   * Returns the root that bind cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise the addView call fails.
   */
  @NonNull
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is always left to the check below.
    View root = inflater.inflate(R.layout.activity_two_factor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup path with callers that inflate the layout themselves.
    return bind(root);
  }

  /**
   * Needs a LinearLayout root from this layout; any other root class fails at the cast in the
   * return.
   */
  @NonNull
  public static ActivityTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return to the throw, with id left at the failing
    // lookup.
    missingId: {
      // Lookups run in field order; for example, if phone_number is the first absent view, id ends
      // as R.id.phone_number and the message names it, in the form package:id/phone_number.
      id = R.id.action_bar;
      NewActionBar actionBar = (NewActionBar) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.code_error;
      TextView codeError = (TextView) rootView.findViewById(id);
      if (codeError == null) {
        break missingId;
      }

      id = R.id.confirm_phone_number;
      CustomEditText confirmPhoneNumber = (CustomEditText) rootView.findViewById(id);
      if (confirmPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number;
      CustomEditText phoneNumber = (CustomEditText) rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_error;
      TextView phoneNumberError = (TextView) rootView.findViewById(id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.phone_number_header;
      CustomAppCompatTextView phoneNumberHeader = (CustomAppCompatTextView) rootView.findViewById(id);
      if (phoneNumberHeader == null) {
        break missingId;
      }

      id = R.id.phone_number_view_container;
      LinearLayout phoneNumberViewContainer = (LinearLayout) rootView.findViewById(id);
      if (phoneNumberViewContainer == null) {
        break missingId;
      }

      id = R.id.resend_code;
      CustomTextView resendCode = (CustomTextView) rootView.findViewById(id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.save_phone_checkbox;
      CustomCheckBox savePhoneCheckbox = (CustomCheckBox) rootView.findViewById(id);
      if (savePhoneCheckbox == null) {
        break missingId;
      }

      id = R.id.sms_code;
      CustomEditText smsCode = (CustomEditText) rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.sms_code_view_container;
      LinearLayout smsCodeViewContainer = (LinearLayout) rootView.findViewById(id);
      if (smsCodeViewContainer == null) {
        break missingId;
      }

      id = R.id.sms_skip;
      CustomTextView smsSkip = (CustomTextView) rootView.findViewById(id);
      if (smsSkip == null) {
        break missingId;
      }

      id = R.id.submit_phone_number;
      CustomAppCompatTextView submitPhoneNumber = (CustomAppCompatTextView) rootView.findViewById(id);
      if (submitPhoneNumber == null) {
        break missingId;
      }

      id = R.id.submit_sms_code;
      CustomAppCompatTextView submitSmsCode = (CustomAppCompatTextView) rootView.findViewById(id);
      if (submitSmsCode == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups are non-null.
      return new ActivityTwoFactorAuthenticationBinding((LinearLayout) rootView, actionBar,
          codeError, confirmPhoneNumber, phoneNumber, phoneNumberError, phoneNumberHeader,
          phoneNumberViewContainer, resendCode, savePhoneCheckbox, smsCode, smsCodeViewContainer,
          smsSkip, submitPhoneNumber, submitSmsCode);
    }
    // The lookup uses the root's own Resources, so the name resolves against the resources the
    // root was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
