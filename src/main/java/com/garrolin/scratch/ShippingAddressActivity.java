/*
 * Runs one step of an onboarding flow in which the user confirms a shipping address. The form is
 * prefilled from the stored user profile. Street, city, state and zip can be edited, while name,
 * email and phone are read-only and each has a help icon. Submitting validates the address fields
 * and shows an HTML summary for confirmation. If confirmed, a changed address is sent to the
 * server with a two-factor token, and an unchanged one completes the step directly. On success the
 * returned profile is saved locally and passed to the analytics helpers before onStepComplete.
 * NetworkCallback registration follows onResume/onPause, and both network callbacks check
 * NetworkCallback.isCanceled before acting. Back press never leaves directly; it asks through a
 * two-button dialog.
 */
package com.garrolin.scratch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.adunits.GarrolinOpStepActivity;
import com.melbevo.garrolin.core.core.analytics.AmplitudeHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.ValidatorUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

import java.util.Locale;

public class ShippingAddressActivity extends GarrolinOpStepActivity {
    private static final String TAG = "ShippingAddressActivity";

    public static final int REQUEST_CODE = 4773;
    /**
     * Intent extra key naming the prize. getBackPressMessage reads it and falls back to "rewards"
     * when it is absent.
     */
    public static final String PRIZE_TYPE = "PRIZE_TYPE";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_shipping_form);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed; the update callbacks consult NetworkCallback.isCanceled
        // for this activity before touching the UI or the database.
        NetworkCallback.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetworkCallback.unregister(this);
    }

    private void setupViews() {
        // The single stored profile prefills every field below. Name, email and phone are shown
        // from it read-only, so editing them here is not possible.
        final UserProfileEntity entity = GarrolinDatabase.getInstance(GarrolinCore.getInstance()).userProfileDao().queryUserProfiles();

        final TextView firstName = (TextView) Utils.findById(this, R.id.shipping_first_name);
        final ImageView firstNameQuestion = (ImageView) Utils.findById(this, R.id.shipping_first_name_question);
        // TextUtils.isEmpty turns a null first name into "". The same guard is used for last name
        // and both street lines.
        firstName.setText(TextUtils.isEmpty(entity.getFirstName()) ? "" : entity.getFirstName());
        // Lets a long read-only value scroll inside its TextView instead of being cut off.
        firstName.setMovementMethod(ScrollingMovementMethod.getInstance());

        final TextView lastName = (TextView) Utils.findById(this, R.id.shipping_last_name);
        final ImageView lastNameQuestion = (ImageView) Utils.findById(this, R.id.shipping_last_name_question);
        lastName.setText(TextUtils.isEmpty(entity.getLastName()) ? "" : entity.getLastName());
        lastName.setMovementMethod(ScrollingMovementMethod.getInstance());

        final EditText streetAddress1 = (EditText) Utils.findById(this, R.id.shipping_address1);
        streetAddress1.setText(TextUtils.isEmpty(entity.getStreetAddress1()) ? "" : entity.getStreetAddress1());
        // Validates on leaving the field via the keyboard. IME_ACTION_UNSPECIFIED shares value 0
        // with IME_NULL, which is what arrives for a hardware Enter key. Returning false leaves
        // the keyboard's default action, such as moving focus on NEXT, in place.
        streetAddress1.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("streetAddress1.onEditorAction(%s, %s, %s)", v, actionId, event));

            if ((actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_ACTION_NEXT)
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                Utils.hideKeypad(this, v);
                ValidatorUtils.validateStreetAddress1(streetAddress1);
            }
            return false;
        });

        final EditText streetAddress2 = (EditText) Utils.findById(this, R.id.shipping_address2);
        streetAddress2.setText(TextUtils.isEmpty(entity.getStreetAddress2()) ? "" : entity.getStreetAddress2());
        // The second street line is only hidden-keypad handled and never validated, here or on
        // submit. An empty value is treated as absent when the summary is built.
        streetAddress2.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("streetAddress2.onEditorAction(%s, %s, %s)", v, actionId, event));

            if ((actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_ACTION_NEXT)
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                Utils.hideKeypad(this, v);
            }
            return false;
        });

        final EditText city = (EditText) Utils.findById(this, R.id.shipping_city);
        city.setText(entity.getCity());
        city.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("city.onEditorAction(%s, %s, %s)", v, actionId, event));

            if ((actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_ACTION_NEXT)
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                Utils.hideKeypad(this, v);
                ValidatorUtils.validateCity(city);
            }
            return false;
        });

        final TextView state = (TextView) Utils.findById(this, R.id.shipping_state);
        state.setText(entity.getState());
        // State is picked from the R.array.states list, not typed. For example, tapping the third
        // entry gives which = 2, and values[2] becomes the field's text.
        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(ShippingAddressActivity.this);
                builder.setTitle("Select State")
                        .setItems(R.array.states, new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int which) {
                                // The array is looked up again by index so the text written to the
                                // field matches the tapped entry exactly.
                                final String[] values = getResources().getStringArray(R.array.states);
                                final String selected = values[which];
                                state.setText(selected);
                            }
                        });
                builder.create().show();
            }
        });

        final EditText zipCode = (EditText) Utils.findById(this, R.id.shipping_zip);
        zipCode.setText(entity.getZip());
        zipCode.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("zipCode.onEditorAction(%s, %s, %s)", v, actionId, event));

            if ((actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_ACTION_NEXT)
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                Utils.hideKeypad(this, v);
                ValidatorUtils.validateZipCode(zipCode);
            }
            return false;
        });

        final TextView emailAddress = (TextView) Utils.findById(this, R.id.shipping_email);
        final ImageView emailQuestion = (ImageView) Utils.findById(this, R.id.shipping_email_question);
        emailAddress.setText(entity.getUserEmail());
        emailAddress.setMovementMethod(ScrollingMovementMethod.getInstance());

        final TextView phoneNumber = (TextView) Utils.findById(this, R.id.shipping_phone);
        final ImageView phoneQuestion = (ImageView) Utils.findById(this, R.id.shipping_phone_question);
        phoneNumber.setText(entity.getContactNumber());
        phoneNumber.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Each help icon explains that its read-only field is changed in Settings, not in this
        // form.
        firstNameQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                GarrolinDialog.showBasicOneButtonDialog(
                        ShippingAddressActivity.this,
                        String.format("To change your %s, please go to Settings.", "first name"),
                        GarrolinDialog.DISMISS_ON_PRESS);
            }
        });

        lastNameQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                GarrolinDialog.showBasicOneButtonDialog(
                        ShippingAddressActivity.this,
                        String.format("To change your %s, please go to Settings.", "last name"),
                        GarrolinDialog.DISMISS_ON_PRESS);
            }
        });

        emailQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                GarrolinDialog.showBasicOneButtonDialog(
                        ShippingAddressActivity.this,
                        String.format("To change your %s, please go to Settings.", "email address"),
                        GarrolinDialog.DISMISS_ON_PRESS);
            }
        });

        phoneQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                GarrolinDialog.showBasicOneButtonDialog(
                        ShippingAddressActivity.this,
                        String.format("To change your %s, please go to Settings.", "phone number"),
                        GarrolinDialog.DISMISS_ON_PRESS);
            }
        });

        Utils.findById(this, R.id.submit_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The && chain short-circuits. Once one check fails, later validators are not run
                // on that press: an invalid street skips the city, state and zip checks.
                boolean isAccurateData = ValidatorUtils.validateStreetAddress1(streetAddress1);
                isAccurateData = (isAccurateData && // They must have correct stuff....
                        ValidatorUtils.validateCity(city));
                isAccurateData = (isAccurateData &&
                        ValidatorUtils.validateState(state));
                isAccurateData = (isAccurateData &&
                        ValidatorUtils.validateZipCode(zipCode));
                // Only street, city, state and zip gate submission. The read-only fields and the
                // second street line are passed through as shown.
                if (isAccurateData) { // No errors on text inputs
                    submitShippingAddress(
                            firstName.getText().toString(),
                            lastName.getText().toString(),
                            streetAddress1.getText().toString(),
                            streetAddress2.getText().toString(),
                            city.getText().toString(),
                            state.getText().toString(),
                            zipCode.getText().toString(),
                            emailAddress.getText().toString(),
                            phoneNumber.getText().toString());
                }
            }
        });
    }

    /**
     * super.onBackPressed is not called, so back never closes the activity directly. The only way
     * out from here is the dialog button that calls onStepCanceled.
     */
    @Override
    public void onBackPressed() {

        GarrolinDialog.showTwoButtonMessageDialog(
                this,
                getBackPressMessage(),
                "Not Now",
                "Ok",
                new GarrolinDialog.GarrolinDialogOnClickListener() {
                    @Override
                    public void onPositiveClick(final GarrolinDialog.CustomDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(final GarrolinDialog.CustomDialog dialog) {
                        dialog.dismiss();
                        ShippingAddressActivity.this.onStepCanceled();
                    }
                });
    }

    private void submitShippingAddress(
            final String firstName,
            final String lastName,
            final String streetAddress1,
            final String streetAddress2,
            final String city,
            final String state,
            final String zip,
            final String email,
            final String phone) {

        // Builds the HTML summary shown for confirmation; Locale.US keeps the formatting
        // independent of device locale. With an empty second street line it reads "First
        // Last<br>Street<br>City, ST 12345<br>email<br>phone". Otherwise the second street line is
        // inserted after the first.
        final String address = TextUtils.isEmpty(streetAddress2) ?
                String.format(Locale.US, "%s<br>%s<br>%s, %s %s<br>%s<br>%s", firstName + " " + lastName, streetAddress1, city, state, zip, email, phone) :
                String.format(Locale.US, "%s<br>%s<br>%s<br>%s, %s %s<br>%s<br>%s", firstName + " " + lastName, streetAddress1, streetAddress2, city, state, zip, email, phone);

        GarrolinDialog.showShippingAddressConfirmationDialog(
                this,
                address,
                "No, Go Back",
                "Yes, Submit",
                new GarrolinDialog.GarrolinDialogOnClickListener() {

                    @Override
                    public void onPositiveClick(final GarrolinDialog.CustomDialog dialog) {
                        // The confirmation is dismissed before any work starts, so only the
                        // spinner stays visible during the request.
                        dialog.dismiss();
                        // Only the five address values are compared; name, email and phone changes
                        // cannot trigger the update call.
                        boolean shouldUpdateAddress =
                                ValidatorUtils.shippingAddressHasChanged(
                                        streetAddress1,
                                        streetAddress2,
                                        city,
                                        state,
                                        zip);
                        if (shouldUpdateAddress) {
                            // Shown before the request. Both callbacks dismiss it first, before
                            // the isCanceled check, so the spinner does not outlive the request.
                            ShippingAddressActivity.this.showSpinningCloverDialog();
                            ClientContent.INSTANCE.updateShippingAddressWithTwoFactorAuthentication(
                                    streetAddress1,
                                    streetAddress2,
                                    city,
                                    state,
                                    zip,
                                    SharedPreferencesHelper.getTwoFactorTokenC(),
                                    new NetworkCallback<UserProfileEntity>() {
                                        @Override
                                        public void onSuccess(final UserProfileEntity userProfileEntity) {
                                            ShippingAddressActivity.this.dismissSpinningCloverDialog();
                                            if (!NetworkCallback.isCanceled(ShippingAddressActivity.this)) {
                                                // Storing the returned profile means a later prefill
                                                // of this form shows the saved address. The
                                                // analytics helpers get the same entity before the
                                                // step is reported complete.
                                                GarrolinDatabase.getInstance(GarrolinCore.getInstance())
                                                        .userProfileDao()
                                                        .insertUserProfiles(userProfileEntity);
                                                AmplitudeHelper.setUserProfileEntity(userProfileEntity);
                                                LeanplumHelper.getInstance().setUserProfile(userProfileEntity);
                                                ShippingAddressActivity.this.onStepComplete();
                                            }
                                        }

                                        @Override
                                        public void onFailure(final NetworkError error) {
                                            ShippingAddressActivity.this.dismissSpinningCloverDialog();
                                            if (!NetworkCallback.isCanceled(ShippingAddressActivity.this)) {
                                                // The server's error message, details and type are
                                                // shown in a dismissable dialog. The user stays on
                                                // the form and can edit and resubmit.
                                                GarrolinDialog.showBasicErrorOneButtonDialog(
                                                        ShippingAddressActivity.this,
                                                        error.mNetworkErrorMessage,
                                                        GarrolinDialog.DISMISS_ON_PRESS,
                                                        error.mDetails,
                                                        error.mNetworkErrorMessage,
                                                        error.mType);
                                            }
                                        }
                                    });
                        } else {
                            // Nothing changed, so the step completes without any network call or
                            // profile write.
                            ShippingAddressActivity.this.onStepComplete();
                        }
                    }

                    @Override
                    public void onNegativeClick(final GarrolinDialog.CustomDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    private String getBackPressMessage() {
        // Example: with no PRIZE_TYPE extra this yields "Must update your shipping address to
        // claim your rewards!".
        final String prizeType = IntentUtils.getString(getIntent(), PRIZE_TYPE, "rewards");
        return String.format(Locale.US, "Must update your shipping address to claim your %s!", prizeType);
    }

}
