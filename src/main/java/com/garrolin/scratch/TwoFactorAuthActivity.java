/*
 * Runs a two-factor check as one step of a larger flow that the base activity drives. On creation
 * it shows a password dialog, and the user confirms identity by email and password, Facebook or
 * Google, which yields token A. Token A and a digits-only phone number go to the B request, which
 * returns token B and switches the screen to the SMS code view. The typed code plus token B go to
 * the C request, whose token C ends the step through onStepComplete. The three tokens sit in
 * static fields, and B and C are also written to SharedPreferences so later requests can reuse
 * them.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.api.GarrolinBaseAPI;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationAResponse;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationBResponse;
import com.melbevo.garrolin.core.core.api.responses.AuthenticationCResponse;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.DecimalFormatter;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.GarrolinPasswordConfirmationDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.SocialUser;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.ValidatorUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.google.GoogleSignInForAndroidUtils;
import com.garrolin.scratch.lib.R;

import java.util.List;

/**
 * Implements the action bar's back listener so the on-screen back arrow follows the same path as
 * the hardware back button in onBackPressed.
 */
public class TwoFactorAuthActivity extends GarrolinOpStepActivity implements NewActionBar.OnBackButtonClickListener {

    private final String TAG = TwoFactorAuthActivity.class.getSimpleName();
    public static final int REQUEST_CODE = 8372;

    private TextView phoneNumber, confirmPhoneNumber, phoneNumberError, smsSkip, submitPhoneNumberButton, smsCodeError, smsCode, resendCode, submitSmsCodeButton;

    /**
     * These are static, so they are shared by every instance of this activity in the process and
     * outlive a recreated activity, but they are lost when the process dies. Token A feeds the B
     * request, token B feeds the C request, and token C is stored when the step finishes.
     */
    private static String handshakeTokenA;
    private static String handshakeTokenB;
    private static String handshakeTokenC;

    private CheckBox savePhoneNumberCheckbox;
    private LinearLayout phoneNumberView;
    private LinearLayout smsCodeView;
    /**
     * Holds only the digits of the phone field. validPhoneNumberInput sets it, and the B request
     * and the profile save both read it, so validation must run before either of them.
     */
    private String phoneNumberFormatted;
    /**
     * isDeepLink and mCode come back from the saved state in onCreate. The skip button uses them
     * to prefill the SMS code field.
     */
    private boolean isDeepLink = false;
    private String mCode;

    /**
     * These flags stop repeated taps from sending a duplicate B or C request. Each is set before
     * its request and cleared in both the success and failure callbacks, so a callback that never
     * arrives leaves its submit button doing nothing.
     */
    private boolean processingB = false;
    private boolean processingC = false;

