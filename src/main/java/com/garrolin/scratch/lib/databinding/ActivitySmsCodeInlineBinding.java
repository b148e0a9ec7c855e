/*
 * Binds the views of the activity_sms_code_inline layout (two phone-number inputs, an error text,
 * a skip control and a submit control) to typed, final fields under a LinearLayout root. The
 * inflate overloads inflate the layout and hand it to bind. bind looks up each required id in turn
 * and either returns a complete binding or throws NullPointerException naming the first id it
 * could not find. An instance only ever exists with every field filled.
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
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

public final class ActivitySmsCodeInlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText confirmPhoneNumber;

  @NonNull
  public final CustomEditText phoneNumber;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final CustomTextView smsSkip;

  @NonNull
  public final CustomAppCompatTextView submitSmsNumber;

  /**
   * The constructor is reachable only from bind, which passes each view only after checking it is
   * non-null.
   */
  private ActivitySmsCodeInlineBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText confirmPhoneNumber, @NonNull CustomEditText phoneNumber,
      @NonNull TextView phoneNumberError, @NonNull CustomTextView smsSkip,
      @NonNull CustomAppCompatTextView submitSmsNumber) {
    this.rootView = rootView;
    this.confirmPhoneNumber = confirmPhoneNumber;
    this.phoneNumber = phoneNumber;
    this.phoneNumberError = phoneNumberError;
    this.smsSkip = smsSkip;
    this.submitSmsNumber = submitSmsNumber;
  }

  /**
   * This returns the root as a LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCodeInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView fails.
   */
  @NonNull
  public static ActivitySmsCodeInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root even when a parent is given;
    // the parent then only provides layout params.
    View root = inflater.inflate(R.layout.activity_sms_code_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsCodeInlineBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first absent id, which is the only one
    // reported.
    missingId: {
      id = R.id.confirm_phone_number;
      // findViewById's result is cast unchecked, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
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

      id = R.id.sms_skip;
      CustomTextView smsSkip = (CustomTextView) rootView.findViewById(id);
      if (smsSkip == null) {
        break missingId;
      }

      id = R.id.submit_sms_number;
      CustomAppCompatTextView submitSmsNumber = (CustomAppCompatTextView) rootView.findViewById(id);
      if (submitSmsNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which requires the layout's top element to be one.
      return new ActivitySmsCodeInlineBinding((LinearLayout) rootView, confirmPhoneNumber,
          phoneNumber, phoneNumberError, smsSkip, submitSmsNumber);
    }
    // The id left over from the failed lookup is turned into its resource name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
