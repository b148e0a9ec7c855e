/*
 * Binds the dialog_shipping_address_confirmation layout, a LinearLayout root with a title and a
 * message text view, to typed fields. Both inflate overloads end in bind, which checks
 * dialog_message before dialog_title and throws a NullPointerException naming the first absent id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogShippingAddressConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both texts are CustomAppCompatTextView; the binding only holds them and sets no content.
   */
  @NonNull
  public final CustomAppCompatTextView dialogMessage;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  private DialogShippingAddressConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppCompatTextView dialogMessage,
      @NonNull CustomAppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: null parent and no attaching, so getRoot() must be added by the caller.
   */
  @NonNull
  public static DialogShippingAddressConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingAddressConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false keeps the returned view the layout root, which is
    // what bind searches; attaching with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_shipping_address_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingAddressConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // dialog_message is checked first, so if both views are missing the exception names
    // dialog_message.
    missingId: {
      id = R.id.dialog_message;
      CustomAppCompatTextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomAppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type surfaces as
      // ClassCastException, not the missing-view message.
      return new DialogShippingAddressConfirmationBinding((LinearLayout) rootView, dialogMessage,
          dialogTitle);
    }
    // getResourceName yields the package:type/entry form of the id recorded just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
