/*
 * Binds the views of the password_reset_dialog layout to typed fields under a RelativeLayout root.
 * inflate creates the view tree and passes its root to bind. bind resolves each child by id and
 * then calls the private constructor. A null lookup ends the labelled block early and leads to an
 * exception naming that id, so callers either get a complete binding or an exception.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Instances are immutable; every field is set once in the constructor and none can be null once
 * bind returns.
 */
public final class PasswordResetDialogBinding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; the bound children all sit inside this view tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final CustomAppCompatTextView buttonOk;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final FrameLayout infoFooterContainer;

  @NonNull
  public final CustomAppCompatTextView passwordUpdateBody;

  @NonNull
  public final CustomAppCompatTextView passwordUpdateHeader;

  @NonNull
  public final LinearLayout registeredUserButton;

  @NonNull
  public final ImageButton updateButton;

  @NonNull
  public final CustomAppCompatTextView updateButtonText;

  /**
   * Private so that bind is the only way in, ensuring no argument is null.
   */
  private PasswordResetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bodyContainer, @NonNull CustomAppCompatTextView buttonOk,
      @NonNull ImageButton cancelButton, @NonNull FrameLayout infoFooterContainer,
      @NonNull CustomAppCompatTextView passwordUpdateBody,
      @NonNull CustomAppCompatTextView passwordUpdateHeader,
      @NonNull LinearLayout registeredUserButton, @NonNull ImageButton updateButton,
      @NonNull CustomAppCompatTextView updateButtonText) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.buttonOk = buttonOk;
    this.cancelButton = cancelButton;
    this.infoFooterContainer = infoFooterContainer;
    this.passwordUpdateBody = passwordUpdateBody;
    this.passwordUpdateHeader = passwordUpdateHeader;
    this.registeredUserButton = registeredUserButton;
    this.updateButton = updateButton;
    this.updateButtonText = updateButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root has no parent and no layout params from one
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind requires;
    // the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.password_reset_dialog, parent, false);
    // Manual attachment follows inflation; a true flag with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field order, so if both button_ok and update_button are absent the error
      // names button_ok.
      id = R.id.body_container;
      LinearLayout bodyContainer = rootView.findViewById(id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.button_ok;
      CustomAppCompatTextView buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.info_footer_container;
      FrameLayout infoFooterContainer = rootView.findViewById(id);
      if (infoFooterContainer == null) {
        break missingId;
      }

      id = R.id.password_update_body;
      CustomAppCompatTextView passwordUpdateBody = rootView.findViewById(id);
      if (passwordUpdateBody == null) {
        break missingId;
      }

      id = R.id.password_update_header;
      CustomAppCompatTextView passwordUpdateHeader = rootView.findViewById(id);
      if (passwordUpdateHeader == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it; the R.id field matches the
      // layout's id exactly, so renaming it in the layout means changing this line too.
      id = R.id.registeredUserButton;
      LinearLayout registeredUserButton = rootView.findViewById(id);
      if (registeredUserButton == null) {
        break missingId;
      }

      id = R.id.update_button;
      ImageButton updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_button_text;
      CustomAppCompatTextView updateButtonText = rootView.findViewById(id);
      if (updateButtonText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root is cast to RelativeLayout
      // here, and a root of another type throws ClassCastException.
      return new PasswordResetDialogBinding((RelativeLayout) rootView, bodyContainer, buttonOk,
          cancelButton, infoFooterContainer, passwordUpdateBody, passwordUpdateHeader,
          registeredUserButton, updateButton, updateButtonText);
    }
    // Converts the int id from the failing lookup back to its resource name, of the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the missing id is thrown in place of any null field reaching
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
