/*
 * Binds the views of the fragment_shipping_form layout, whose root is a LinearLayout, into final
 * typed fields. The inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up fifteen views by id in a fixed order and constructs the binding
 * only when all of them are found. Otherwise it throws, naming the first missing id. The field
 * types are mixed: the address, city and zip views are CustomEditText, while the email, name,
 * phone and state views are CustomTextView, so callers must use the API each type offers.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentShippingFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText shippingAddress1;

  @NonNull
  public final CustomEditText shippingAddress2;

  @NonNull
  public final CustomEditText shippingCity;

  /**
   * shippingEmail, shippingFirstName, shippingLastName, shippingPhone and shippingState are typed
   * as CustomTextView, not CustomEditText, so code that reads or edits them goes through that
   * class.
   */
  @NonNull
  public final CustomTextView shippingEmail;

  /**
   * Each ImageView ending in Question is a separate lookup from the text view beside it in the
   * field list. Either one being absent makes bind throw.
   */
  @NonNull
  public final ImageView shippingEmailQuestion;

  @NonNull
  public final CustomTextView shippingFirstName;

  @NonNull
  public final ImageView shippingFirstNameQuestion;

  @NonNull
  public final CustomTextView shippingLastName;

  @NonNull
  public final ImageView shippingLastNameQuestion;

  @NonNull
  public final CustomTextView shippingPhone;

  @NonNull
  public final ImageView shippingPhoneQuestion;

  @NonNull
  public final CustomTextView shippingState;

  @NonNull
  public final CustomEditText shippingZip;

  @NonNull
  public final CustomAppCompatTextView submitAddress;

  @NonNull
  public final CustomAppCompatTextView submitFeedback;

  private FragmentShippingFormBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText shippingAddress1, @NonNull CustomEditText shippingAddress2,
      @NonNull CustomEditText shippingCity, @NonNull CustomTextView shippingEmail,
      @NonNull ImageView shippingEmailQuestion, @NonNull CustomTextView shippingFirstName,
      @NonNull ImageView shippingFirstNameQuestion, @NonNull CustomTextView shippingLastName,
      @NonNull ImageView shippingLastNameQuestion, @NonNull CustomTextView shippingPhone,
      @NonNull ImageView shippingPhoneQuestion, @NonNull CustomTextView shippingState,
      @NonNull CustomEditText shippingZip, @NonNull CustomAppCompatTextView submitAddress,
      @NonNull CustomAppCompatTextView submitFeedback) {
    this.rootView = rootView;
    this.shippingAddress1 = shippingAddress1;
    this.shippingAddress2 = shippingAddress2;
    this.shippingCity = shippingCity;
    this.shippingEmail = shippingEmail;
    this.shippingEmailQuestion = shippingEmailQuestion;
    this.shippingFirstName = shippingFirstName;
    this.shippingFirstNameQuestion = shippingFirstNameQuestion;
    this.shippingLastName = shippingLastName;
    this.shippingLastNameQuestion = shippingLastNameQuestion;
    this.shippingPhone = shippingPhone;
    this.shippingPhoneQuestion = shippingPhoneQuestion;
    this.shippingState = shippingState;
    this.shippingZip = shippingZip;
    this.submitAddress = submitAddress;
    this.submitFeedback = submitFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentShippingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root and never the
    // parent. The parent is used only to derive layout params.
    View root = inflater.inflate(R.layout.fragment_shipping_form, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
      parent.addView(root);
    }
    // bind runs after the optional attach and sees the same view tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentShippingFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findViewById searches rootView and its descendants, so each required view may be nested
    // anywhere below the root. A view found under a listed id but of another class fails at its
    // assignment with a ClassCastException instead of reaching the missing-id path.
    missingId: {
      // Example trace: if shipping_address1 and shipping_address2 are present but shipping_city is
      // absent, the third check breaks out with id equal to R.id.shipping_city, and none of the
      // twelve later lookups run.
      id = R.id.shipping_address1;
      CustomEditText shippingAddress1 = rootView.findViewById(id);
      if (shippingAddress1 == null) {
        break missingId;
      }

      id = R.id.shipping_address2;
      CustomEditText shippingAddress2 = rootView.findViewById(id);
      if (shippingAddress2 == null) {
        break missingId;
      }

      id = R.id.shipping_city;
      CustomEditText shippingCity = rootView.findViewById(id);
      if (shippingCity == null) {
        break missingId;
      }

      id = R.id.shipping_email;
      CustomTextView shippingEmail = rootView.findViewById(id);
      if (shippingEmail == null) {
        break missingId;
      }

      id = R.id.shipping_email_question;
      ImageView shippingEmailQuestion = rootView.findViewById(id);
      if (shippingEmailQuestion == null) {
        break missingId;
      }

      id = R.id.shipping_first_name;
      CustomTextView shippingFirstName = rootView.findViewById(id);
      if (shippingFirstName == null) {
        break missingId;
      }

      id = R.id.shipping_first_name_question;
      ImageView shippingFirstNameQuestion = rootView.findViewById(id);
      if (shippingFirstNameQuestion == null) {
        break missingId;
      }

      id = R.id.shipping_last_name;
      CustomTextView shippingLastName = rootView.findViewById(id);
      if (shippingLastName == null) {
        break missingId;
      }

      id = R.id.shipping_last_name_question;
      ImageView shippingLastNameQuestion = rootView.findViewById(id);
      if (shippingLastNameQuestion == null) {
        break missingId;
      }

      id = R.id.shipping_phone;
      CustomTextView shippingPhone = rootView.findViewById(id);
      if (shippingPhone == null) {
        break missingId;
      }

      id = R.id.shipping_phone_question;
      ImageView shippingPhoneQuestion = rootView.findViewById(id);
      if (shippingPhoneQuestion == null) {
        break missingId;
      }

      id = R.id.shipping_state;
      CustomTextView shippingState = rootView.findViewById(id);
      if (shippingState == null) {
        break missingId;
      }

      id = R.id.shipping_zip;
      CustomEditText shippingZip = rootView.findViewById(id);
      if (shippingZip == null) {
        break missingId;
      }

      id = R.id.submit_address;
      CustomAppCompatTextView submitAddress = rootView.findViewById(id);
      if (submitAddress == null) {
        break missingId;
      }

      // submit_feedback is the last id checked, so the exception reports it only when all fourteen
      // earlier views were found.
      id = R.id.submit_feedback;
      CustomAppCompatTextView submitFeedback = rootView.findViewById(id);
      if (submitFeedback == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The LinearLayout cast is the final requirement
      // before construction.
      return new FragmentShippingFormBinding((LinearLayout) rootView, shippingAddress1,
          shippingAddress2, shippingCity, shippingEmail, shippingEmailQuestion, shippingFirstName,
          shippingFirstNameQuestion, shippingLastName, shippingLastNameQuestion, shippingPhone,
          shippingPhoneQuestion, shippingState, shippingZip, submitAddress, submitFeedback);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates through both inflate overloads, so no binding
    // object exists for a layout with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
