/*
 * Holds typed references to the views of the dialog_password_confirmation layout, so callers can
 * reach its text views, two inputs, two image buttons, guidelines and spaces without repeated
 * lookups. A caller either inflates the layout through one of the inflate overloads or hands an
 * already-inflated root to bind. Both paths end in bind, which looks up each required ID under the
 * root and fills the final fields through the private constructor. If any ID is absent, bind
 * throws instead of returning a partly filled object. An instance keeps no other state and never
 * reassigns its references after construction.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.garrolin.scratch.lib.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. All 30 fields are final
 * and set once, and the 29 view fields are public for direct access.
 */
public final class DialogPasswordConfirmationBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and returned only through getRoot, and bind fills it by
   * casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView backButton;

  @NonNull
  public final CustomAppCompatTextView dialogMessage;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  /**
   * Both text inputs are CustomEditText. bind casts whatever view carries email_confirmation or
   * password_confirmation to that type, so a layout that declares another widget class under these
   * IDs fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CustomEditText emailConfirmation;

  @NonNull
  public final ImageView facebookAuthorizeButton;

  @NonNull
  public final ImageView googleAuthorizeButton;

  /**
   * Guideline fields hold no content but are bound like the other views. Each one is still
   * required, so removing a guideline from the XML makes bind throw.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline10;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline3;

  @NonNull
  public final Guideline horizontalGuideline4;

  @NonNull
  public final Guideline horizontalGuideline5;

  @NonNull
  public final Guideline horizontalGuideline6;

  @NonNull
  public final Guideline horizontalGuideline7;

  @NonNull
  public final Guideline horizontalGuideline8;

  @NonNull
  public final Guideline horizontalGuideline9;

  @NonNull
  public final CustomEditText passwordConfirmation;

  /**
   * The Space fields follow the same rule as the guidelines: they are purely structural, yet a
   * missing space1, space2 or space3 stops bind.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final CustomAppCompatTextView submitButton;

  @NonNull
  public final Guideline verticalGuideline10;

  @NonNull
  public final Guideline verticalGuideline20;

  @NonNull
  public final Guideline verticalGuideline28;

  @NonNull
  public final Guideline verticalGuideline49;

  @NonNull
  public final Guideline verticalGuideline51;

  @NonNull
  public final Guideline verticalGuideline72;

  @NonNull
  public final Guideline verticalGuideline80;

  @NonNull
  public final Guideline verticalGuideline90;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Parameters follow the
   * same lexical order as the fields, with horizontalGuideline10 between 1 and 2. Because 18
   * parameters share the Guideline type, swapping two arguments would still compile but wire the
   * wrong guideline to a field.
   */
  private DialogPasswordConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView backButton, @NonNull CustomAppCompatTextView dialogMessage,
      @NonNull CustomAppCompatTextView dialogTitle, @NonNull CustomEditText emailConfirmation,
      @NonNull ImageView facebookAuthorizeButton, @NonNull ImageView googleAuthorizeButton,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline10,
      @NonNull Guideline horizontalGuideline2, @NonNull Guideline horizontalGuideline3,
      @NonNull Guideline horizontalGuideline4, @NonNull Guideline horizontalGuideline5,
      @NonNull Guideline horizontalGuideline6, @NonNull Guideline horizontalGuideline7,
      @NonNull Guideline horizontalGuideline8, @NonNull Guideline horizontalGuideline9,
      @NonNull CustomEditText passwordConfirmation, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull CustomAppCompatTextView submitButton,
      @NonNull Guideline verticalGuideline10, @NonNull Guideline verticalGuideline20,
      @NonNull Guideline verticalGuideline28, @NonNull Guideline verticalGuideline49,
      @NonNull Guideline verticalGuideline51, @NonNull Guideline verticalGuideline72,
      @NonNull Guideline verticalGuideline80, @NonNull Guideline verticalGuideline90) {
    // Plain assignments with no null checks, since bind has already rejected every null lookup
    // before calling.
    this.rootView = rootView;
    this.backButton = backButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.emailConfirmation = emailConfirmation;
    this.facebookAuthorizeButton = facebookAuthorizeButton;
    this.googleAuthorizeButton = googleAuthorizeButton;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline10 = horizontalGuideline10;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline3 = horizontalGuideline3;
    this.horizontalGuideline4 = horizontalGuideline4;
    this.horizontalGuideline5 = horizontalGuideline5;
    this.horizontalGuideline6 = horizontalGuideline6;
    this.horizontalGuideline7 = horizontalGuideline7;
    this.horizontalGuideline8 = horizontalGuideline8;
    this.horizontalGuideline9 = horizontalGuideline9;
    this.passwordConfirmation = passwordConfirmation;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.submitButton = submitButton;
    this.verticalGuideline10 = verticalGuideline10;
    this.verticalGuideline20 = verticalGuideline20;
    this.verticalGuideline28 = verticalGuideline28;
    this.verticalGuideline49 = verticalGuideline49;
    this.verticalGuideline51 = verticalGuideline51;
    this.verticalGuideline72 = verticalGuideline72;
    this.verticalGuideline80 = verticalGuideline80;
    this.verticalGuideline90 = verticalGuideline90;
  }

  /**
   * Returns the view that was passed to bind, so after inflate it is the inflated layout root that
   * callers attach or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for inflating without a parent. It delegates with parent null and attachToParent
   * false, so the inflater generates no container layout params and the root is not attached
   * anywhere.
   */
  @NonNull
  public static DialogPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent. When parent is non-null, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.dialog_password_confirmation, parent, false);
    // Attachment is done by hand after inflation. Callers must pass a non-null parent whenever
    // attachToParent is true, because a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so a layout missing a required view fails even on fresh
    // inflation.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere. The lookups below run in a fixed order, and the first
   * missing ID ends the search.
   */
  @NonNull
  public static DialogPasswordConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup returned null, which the error message then names.
    int id;
    // Labelled block used as a forward jump. Each null check breaks out to the throw below, while
    // a complete run returns from inside and never reaches it.
    missingId: {
      id = R.id.back_button;
      // findViewById searches rootView and its descendants. The cast assumes the XML declares this
      // ID with the matching class, otherwise it throws ClassCastException instead of taking the
      // null branch.
      CustomAppCompatTextView backButton = (CustomAppCompatTextView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      CustomAppCompatTextView dialogMessage = (CustomAppCompatTextView) rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomAppCompatTextView dialogTitle = (CustomAppCompatTextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.email_confirmation;
      CustomEditText emailConfirmation = (CustomEditText) rootView.findViewById(id);
      if (emailConfirmation == null) {
        break missingId;
      }

      id = R.id.facebook_authorize_button;
      ImageView facebookAuthorizeButton = (ImageView) rootView.findViewById(id);
      if (facebookAuthorizeButton == null) {
        break missingId;
      }

      id = R.id.google_authorize_button;
      ImageView googleAuthorizeButton = (ImageView) rootView.findViewById(id);
      if (googleAuthorizeButton == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline1;
      Guideline horizontalGuideline1 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline10;
      Guideline horizontalGuideline10 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline10 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline2;
      Guideline horizontalGuideline2 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline3;
      Guideline horizontalGuideline3 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline4;
      Guideline horizontalGuideline4 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline5;
      Guideline horizontalGuideline5 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline5 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline6;
      Guideline horizontalGuideline6 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline6 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline7;
      Guideline horizontalGuideline7 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline7 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline8;
      Guideline horizontalGuideline8 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline8 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline9;
      Guideline horizontalGuideline9 = (Guideline) rootView.findViewById(id);
      if (horizontalGuideline9 == null) {
        break missingId;
      }

      id = R.id.password_confirmation;
      CustomEditText passwordConfirmation = (CustomEditText) rootView.findViewById(id);
      if (passwordConfirmation == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = (Space) rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = (Space) rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = (Space) rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.submit_button;
      CustomAppCompatTextView submitButton = (CustomAppCompatTextView) rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.verticalGuideline10;
      Guideline verticalGuideline10 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline10 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline20;
      Guideline verticalGuideline20 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline20 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline28;
      Guideline verticalGuideline28 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline28 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline49;
      Guideline verticalGuideline49 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline49 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline51;
      Guideline verticalGuideline51 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline51 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline72;
      Guideline verticalGuideline72 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline72 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline80;
      Guideline verticalGuideline80 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline80 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline90;
      Guideline verticalGuideline90 = (Guideline) rootView.findViewById(id);
      if (verticalGuideline90 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast of rootView to
      // ConstraintLayout happens last, so a root of another type throws ClassCastException only
      // after every child was found.
      return new DialogPasswordConfirmationBinding((ConstraintLayout) rootView, backButton,
          dialogMessage, dialogTitle, emailConfirmation, facebookAuthorizeButton,
          googleAuthorizeButton, horizontalGuideline1, horizontalGuideline10, horizontalGuideline2,
          horizontalGuideline3, horizontalGuideline4, horizontalGuideline5, horizontalGuideline6,
          horizontalGuideline7, horizontalGuideline8, horizontalGuideline9, passwordConfirmation,
          space1, space2, space3, submitButton, verticalGuideline10, verticalGuideline20,
          verticalGuideline28, verticalGuideline49, verticalGuideline51, verticalGuideline72,
          verticalGuideline80, verticalGuideline90);
    }
    // Turns the numeric ID back into its full resource name for a readable message. For example,
    // if dialog_title is absent, back_button and dialog_message pass, id still equals
    // R.id.dialog_title, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, which keeps the NonNull contract on
    // bind and on both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
