/*
 * Binds the views of the dialog_password_confirmation_new layout to typed, non-null fields so
 * callers can reach them without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or hands an already inflated
 * root to bind directly. bind looks up every required id under the root in a fixed order. When all
 * are present it passes them to the private constructor; the first absent id stops the lookups and
 * is reported by resource name in a NullPointerException. Instances hold nothing but these view
 * references, fixed at construction.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Only bind can create an instance, because the constructor is private, so every object of this
 * type has already passed the presence check for each of its 40 public view fields.
 */
public final class DialogPasswordConfirmationNewBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view bind searched from, not a child of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each button is a FrameLayout paired with its own text view field, so the container and its
   * label are separate references that must both exist in the layout.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final CustomAppCompatTextView backButtonText;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final CustomAppCompatTextView dialogMessage;

  @NonNull
  public final CustomAppCompatTextView dialogTitle;

  /**
   * emailConfirmation and passwordConfirmation are the only CustomEditText fields; the rest are
   * containers, labels, an image, spacers and guidelines.
   */
  @NonNull
  public final CustomEditText emailConfirmation;

  /**
   * The two authorize entries are ConstraintLayout containers, each with its own
   * CustomAppCompatTextView label; only the second one has an ImageView icon bound here.
   */
  @NonNull
  public final ConstraintLayout facebookAuthorizeButton;

  @NonNull
  public final CustomAppCompatTextView facebookAuthorizeText;

  @NonNull
  public final ConstraintLayout googleAuthorizeButton;

  @NonNull
  public final CustomAppCompatTextView googleAuthorizeText;

  @NonNull
  public final ImageView googleIcon;

  /**
   * Guideline fields are held like any other view, so a missing guideline id fails bind just as a
   * missing button would. Their order sorts the suffixes as text, which is why
   * horizontalGuideline10 comes right after 1 and horizontalGuideline27 right after 2.
   */
  @NonNull
  public final Guideline horizontalGuideline1;

  @NonNull
  public final Guideline horizontalGuideline10;

  @NonNull
  public final Guideline horizontalGuideline2;

  @NonNull
  public final Guideline horizontalGuideline27;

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
   * The three Space views are required too; removing one from the layout makes bind throw even
   * though a Space draws nothing.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final CustomAppCompatTextView submitButtonText;

  /**
   * Vertical guidelines come in two name styles, vGuideline1 and vGuideline2 and
   * verticalGuidelineN; both are looked up by their exact ids, so renaming one in the layout must
   * be matched here, in the constructor and in bind.
   */
  @NonNull
  public final Guideline vGuideline1;

  @NonNull
  public final Guideline vGuideline2;

  @NonNull
  public final Guideline verticalGuideline10;

  @NonNull
  public final Guideline verticalGuideline20;

  @NonNull
  public final Guideline verticalGuideline26;

  @NonNull
  public final Guideline verticalGuideline30;

  @NonNull
  public final Guideline verticalGuideline49;

  @NonNull
  public final Guideline verticalGuideline51;

  @NonNull
  public final Guideline verticalGuideline70;

  @NonNull
  public final Guideline verticalGuideline74;

  @NonNull
  public final Guideline verticalGuideline80;

  @NonNull
  public final Guideline verticalGuideline90;

  /**
   * Takes every view already checked for null by bind and stores it unchanged. The argument order
   * must match the call in bind exactly, since many parameters share a type and a swap would still
   * compile but wire the wrong view to a field.
   */
  private DialogPasswordConfirmationNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backButton, @NonNull CustomAppCompatTextView backButtonText,
      @NonNull ConstraintLayout dialogContainer, @NonNull CustomAppCompatTextView dialogMessage,
      @NonNull CustomAppCompatTextView dialogTitle, @NonNull CustomEditText emailConfirmation,
      @NonNull ConstraintLayout facebookAuthorizeButton,
      @NonNull CustomAppCompatTextView facebookAuthorizeText,
      @NonNull ConstraintLayout googleAuthorizeButton,
      @NonNull CustomAppCompatTextView googleAuthorizeText, @NonNull ImageView googleIcon,
      @NonNull Guideline horizontalGuideline1, @NonNull Guideline horizontalGuideline10,
      @NonNull Guideline horizontalGuideline2, @NonNull Guideline horizontalGuideline27,
      @NonNull Guideline horizontalGuideline3, @NonNull Guideline horizontalGuideline4,
      @NonNull Guideline horizontalGuideline5, @NonNull Guideline horizontalGuideline6,
      @NonNull Guideline horizontalGuideline7, @NonNull Guideline horizontalGuideline8,
      @NonNull Guideline horizontalGuideline9, @NonNull CustomEditText passwordConfirmation,
      @NonNull Space space1, @NonNull Space space2, @NonNull Space space3,
      @NonNull FrameLayout submitButton, @NonNull CustomAppCompatTextView submitButtonText,
      @NonNull Guideline vGuideline1, @NonNull Guideline vGuideline2,
      @NonNull Guideline verticalGuideline10, @NonNull Guideline verticalGuideline20,
      @NonNull Guideline verticalGuideline26, @NonNull Guideline verticalGuideline30,
      @NonNull Guideline verticalGuideline49, @NonNull Guideline verticalGuideline51,
      @NonNull Guideline verticalGuideline70, @NonNull Guideline verticalGuideline74,
      @NonNull Guideline verticalGuideline80, @NonNull Guideline verticalGuideline90) {
    // Plain assignments only; no view state such as text, visibility or listeners is touched here.
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonText = backButtonText;
    this.dialogContainer = dialogContainer;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.emailConfirmation = emailConfirmation;
    this.facebookAuthorizeButton = facebookAuthorizeButton;
    this.facebookAuthorizeText = facebookAuthorizeText;
    this.googleAuthorizeButton = googleAuthorizeButton;
    this.googleAuthorizeText = googleAuthorizeText;
    this.googleIcon = googleIcon;
    this.horizontalGuideline1 = horizontalGuideline1;
    this.horizontalGuideline10 = horizontalGuideline10;
    this.horizontalGuideline2 = horizontalGuideline2;
    this.horizontalGuideline27 = horizontalGuideline27;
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
    this.submitButtonText = submitButtonText;
    this.vGuideline1 = vGuideline1;
    this.vGuideline2 = vGuideline2;
    this.verticalGuideline10 = verticalGuideline10;
    this.verticalGuideline20 = verticalGuideline20;
    this.verticalGuideline26 = verticalGuideline26;
    this.verticalGuideline30 = verticalGuideline30;
    this.verticalGuideline49 = verticalGuideline49;
    this.verticalGuideline51 = verticalGuideline51;
    this.verticalGuideline70 = verticalGuideline70;
    this.verticalGuideline74 = verticalGuideline74;
    this.verticalGuideline80 = verticalGuideline80;
    this.verticalGuideline90 = verticalGuideline90;
  }

  /**
   * Returns the same RelativeLayout passed to bind; after the one-argument inflate it has no
   * parent yet, so the caller must add it or set it as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller gets a detached tree and must place
   * getRoot() somewhere itself.
   */
  @NonNull
  public static DialogPasswordConfirmationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build LayoutParams from the root's layout_
   * attributes; attaching is handled separately below.
   */
  @NonNull
  public static DialogPasswordConfirmationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is the view bind needs to search from.
    View root = inflater.inflate(R.layout.dialog_password_confirmation_new, parent, false);
    // With attachToParent true the parent must be non-null; a null parent reaches addView and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, including one inflated elsewhere; each
   * lookup is a plain findViewById on that root, so the root itself and all its descendants can
   * match.
   */
  @NonNull
  public static DialogPasswordConfirmationNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed check jump straight past the return to the error code
    // with id still holding the failing lookup; for example, if back_button is found but
    // back_button_text is not, id equals R.id.back_button_text when the break runs.
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest in this
      // sequence is reported, and later ids are never looked up.
      id = R.id.back_button;
      FrameLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_button_text;
      CustomAppCompatTextView backButtonText = rootView.findViewById(id);
      if (backButtonText == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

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

      id = R.id.email_confirmation;
      CustomEditText emailConfirmation = rootView.findViewById(id);
      if (emailConfirmation == null) {
        break missingId;
      }

      id = R.id.facebook_authorize_button;
      ConstraintLayout facebookAuthorizeButton = rootView.findViewById(id);
      if (facebookAuthorizeButton == null) {
        break missingId;
      }

      id = R.id.facebook_authorize_text;
      CustomAppCompatTextView facebookAuthorizeText = rootView.findViewById(id);
      if (facebookAuthorizeText == null) {
        break missingId;
      }

      id = R.id.google_authorize_button;
      ConstraintLayout googleAuthorizeButton = rootView.findViewById(id);
      if (googleAuthorizeButton == null) {
        break missingId;
      }

      id = R.id.google_authorize_text;
      CustomAppCompatTextView googleAuthorizeText = rootView.findViewById(id);
      if (googleAuthorizeText == null) {
        break missingId;
      }

      id = R.id.google_icon;
      ImageView googleIcon = rootView.findViewById(id);
      if (googleIcon == null) {
        break missingId;
      }

      // From here the eleven horizontal guidelines are checked one by one; each is required even
      // though a Guideline does not render.
      id = R.id.horizontalGuideline1;
      Guideline horizontalGuideline1 = rootView.findViewById(id);
      if (horizontalGuideline1 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline10;
      Guideline horizontalGuideline10 = rootView.findViewById(id);
      if (horizontalGuideline10 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline2;
      Guideline horizontalGuideline2 = rootView.findViewById(id);
      if (horizontalGuideline2 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline27;
      Guideline horizontalGuideline27 = rootView.findViewById(id);
      if (horizontalGuideline27 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline3;
      Guideline horizontalGuideline3 = rootView.findViewById(id);
      if (horizontalGuideline3 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline4;
      Guideline horizontalGuideline4 = rootView.findViewById(id);
      if (horizontalGuideline4 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline5;
      Guideline horizontalGuideline5 = rootView.findViewById(id);
      if (horizontalGuideline5 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline6;
      Guideline horizontalGuideline6 = rootView.findViewById(id);
      if (horizontalGuideline6 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline7;
      Guideline horizontalGuideline7 = rootView.findViewById(id);
      if (horizontalGuideline7 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline8;
      Guideline horizontalGuideline8 = rootView.findViewById(id);
      if (horizontalGuideline8 == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline9;
      Guideline horizontalGuideline9 = rootView.findViewById(id);
      if (horizontalGuideline9 == null) {
        break missingId;
      }

      id = R.id.password_confirmation;
      CustomEditText passwordConfirmation = rootView.findViewById(id);
      if (passwordConfirmation == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.submit_button;
      FrameLayout submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_button_text;
      CustomAppCompatTextView submitButtonText = rootView.findViewById(id);
      if (submitButtonText == null) {
        break missingId;
      }

      id = R.id.vGuideline1;
      Guideline vGuideline1 = rootView.findViewById(id);
      if (vGuideline1 == null) {
        break missingId;
      }

      id = R.id.vGuideline2;
      Guideline vGuideline2 = rootView.findViewById(id);
      if (vGuideline2 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline10;
      Guideline verticalGuideline10 = rootView.findViewById(id);
      if (verticalGuideline10 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline20;
      Guideline verticalGuideline20 = rootView.findViewById(id);
      if (verticalGuideline20 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline26;
      Guideline verticalGuideline26 = rootView.findViewById(id);
      if (verticalGuideline26 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline30;
      Guideline verticalGuideline30 = rootView.findViewById(id);
      if (verticalGuideline30 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline49;
      Guideline verticalGuideline49 = rootView.findViewById(id);
      if (verticalGuideline49 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline51;
      Guideline verticalGuideline51 = rootView.findViewById(id);
      if (verticalGuideline51 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline70;
      Guideline verticalGuideline70 = rootView.findViewById(id);
      if (verticalGuideline70 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline74;
      Guideline verticalGuideline74 = rootView.findViewById(id);
      if (verticalGuideline74 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline80;
      Guideline verticalGuideline80 = rootView.findViewById(id);
      if (verticalGuideline80 == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 40 views were found.
      id = R.id.verticalGuideline90;
      Guideline verticalGuideline90 = rootView.findViewById(id);
      if (verticalGuideline90 == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only check on the root's type and runs after all
      // lookups, so a root of another type fails with ClassCastException rather than the
      // missing-view message.
      return new DialogPasswordConfirmationNewBinding((RelativeLayout) rootView, backButton,
          backButtonText, dialogContainer, dialogMessage, dialogTitle, emailConfirmation,
          facebookAuthorizeButton, facebookAuthorizeText, googleAuthorizeButton,
          googleAuthorizeText, googleIcon, horizontalGuideline1, horizontalGuideline10,
          horizontalGuideline2, horizontalGuideline27, horizontalGuideline3, horizontalGuideline4,
          horizontalGuideline5, horizontalGuideline6, horizontalGuideline7, horizontalGuideline8,
          horizontalGuideline9, passwordConfirmation, space1, space2, space3, submitButton,
          submitButtonText, vGuideline1, vGuideline2, verticalGuideline10, verticalGuideline20,
          verticalGuideline26, verticalGuideline30, verticalGuideline49, verticalGuideline51,
          verticalGuideline70, verticalGuideline74, verticalGuideline80, verticalGuideline90);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view as written in the layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; nothing is returned on this path, so
    // a partly filled binding never exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
