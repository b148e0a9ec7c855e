/*
 * Collects a password pair and, when isMissingBirthdate is on, a birthdate that meets an 18-year
 * minimum, then registers the social account through ClientContent.createPermanentUser. onCreate
 * copies the profile values from the launching Intent's extras into static fields. Text watchers
 * mirror the two password boxes into static strings, and the date dialog writes birthdate and
 * isLegalAge. The submit button runs isSignupValid and, only when it passes, doRegister, which
 * picks the Facebook or Google call from the isFacebook extra. A successful UserBank callback
 * opens DashboardActivity and closes this screen; failures show a one-button dialog with the
 * server's message.
 */
package com.garrolin.scratch;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.models.User;
import com.melbevo.garrolin.core.core.models.UserBank;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.SpinningCloverAlertDialog;
import com.melbevo.garrolin.core.core.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Finishes a social sign-up by collecting a password and, when isMissingBirthdate is set, a
 * birthdate. The nested DatePickerFragment is static and reads and writes these fields directly,
 * so they must stay static. That makes them shared by every instance and kept until overwritten,
 * or until the instance that set them last is destroyed.
 */
public class SocialRegisterCompleteActivity extends FragmentActivity
{
    /**
     * Profile values from the launching Intent, passed to createPermanentUser, except zipCode,
     * which both register methods replace from SharedPreferencesHelper just before the request.
     */
    private static ClientContent.Genders         gender;
    private static String           first;
    private static String           last;
    private static Date             birthdate;
    private static String           email;
    private static String           zipCode;
    private static String           uid;
    /**
     * Chooses facebookRegister when true and googleRegister otherwise; Bundle.getBoolean yields
     * false when the isFacebook extra is absent.
     */
    private static boolean          isFacebookCred;

    /**
     * Views are static so the static DatePickerFragment can update them; onDestroy clears them
     * only if this instance is still the one recorded in mActivity.
     */
    private static TextView           mSubmitView;
    private static TextView           mRegistrationPasswordErrorView;
    private static TextView           mRegistrationPasswordConfirmErrorView;
    private static TextView           mRegistrationBirthdateView;
    private static TextView           mRegistrationBirthdateErrorView;
    private static EditText           mRegistrationPasswordView;
    private static EditText           mRegistrationPasswordConfirmView;

    /**
     * Shown for the whole request; every failure callback and the UserBank success callback
     * dismiss it.
     */
    private SpinningCloverAlertDialog mLoginProgress;

    /**
     * Mirrors of the password boxes, refreshed after every edit; isSignupValid reads these rather
     * than the views.
     */
    private static String             password;
    private static String             confirmPassword;
    /**
     * Text shown in the birthdate view, written by onDateSet as abbreviated month, day and year in
     * US style.
     */
    private static String             birthdateStr;

    private static Activity mActivity;

    /**
     * Gates the birthdate widgets in setupViews and resetError and the age check in isSignupValid;
     * the birthdate views are looked up only when it is true.
     */
    private static  boolean isMissingBirthdate = false;
    /**
     * Set only by onDateSet, so with the birthdate flag on, submitting before picking a date fails
     * the age check.
     */
    private static   boolean isLegalAge = false;
    /**
     * Base context kept for the fragment's Toast and its color lookup.
     */
    private static   Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The statics outlive earlier instances, so without this reset text typed on a previous
        // visit would pass validation before any edit here.
        password = null;
        confirmPassword = null;

        // requestWindowFeature must run before setContentView or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_social_register_complete);
        setupViews();

        // Without extras there is nothing to register, so the screen closes; finish does not
        // return, so the lines after the else still run.
        Bundle args = getIntent().getExtras();
        if(args != null)
        {
            isFacebookCred = args.getBoolean("isFacebook");

            // Any value containing a lowercase f maps to FEMALE; see determineGender.
            gender = determineGender(args.getString("gender"));
            first = args.getString("first");
            last = args.getString("last");
            birthdateStr = "";
            uid = args.getString("uid");

            // This parse expects the full month name in the device locale, unlike the abbreviated
            // US text onDateSet writes; a parse failure is only logged and leaves birthdate
            // unchanged.
            try{
                if(birthdateStr != null)
                    birthdate = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).parse(birthdateStr);
            }catch(ParseException e)
            {
                e.printStackTrace();
            }

