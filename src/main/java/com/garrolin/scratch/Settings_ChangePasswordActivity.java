/*
 * Runs a two-step password reset: a phone step that asks the server to text a code, then a
 * password step that submits that code with a new password. The two steps are LinearLayout
 * containers toggled between visible and gone, and each way back to the phone step (back press,
 * resend, most errors) clears the inputs through resetFields. An intent extra named "code" opens
 * straight on the password step with the code prefilled. After a reset succeeds, updateProfile
 * fetches the secure temporary user, then shows a confirmation that either launches the dashboard
 * or finishes.
 */
package com.garrolin.scratch;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.PasswordResetResponse;
import com.melbevo.garrolin.core.core.api.responses.SendSMSResponse;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.ValidatorUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WorkerUtils;

/**
 * Implements the action bar's back listener so the on-screen back arrow goes through the same
 * step-aware onBackPressed as the system back key.
 */
public class Settings_ChangePasswordActivity extends GarrolinBaseFragmentActivity implements NewActionBar.OnBackButtonClickListener {

    private static final String TAG = Settings_ChangePasswordActivity.class.getSimpleName();
    private LinearLayout smsView;
    private LinearLayout passwordView;
    private TextView phoneNumber;
    private TextView confirmPhoneNumber;
    private TextView phoneNumberError;
    private TextView smsSkip;
    private TextView smsCode;
    private TextView newPassword;
    private TextView confirmPassword;
    private TextView passwordError;
    private TextView resendCode;
    private ImageView rulesButton;
    private LinearLayout fullSizeRules;
    private LinearLayout condensedRules;
    /**
     * Holds only digits and dots, and is written as a side effect of validSmsInput. The SMS
     * request reads it, so validSmsInput must run just before that request.
     */
    private String phoneNumberFormatted;
    /**
     * Reused buffer that getScreenSize fills from the default display on each call.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Set when the launching intent carries a non-empty "code" extra, or restored from saved
     * state. It decides whether the code field is refilled and whether a successful reset leads to
     * the dashboard.
     */
    private boolean isDeepLink = false;
    private String mCode;
    /**
     * True from the moment an SMS code request is sent until its callback runs. Only the SMS
     * submit button checks it; the password submit button does not.
     */
    private boolean processing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset_inline);

        smsView = Utils.findById(this, R.id.sms_view_container);
        phoneNumber = Utils.findById(this, R.id.et_phone_number);
        confirmPhoneNumber = Utils.findById(this, R.id.et_confirm_phone_number);
        phoneNumberError = Utils.findById(this, R.id.phone_number_error);
        smsSkip = Utils.findById(this, R.id.sms_skip);

        passwordView = Utils.findById(this, R.id.password_view_container);
        fullSizeRules = Utils.findById(this, R.id.full_size_rules);
        condensedRules = Utils.findById(this, R.id.condensed_rules);
        passwordError = Utils.findById(this, R.id.reset_password_error);
        smsCode = Utils.findById(this, R.id.sms_code);
        newPassword = Utils.findById(this, R.id.new_password);
        confirmPassword = Utils.findById(this, R.id.confirm_new_password);

        resendCode = Utils.findById(this, R.id.resend_code);

        rulesButton = Utils.findById(this, R.id.change_password_question);

        // Intent extras are read before saved state, so on recreation the restored isDeepLink,
        // mCode and step visibility replace what the intent set.
        if(!EmptyUtils.isBundleEmpty(getIntent().getExtras())){
            if(!TextUtils.isEmpty(IntentUtils.getString(getIntent(), "code"))) {
                isDeepLink = true;
                mCode = IntentUtils.getString(getIntent(), "code");
                passwordView.setVisibility(View.VISIBLE);
                smsView.setVisibility(View.GONE);
            }
        }

        NewActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setOnBackButtonClickListener(this);

        // onSaveInstanceState writes both visibility flags, and the SMS flag is tested first. If
        // neither is true, the visibility set by the intent or the layout is kept.
        if(savedInstanceState !=null){
            isDeepLink = savedInstanceState.getBoolean("isDeepLink");
            mCode = savedInstanceState.getString("mCode");
            if(savedInstanceState.getBoolean("smsVisible")){
                smsView.setVisibility(View.VISIBLE);
                passwordView.setVisibility(View.GONE);
            }else if(savedInstanceState.getBoolean("passwordVisible")){
                passwordView.setVisibility(View.VISIBLE);
                smsView.setVisibility(View.GONE);
            }
        }

        // Prefills the phone field with the stored contact number only when one is present;
        // otherwise the field is left as it is.
        if(!TextUtils.isEmpty(GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getContactNumber())) {
            phoneNumber.setText(GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getContactNumber());
        }

        if(isDeepLink){
            smsCode.setText(mCode);
        }

        // 4.6 is compared against the diagonal in inches. For example, 1080x1920 pixels at 420 dpi
        // gives sqrt(2.571² + 4.571²) ≈ 5.24, so the full-size password rules are shown.
        if (getScreenSize(metrics) > 4.6) {
            fullSizeRules.setVisibility(View.VISIBLE);
            condensedRules.setVisibility(View.GONE);
        } else {
            condensedRules.setVisibility(View.VISIBLE);
            fullSizeRules.setVisibility(View.GONE);
        }

        findViewById(R.id.submit_sms_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validSmsInput runs before the processing check, so a tap during a pending
                // request still refreshes the error text and phoneNumberFormatted but sends
                // nothing.
                if(validSmsInput() && !processing) {
                    showSpinningCloverDialog("Please wait...");
                    processing = true;
                    // resetFields may have cleared the code field, so the deep-link code is put
                    // back before the password step can appear.
                    if(isDeepLink){
                        smsCode.setText(mCode);
                    }

                    // On success the screen moves to the password step; on failure it stays on the
                    // phone step and shows the server message. Both paths clear processing and
                    // dismiss the spinner.
                    ClientContent.INSTANCE.requestPasswordResetSMSCode(phoneNumberFormatted, new NetworkCallback<SendSMSResponse>() {
                        @Override
                        public void onSuccess(SendSMSResponse sendSMSResponse) {
                            dismissSpinningCloverDialog();
                            processing = false;
                            passwordView.setVisibility(View.VISIBLE);
                            smsView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(NetworkError networkError) {
                            dismissSpinningCloverDialog();
                            processing = false;
                            GarrolinDialog.showBasicOneButtonDialog(Settings_ChangePasswordActivity.this, networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS);
                        }
                    });
                }
            }
        });

        // Moves to the password step without asking for a code, for a user who already has one.
        // The spinner is shown and dismissed in the same call.
        smsSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpinningCloverDialog("Please wait...");
                if(isDeepLink){
                    smsCode.setText(mCode);
                }
                passwordView.setVisibility(View.VISIBLE);
                smsView.setVisibility(View.GONE);
                dismissSpinningCloverDialog();
            }
        });

        // Sends nothing itself. It clears the inputs and returns to the phone step, where the user
        // must submit the number again. mCode survives, so a deep-link code is refilled on the
        // next submit or skip.
        resendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpinningCloverDialog("Please wait...");
                resetFields();
                smsView.setVisibility(View.VISIBLE);
                passwordView.setVisibility(View.GONE);
                dismissSpinningCloverDialog();
            }
        });

        rulesButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       GarrolinDialog.showBasicOneButtonDialog(Settings_ChangePasswordActivity.this, getString(R.string.password_rules), GarrolinDialog.DISMISS_ON_PRESS);
                    }
                }
        );

        findViewById(R.id.submit_reset_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code and password are sent exactly as typed. Only the confirmation
                // comparison and the validators stand between input and request.
                if(validPasswordInput()) {
                    passwordError.setVisibility(View.INVISIBLE);
                    showSpinningCloverDialog("Please wait...");
                    ClientContent.INSTANCE.resetPassword(smsCode.getText().toString(), newPassword.getText().toString(), new NetworkCallback<PasswordResetResponse>() {
                        @Override
                        public void onSuccess(final PasswordResetResponse passwordResetResponse) {
                            // The spinner stays up here, because updateProfile dismisses it on
                            // both of its outcomes.
                            updateProfile();
                        }

                        @Override
                        public void onFailure(final NetworkError networkError) {
                            dismissSpinningCloverDialog();
                            // This error type shows a fragment that only dismisses itself. The
                            // fields and the current step are left as they are.
                            if(networkError.mNetworkErrorType == NetworkError.ErrorTypes.CANT_CHANGE_PASSWORD){
                                CannotChangePasswordFragment cannotChangePasswordFragment = CannotChangePasswordFragment.newInstance(networkError.mNetworkErrorMessage,
                                        new CannotChangePasswordFragment.OnDismissListener(){
                                            @Override
                                            public void onDismiss(CannotChangePasswordFragment cannotChangePasswordFragment) {
                                                cannotChangePasswordFragment.dismiss();
                                            }
                                        });

                                cannotChangePasswordFragment.show(getSupportFragmentManager(), null);
                            } else {
                                // For any other error, either dialog button dismisses the dialog
                                // and then hands the error to checkNetworkError, which picks the
                                // recovery step.
                                GarrolinDialog.showBasicErrorOneButtonDialog(
                                        Settings_ChangePasswordActivity.this,
                                        networkError.mNetworkErrorMessage,
                                        new GarrolinDialog.GarrolinDialogOnClickListener() {
                                            @Override
                                            public void onPositiveClick(final GarrolinDialog.CustomDialog dialog) {
                                                dialog.dismiss();
                                                checkNetworkError(networkError);
                                            }

                                            @Override
                                            public void onNegativeClick(final GarrolinDialog.CustomDialog dialog) {
                                                dialog.dismiss();
                                                checkNetworkError(networkError);
                                            }
                                        },
                                        networkError.mDetails,
                                        networkError.mNetworkErrorMessage,
                                        networkError.mType);
                            }
                        }

                    });
                }
            }
        });

        // Hides the keypad on done, next or unspecified actions. Returning false leaves the
        // editor's default handling in place.
        confirmPhoneNumber.setOnEditorActionListener((view, actionId, event) -> {
            JRGLog.d(TAG, String.format("confirmPhoneNumber.onEditorAction(%s, %s, %s)", view, actionId, event));
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                Utils.hideKeypad(this, view);
            }
            return false;
        });

        confirmPassword.setOnEditorActionListener((view, actionId, event) -> {
            JRGLog.d(TAG, String.format("confirmPassword.onEditorAction(%s, %s, %s)", view, actionId, event));
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                Utils.hideKeypad(this, view);
            }
            return false;
        });
    }

    /**
     * Both visibility flags are saved, true or false, so onCreate can tell which step was showing
     * when the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState){
        outState.putBoolean("isDeepLink", isDeepLink);
        outState.putString("mCode", mCode);
        if(smsView !=null){
            if (smsView.getVisibility() == View.VISIBLE) {
                outState.putBoolean("smsVisible", true);
            } else {
                outState.putBoolean("smsVisible", false);
            }
        }

        if(passwordView !=null){
            if (passwordView.getVisibility() == View.VISIBLE) {
                outState.putBoolean("passwordVisible", true);
            } else {
                outState.putBoolean("passwordVisible", false);
            }
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Toolbar home closes the screen with no transition animation.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On the password step, back returns to the phone step with the inputs cleared instead of
     * leaving. Only from the phone step does it fall through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (passwordView.getVisibility() == View.VISIBLE) {
            resetFields();
            smsView.setVisibility(View.VISIBLE);
            passwordView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clears every input and error text, but refills the phone number from the stored profile when
     * it has one. It changes neither step visibility nor mCode nor isDeepLink; callers switch the
     * step themselves.
     */
    private void resetFields() {
        if(!TextUtils.isEmpty(GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getContactNumber())) {
            phoneNumber.setText(GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles().getContactNumber());
        }else{
            phoneNumber.setText("");
        }
        confirmPhoneNumber.setText("");
        phoneNumberError.setText("");
        passwordError.setText("");
        smsCode.setText("");
        newPassword.setText("");
        confirmPassword.setText("");
    }

    /**
     * The match check comes first, and the validators run only when the two password entries are
     * equal.
     */
    private boolean validPasswordInput() {
        if(!(newPassword.getText().toString().equals(confirmPassword.getText().toString()))){
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText("Those passwords don't match, try again.");
            return false;
        }else{
            passwordError.setVisibility(View.INVISIBLE);
            // Short-circuit evaluation stops at the first validator that fails, so later
            // validators are not called.
            return ValidatorUtils.validateSMS(smsCode) &&
                    ValidatorUtils.validatePassword(newPassword) &&
                    ValidatorUtils.validatePassword(confirmPassword);
        }
    }

    /**
     * Drops everything except digits and dots. For example, "(555) 123-4567" becomes "5551234567",
     * so the two entries can differ in formatting and still match. The validators below receive
     * the raw views, not the stripped strings.
     */
    private boolean validSmsInput() {
        phoneNumberFormatted = phoneNumber.getText().toString().replaceAll("[^\\d.]", "");
        String confirmNumber = confirmPhoneNumber.getText().toString().replaceAll("[^\\d.]", "");


        if(!(phoneNumberFormatted.equals(confirmNumber))){
            phoneNumberError.setVisibility(View.VISIBLE);
            phoneNumberError.setText("The phone numbers entered don't match.");
            return false;
        } else{
            phoneNumberError.setVisibility(View.INVISIBLE);
            return  ValidatorUtils.validatePhone(phoneNumber) && ValidatorUtils.validatePhone(confirmPhoneNumber);
        }
    }

    /**
     * Called only after resetPassword has succeeded. nonSkippable is true when a password update
     * is flagged in shared preferences and skipping it is not allowed.
     */
    private void updateProfile() {
        final boolean nonSkippable = SharedPreferencesHelper.getPasswordUpdate() && !SharedPreferencesHelper.getPasswordUpdateAllowSkip();

        ClientContent.INSTANCE.getSecureTemporaryUser( new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess( final UserProfileEntity profile ) {
                dismissSpinningCloverDialog();
                GarrolinDialog.showBasicOneButtonDialog(Settings_ChangePasswordActivity.this, "Your password has successfully been updated!", "Ok", new GarrolinDialog.GarrolinDialogOnClickListener(){

                    @Override
                    public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                        dialog.dismiss();
                        // A required update or a deep-link entry leads to the dashboard; otherwise
                        // this screen simply closes and returns to the previous one.
                        if(nonSkippable || isDeepLink) {
                            DashboardActivity.launchIntent(Settings_ChangePasswordActivity.this, false, false);
                            Settings_ChangePasswordActivity.this.overridePendingTransition(0, 0);
                        } else {
                            Settings_ChangePasswordActivity.this.finish();
                            Settings_ChangePasswordActivity.this.overridePendingTransition(0,0);
                        }
                    }

                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure( final NetworkError error ) {
                // Runs only after the password reset itself succeeded. Only the error dialog is
                // shown here, and the screen stays on the password step.
                dismissSpinningCloverDialog();
                GarrolinDialog.showBasicErrorOneButtonDialog(Settings_ChangePasswordActivity.this, error.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, error.mDetails, error.mNetworkErrorMessage, error.mType);
            }
        });
    }

    /**
     * Maps a reset error to a recovery. An invalid code changes nothing so it can be retyped. An
     * expired code, or any unlisted type, goes back to the phone step with cleared inputs. Token
     * errors restart the app through WorkerUtils. Weak or reused passwords clear only the two
     * password fields.
     */
    private void checkNetworkError(NetworkError networkError){
        switch (networkError.mNetworkErrorType){

            case SMS_CODE_INVALID:
                break;
            case SMS_CODE_EXPIRED:
            case PASSWORD_RESET_SMS_CODE_EXPIRED:
                resetFields();
                smsView.setVisibility(View.VISIBLE);
                passwordView.setVisibility(View.GONE);
                break;
            case INVALID_OR_NO_Z_TOKEN:
            case PASSWORD_RESET_Z_TOKEN_EXPIRED:
                WorkerUtils.restartGarrolin(Settings_ChangePasswordActivity.this);
                break;
            case PASSWORD_WEAK:
            case PASSWORD_HISTORY:
                newPassword.setText("");
                confirmPassword.setText("");
                break;
            default:
                resetFields();
                smsView.setVisibility(View.VISIBLE);
                passwordView.setVisibility(View.GONE);
                break;

        }
    }

    // Screen diagonal in inches.
    private double getScreenSize(DisplayMetrics metrics){
        // Fills the shared metrics buffer with the default display's pixel size and density.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // The pixel count divided by dpi gives inches along each axis; the squares are summed, and
        // the square root of the sum is the diagonal.
        double x = Math.pow(metrics.widthPixels/metrics.xdpi,2);
        double y = Math.pow(metrics.heightPixels/metrics.ydpi,2);

        return Math.sqrt(x+y);
    }

    /**
     * Sends the action bar arrow through onBackPressed, so it steps back from the password step as
     * the system key does.
     */
    @Override
    public void onBackButtonClick() {
        onBackPressed();
    }
}
