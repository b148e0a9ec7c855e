/*
 * Binds the dialog_two_button_template layout, a LinearLayout root holding a negative and a
 * positive CustomAppCompatTextView, to typed fields. Both inflate overloads feed bind, which
 * requires the two ids in the order negative then positive and throws a NullPointerException
 * naming the first absent one.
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

public final class DialogTwoButtonTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two choices are bound as CustomAppCompatTextView rather than a Button type, so callers
   * reach them through that type.
   */
  @NonNull
  public final CustomAppCompatTextView dialogNegative;

  @NonNull
  public final CustomAppCompatTextView dialogPositive;

  /**
   * Private; the only caller is bind, which has already rejected null for both views.
   */
  private DialogTwoButtonTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppCompatTextView dialogNegative,
      @NonNull CustomAppCompatTextView dialogPositive) {
    this.rootView = rootView;
    this.dialogNegative = dialogNegative;
    this.dialogPositive = dialogPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back for bind; a requested
    // attach then uses addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_two_button_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The break skips the return, so code after the block runs only for a missing view; with
    // dialog_negative present and dialog_positive absent, id holds R.id.dialog_positive there.
    missingId: {
      id = R.id.dialog_negative;
      CustomAppCompatTextView dialogNegative = rootView.findViewById(id);
      if (dialogNegative == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      CustomAppCompatTextView dialogPositive = rootView.findViewById(id);
      if (dialogPositive == null) {
        break missingId;
      }

      // The LinearLayout cast is the only root type check and runs last, after both views are
      // found.
      return new DialogTwoButtonTemplateBinding((LinearLayout) rootView, dialogNegative,
          dialogPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
