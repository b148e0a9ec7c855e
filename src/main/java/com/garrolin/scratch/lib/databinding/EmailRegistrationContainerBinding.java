/*
 * Holds typed, final references to the views of the email registration layout, so callers reach
 * each input, error label, icon and border without repeated lookups. A binding comes either from
 * inflate, which inflates R.layout.email_registration_container and passes the new root to bind,
 * or from bind called directly on a view that already holds that layout. bind looks up thirty-two
 * ids in a fixed order and throws as soon as one is absent, so an instance exists only when every
 * view was found and cast. The constructor is private, so these static methods are the only way to
 * get an instance, and no field changes after construction.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.ui.CustomSpinner;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

public final class EmailRegistrationContainerBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field below is non-null once construction finishes, because bind calls the
   * constructor only after all lookups succeeded; each declared type must match the layout element
   * with that id, or the cast in bind fails.
   */
  @NonNull
  public final CheckBox emailRegistrationAppboyCheckbox;

  @NonNull
  public final CustomEditText emailRegistrationBirthday;

  @NonNull
  public final CustomTextView emailRegistrationBirthdayError;

  @NonNull
  public final ImageView emailRegistrationCalendarImage;

  @NonNull
  public final CustomEditText emailRegistrationConfirmPassword;

  @NonNull
  public final ImageView emailRegistrationConfirmPasswordImage;

  @NonNull
  public final CustomAppCompatTextView emailRegistrationCreateAccount;

  @NonNull
  public final CustomEditText emailRegistrationEmail;

  @NonNull
  public final CustomTextView emailRegistrationEmailError;

  @NonNull
  public final ImageView emailRegistrationEmailImage;

  @NonNull
  public final TextView emailRegistrationErrorMessage;

  @NonNull
  public final CustomEditText emailRegistrationFirst;

  @NonNull
  public final ImageView emailRegistrationFirstImage;

  @NonNull
  public final CustomSpinner emailRegistrationGender;

  @NonNull
  public final CustomTextView emailRegistrationGenderError;

  @NonNull
  public final ImageView emailRegistrationImage;

  @NonNull
  public final CustomEditText emailRegistrationLast;

  @NonNull
  public final ImageView emailRegistrationLastImage;

  @NonNull
  public final CustomTextView emailRegistrationNameError;

  @NonNull
  public final CustomEditText emailRegistrationPassword;

  /**
   * Declared as plain TextView, while most other error labels here are CustomTextView; bind casts
   * to exactly this type, so changing the layout element means changing this field and its cast
   * together.
   */
  @NonNull
  public final TextView emailRegistrationPasswordError;

  @NonNull
  public final ImageView emailRegistrationPasswordImage;

  @NonNull
  public final ImageView emailRegistrationPasswordQuestion;

  @NonNull
  public final TextView emailRegistrationPasswordRules;

  @NonNull
  public final ScrollView emailRegistrationScrollview;

  /**
   * Six register border fields are RelativeLayout and the gender one is FrameLayout; bind casts
   * each to its declared class, so the layout must use the same classes.
   */
  @NonNull
  public final RelativeLayout registerBorderBirthday;

  @NonNull
  public final RelativeLayout registerBorderConfirmPassword;

  @NonNull
  public final RelativeLayout registerBorderEmail;

  @NonNull
  public final RelativeLayout registerBorderFirst;

  @NonNull
  public final FrameLayout registerBorderGender;

  @NonNull
  public final RelativeLayout registerBorderLast;

  @NonNull
  public final RelativeLayout registerBorderPassword;

  /**
   * Only stores the views it is given and checks nothing itself, so it relies on bind having
   * verified each one as non-null and correctly typed.
   */
  private EmailRegistrationContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox emailRegistrationAppboyCheckbox,
      @NonNull CustomEditText emailRegistrationBirthday,
      @NonNull CustomTextView emailRegistrationBirthdayError,
      @NonNull ImageView emailRegistrationCalendarImage,
      @NonNull CustomEditText emailRegistrationConfirmPassword,
      @NonNull ImageView emailRegistrationConfirmPasswordImage,
      @NonNull CustomAppCompatTextView emailRegistrationCreateAccount,
      @NonNull CustomEditText emailRegistrationEmail,
      @NonNull CustomTextView emailRegistrationEmailError,
      @NonNull ImageView emailRegistrationEmailImage,
      @NonNull TextView emailRegistrationErrorMessage, @NonNull CustomEditText emailRegistrationFirst,
      @NonNull ImageView emailRegistrationFirstImage,
      @NonNull CustomSpinner emailRegistrationGender,
      @NonNull CustomTextView emailRegistrationGenderError, @NonNull ImageView emailRegistrationImage,
      @NonNull CustomEditText emailRegistrationLast,
      @NonNull ImageView emailRegistrationLastImage,
      @NonNull CustomTextView emailRegistrationNameError,
      @NonNull CustomEditText emailRegistrationPassword,
      @NonNull TextView emailRegistrationPasswordError,
      @NonNull ImageView emailRegistrationPasswordImage,
      @NonNull ImageView emailRegistrationPasswordQuestion,
      @NonNull TextView emailRegistrationPasswordRules,
      @NonNull ScrollView emailRegistrationScrollview,
      @NonNull RelativeLayout registerBorderBirthday,
      @NonNull RelativeLayout registerBorderConfirmPassword,
      @NonNull RelativeLayout registerBorderEmail, @NonNull RelativeLayout registerBorderFirst,
      @NonNull FrameLayout registerBorderGender, @NonNull RelativeLayout registerBorderLast,
      @NonNull RelativeLayout registerBorderPassword) {
    this.rootView = rootView;
    this.emailRegistrationAppboyCheckbox = emailRegistrationAppboyCheckbox;
    this.emailRegistrationBirthday = emailRegistrationBirthday;
    this.emailRegistrationBirthdayError = emailRegistrationBirthdayError;
    this.emailRegistrationCalendarImage = emailRegistrationCalendarImage;
    this.emailRegistrationConfirmPassword = emailRegistrationConfirmPassword;
    this.emailRegistrationConfirmPasswordImage = emailRegistrationConfirmPasswordImage;
    this.emailRegistrationCreateAccount = emailRegistrationCreateAccount;
    this.emailRegistrationEmail = emailRegistrationEmail;
    this.emailRegistrationEmailError = emailRegistrationEmailError;
    this.emailRegistrationEmailImage = emailRegistrationEmailImage;
    this.emailRegistrationErrorMessage = emailRegistrationErrorMessage;
    this.emailRegistrationFirst = emailRegistrationFirst;
    this.emailRegistrationFirstImage = emailRegistrationFirstImage;
    this.emailRegistrationGender = emailRegistrationGender;
    this.emailRegistrationGenderError = emailRegistrationGenderError;
    this.emailRegistrationImage = emailRegistrationImage;
    this.emailRegistrationLast = emailRegistrationLast;
    this.emailRegistrationLastImage = emailRegistrationLastImage;
    this.emailRegistrationNameError = emailRegistrationNameError;
    this.emailRegistrationPassword = emailRegistrationPassword;
    this.emailRegistrationPasswordError = emailRegistrationPasswordError;
    this.emailRegistrationPasswordImage = emailRegistrationPasswordImage;
    this.emailRegistrationPasswordQuestion = emailRegistrationPasswordQuestion;
    this.emailRegistrationPasswordRules = emailRegistrationPasswordRules;
    this.emailRegistrationScrollview = emailRegistrationScrollview;
    this.registerBorderBirthday = registerBorderBirthday;
    this.registerBorderConfirmPassword = registerBorderConfirmPassword;
    this.registerBorderEmail = registerBorderEmail;
    this.registerBorderFirst = registerBorderFirst;
    this.registerBorderGender = registerBorderGender;
    this.registerBorderLast = registerBorderLast;
    this.registerBorderPassword = registerBorderPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, which is the layout's own root and never the
    // parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static EmailRegistrationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailRegistrationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, because with true LayoutInflater returns
    // the parent instead of the new root, and bind needs the layout's own root; passing parent
    // still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.email_registration_container, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout lacking any required id fails here
    // with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Looks up each required id with findViewById, which searches rootView and its descendants, in
   * the order the fields are declared. The first null result breaks out of the labeled block and
   * skips every later lookup, so only one missing view is reported: if both the birthday and the
   * email fields were absent, the message names the resource for R.id.email_registration_birthday,
   * because it is checked first.
   */
  @NonNull
  public static EmailRegistrationContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    // Falling off the end of this block only happens through the return, so any exit that reaches
    // the code after it is a break, and id then holds the id that was just found missing.
    missingId: {
      id = R.id.email_registration_appboy_checkbox;
      // If a view with this id exists but has another class, this cast throws ClassCastException
      // instead of the NullPointerException at the end.
      CheckBox emailRegistrationAppboyCheckbox = (CheckBox) rootView.findViewById(id);
      if (emailRegistrationAppboyCheckbox == null) {
        break missingId;
      }

      id = R.id.email_registration_birthday;
      CustomEditText emailRegistrationBirthday = (CustomEditText) rootView.findViewById(id);
      if (emailRegistrationBirthday == null) {
        break missingId;
      }

      id = R.id.email_registration_birthday_error;
      CustomTextView emailRegistrationBirthdayError = (CustomTextView) rootView.findViewById(id);
      if (emailRegistrationBirthdayError == null) {
        break missingId;
      }

      id = R.id.email_registration_calendar_image;
      ImageView emailRegistrationCalendarImage = (ImageView) rootView.findViewById(id);
      if (emailRegistrationCalendarImage == null) {
        break missingId;
      }

      id = R.id.email_registration_confirm_password;
      CustomEditText emailRegistrationConfirmPassword = (CustomEditText) rootView.findViewById(id);
      if (emailRegistrationConfirmPassword == null) {
        break missingId;
      }

      id = R.id.email_registration_confirm_password_image;
      ImageView emailRegistrationConfirmPasswordImage = (ImageView) rootView.findViewById(id);
      if (emailRegistrationConfirmPasswordImage == null) {
        break missingId;
      }

      id = R.id.email_registration_create_account;
      // Cast to CustomAppCompatTextView, a different class from the CustomTextView used for most
      // error labels; the layout element with this id must be that class or a subclass.
      CustomAppCompatTextView emailRegistrationCreateAccount = (CustomAppCompatTextView) rootView.findViewById(id);
      if (emailRegistrationCreateAccount == null) {
        break missingId;
      }

      id = R.id.email_registration_email;
      CustomEditText emailRegistrationEmail = (CustomEditText) rootView.findViewById(id);
      if (emailRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.email_registration_email_error;
      CustomTextView emailRegistrationEmailError = (CustomTextView) rootView.findViewById(id);
      if (emailRegistrationEmailError == null) {
        break missingId;
      }

      id = R.id.email_registration_email_image;
      ImageView emailRegistrationEmailImage = (ImageView) rootView.findViewById(id);
      if (emailRegistrationEmailImage == null) {
        break missingId;
      }

      id = R.id.email_registration_error_message;
      TextView emailRegistrationErrorMessage = (TextView) rootView.findViewById(id);
      if (emailRegistrationErrorMessage == null) {
        break missingId;
      }

      id = R.id.email_registration_first;
      CustomEditText emailRegistrationFirst = (CustomEditText) rootView.findViewById(id);
      if (emailRegistrationFirst == null) {
        break missingId;
      }

      id = R.id.email_registration_first_image;
      ImageView emailRegistrationFirstImage = (ImageView) rootView.findViewById(id);
      if (emailRegistrationFirstImage == null) {
        break missingId;
      }

      id = R.id.email_registration_gender;
      // The gender input is cast to CustomSpinner rather than CustomEditText like the other
      // inputs, so its layout element must be that spinner type.
      CustomSpinner emailRegistrationGender = (CustomSpinner) rootView.findViewById(id);
      if (emailRegistrationGender == null) {
        break missingId;
      }

      id = R.id.email_registration_gender_error;
      CustomTextView emailRegistrationGenderError = (CustomTextView) rootView.findViewById(id);
      if (emailRegistrationGenderError == null) {
        break missingId;
      }

      id = R.id.email_registration_image;
      ImageView emailRegistrationImage = (ImageView) rootView.findViewById(id);
      if (emailRegistrationImage == null) {
        break missingId;
      }

      id = R.id.email_registration_last;
      CustomEditText emailRegistrationLast = (CustomEditText) rootView.findViewById(id);
      if (emailRegistrationLast == null) {
        break missingId;
      }

      id = R.id.email_registration_last_image;
      ImageView emailRegistrationLastImage = (ImageView) rootView.findViewById(id);
      if (emailRegistrationLastImage == null) {
        break missingId;
      }

      id = R.id.email_registration_name_error;
      CustomTextView emailRegistrationNameError = (CustomTextView) rootView.findViewById(id);
      if (emailRegistrationNameError == null) {
        break missingId;
      }

      id = R.id.email_registration_password;
      CustomEditText emailRegistrationPassword = (CustomEditText) rootView.findViewById(id);
      if (emailRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.email_registration_password_error;
      // Cast to plain TextView to match the field's declared type; a CustomTextView subclass in
      // the layout would also pass this cast.
      TextView emailRegistrationPasswordError = (TextView) rootView.findViewById(id);
      if (emailRegistrationPasswordError == null) {
        break missingId;
      }

      id = R.id.email_registration_password_image;
      ImageView emailRegistrationPasswordImage = (ImageView) rootView.findViewById(id);
      if (emailRegistrationPasswordImage == null) {
        break missingId;
      }

      id = R.id.email_registration_password_question;
      ImageView emailRegistrationPasswordQuestion = (ImageView) rootView.findViewById(id);
      if (emailRegistrationPasswordQuestion == null) {
        break missingId;
      }

      id = R.id.email_registration_password_rules;
      TextView emailRegistrationPasswordRules = (TextView) rootView.findViewById(id);
      if (emailRegistrationPasswordRules == null) {
        break missingId;
      }

      id = R.id.email_registration_scrollview;
      ScrollView emailRegistrationScrollview = (ScrollView) rootView.findViewById(id);
      if (emailRegistrationScrollview == null) {
        break missingId;
      }

      id = R.id.register_border_birthday;
      RelativeLayout registerBorderBirthday = (RelativeLayout) rootView.findViewById(id);
      if (registerBorderBirthday == null) {
        break missingId;
      }

      id = R.id.register_border_confirm_password;
      RelativeLayout registerBorderConfirmPassword = (RelativeLayout) rootView.findViewById(id);
      if (registerBorderConfirmPassword == null) {
        break missingId;
      }

      id = R.id.register_border_email;
      RelativeLayout registerBorderEmail = (RelativeLayout) rootView.findViewById(id);
      if (registerBorderEmail == null) {
        break missingId;
      }

      id = R.id.register_border_first;
      RelativeLayout registerBorderFirst = (RelativeLayout) rootView.findViewById(id);
      if (registerBorderFirst == null) {
        break missingId;
      }

      id = R.id.register_border_gender;
      // Cast to FrameLayout, unlike the other border views, which are all cast to RelativeLayout.
      FrameLayout registerBorderGender = (FrameLayout) rootView.findViewById(id);
      if (registerBorderGender == null) {
        break missingId;
      }

      id = R.id.register_border_last;
      RelativeLayout registerBorderLast = (RelativeLayout) rootView.findViewById(id);
      if (registerBorderLast == null) {
        break missingId;
      }

      id = R.id.register_border_password;
      RelativeLayout registerBorderPassword = (RelativeLayout) rootView.findViewById(id);
      if (registerBorderPassword == null) {
        break missingId;
      }

      // rootView itself is cast here, so a layout whose root is not a RelativeLayout fails with
      // ClassCastException even after all thirty-two lookups succeed.
      return new EmailRegistrationContainerBinding((RelativeLayout) rootView,
          emailRegistrationAppboyCheckbox, emailRegistrationBirthday, emailRegistrationBirthdayError,
          emailRegistrationCalendarImage, emailRegistrationConfirmPassword,
          emailRegistrationConfirmPasswordImage, emailRegistrationCreateAccount,
          emailRegistrationEmail, emailRegistrationEmailError, emailRegistrationEmailImage,
          emailRegistrationErrorMessage, emailRegistrationFirst, emailRegistrationFirstImage,
          emailRegistrationGender, emailRegistrationGenderError, emailRegistrationImage,
          emailRegistrationLast, emailRegistrationLastImage, emailRegistrationNameError,
          emailRegistrationPassword, emailRegistrationPasswordError,
          emailRegistrationPasswordImage, emailRegistrationPasswordQuestion,
          emailRegistrationPasswordRules, emailRegistrationScrollview, registerBorderBirthday,
          registerBorderConfirmPassword, registerBorderEmail, registerBorderFirst,
          registerBorderGender, registerBorderLast, registerBorderPassword);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // points at the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding; a caller that wants to
    // recover from a mismatched layout has to catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