            email = args.getString("email");
            zipCode = args.getString("zipcode");
        }
        else
        {
            finish();
        }

        // Recorded so onDestroy can tell whether a newer instance has already taken over the
        // statics.
        mActivity = this;
        mContext = getBaseContext();

        setupViews();
    }
    @Override
    protected void onStart()
    {
        super.onStart();
    }
    @Override
    protected void onStop()
    {
        super.onStop();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // A stale instance destroyed after a newer one was created must not null the newer one's
        // view references.
        if (mActivity == this)
        {
            mActivity = null;
            mContext = null;
            mSubmitView = null;
            mRegistrationPasswordErrorView = null;
            mRegistrationPasswordConfirmErrorView = null;
            mRegistrationBirthdateView = null;
            mRegistrationBirthdateErrorView = null;
            mRegistrationPasswordView = null;
            mRegistrationPasswordConfirmView = null;
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with unregister in onPause, so the registration covers only the resumed period.
        NetworkCallback.register(this);
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        NetworkCallback.unregister(this);
    }
    /**
     * Each password edit first clears all error markers, then stores the box's new text in the
     * matching static string.
     */
    private void setupViews()
    {
        mRegistrationPasswordErrorView = Utils.findById(this, R.id.social_register_password_error);
        mRegistrationPasswordView = Utils.findById(this, R.id.social_register_password);
        mRegistrationPasswordView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // onTextChanged fires before afterTextChanged, so the error is cleared before the
                // stored text updates.
                resetError();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                //Nothing
            }
            public void afterTextChanged(Editable s)
            {
                password = mRegistrationPasswordView.getText().toString();
            }
        });

        mRegistrationPasswordConfirmErrorView = Utils.findById(this, R.id.social_register_password_confirm_error);
        mRegistrationPasswordConfirmView = Utils.findById(this, R.id.social_register_password_confirm);
        mRegistrationPasswordConfirmView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                resetError();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                //Nothing
            }
            public void afterTextChanged(Editable s)
            {
                confirmPassword = mRegistrationPasswordConfirmView.getText().toString();
            }
        });

        // When the flag is off these views are never looked up; every other use sits behind the
        // same flag or behind the click listener set here.
        if(isMissingBirthdate) {
            mRegistrationBirthdateView = Utils.findById(this, R.id.social_register_birthdate);
            mRegistrationBirthdateView.setVisibility(View.VISIBLE);
            mRegistrationBirthdateView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    birthdateViewOnClick();
                }
            });

            mRegistrationBirthdateErrorView = Utils.findById(this, R.id.social_register_birthdate_error);
            mRegistrationBirthdateErrorView.setVisibility(View.VISIBLE);

        }
        mSubmitView = Utils.findById(this, R.id.social_register_submit);
        mSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A failed check leaves its error on screen until the next edit or birthdate tap
                // calls resetError.
                if (isSignupValid()) {
                    doRegister();
                }
            }
        });
    }
    private void doRegister()
    {
        // Shown before the request starts so it covers the whole call; the network callbacks
        // dismiss it.
        mLoginProgress = new SpinningCloverAlertDialog(mActivity, "Please wait while registering...");
        mLoginProgress.show();

        if(isFacebookCred)
        {
            facebookRegister();
        }
        else
        {
            googleRegister();
        }
    }
    /**
     * Defaults to MALE; contains is case-sensitive, so "female" or "f" gives FEMALE while "F" or
     * "Female" stays MALE.
     */
    private ClientContent.Genders determineGender(String letter) {
        ClientContent.Genders gen = ClientContent.Genders.MALE;
        if (letter.contains("f")) {
            gen = ClientContent.Genders.FEMALE;
        }
        return gen;
    }
    private void birthdateViewOnClick()
    {
        resetError();
        DialogFragment newFragment = new SocialRegisterCompleteActivity.DatePickerFragment();
        // Uses the framework fragment manager because DatePickerFragment extends
        // android.app.DialogFragment, not the androidx class.
        newFragment.show(getFragmentManager(), "datePicker");
    }
    private void facebookRegister()
    {
        // confirmPassword is sent, which validation has already required to equal password; here
        // uid goes in the slot before the empty string, while googleRegister swaps the two.
        zipCode = SharedPreferencesHelper.getUserZipCode();
        // The User callback's success does nothing further here, and the UserBank callback is the
        // one that navigates on success.
        ClientContent.INSTANCE.createPermanentUser(first, last, confirmPassword, email, gender, zipCode,uid, "", new NetworkCallback<User>()
        {
            @Override
            public void onSuccess(User response)
            {

                if (isCanceled(SocialRegisterCompleteActivity.this))
                {
                    //Do Nothing.
                }
            }

            @Override
            public void onFailure(NetworkError error)
            {
                mLoginProgress.dismiss();

                String message = error.errorMessage;
                GarrolinDialog.showBasicOneButtonDialog(SocialRegisterCompleteActivity.this, message, new GarrolinDialog.GarrolinDialogOnClickListener()
                {
                    @Override
                    public void onPositiveClick(GarrolinDialog.CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }

                    public void onCheckMarked(GarrolinDialog.CustomDialog dialog)
                    {
                    }
                });
            }
        }, new NetworkCallback<UserBank>() {
            @Override
            public void onSuccess(UserBank response) {

                Intent intent;
                intent = new Intent(SocialRegisterCompleteActivity.this, DashboardActivity.class);
                // CLEAR_TOP removes any activities above an existing DashboardActivity in the
                // task; the extra passes true for IS_NEW_REGISTER to the dashboard.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("IS_NEW_REGISTER", true);
                startActivity(intent);

                mLoginProgress.dismiss();
                // Dismissed before finish so the progress dialog is not left attached to a closing
                // window.
                finish();
            }

            @Override
            public void onFailure(NetworkError error) {
                String message = error.errorMessage;
                GarrolinDialog.showBasicOneButtonDialog(SocialRegisterCompleteActivity.this, message, new GarrolinDialog.GarrolinDialogOnClickListener()
                {
                    @Override
                    public void onPositiveClick(GarrolinDialog.CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }

                    public void onCheckMarked(GarrolinDialog.CustomDialog dialog)
                    {
                    }
                });
                mLoginProgress.dismiss();
            }
        });
    }
    private void googleRegister()
    {
        // Same flow as facebookRegister, but uid moves to the slot after the empty string and the
        // User success callback is empty.
        zipCode = SharedPreferencesHelper.getUserZipCode();
        ClientContent.INSTANCE.createPermanentUser(first, last, confirmPassword, email, gender, zipCode, "", uid, new NetworkCallback<User>() {
            @Override
            public void onSuccess(User response) {
            }

            @Override
            public void onFailure(NetworkError error) {
                mLoginProgress.dismiss();

                String message = error.errorMessage;
                GarrolinDialog.showBasicOneButtonDialog(SocialRegisterCompleteActivity.this, message, new GarrolinDialog.GarrolinDialogOnClickListener()
                {
                    @Override
                    public void onPositiveClick(GarrolinDialog.CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }

                    public void onCheckMarked(GarrolinDialog.CustomDialog dialog)
                    {
                    }
                });
            }
        }, new NetworkCallback<UserBank>() {
            @Override
            public void onSuccess(UserBank response) {

                Intent intent;
                intent = new Intent(SocialRegisterCompleteActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("IS_NEW_REGISTER", true);
                startActivity(intent);

                mLoginProgress.dismiss();
                finish();
            }

            @Override
            public void onFailure(NetworkError error) {
                mLoginProgress.dismiss();

                String message = error.errorMessage;
                GarrolinDialog.showBasicOneButtonDialog(SocialRegisterCompleteActivity.this, message, new GarrolinDialog.GarrolinDialogOnClickListener()
                {
                    @Override
                    public void onPositiveClick(GarrolinDialog.CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }

                    public void onCheckMarked(GarrolinDialog.CustomDialog dialog)
                    {
                    }
                });
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: empty password, empty
     * confirmation, mismatch, then age when the birthdate flag is on. Example: "abc" and "abd"
     * pass both emptiness checks, fail at equals, and mark both boxes invalid.
     */
    private boolean isSignupValid() {
        boolean valid = false;

        // TextUtils.isEmpty treats both null and "" as empty; null remains when the box has not
        // been edited since onCreate reset it.
        if (TextUtils.isEmpty(password))
        {
            mRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mRegistrationPasswordConfirmErrorView.setVisibility(View.INVISIBLE);
            mRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            mRegistrationPasswordErrorView.setText(R.string.required_field);
        }
        else if (TextUtils.isEmpty(confirmPassword))
        {
            mRegistrationPasswordErrorView.setVisibility(View.INVISIBLE);
            mRegistrationPasswordConfirmErrorView.setVisibility(View.VISIBLE);
            mRegistrationPasswordConfirmView.setBackgroundResource(R.drawable.invalid_bg);
            mRegistrationPasswordConfirmErrorView.setText(R.string.required_field);
        }
        else if(!(password.equals(confirmPassword)))
        {
            mRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mRegistrationPasswordConfirmErrorView.setVisibility(View.INVISIBLE);

            mRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            mRegistrationPasswordConfirmView.setBackgroundResource(R.drawable.invalid_bg);

            mRegistrationPasswordErrorView.setText(R.string.passwords_dont_match);
        }
        else if (!isLegalAge && (isMissingBirthdate))
        {
            mRegistrationPasswordErrorView.setVisibility(View.INVISIBLE);
            mRegistrationPasswordConfirmErrorView.setVisibility(View.INVISIBLE);
            mRegistrationBirthdateErrorView.setVisibility(View.VISIBLE);
            mRegistrationBirthdateView.setBackgroundResource(R.drawable.invalid_bg);
            mRegistrationBirthdateErrorView.setText("You must be at least 18yrs Old");

        }
        else
        {
            valid = true;
        }

        return valid;
    }
    /**
     * Replaces any invalid_bg drawable with plain white on every checked field rather than
     * restoring the layout's original background.
     */
    private void resetError()
    {
        mRegistrationPasswordErrorView.setVisibility(View.INVISIBLE);
        mRegistrationPasswordConfirmErrorView.setVisibility(View.INVISIBLE);
        mRegistrationPasswordView.setBackgroundColor(getResources().getColor(R.color.white));
        mRegistrationPasswordConfirmView.setBackgroundColor(getResources().getColor(R.color.white));
        if(isMissingBirthdate) {
            mRegistrationBirthdateErrorView.setVisibility(View.INVISIBLE);
            mRegistrationBirthdateView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Static, so it holds no outer-instance reference and reaches the activity's views and values
     * only through the static fields.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener
    {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it

            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            // c.set changes only year, month and day, so c keeps the current time of day. Picking
            // today gives a time at or before now and is accepted, while tomorrow gives a positive
            // difference and shows the toast. DatePicker's month is zero-based, as Calendar's is.
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);

            if(c.getTimeInMillis() - (new Date().getTime()) > 0)
            {
                Toast.makeText(mContext, "Invalid date, please enter a date in the past.", Toast.LENGTH_SHORT).show();
            }
            else
            {
                birthdate = c.getTime();
                // US locale keeps the month abbreviation the same whatever the device language.
                SimpleDateFormat df = new SimpleDateFormat("MMM d, yyyy", Locale.US);
                birthdateStr = df.format(birthdate);
                mRegistrationBirthdateView.setText(birthdateStr);
                mRegistrationBirthdateView.setTextColor(mContext.getResources().getColor(R.color.black));

                // The cutoff is today's calendar day 18 years back; on a leap day the lenient
                // Calendar rolls a non-leap target year's date into the next month.
                Calendar minLegalAgeCal = Calendar.getInstance();

                int minLegalAgeMonth = minLegalAgeCal.get(Calendar.MONTH);
                int minLegalAgeDay = minLegalAgeCal.get(Calendar.DATE);
                int minLegalAgeYear = minLegalAgeCal.get(Calendar.YEAR);

                minLegalAgeYear = minLegalAgeYear - 18;
                minLegalAgeCal.set(minLegalAgeYear,minLegalAgeMonth,minLegalAgeDay);

                // after compares full instants of two calendars that both carry the current time
                // of day; a birthdate one day later than the cutoff sets false, one day earlier
                // sets true.
                isLegalAge = minLegalAgeCal.after(c);
                if(!isLegalAge)
                {
                    // Only a failing age updates the views here; a passing pick needs no clearing
                    // because birthdateViewOnClick already ran resetError before opening the
                    // picker.
                    mRegistrationPasswordErrorView.setVisibility(View.INVISIBLE);
                    mRegistrationBirthdateErrorView.setVisibility(View.VISIBLE);
                    mRegistrationBirthdateView.setBackgroundResource(R.drawable.invalid_bg);
                    mRegistrationBirthdateErrorView.setText("You must be at least 18yrs Old");

                }
            }
        }
    }
}
