/*
 * Static checks for form fields held in Android TextViews, plus a comparison of a shipping address
 * against the stored user profile. Each validate method reads the view's text and returns true
 * when the text passes. On failure it goes through setError, which moves focus to the view, shows
 * the message and returns false, so one expression yields both the result and the on-screen error.
 * Because every failure requests focus, running several checks in turn leaves focus on the last
 * failing field. shippingAddressHasChanged reads its comparison data from ClientContent.INSTANCE,
 * not from any view.
 */
package com.melbevo.garrolin.core.core.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ValidatorUtils {

    /**
     * Error texts passed to setError and shown as the view's error message.
     */
    private static final String mRequiredField = "Required Field";
    private static final String mInvalidEmail = "Invalid Email Address";
    private static final String mInvalidPhone = "Invalid Phone Number";
    private static final String mInvalidBirthday = "Invalid Date";
    private static final String mInvalidAddress = "Invalid Address";
    private static final String mInvalidState = "Invalid State";
    private static final String mInvalidZipCode = "Invalid Zip";

    private static final String mPasswordLength = "Must be at least 8 characters";
    private static final String mPasswordLower = "Must contain a lower case character";
    private static final String mPasswordUpper = "Must contain an upper case character";
    private static final String mPasswordDigit = "Must contain a number";
    private static final String mPasswordCommon = "That password is not strong enough";

    /**
     * Public prompt texts for callers; mEmailQuestion carries a %s format specifier that must be
     * filled, for example with String.format, before display.
     */
    public static final String mPhoneQuestion = "Your phone number will only be used if we have trouble delivering your prize.";
    public static final String mEmailQuestion = "To change your %s, please go to Settings.";
    public static final String mAddressQuestion = "Your address will only be used to deliver a cash prize";

    public static boolean validateFirstName(final TextView pFirstName) {
        // Short-circuit idiom used by the simple required-field checks: non-empty text skips the
        // right side, so no error is set, while empty text runs setError, whose false becomes the
        // result.
        return !TextUtils.isEmpty(pFirstName.getText().toString()) || setError(pFirstName, mRequiredField, true);
    }

    public static boolean validateLastName(final TextView pLastName) {
        return !TextUtils.isEmpty(pLastName.getText().toString()) || setError(pLastName, mRequiredField, true);
    }

    public static boolean validateGender(final TextView pGender) {
        return !TextUtils.isEmpty(pGender.getText().toString()) || setError(pGender, mRequiredField, true);
    }

    public static boolean validateBirthday(final TextView pBirthday) {
        if (!TextUtils.isEmpty(pBirthday.getText().toString())) {
            String birthday = pBirthday.getText().toString();
            // The literal template text "mm/dd" counts as valid, so a field left at the template
            // passes; any other text still holding an m or d, such as "12/dd", is a partly filled
            // template and fails.
            if (birthday.equals("mm/dd")) {
                return true;
            } else if (birthday.contains("m") || birthday.contains("d")) {
                return setError(pBirthday, mInvalidBirthday, false);
            } else {
                // SimpleDateFormat.getInstance is declared to return a DateFormat, so it is cast
                // before its pattern can be replaced with month/day.
                SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat.getInstance();
                formatter.applyLocalizedPattern("MM/dd");
                // Lenient parsing lets out-of-range parts roll over instead of failing, so "13/01"
                // parses; text such as "12-25" throws ParseException and sets the error.
                formatter.setLenient(true);
                try {
                    formatter.parse(birthday);
                } catch (ParseException e) {
                    return setError(pBirthday, mInvalidBirthday, false);
                }
            }
        }
        // Empty text is accepted, so the birthday field is optional.
        return true;
    }

    public static boolean validateStreetAddress1(final TextView pStreetAddress1) {
        if (TextUtils.isEmpty(pStreetAddress1.getText().toString())) {
            return setError(pStreetAddress1, mRequiredField, false);
        } else {
            // Needs at least 5 characters: "1 Elm" passes and "12 A" fails. Both errors here are
            // shown without the icon.
            return pStreetAddress1.getText().toString().length() >= 5 || setError(pStreetAddress1, mInvalidAddress, false);
        }
    }

    public static boolean validateStreetAddress2(final TextView pStreetAddress2) {
        return !TextUtils.isEmpty(pStreetAddress2.getText().toString()) || setError(pStreetAddress2, mRequiredField, true);
    }

    public static boolean validateCity(final TextView pCity) {
        return !TextUtils.isEmpty(pCity.getText().toString()) || setError(pCity, mRequiredField, true);
    }

    public static boolean validateState(final TextView pState) {
        boolean isValid = true;
        if (TextUtils.isEmpty(pState.getText().toString())) {
            isValid = setError(pState, mRequiredField, true);
        } else if (!(pState.getText().toString().length() == 2)) {
            isValid = setError(pState, mInvalidState, true);
        }
        return isValid;
    }

    public static boolean validateZipCode(final TextView pZipCode) {
        boolean isValid = true;
        String zipText = pZipCode.getText().toString();
        if (TextUtils.isEmpty(zipText)) {
            isValid = setError(pZipCode, mRequiredField, true);
        } else if (!zipText.matches("[0-9]{5}") && !zipText.matches("[0-9]{5}-[0-9]{4}")) {
            isValid = setError(pZipCode, mInvalidZipCode, true);
        }
        return isValid;
    }

    public static boolean validateEmail(final TextView pEmail) {
        boolean isValid = true;
        if (TextUtils.isEmpty(pEmail.getText().toString())) {
            isValid = setError(pEmail, mRequiredField, true);
        } else if (!(pEmail.getText().toString().contains("@") && pEmail.getText().toString().contains("."))) {
            isValid = setError(pEmail, mInvalidEmail, true);
        }
        return isValid;
    }

    public static boolean validateSMS(final TextView pSMS) {
        return !TextUtils.isEmpty(pSMS.getText().toString()) || setError(pSMS, mRequiredField, true);
    }

    public static boolean validatePhone(final TextView pPhone) {
        boolean isValid = true;
        if (TextUtils.isEmpty(pPhone.getText().toString())) {
            isValid = setError(pPhone, mRequiredField, false);
        } else {
            // Every non-digit, including a leading +, is dropped: "(555) 123-4567" becomes
            // "5551234567", and "+44 20" becomes "4420", which is then read as a US number.
            final String phoneNumber = pPhone.getText().toString().replaceAll("[^\\d]", "");
            final PhoneNumberUtil numberUtil = PhoneNumberUtil.getInstance();
            boolean isValidNumber;
            try {
                // With no + left, the "US" region tells libphonenumber how to read the digits; a
                // parse failure is treated the same as an invalid number.
                final Phonenumber.PhoneNumber number = numberUtil.parse(phoneNumber, "US");
                isValidNumber = numberUtil.isValidNumber(number);
            } catch (final NumberParseException e) {
                isValidNumber = false;
            }
            if (!isValidNumber) {
                isValid = setError(pPhone, mInvalidPhone, false);
            }
        }
        return isValid;
    }

    public static boolean validatePasswordNonComplex(final TextView pPassword) {
        return !TextUtils.isEmpty(pPassword.getText().toString()) || setError(pPassword, mRequiredField, true);
    }

    /**
     * Checks run in this order and the first failure picks the single message shown: "abcdefgh"
     * passes the length test but fails on the missing upper case letter. "Password123" has 11
     * characters, an upper case P and digits, so it reaches the equality test at the end.
     */
    public static boolean validatePassword(final TextView pPassword) {
        if (TextUtils.isEmpty(pPassword.getText().toString())) {
            return setError(pPassword, mRequiredField, true);
        } else if (pPassword.getText().toString().length() < 8) {
            return setError(pPassword, mPasswordLength, true);
        } else if (!pPassword.getText().toString().matches("(?=.*[A-Z]).+")) {
            // matches needs the whole string, so the lookahead plus .+ means at least one A-Z
            // letter anywhere in a non-empty text.
            return setError(pPassword, mPasswordUpper, true);
        } else if (!pPassword.getText().toString().matches("(?=.*\\d).+")) {
            // min 1 digit
            return setError(pPassword, mPasswordDigit, true);
        } else if (pPassword.getText().toString().equals("Password123")) {
            // Popular password, don't allow
            return setError(pPassword, mPasswordCommon, true);
        } else {
            return true;
        }
    }

    /**
     * Shared failure path: moves focus to the field, then shows pError. With pShowImage true the
     * one-argument setError also shows the default error icon; passing a null Drawable shows the
     * message alone. Returns false so callers can return its result directly.
     */
    private static boolean setError(final TextView pTextView, final String pError, final Boolean pShowImage) {
        pTextView.requestFocus();
        if (pShowImage) {
            pTextView.setError(pError);
        } else {
            pTextView.setError(pError, null);
        }
        return false;
    }

    /**
     * Moves focus to the field and removes any shown error together with its icon.
     */
    public static boolean clearError(final TextView pTextView) {
        pTextView.requestFocus();
        pTextView.setError(null);
        return false;
    }

    /**
     * Checks if any shipping address has changed. Does not check phone number, or address format, i.e. NYC vs NY.
     */
    public static boolean shippingAddressHasChanged(final String streetAddress1, final String streetAddress2, final String city, final String state, final String zipCode) {
        // Requires non-null arguments and a stored profile, since equals is called on each
        // argument and getters on the profile. Comparison is exact, so "Main St" against "Main St
        // " or "main st" counts as a change; the first differing field returns true.
        UserProfileEntity profile = ClientContent.INSTANCE.getUserProfile();
        if (!streetAddress1.equals(profile.getStreetAddress1())) {
            return true;
        } else if (!streetAddress2.equals(profile.getStreetAddress2())) {
            return true;
        } else if (!city.equals(profile.getCity())) {
            return true;
        } else if (!state.equals(profile.getState())) {
            return true;
        } else if (!zipCode.equals(profile.getZip())) {
            return true;
        }
        return false;
    }

}
