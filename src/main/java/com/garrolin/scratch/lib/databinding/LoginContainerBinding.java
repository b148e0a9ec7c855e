/*
 * Holds typed references to the views of the login_container layout so callers use fields instead
 * of repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each child by id and then either builds the object through the private constructor
 * or throws an exception naming the first id it could not find. The root must be a
 * ConstraintLayout because bind casts it. Fields are final, so a binding always points at the one
 * view tree it was built from.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.garrolin.scratch.lib.R;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the inflated root
 * through getRoot without knowing this class.
 */
public final class LoginContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind also publishes the
   * same object as loginContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fbLoginButton;

  @NonNull
  public final CustomAppCompatTextView forgotPassword;

  @NonNull
  public final Guideline glh1;

  @NonNull
  public final Guideline glh2;

  @NonNull
  public final Guideline glh3;

  @NonNull
  public final Guideline glh4;

  @NonNull
  public final ImageView gpLoginButton;

  @NonNull
  public final LinearLayout loginBack;

  @NonNull
  public final CustomAppCompatTextView loginButton;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final TextView loginErrorMessage;

  @NonNull
  public final LinearLayout loginInputFields;

  @NonNull
  public final LinearLayout loginSection1;

  @NonNull
  public final ConstraintLayout loginSection2;

  @NonNull
  public final LinearLayout loginSection3;

  @NonNull
  public final CustomEditText password;

  @NonNull
  public final CustomEditText username;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the layout.
   */
  private LoginContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fbLoginButton,
      @NonNull CustomAppCompatTextView forgotPassword, @NonNull Guideline glh1,
      @NonNull Guideline glh2, @NonNull Guideline glh3, @NonNull Guideline glh4,
      @NonNull ImageView gpLoginButton, @NonNull LinearLayout loginBack,
      @NonNull CustomAppCompatTextView loginButton, @NonNull ConstraintLayout loginContainer,
      @NonNull TextView loginErrorMessage, @NonNull LinearLayout loginInputFields,
      @NonNull LinearLayout loginSection1, @NonNull ConstraintLayout loginSection2,
      @NonNull LinearLayout loginSection3, @NonNull CustomEditText password,
      @NonNull CustomEditText username) {
    this.rootView = rootView;
    this.fbLoginButton = fbLoginButton;
    this.forgotPassword = forgotPassword;
    this.glh1 = glh1;
    this.glh2 = glh2;
    this.glh3 = glh3;
    this.glh4 = glh4;
    this.gpLoginButton = gpLoginButton;
    this.loginBack = loginBack;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginErrorMessage = loginErrorMessage;
    this.loginInputFields = loginInputFields;
    this.loginSection1 = loginSection1;
    this.loginSection2 = loginSection2;
    this.loginSection3 = loginSection3;
    this.password = password;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent then only supplies layout params, and
    // the inflater returns the layout root rather than the parent, which bind needs for its
    // lookups and cast.
    View root = inflater.inflate(R.layout.login_container, parent, false);
    // Attaching is done by hand after inflation; attachToParent true needs a non-null parent,
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and only the first absent view is reported; if both glh2 and
      // username are missing, the message names glh2.
      id = R.id.fb_login_button;
      ImageView fbLoginButton = rootView.findViewById(id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      CustomAppCompatTextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.glh1;
      Guideline glh1 = rootView.findViewById(id);
      if (glh1 == null) {
        break missingId;
      }

      id = R.id.glh2;
      Guideline glh2 = rootView.findViewById(id);
      if (glh2 == null) {
        break missingId;
      }

      id = R.id.glh3;
      Guideline glh3 = rootView.findViewById(id);
      if (glh3 == null) {
        break missingId;
      }

      id = R.id.glh4;
      Guideline glh4 = rootView.findViewById(id);
      if (glh4 == null) {
        break missingId;
      }

      id = R.id.gp_login_button;
      ImageView gpLoginButton = rootView.findViewById(id);
      if (gpLoginButton == null) {
        break missingId;
      }

      id = R.id.login_back;
      LinearLayout loginBack = rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_button;
      CustomAppCompatTextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      // This cast runs after the first nine lookups have passed; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout loginContainer = (ConstraintLayout) rootView;

      id = R.id.login_error_message;
      TextView loginErrorMessage = rootView.findViewById(id);
      if (loginErrorMessage == null) {
        break missingId;
      }

      id = R.id.login_input_fields;
      LinearLayout loginInputFields = rootView.findViewById(id);
      if (loginInputFields == null) {
        break missingId;
      }

      id = R.id.login_section1;
      LinearLayout loginSection1 = rootView.findViewById(id);
      if (loginSection1 == null) {
        break missingId;
      }

      id = R.id.login_section2;
      ConstraintLayout loginSection2 = rootView.findViewById(id);
      if (loginSection2 == null) {
        break missingId;
      }

      id = R.id.login_section3;
      LinearLayout loginSection3 = rootView.findViewById(id);
      if (loginSection3 == null) {
        break missingId;
      }

      id = R.id.password;
      CustomEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.username;
      CustomEditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the private
      // rootView field.
      return new LoginContainerBinding((ConstraintLayout) rootView, fbLoginButton, forgotPassword,
          glh1, glh2, glh3, glh4, gpLoginButton, loginBack, loginButton, loginContainer,
          loginErrorMessage, loginInputFields, loginSection1, loginSection2, loginSection3,
          password, username);
    }
    // Reached only through a break, so id still holds the failing lookup's id, which
    // getResourceName turns into a readable name of the form package:id/username.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled: a missing view aborts with a
    // NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
