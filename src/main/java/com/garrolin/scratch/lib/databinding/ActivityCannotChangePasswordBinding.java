/*
 * Binds the activity_cannot_change_password layout: a RelativeLayout root with a message TextView
 * and a close control that is a CustomAppCompatTextView. inflate creates the layout and defers to
 * bind. bind looks up both children by id, throws a NullPointerException naming the first one
 * absent, and otherwise builds the binding with the cast root.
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
import com.garrolin.scratch.lib.R;

public final class ActivityCannotChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain TextView, so findViewById's result is returned with that type.
   */
  @NonNull
  public final TextView cannotChangePasswordMessage;

  @NonNull
  public final CustomAppCompatTextView closeBtn;

  private ActivityCannotChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cannotChangePasswordMessage, @NonNull CustomAppCompatTextView closeBtn) {
    this.rootView = rootView;
    this.cannotChangePasswordMessage = cannotChangePasswordMessage;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCannotChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCannotChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout parameters; attaching is done afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cannot_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCannotChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = R.id.cannot_change_password_message;
      TextView cannotChangePasswordMessage = rootView.findViewById(id);
      if (cannotChangePasswordMessage == null) {
        break missingId;
      }

      id = R.id.close_btn;
      CustomAppCompatTextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; the cast fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityCannotChangePasswordBinding((RelativeLayout) rootView,
          cannotChangePasswordMessage, closeBtn);
    }
    // For example, a layout without close_btn yields its full package:type/entry name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
