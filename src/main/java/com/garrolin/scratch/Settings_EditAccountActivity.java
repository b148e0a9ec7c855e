package com.garrolin.scratch;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.GarrolinPasswordConfirmationDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.SocialUser;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.ValidatorUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.google.GoogleSignInForAndroidUtils;
import com.garrolin.scratch.lib.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Settings Edit Account screen
 */
public class Settings_EditAccountActivity extends GarrolinBaseFragmentActivity implements GarrolinPasswordConfirmationDialog.GarrolinDialogOnClickListener, NewActionBar.OnBackButtonClickListener {

    private static final String TAG = Settings_EditAccountActivity.class.getSimpleName();

    // The first name EditText
    private TextView firstNameTextView;
    // The last name EditText
    private TextView lastNameTextView;
    // The gender TextView
    private TextView genderTextView;
    // The birthday EditText
    private EditText birthdayTextView;
    // The Email EditText
    private TextView emailTextView;
    // The phone number EditText
    private TextView phoneTextView;
    // The street address EditText
    private TextView streetAddress1TextView;
    // The street address EditText for line 2
    private TextView streetAddress2TextView;
    // The city EditText
    private TextView cityTextView;
    // The state TextView
    private TextView stateTextView;
    // The zip EditText
    private TextView zipTextView;

    //Set to true if user has email on record
    private boolean emailOnRecord = false;
    //Set to true if user has a phone number on record
    private boolean phoneOnRecord = false;
    //Set to true if user has a street address line 1 on record
    private boolean streetAddress1OnRecord = false;
    //Set to true if user has a street address line 2 on record
    private boolean streetAddress2OnRecord = false;
    //Set to true if user has a city on record
    private boolean cityOnRecord = false;
    //Set to true if user has a state on record
    private boolean stateOnRecord = false;
    //Set to true if user has a zip on record
    private boolean zipOnRecord = false;

