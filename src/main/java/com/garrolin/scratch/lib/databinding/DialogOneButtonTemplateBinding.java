/*
 * Inflates the dialog_one_button_template layout and holds its single positive view under a
 * LinearLayout root. The inflate overloads pass the root to bind. Because only one lookup is
 * needed, bind checks it directly rather than using a labeled block to track the failing ID.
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

public final class DialogOneButtonTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAppCompatTextView positive;

  private DialogOneButtonTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppCompatTextView positive) {
    this.rootView = rootView;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneButtonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneButtonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_one_button_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneButtonTemplateBinding bind(@NonNull View rootView) {
    // With one required view, the null check and the throw sit inline. The message names positive
    // through getResourceName.
    int id = R.id.positive;
    CustomAppCompatTextView positive = rootView.findViewById(id);
    if (positive == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is unchecked, so a root other than a LinearLayout throws ClassCastException
    // after positive is found.
    return new DialogOneButtonTemplateBinding((LinearLayout) rootView, positive);
  }
}
