/*
 * Binds the edit-account settings screen's views into one object with a typed final field for
 * each. inflate builds the layout's view tree, optionally adds it to a parent, and hands the root
 * to bind. bind looks up every required child by id in a fixed order and builds the binding only
 * if all of them are found; otherwise it throws with the name of the first id it could not find.
 * The private constructor sets every field once, so a binding holds exactly the views that bind
 * found.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

public final class SettingsEditAccountBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; bind casts the view it is given
   * to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public final CustomEditText editAccountBirthday;

  @NonNull
  public final CustomEditText editAccountEmail;

  @NonNull
  public final CustomEditText editAccountFirstName;

  @NonNull
  public final CustomTextView editAccountGender;

  @NonNull
  public final CustomEditText editAccountLastName;

  @NonNull
  public final CustomEditText editAccountPhone;

  @NonNull
  public final CustomAppCompatTextView editAccountSave;

  @NonNull
  public final CustomEditText editAccountShippingAddress1;

  @NonNull
  public final CustomEditText editAccountShippingAddress2;

  @NonNull
  public final CustomEditText editAccountShippingCity;

  @NonNull
  public final CustomTextView editAccountShippingState;

  @NonNull
  public final CustomEditText editAccountShippingZip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shippingAddressQuestion;

  @NonNull
  public final ImageView shippingPhoneQuestion;

  /**
   * Private, so the only way to get an instance in this class is through bind, which calls this
   * only after every lookup has returned a non-null view.
   */
  private SettingsEditAccountBinding(@NonNull LinearLayout rootView,
      @NonNull NewActionBar actionBar, @NonNull CustomEditText editAccountBirthday,
      @NonNull CustomEditText editAccountEmail, @NonNull CustomEditText editAccountFirstName,
      @NonNull CustomTextView editAccountGender, @NonNull CustomEditText editAccountLastName,
      @NonNull CustomEditText editAccountPhone, @NonNull CustomAppCompatTextView editAccountSave,
      @NonNull CustomEditText editAccountShippingAddress1,
      @NonNull CustomEditText editAccountShippingAddress2,
      @NonNull CustomEditText editAccountShippingCity,
      @NonNull CustomTextView editAccountShippingState,
      @NonNull CustomEditText editAccountShippingZip, @NonNull ScrollView scrollView,
      @NonNull ImageView shippingAddressQuestion, @NonNull ImageView shippingPhoneQuestion) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.editAccountBirthday = editAccountBirthday;
    this.editAccountEmail = editAccountEmail;
    this.editAccountFirstName = editAccountFirstName;
    this.editAccountGender = editAccountGender;
    this.editAccountLastName = editAccountLastName;
    this.editAccountPhone = editAccountPhone;
    this.editAccountSave = editAccountSave;
    this.editAccountShippingAddress1 = editAccountShippingAddress1;
    this.editAccountShippingAddress2 = editAccountShippingAddress2;
    this.editAccountShippingCity = editAccountShippingCity;
    this.editAccountShippingState = editAccountShippingState;
    this.editAccountShippingZip = editAccountShippingZip;
    this.scrollView = scrollView;
    this.shippingAddressQuestion = shippingAddressQuestion;
    this.shippingPhoneQuestion = shippingPhoneQuestion;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root is not attached and gets no layout params generated
   * from a parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static SettingsEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it yet; attaching is done separately just below.
    View root = inflater.inflate(R.layout.settings_edit_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's own root: findViewById searches that view and its descendants,
   * and the final cast needs a LinearLayout.
   */
  @NonNull
  public static SettingsEditAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent, because the
      // first failure ends the search.
      id = R.id.action_bar;
      NewActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.edit_account_birthday;
      CustomEditText editAccountBirthday = rootView.findViewById(id);
      if (editAccountBirthday == null) {
        break missingId;
      }

      // Example: if both the email and the phone fields are missing, the break happens here with
      // id still set to edit_account_email, so phone is never looked up and the message names
      // email.
      id = R.id.edit_account_email;
      CustomEditText editAccountEmail = rootView.findViewById(id);
      if (editAccountEmail == null) {
        break missingId;
      }

      id = R.id.edit_account_first_name;
      CustomEditText editAccountFirstName = rootView.findViewById(id);
      if (editAccountFirstName == null) {
        break missingId;
      }

      id = R.id.edit_account_gender;
      CustomTextView editAccountGender = rootView.findViewById(id);
      if (editAccountGender == null) {
        break missingId;
      }

      id = R.id.edit_account_last_name;
      CustomEditText editAccountLastName = rootView.findViewById(id);
      if (editAccountLastName == null) {
        break missingId;
      }

      id = R.id.edit_account_phone;
      CustomEditText editAccountPhone = rootView.findViewById(id);
      if (editAccountPhone == null) {
        break missingId;
      }

      id = R.id.edit_account_save;
      CustomAppCompatTextView editAccountSave = rootView.findViewById(id);
      if (editAccountSave == null) {
        break missingId;
      }

      id = R.id.edit_account_shipping_address1;
      CustomEditText editAccountShippingAddress1 = rootView.findViewById(id);
      if (editAccountShippingAddress1 == null) {
        break missingId;
      }

      id = R.id.edit_account_shipping_address2;
      CustomEditText editAccountShippingAddress2 = rootView.findViewById(id);
      if (editAccountShippingAddress2 == null) {
        break missingId;
      }

      id = R.id.edit_account_shipping_city;
      CustomEditText editAccountShippingCity = rootView.findViewById(id);
      if (editAccountShippingCity == null) {
        break missingId;
      }

      id = R.id.edit_account_shipping_state;
      CustomTextView editAccountShippingState = rootView.findViewById(id);
      if (editAccountShippingState == null) {
        break missingId;
      }

      id = R.id.edit_account_shipping_zip;
      CustomEditText editAccountShippingZip = rootView.findViewById(id);
      if (editAccountShippingZip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shipping_address_question;
      ImageView shippingAddressQuestion = rootView.findViewById(id);
      if (shippingAddressQuestion == null) {
        break missingId;
      }

      id = R.id.shipping_phone_question;
      ImageView shippingPhoneQuestion = rootView.findViewById(id);
      if (shippingPhoneQuestion == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new SettingsEditAccountBinding((LinearLayout) rootView, actionBar,
          editAccountBirthday, editAccountEmail, editAccountFirstName, editAccountGender,
          editAccountLastName, editAccountPhone, editAccountSave, editAccountShippingAddress1,
          editAccountShippingAddress2, editAccountShippingCity, editAccountShippingState,
          editAccountShippingZip, scrollView, shippingAddressQuestion, shippingPhoneQuestion);
    }
    // Reached only through a break, so id is the failing lookup's id; getResourceName turns that
    // int into its readable package:type/entry name. The local variable may share the label's name
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of returning a partial binding, so callers never see null in any
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