    private GarrolinPasswordConfirmationDialog.CustomDialog garrolinPasswordConfirmationDialog;
    private boolean isGarrolinPasswordConfirmationDialogShowing = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_edit_account);

        //If user needs to update password navigate them to update password panel
        if (SharedPreferencesHelper.getPasswordUpdate()) {
            final String message = "You must update your password first.";
            final String leftButtontext = "Not Now";
            final String rightButtontext = "Update Now";

            // The prompt appears while the setup below still runs. "Update Now" opens the
            // change-password screen and leaves this one beneath it. "Not Now" closes this screen.
            GarrolinDialog.showTwoButtonMessageDialog(this, message, leftButtontext, rightButtontext, new GarrolinDialog.GarrolinDialogOnClickListener() {
                @Override
                public void onPositiveClick(final GarrolinDialog.CustomDialog dialog) {
                    startActivity(new Intent(Settings_EditAccountActivity.this, Settings_ChangePasswordActivity.class));
                    // Suppresses the transition animation, as on the other screen changes here.
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onNegativeClick(final GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
        }

        if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
            // Restores the flag written in onSaveInstanceState, so after recreation onResume shows
            // the password dialog again if it was open.
            isGarrolinPasswordConfirmationDialogShowing = savedInstanceState.getBoolean("isGarrolinPasswordConfirmationDialogShowing", false);
        }

        // Set the back button listener
        final NewActionBar actionBar = (NewActionBar) this.findViewById(R.id.action_bar);
        actionBar.setOnBackButtonClickListener(this);

        // Get the User Profile Entity
        final UserProfileEntity userProfileEntity = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).
                userProfileDao().
                queryUserProfiles();

        // Setup the input fields
        String savedText = userProfileEntity.getFirstName();
        firstNameTextView = (TextView) Utils.findById(this, R.id.edit_account_first_name);
        firstNameTextView.setText(savedText);
        hideKeypadOnDone(firstNameTextView);

        savedText = userProfileEntity.getLastName();
        lastNameTextView = (TextView) Utils.findById(this, R.id.edit_account_last_name);
        lastNameTextView.setText(savedText);
        hideKeypadOnDone(lastNameTextView);

        // Set the birthday EditText with a formatter (using TextWatcher)
        savedText = userProfileEntity.getDOB();
        birthdayTextView = (EditText) Utils.findById(this, R.id.edit_account_birthday);
        birthdayTextView.setText(savedText);
        birthdayTextView.addTextChangedListener(new TextWatcher() {
            private String current = "";
            private String mmdd = "mmdd";
            private Calendar cal = Calendar.getInstance();

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                cal.set(Calendar.YEAR, 2016); // set calendar to year 2016 since it is a leap year for validating input for feb. (29 days)

                // setText below fires this listener again with the formatted text. Comparing
                // against current turns that nested call into a no-op, so each user edit is
                // rewritten only once.
                if (!s.toString().equals(current)) {
                    String clean = s.toString().replaceAll("[^\\d]", ""); //removing all non digit characters to the calendar dates
                    String cleanC = current.replaceAll("[^\\d]", ""); //removing all non digit characters

                    // The cursor position counts the digits plus one for each full two-digit group
                    // below six digits. 3 digits give 4 ("12/3"). 4 or more digits give 6, which
                    // the cap on setSelection below brings back to the text length of 5.
                    int cl = clean.length(); //current length of user entered date
                    int sel = cl; //set a default selection for EditText cursor
                    for (int i = 2; i <= cl && i < 6; i += 2) { //going through clean date and adding a slash "/" button every 2nd input
                        sel++;
                    }

                    //Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) sel--;

                    //checking that the user has enter enough numbers for a valid date to be entered
                    if (clean.length() < 4) {
                        // Fewer than four digits are padded from the "mmdd" placeholder, so "1"
                        // becomes "1mdd" and is shown as "1m/dd". No range check happens until the
                        // fourth digit.
                        clean = clean + mmdd.substring(clean.length());
                    } else {
                        // Only the first four digits are read, and any further ones are dropped by
                        // the reformatting below, so the field never grows past two digits, a
                        // slash and two digits. Example: "13405" gives month 13, clamped to 12,
                        // and day 40, clamped to December's 31, shown as "12/31".
                        int month = Integer.parseInt(clean.substring(0, 2));
                        int day = Integer.parseInt(clean.substring(2, 4));

                        // Keep the month value reasonable (between 1 and 12)
                        if (month > 12)
                            month = 12;
                        // A month of 00 becomes January, so "0000" ends up as "01/01".
                        if (month <= 0)
                            month = 1;

                        // Ensure that the day value doesn't go beyond the number of days in the selected month
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, month - 1);
                        if (day > cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                            day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        // Will only occur if user has something like mm/00
                        if (day <= 0)
                            day = 1;

                        // Re-pads to two digits each, so "1340" gives "1231".
                        clean = String.format(Locale.US, "%02d%02d", month, day);
                    }

                    // Always two characters, a slash, two characters, which is also the shape the
                    // "mm/dd" placeholder check in updateUserProfile relies on.
                    clean = String.format(Locale.US, "%s/%s", clean.substring(0, 2), clean.substring(2, 4));

                    // Deleting next to the slash with no digits left drives sel to -1, and a
                    // selection cannot be negative.
                    sel = sel < 0 ? 0 : sel;
                    current = clean;
                    birthdayTextView.setText(current);
                    // setSelection past the end of the text throws IndexOutOfBoundsException, so
                    // the cursor is capped at the text length.
                    birthdayTextView.setSelection(sel < current.length() ? sel : current.length());
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        hideKeypadOnDone(birthdayTextView);

        // Set the Update Email EditText
        savedText = userProfileEntity.getUserEmail();
        emailTextView = (TextView) Utils.findById(this, R.id.edit_account_email);
        if (!TextUtils.isEmpty(savedText)) {
            emailOnRecord = true;
            emailTextView.setText(savedText);
        }

        hideKeypadOnDone(emailTextView);

        savedText = userProfileEntity.getContactNumber();
        phoneTextView = (TextView) Utils.findById(this, R.id.edit_account_phone);
        if (!TextUtils.isEmpty(savedText)) {
            phoneOnRecord = true;
            phoneTextView.setText(savedText);
        }

        hideKeypadOnDone(phoneTextView);

        // Set the address EditText
        savedText = userProfileEntity.getStreetAddress1();
        streetAddress1TextView = (TextView) Utils.findById(this, R.id.edit_account_shipping_address1);
        if (!TextUtils.isEmpty(savedText)) {
            streetAddress1OnRecord = true;
            streetAddress1TextView.setText(savedText);
        }

        hideKeypadOnDone(streetAddress1TextView);

        savedText = userProfileEntity.getStreetAddress2();
        streetAddress2TextView = (TextView) Utils.findById(this, R.id.edit_account_shipping_address2);
        if (!TextUtils.isEmpty(savedText)) {
            streetAddress2OnRecord = true;
            streetAddress2TextView.setText(savedText);
        }

        hideKeypadOnDone(streetAddress2TextView);

        // Set the City EditText
        savedText = userProfileEntity.getCity();
        cityTextView = (TextView) Utils.findById(this, R.id.edit_account_shipping_city);
        if (!TextUtils.isEmpty(savedText)) {
            cityOnRecord = true;
            cityTextView.setText(savedText);
        }

        hideKeypadOnDone(cityTextView);

        // Set the State TextView
        savedText = userProfileEntity.getState();
        stateTextView = (TextView) Utils.findById(this, R.id.edit_account_shipping_state);
        if (!TextUtils.isEmpty(savedText)) {
            stateOnRecord = true;
            stateTextView.setText(savedText);
        }

        hideKeypadOnDone(stateTextView);

        // Set the Zip EditText
        savedText = userProfileEntity.getZip();
        zipTextView = (TextView) Utils.findById(this, R.id.edit_account_shipping_zip);
        if (!TextUtils.isEmpty(savedText)) {
            zipOnRecord = true;
            zipTextView.setText(savedText);
        }

        hideKeypadOnDone(zipTextView);

        // Prompt an AlertDialog to select a state
        stateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                new AlertDialog.Builder(Settings_EditAccountActivity.this)
                        .setTitle("Select State")
                        .setItems(R.array.states, (dialog, which) -> {
                            // Get the state name from the array
                            final String state = getResources().getStringArray(R.array.states)[which];
                            stateTextView.setText(state);
                        })
                        .create()
                        .show();
            }
        });

        // Dialog for the phone (to explain why it is being asked for)
        Utils.findById(this, R.id.shipping_phone_question).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        GarrolinDialog.showBasicOneButtonDialog(Settings_EditAccountActivity.this, "Your phone number will only be used if we have trouble delivering your prize.",
                                GarrolinDialog.DISMISS_ON_PRESS);
                    }
                });

        // Dialog for the address (to explain why it is being asked for)
        Utils.findById(this, R.id.shipping_address_question).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        GarrolinDialog.showBasicOneButtonDialog(Settings_EditAccountActivity.this, "Your address will only be used to deliver a cash prize",
                                GarrolinDialog.DISMISS_ON_PRESS);
                    }
                });

        // Set the gender TextView
        genderTextView = (TextView) Utils.findById(this, R.id.edit_account_gender);
        if (!TextUtils.isEmpty(userProfileEntity.getGender())) {
            // Shown only when a gender is on record. Otherwise the layout's own text stays.
            genderTextView.setText(SettingsFragment.Genders.fromValue(userProfileEntity.getGender()).toString());
        }

        genderTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Show the gender selection view when clicked
                new AlertDialog.Builder(Settings_EditAccountActivity.this)
                        .setTitle(ClientContent.Genders.NA.getLongName())
                        .setItems(R.array.gender_without_title, (dialog, which) -> {
                            // Set the selected gender
                            final SettingsFragment.Genders gender = (which == 0) ? SettingsFragment.Genders.MALE : SettingsFragment.Genders.FEMALE;
                            // Index 0 of gender_without_title is taken as male and any other index
                            // as female, so the array order must match.
                            genderTextView.setText(gender.toString());
                            // Switches from the unselected look to black once a value is chosen.
                            genderTextView.setTextColor(getResources().getColor(R.color.black));

                            // Show cursor for next text field and keypad
                            birthdayTextView.performClick();
                            // Moves focus to the birthday field and opens the keypad so entry
                            // continues there.
                            birthdayTextView.requestFocus();
                            Utils.showKeypad(Settings_EditAccountActivity.this);
                        })
                        .create()
                        .show();
            }
        });

        // Find the Save button & set a listener on it to show the GarrolinPasswordConfirmationDialog
        View saveButton = findViewById(R.id.edit_account_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password dialog opens only after every field check passes, so nothing is
                // sent with invalid input.
                if (accountDataIsValid()) {
                    showGarrolinPasswordConfirmationDialog();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Request a secure temporary user
        showSpinningCloverDialog();
        // The spinner covers the request and is removed on success and on failure alike. The
        // result is not used on this screen.
        ClientContent.INSTANCE.getSecureTemporaryUser(new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity result) {
                dismissSpinningCloverDialog();
            }

            @Override
            public void onFailure(NetworkError error) {
                dismissSpinningCloverDialog();
            }
        });

        // Reopens the dialog when it was open at pause time or when the saved state said so.
        if (isGarrolinPasswordConfirmationDialogShowing) {
            showGarrolinPasswordConfirmationDialog();
        }
    }

    @Override
    protected void onPause() {
        // The dialog is closed here, but the flag is left true so onResume reopens it. Only the
        // dialog's own buttons and updateUserProfile clear the flag.
        if (isGarrolinPasswordConfirmationDialogShowing) {
            garrolinPasswordConfirmationDialog.dismiss();
        }

        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Only whether the password dialog was open is saved. The field values are left to the
        // views.
        outState.putBoolean("isGarrolinPasswordConfirmationDialogShowing", isGarrolinPasswordConfirmationDialogShowing);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The Facebook helper below receives every result whatever the request code, so a Facebook
        // login started from the password dialog can complete.
        super.onActivityResult(requestCode, resultCode, data);

        // Notify the Facebook Utils so Facebook can retrieve information from the activity result
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);

        // Handle the Google sign-in result
        if (requestCode == GoogleSignInForAndroidUtils.GOOGLE_SIGN_IN_REQUEST_CODE) {
            // A null account shows the Google failure dialog. Otherwise the ID token is sent in
            // the password argument with an empty login email and access type "gp".
            GoogleSignInAccount googleSignInAccount = GoogleSignInForAndroidUtils.getSignedInAccountFromIntent(requestCode, resultCode, data);
            if (googleSignInAccount == null) {
                GoogleSignInForAndroidUtils.showFailedToAuthenticateWithGoogle(this);
            } else {
                // The same update path as the password and Facebook flows, with only the
                // credential and access type differing.
                updateUserProfile("", googleSignInAccount.getIdToken(), "gp");
            }
        }
    }

    /**
     * Return true if all the user entered data has matching rules
     *
     * @return True if all user account data is valid
     */
    private boolean accountDataIsValid() {
        boolean isValid = true;
        // Each validator call is skipped once isValid is false, so checking stops at the first
        // failing field in this order and later fields are not checked at all.
        isValid = isValid && ValidatorUtils.validateFirstName(firstNameTextView);
        isValid = isValid && ValidatorUtils.validateLastName(lastNameTextView);
        isValid = isValid && ValidatorUtils.validateGender(genderTextView);
        isValid = isValid && ValidatorUtils.validateBirthday(birthdayTextView);
        isValid = isValid && ValidatorUtils.validateEmail(emailTextView);
        isValid = isValid && ValidatorUtils.validateZipCode(zipTextView);

        //Validate the phone number if user has entered it into the text field OR has a phone number already on record
        if (!TextUtils.isEmpty(phoneTextView.getText().toString()) || phoneOnRecord) {
            // Optional fields are validated only when filled in or when a value was on record. An
            // empty field with nothing on record is not checked.
            isValid = isValid && ValidatorUtils.validatePhone(phoneTextView);
        }
        //Validate the street address line 1 if user has entered it into the text field OR has it already on record
        if (!TextUtils.isEmpty(streetAddress1TextView.getText().toString()) || streetAddress1OnRecord) {
            isValid = isValid && ValidatorUtils.validateStreetAddress1(streetAddress1TextView);
        }
        //Validate the street address line 2 if user has entered it into the text field OR has it already on record
        if (!TextUtils.isEmpty(streetAddress2TextView.getText().toString()) || streetAddress2OnRecord) {
            isValid = isValid && ValidatorUtils.validateStreetAddress2(streetAddress2TextView);
        }
        //Validate the city if user has entered it into the text field OR has it already on record
        if (!TextUtils.isEmpty(cityTextView.getText().toString()) || cityOnRecord) {
            isValid = isValid && ValidatorUtils.validateCity(cityTextView);
        }
        //Validate the state if user has entered it into the text field OR has it already on record
        if (!TextUtils.isEmpty(stateTextView.getText().toString()) || stateOnRecord) {
            isValid = isValid && ValidatorUtils.validateState(stateTextView);
        }

        return isValid;
    }

    /**
     * Hides the keypad for the TextView when the user clicks the done button
     *
     * @param textView The TextView to use
     */
    private void hideKeypadOnDone(final TextView textView) {
        textView.setOnEditorActionListener((textView1, actionId, event) -> {
            JRGLog.d(TAG, String.format("textView.onEditorAction(%s, %s, %s)", textView1, actionId, event));

            // Done, next, None tapped, hide the keypad
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                Utils.hideKeypad(Settings_EditAccountActivity.this, textView1);
            }
            // Returning false leaves the action unconsumed, so the default IME handling, such as
            // moving focus on Next, still runs after the keypad is hidden.
            return false;
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Go up if the back button(HOME) from ActionBar was pressed
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Closes without animation, the same as the back button.
                overridePendingTransition(0, 0);

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the closing animation is suppressed.
        overridePendingTransition(0, 0);
    }

    /**
     * Sends the update user request
     */
    private void updateUserProfile(final String loginEmail, final String password, final String accessType) {
        // Read the values from the input fields
        final String firstName = firstNameTextView.getText().toString();
        final String lastName = lastNameTextView.getText().toString();
        // The gender is sent as a one-letter code: only text that parses to MALE gives "M", and
        // every other value gives "F".
        final String gender = (SettingsFragment.Genders.fromValue(genderTextView.getText().toString()) == SettingsFragment.Genders.MALE) ? "M" : "F";
        final String email = emailTextView.getText().toString();
        final String zipCode = zipTextView.getText().toString();
        // An untouched placeholder "mm/dd" is sent as an empty birthday rather than as a date.
        final String birthday = (birthdayTextView.getText().toString().equals("mm/dd")) ? "" : birthdayTextView.getText().toString();
        final String phone = phoneTextView.getText().toString();
        final String streetAddress1 = streetAddress1TextView.getText().toString();
        final String streetAddress2 = streetAddress2TextView.getText().toString();
        final String city = cityTextView.getText().toString();
        final String state = stateTextView.getText().toString();

        // The password dialog is closed and its flag cleared before the request is sent. The
        // spinner shown by the caller stays up until one of the callbacks below removes it.
        dismissGarrolinPasswordConfirmationDialog();

        ClientContent.INSTANCE.updateUserProfile(
                firstName,
                lastName,
                email,
                gender,
                birthday,
                phone,
                streetAddress1,
                streetAddress2,
                city,
                state,
                zipCode,
                loginEmail,
                password,
                accessType,
                new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(final UserProfileEntity userProfileResponse) {
                // The spinner is removed before the isCanceled check in both outcomes, so it never
                // outlives the request.
                dismissSpinningCloverDialog();

                // Send the completion message
                if (!NetworkCallback.isCanceled(Settings_EditAccountActivity.this)) {
                    GarrolinDialog.showBasicOneButtonDialog(Settings_EditAccountActivity.this, "Your account settings have been updated.", GarrolinDialog.DISMISS_ON_PRESS);
                }
            }

            @Override
            public void onFailure(final NetworkError clientInterfaceError) {
                dismissSpinningCloverDialog();

                if (!NetworkCallback.isCanceled(Settings_EditAccountActivity.this)) {
                    // Show an error dialog
                    GarrolinDialog.showBasicErrorOneButtonDialog(Settings_EditAccountActivity.this,
                            clientInterfaceError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS,
                            clientInterfaceError.mDetails,
                            clientInterfaceError.mNetworkErrorMessage,
                            clientInterfaceError.mType);
                }
            }
        });
    }

    /**
     * Shows the GarrolinPasswordConfirmationDialog
     */
    private void showGarrolinPasswordConfirmationDialog() {
        // The dialog is kept so onPause and the dismiss helper can close it. The flag records that
        // it should be reopened after a pause or recreation.
        garrolinPasswordConfirmationDialog = GarrolinPasswordConfirmationDialog.showDialog(
                this,
                "Please enter your password to continue.",
                ClientContent.INSTANCE.getUserProfile().getUserEmail(),
                "Back",
                "Submit",
                this
        );
        isGarrolinPasswordConfirmationDialogShowing =  true;
    }

    /**
     * Dismisses the GarrolinPasswordConfirmationDialog
     */
    private void dismissGarrolinPasswordConfirmationDialog() {
        garrolinPasswordConfirmationDialog.dismiss();
        isGarrolinPasswordConfirmationDialogShowing =  false;
    }

    @Override
    public void onPositiveClick(GarrolinPasswordConfirmationDialog.CustomDialog dialog) {
        isGarrolinPasswordConfirmationDialogShowing = false;
        dismissGarrolinPasswordConfirmationDialog();
    }

    @Override
    public void onNegativeClick(GarrolinPasswordConfirmationDialog.CustomDialog dialog) {
        isGarrolinPasswordConfirmationDialogShowing = false;
        dismissGarrolinPasswordConfirmationDialog();
    }

    @Override
    public void onPasswordClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String loginEmail, final String password, final String accessType) {
        // This spinner is removed by the profile update callbacks, not here.
        showSpinningCloverDialog("Please wait...");
        updateUserProfile(loginEmail, password, accessType);
    }

    @Override
    public void onFacebookClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String accessType) {
        // The spinner stays up through a successful login and is removed by the profile update
        // callbacks. Cancel and error remove it here instead.
        showSpinningCloverDialog("Please wait...");

        // Show the Facebook login dialog and support callbacks
        FacebookUtils.getInstance().doFacebookLogin(this, new FacebookUtils.FacebookCallbackListener() {
            // The Facebook access token is sent in the password argument with an empty login email
            // and the access type passed in by the dialog.
            @Override
            public void onLoginSuccess(final LoginResult loginResult) {
                // Update the user profile with the Facebook access token
                updateUserProfile("", loginResult.getAccessToken().getToken(), accessType);
            }

            @Override
            public void onLoginCancel() {
                dismissSpinningCloverDialog();
            }

            @Override
            public void onLoginError(final FacebookException e) {
                // The error dialog gets no details, message or type beyond its text.
                dismissSpinningCloverDialog();
                // Show an error dialog
                GarrolinDialog.showBasicErrorOneButtonDialog(Settings_EditAccountActivity.this, "Failed to authenticate with Facebook", GarrolinDialog.DISMISS_ON_PRESS, null, null, null);
            }

            // These listener callbacks have no use on this screen and are left empty.
            public void onMeRequestComplete(final SocialUser socialUser) {
                // No implementation
            }

            public void onMyFriendsRequestComplete(final List<SocialUser> friends) {
                // No implementation
            }

            public void onShareSuccess(final Sharer.Result result) {
                // No implementation
            }

            public void onShareError(final FacebookException e) {
                // No implementation
            }

            public void onShareCancel() {
                // No implementation
            }
        });
    }

    @Override
    public void onGoogleClick(GarrolinPasswordConfirmationDialog.CustomDialog dialog, String accessType) {
        GoogleSignInForAndroidUtils.getSignInIntent(this, GoogleSignInForAndroidUtils.configureGoogleSignIn(this));
    }

    @Override
    public void onBackButtonClick() {
        // The action bar back button behaves exactly like the system back button.
        onBackPressed();
    }
}
