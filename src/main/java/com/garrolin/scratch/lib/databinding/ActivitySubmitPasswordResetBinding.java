/*
 * Binds the three views of the activity_submit_password_reset layout (an email input, its error
 * text and a submit control) to typed fields under a LinearLayout root. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves each id in order and either builds the
 * binding or throws NullPointerException naming the first missing id. Fields are final and always
 * non-null once built.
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
import com.garrolin.scratch.lib.R;

public final class ActivitySubmitPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText resetPasswordEmail;

  @NonNull
  public final TextView resetPasswordEmailError;

  @NonNull
  public final CustomAppCompatTextView submitResetPassword;

  /**
   * The constructor is private and only bind calls it, after every view has passed its null check.
   */
  private ActivitySubmitPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText resetPasswordEmail, @NonNull TextView resetPasswordEmailError,
      @NonNull CustomAppCompatTextView submitResetPassword) {
    this.rootView = rootView;
    this.resetPasswordEmail = resetPasswordEmail;
    this.resetPasswordEmailError = resetPasswordEmailError;
    this.submitResetPassword = submitResetPassword;
  }

  /**
   * This returns the root as a LinearLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called directly.
   */
  @NonNull
  public static ActivitySubmitPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the result, and the parent
    // is used only for layout params. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_submit_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitPasswordResetBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the block to the throw at its end. If reset_password_email is
    // found but reset_password_email_error is not, the exception names reset_password_email_error
    // and submit_reset_password is never looked up.
    missingId: {
      id = R.id.reset_password_email;
      CustomEditText resetPasswordEmail = (CustomEditText) rootView.findViewById(id);
      if (resetPasswordEmail == null) {
        break missingId;
      }

      id = R.id.reset_password_email_error;
      TextView resetPasswordEmailError = (TextView) rootView.findViewById(id);
      if (resetPasswordEmailError == null) {
        break missingId;
      }

      id = R.id.submit_reset_password;
      // The cast is unchecked, so a view with this id of any other class throws
      // ClassCastException.
      CustomAppCompatTextView submitResetPassword = (CustomAppCompatTextView) rootView.findViewById(id);
      if (submitResetPassword == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must be the layout's top element.
      return new ActivitySubmitPasswordResetBinding((LinearLayout) rootView, resetPasswordEmail,
          resetPasswordEmailError, submitResetPassword);
    }
    // The id left from the failed lookup becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