    /**
     * Kept as a field because the Google result reaches onActivityResult, which has no dialog
     * parameter, and it still needs to dismiss this dialog.
     */
    GarrolinPasswordConfirmationDialog.CustomDialog customDialog = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_two_factor_authentication);

        setupViews();

        // The views are switched only when one of the saved flags is true. If neither is set, the
        // visibility from the layout stays in effect.
        if(savedInstanceState != null) {
            isDeepLink = savedInstanceState.getBoolean("isDeepLink");
            mCode = savedInstanceState.getString("mCode");

            if(savedInstanceState.getBoolean("smsVisible")) {
                phoneNumberView.setVisibility(View.VISIBLE);
                smsCodeView.setVisibility(View.GONE);
            } else if(savedInstanceState.getBoolean("passwordVisible")) {
                smsCodeView.setVisibility(View.VISIBLE);
                phoneNumberView.setVisibility(View.GONE);
            }
        }

        // Shown on every creation, including recreation after a configuration change, so the user
        // is asked to confirm again even if static token A already holds a value. The dialog is
        // dismissed only after a token A request succeeds.
        customDialog = GarrolinPasswordConfirmationDialog.showDialog(
            this,
            "Please enter your password to continue.",
            ClientContent.INSTANCE.getUserProfile().getUserEmail(),
            false,
            false,
            "Back",
            "Submit",
            new GarrolinPasswordConfirmationDialog.GarrolinDialogOnClickListener() {
                @Override
                public void onPasswordClick(
                    final GarrolinPasswordConfirmationDialog.CustomDialog passwordConfirmationDialog,
                    final String email,
                    final String password,
                    final String emailAccessType
                ) {

                    // Email and password path. On success token A is stored and the dialog closes.
                    // On failure the dialog stays open behind the error, so the user can try
                    // again.
                    ClientContent.INSTANCE.getAuthenticationA(email, password, emailAccessType, null, new NetworkCallback<AuthenticationAResponse>() {
                        @Override
                        public void onSuccess(AuthenticationAResponse authenticationAResponse) {
                            JRGLog.log(authenticationAResponse);

                            handshakeTokenA = authenticationAResponse.getToken();
                            passwordConfirmationDialog.dismiss();
                        }

                        @Override
                        public void onFailure(NetworkError error) {
                            JRGLog.log(error, error.mNetworkErrorMessage);

                            showErrorDialog(
                                error.mNetworkErrorMessage,
                                error.mDetails,
                                error.mNetworkErrorMessage,
                                error.mType
                            );
                        }
                    });
                }

                @Override
                public void onFacebookClick(final GarrolinPasswordConfirmationDialog.CustomDialog passwordConfirmationDialog, final String fbAccessType) {
                    FacebookUtils.getInstance().doFacebookLogin(
                        TwoFactorAuthActivity.this,
                        new FacebookUtils.FacebookCallbackListener() {
                            @Override
                            public void onLoginSuccess(final LoginResult loginResult) {

                                JRGLog.log(loginResult);

                                // Sends the Facebook access token string in place of the email and
                                // password, along with the access type the dialog supplies. The
                                // outcome is handled the same way as the password path.
                                ClientContent.INSTANCE.getAuthenticationA(null, null, fbAccessType, loginResult.getAccessToken().getToken(), new NetworkCallback<AuthenticationAResponse>() {
                                    @Override
                                    public void onSuccess(AuthenticationAResponse authenticationAResponse) {
                                        JRGLog.log(authenticationAResponse);

                                        handshakeTokenA = authenticationAResponse.getToken();
                                        passwordConfirmationDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(NetworkError error) {
                                        JRGLog.log(error, error.mNetworkErrorMessage);

                                        showErrorDialog(
                                            error.mNetworkErrorMessage,
                                            error.mDetails,
                                            error.mNetworkErrorMessage,
                                            error.mType
                                        );
                                    }
                                });
                            }

                            @Override
                            public void onShareSuccess(final Sharer.Result result) {

                            }

                            // Cancelling only logs, so the password dialog stays up and another
                            // method can be chosen.
                            @Override
                            public void onLoginCancel() {
                                JRGLog.log();
                            }

                            @Override
                            public void onShareCancel() {

                            }

                            @Override
                            public void onLoginError(final FacebookException ex) {
                                JRGLog.log(ex);
                                // A Facebook login error shows a fixed message with no cause or
                                // event details. The dialog stays open.
                                showErrorDialog("Failed to authenticate with Facebook", null, null, null);
                            }

                            @Override
                            public void onShareError(FacebookException e) {

                            }

                            @Override
                            public void onMyFriendsRequestComplete(List<SocialUser> friendList) {

                            }

                            @Override
                            public void onMeRequestComplete(SocialUser socialUser) {

                            }
                        }
                    );
                }

                @Override
                public void onGoogleClick(final GarrolinPasswordConfirmationDialog.CustomDialog dialog, final String accessType) {
                    final TwoFactorAuthActivity activity = TwoFactorAuthActivity.this;

                    if (activity != null) {
                        // Hands the sign-in to the Google utility. The account comes back later
                        // through onActivityResult, which matches GOOGLE_SIGN_IN_REQUEST_CODE.
                        GoogleSignInForAndroidUtils.getSignInIntent(activity, GoogleSignInForAndroidUtils.configureGoogleSignIn(activity));
                    }
                }

                // Both dialog buttons dismiss the dialog and close the activity without a token,
                // so neither button leads on to the phone step.
                @Override
                public void onPositiveClick(GarrolinPasswordConfirmationDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onNegativeClick(GarrolinPasswordConfirmationDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            }
        );
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the Facebook helper first so its login callbacks can fire.
        // The Google branch below is checked separately on the request code.
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);

        if (requestCode == GoogleSignInForAndroidUtils.GOOGLE_SIGN_IN_REQUEST_CODE) {
            final GoogleSignInAccount account = GoogleSignInForAndroidUtils.getSignedInAccountFromIntent(requestCode, resultCode, data);

            // A null account means no usable Google sign-in came back. A message is shown and the
            // password dialog stays open.
            if (account == null) {
                GoogleSignInForAndroidUtils.showFailedToAuthenticateWithGoogle(this);
            } else {
                // Google uses the hard-coded access type "gp" and passes the account's ID token in
                // place of a password.
                ClientContent.INSTANCE.getAuthenticationA(null, null, "gp", account.getIdToken(), new NetworkCallback<AuthenticationAResponse>() {
                    @Override
                    public void onSuccess(AuthenticationAResponse authenticationAResponse) {
                        JRGLog.log(authenticationAResponse);

                        handshakeTokenA = authenticationAResponse.getToken();
                        // Null-checked because this dialog is reached through the field rather
                        // than a callback argument.
                        if(customDialog != null) {customDialog.dismiss();}
                    }

                    @Override
                    public void onFailure(NetworkError error) {
                        JRGLog.log(error, error.mNetworkErrorMessage);

                        showErrorDialog(
                            error.mNetworkErrorMessage,
                            error.mDetails,
                            error.mNetworkErrorMessage,
                            error.mType
                        );
                    }
                });
            }
        }
    }

    @Override
    public void onBackButtonClick() {
        onBackPressed();
    }

    private void setupViews() {
        // These lookups depend on the layout set just before in onCreate, so setupViews must run
        // after setContentView. It also runs before the saved state is restored, which lets the
        // restore switch these views.
        phoneNumberView = (LinearLayout) Utils.findById(this, R.id.phone_number_view_container);
        phoneNumber = (TextView) Utils.findById(this, R.id.phone_number);
        confirmPhoneNumber = (TextView) Utils.findById(this, R.id.confirm_phone_number);
        phoneNumberError = (TextView) Utils.findById(this, R.id.phone_number_error);
        smsSkip = (TextView) Utils.findById(this, R.id.sms_skip);
        savePhoneNumberCheckbox = (CheckBox) Utils.findById(this, R.id.save_phone_checkbox);
        submitPhoneNumberButton = (TextView) Utils.findById(this, R.id.submit_phone_number);
        smsCodeView = (LinearLayout) Utils.findById(this, R.id.sms_code_view_container);
        smsCodeError = (TextView) Utils.findById(this, R.id.code_error);
        smsCode = (TextView) Utils.findById(this, R.id.sms_code);
        resendCode = (TextView) Utils.findById(this, R.id.resend_code);
        submitSmsCodeButton = (TextView) Utils.findById(this, R.id.submit_sms_code);

        final NewActionBar actionBar = (NewActionBar) this.findViewById(R.id.action_bar);

        if(actionBar != null) {

            actionBar.setOnBackButtonClickListener(this);

            // Picks the title, balance and icon from the presentation view. CASHREWARDS and
            // CASHWALL show the claim title, the money amount with a "$ " prefix and the cash
            // icon. A null view, MARKETPLACE_INSTANT_PRIZES and any other value show the instant
            // reward title with the token count. For example, a view equal to CASHWALL.toString()
            // shows "$ " plus the formatted money amount.
            final String view = getPresentationView();

            if(view == null) {
                actionBar.setTitleText(getString(R.string.action_instant_reward));
                actionBar.setTokenTextText(DecimalFormatter.format(Utils.getUserTokensAmount()));
            } else if(view.equals(ClientContent.OpportunityView.CASHREWARDS.toString())) {
                actionBar.setTitleText(getString(R.string.action_claim));
                actionBar.setTokenTextText("$ " + DecimalFormatter.format(Utils.getUserMoneyAmount(), true));
                actionBar.setTokenIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cash));
            } else if(view.equals(ClientContent.OpportunityView.CASHWALL.toString())) {
                actionBar.setTitleText(getString(R.string.action_claim));
                actionBar.setTokenTextText("$ " + DecimalFormatter.format(Utils.getUserMoneyAmount(), true));
                actionBar.setTokenIconDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cash));
            } else if(view.equals(ClientContent.OpportunityView.MARKETPLACE_INSTANT_PRIZES.toString())) {
                actionBar.setTitleText(getString(R.string.action_instant_reward));
                actionBar.setTokenTextText(DecimalFormatter.format(Utils.getUserTokensAmount()));
            } else {
                actionBar.setTitleText(getString(R.string.action_instant_reward));
                actionBar.setTokenTextText(DecimalFormatter.format(Utils.getUserTokensAmount()));
            }
        }

        // If the stored profile already has a contact number, the field is filled with it and
        // locked, and the save checkbox is hidden. Otherwise the field is editable and the
        // checkbox is shown and pre-checked, so a new number is saved unless the user unticks it.
        if (!TextUtils.isEmpty(GarrolinDatabase.getInstance(
                GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getContactNumber())) {

            phoneNumber.setText(GarrolinDatabase.getInstance(
                    GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getContactNumber());
            savePhoneNumberCheckbox.setVisibility(View.GONE);
            phoneNumber.setFocusable(false);
            phoneNumber.setFocusableInTouchMode(false);
            phoneNumber.setClickable(false);
            phoneNumber.setEnabled(false);
        } else {
            savePhoneNumberCheckbox.setVisibility(View.VISIBLE);
            savePhoneNumberCheckbox.setChecked(true);
            phoneNumber.setFocusable(true);
            phoneNumber.setFocusableInTouchMode(true);
            phoneNumber.setClickable(true);
            phoneNumber.setEnabled(true);
        }

        submitPhoneNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Validation runs before the duplicate guard, so a tap with invalid input only
                // updates the error text and never sets processingB.
                if (TwoFactorAuthActivity.this.validPhoneNumberInput()) {
                    if(!processingB ) {
                        showSpinningCloverDialog("Please wait...");
                        processingB = true;

                        // The save flag is true only when the checkbox is both visible and
                        // checked, which means only when no stored contact number existed. Token A
                        // may still be null here if the password dialog never succeeded.
                        ClientContent.INSTANCE.getAuthenticationB(phoneNumberFormatted, (savePhoneNumberCheckbox.getVisibility() == View.VISIBLE && savePhoneNumberCheckbox.isChecked()), handshakeTokenA, new NetworkCallback<AuthenticationBResponse>() {
                            @Override
                            public void onSuccess(AuthenticationBResponse authenticationBResponse) {
                                JRGLog.log(authenticationBResponse);

                                dismissSpinningCloverDialog();
                                processingB = false;
                                handshakeTokenB = authenticationBResponse.getToken();

                                // Token B is persisted so the C request can recover it after the
                                // static field is lost, for example in a new process or after
                                // using skip.
                                SharedPreferencesHelper.putTwoFactorTokenB(handshakeTokenB);

                                if (TwoFactorAuthActivity.this.savePhoneNumberCheckbox.getVisibility() == View.VISIBLE &&
                                        TwoFactorAuthActivity.this.savePhoneNumberCheckbox.isChecked()) {
                                    // Stores the digits-only number under "ContactNumber". The
                                    // next setupViews or resetFields will then find it and lock
                                    // the field.
                                    GarrolinDatabase.getInstance(GarrolinCore.getInstance()).updateUserProfileByUpdate("ContactNumber", phoneNumberFormatted);
                                }

                                // Moves the screen to the SMS code step. onSaveInstanceState
                                // records this state through the visibility of these two views.
                                smsCodeView.setVisibility(View.VISIBLE);
                                phoneNumberView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(NetworkError error) {
                                JRGLog.log(error, error.mNetworkErrorMessage);

                                dismissSpinningCloverDialog();
                                processingB = false;
                                showErrorDialog(error.mNetworkErrorMessage, error.mDetails, error.mNetworkErrorMessage, error.mType);
                            }
                        });
                    }
                }
            }
        });
        // Jumps straight to the SMS code step without a B request. The later C request must then
        // rely on a token B already held statically or saved in preferences.
        smsSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpinningCloverDialog("Please wait...");

                // With a deep link, the code field is prefilled with the restored mCode so the
                // user can submit it directly.
                if (isDeepLink) {
                    smsCode.setText(mCode);
                }

                smsCodeView.setVisibility(View.VISIBLE);
                phoneNumberView.setVisibility(View.GONE);

                dismissSpinningCloverDialog();
            }
        });
        // Sends no request by itself. It clears the inputs and returns to the phone step, where
        // submitting the number again asks for a new code through the B request.
        resendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showSpinningCloverDialog("Please wait...");

                resetFields();

                phoneNumberView.setVisibility(View.VISIBLE);
                smsCodeView.setVisibility(View.GONE);

                dismissSpinningCloverDialog();
            }
        });
        submitSmsCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (TwoFactorAuthActivity.this.validSmsCodeInput()) {
                    if(!processingC) {

                        smsCodeError.setVisibility(View.INVISIBLE);
                        showSpinningCloverDialog("Please wait...");

                        processingC = true;

                        // TextUtils.isEmpty covers both null and "", so a token B missing after
                        // recreation or skip is reloaded from the value saved on a past B success.
                        if (TextUtils.isEmpty(handshakeTokenB)) {
                            handshakeTokenB = SharedPreferencesHelper.getTwoFactorTokenB();
                        }

                        ClientContent.INSTANCE.getAuthenticationC(smsCode.getText().toString(), handshakeTokenB, new NetworkCallback<AuthenticationCResponse>() {
                            @Override
                            public void onSuccess(AuthenticationCResponse authenticationCResponse) {
                                JRGLog.log(authenticationCResponse);

                                dismissSpinningCloverDialog();
                                processingC = false;
                                handshakeTokenC = authenticationCResponse.getToken();

                                // Token C is persisted, and then onStepComplete hands control back
                                // to the base activity's step flow.
                                SharedPreferencesHelper.putTwoFactorTokenC(handshakeTokenC);

                                onStepComplete();
                            }

                            @Override
                            public void onFailure(NetworkError error) {
                                JRGLog.log(error, error.mNetworkErrorMessage);

                                dismissSpinningCloverDialog();
                                processingC = false;
                                showErrorDialog(error.mNetworkErrorMessage, error.mDetails, error.mNetworkErrorMessage, error.mType);
                            }
                        });
                    }
                }
            }
        });

        // Done, Next and an unspecified action all hide the keyboard. Returning false leaves the
        // event unconsumed, so the default editor handling still runs.
        confirmPhoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("confirmPhoneNumber.onEditorAction(%s, %s, %s)", v, actionId, event));

            if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                (actionId == EditorInfo.IME_ACTION_NEXT) ||
                (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
            ) {
                Utils.hideKeypad(TwoFactorAuthActivity.this, v);
            }

            return false;
        });

        // Same keyboard handling as the confirm field, here for the SMS code field.
        smsCode.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("smsCode.onEditorAction(%s, %s, %s)", v, actionId, event));

            if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                (actionId == EditorInfo.IME_ACTION_NEXT) ||
                (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
            ) {
                Utils.hideKeypad(TwoFactorAuthActivity.this, v);
            }
            return false;
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // isDeepLink and mCode are saved so the skip button still prefills the code after
        // recreation.
        savedInstanceState.putBoolean("isDeepLink", isDeepLink);
        savedInstanceState.putString("mCode", mCode);

        // "smsVisible" marks the phone number step, "passwordVisible" the SMS code step
        if(phoneNumberView.getVisibility() == View.VISIBLE) {
            savedInstanceState.putBoolean("smsVisible", true);
        } else {
            savedInstanceState.putBoolean("smsVisible", false);
        }

        // Both flags are always written. onCreate checks "smsVisible" first, so if both views were
        // visible, the phone step wins.
        if(smsCodeView.getVisibility() == View.VISIBLE) {
            savedInstanceState.putBoolean("passwordVisible", true);
        } else {
            savedInstanceState.putBoolean("passwordVisible", false);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home arrow closes the activity at once with no transition animation, bypassing the
        // step-back logic in onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // On the SMS step, back clears the fields and returns to the phone step instead of
        // leaving. Only on the phone step does back close the activity.
        if (this.smsCodeView.getVisibility() == View.VISIBLE) {
            resetFields();
            phoneNumberView.setVisibility(View.VISIBLE);
            smsCodeView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Restores the stored contact number if one exists, or clears the field, so a locked number
     * survives a reset. The confirm field, both error texts and the code are always cleared.
     */
    private void resetFields() {
        if (!TextUtils.isEmpty(GarrolinDatabase.getInstance(
                GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getContactNumber())) {

            phoneNumber.setText(GarrolinDatabase.getInstance(
                    GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getContactNumber());
        } else {
            phoneNumber.setText("");
        }
        confirmPhoneNumber.setText("");
        phoneNumberError.setText("");
        smsCodeError.setText("");
        smsCode.setText("");
    }

    /**
     * Hides any earlier error before delegating, so only the validator's result decides what is
     * shown for this attempt.
     */
    private boolean validSmsCodeInput() {
        smsCodeError.setVisibility(View.INVISIBLE);

        return ValidatorUtils.validateSMS(smsCode);
    }

    private boolean validPhoneNumberInput() {
        // Keeps only digits, so formatting differs freely between the two fields. For
        // example, "(555) 123-4567" and "555.123.4567" both become "5551234567",
        // which match.
        phoneNumberFormatted = phoneNumber.getText().toString().replaceAll("[^\\d]", "");
        String confirmedDigits = confirmPhoneNumber.getText().toString().replaceAll("[^\\d]", "");

        // The match check runs before the format check. Two empty fields pass here as "" equals
        // "", and then the format validation decides whether they are accepted.
        if (!phoneNumberFormatted.equals(confirmedDigits)) {
            phoneNumberError.setVisibility(View.VISIBLE);
            phoneNumberError.setText("The phone numbers entered don't match.");
            return false;
        }

        phoneNumberError.setVisibility(View.INVISIBLE);

        // Both fields are validated. Because && short-circuits, the confirm field is checked only
        // if the first one passes.
        return ValidatorUtils.validatePhone(phoneNumber) && ValidatorUtils.validatePhone(confirmPhoneNumber);
    }

    /**
     * Shows a one-button error dialog that closes on press. The network callbacks pass the error
     * message as both the text and the event message, with the details as the cause.
     */
    private void showErrorDialog(final String message, final Throwable cause, final String eventMessage, final GarrolinBaseAPI.NetworkStatus eventType) {
        GarrolinDialog.showBasicErrorOneButtonDialog(this,
            message, GarrolinDialog.DISMISS_ON_PRESS, cause, eventMessage, eventType);
    }
}
