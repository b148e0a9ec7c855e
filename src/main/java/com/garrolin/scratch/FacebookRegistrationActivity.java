/*
 * Collects a first name, last name, gender, optional month/day birthday and email for a sign-up
 * that uses a Facebook access token, then sends them to ClientContent.registerViaFacebook.
 * onCreate fills the fields from saved state and then intent extras, and setupFBRegistration wires
 * the views so that text watchers keep the m-prefixed fields in step with what is typed. Editor
 * actions chain the form: finishing the last name opens the gender chooser, which moves on to the
 * birthday; finishing the email or pressing the create button runs fbSignupValid and, only if it
 * passes, the network call. Success returns RESULT_CODE and finishes; failure shows a dialog whose
 * buttons come back through onPositiveClick and onNegativeClick.
 */
package com.garrolin.scratch;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.ClientContent.Genders;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.garrolin.scratch.lib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FacebookRegistrationActivity extends GarrolinBaseFragmentActivity
    implements GarrolinDialog.GarrolinDialogOnClickListener, View.OnClickListener {
    private static final String TAG = "FacebookRegistrationActivity";
    public static final int REQUEST_CODE = 3272;
    /**
     * Passed to setResult only after a successful registration, so a caller can tell success apart
     * from a back press.
     */
    public static final int RESULT_CODE = 72;
    /**
     * These keys are used both for the launching intent's extras and for the saved instance state
     * bundle, so one set of names covers both sources in onCreate.
     */
    public static final String EXTRA_FIRST_NAME = "EXTRA_FIRST_NAME";
    public static final String EXTRA_LAST_NAME = "EXTRA_LAST_NAME";
    public static final String EXTRA_GENDER = "EXTRA_GENDER";
    public static final String EXTRA_BIRTHDAY = "EXTRA_BIRTHDAY";
    public static final String EXTRA_EMAIL_ADDRESS = "EXTRA_EMAIL_ADDRESS";
    public static final String EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN";

    /**
     * Each string field holds the trimmed current value of its input; the text watchers rewrite it
     * on every edit, and the registration call reads these fields rather than the views.
     */
    private String mFirstName = EmptyUtils.DEFAULT_STRING;
    private String mLastName = EmptyUtils.DEFAULT_STRING;
    private String mGender = EmptyUtils.DEFAULT_STRING;
    private String mBirthday = EmptyUtils.DEFAULT_STRING;
    private String mEmailAddress = EmptyUtils.DEFAULT_STRING;
    /**
     * Supplies both the user id and the token string for the registration call; it comes from the
     * intent or saved state, and resetRegistrationFields sets it back to null.
     */
    private AccessToken mAccessToken = null;

    private boolean mCreatingTempUser = false;

    private EditText mFBRegistrationFirstView, mFBRegistrationLastView,
            mFBRegistrationBirthdayView, mFBRegistrationEmailView;

    private TextView mFBRegistrationFirstErrorView, mFBRegistrationLastErrorView,
            mFBRegistrationGenderErrorView, mFBRegistrationGenderView,
            mFBRegistrationBirthdayErrorView, mFBRegistrationEmailErrorView, registerErrorText;

    /**
     * Static, so the chosen gender outlives this activity instance until resetRegistrationFields
     * clears it.
     */
    private static Genders fbGender;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must be called before adding content
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Saved values are read first and intent extras second, so any key present in the intent
        // overrides the restored value; each read falls back to the value already held when the
        // key is absent.
        if (savedInstanceState != null) {
            mFirstName = BundleUtils.getString(savedInstanceState, EXTRA_FIRST_NAME, mFirstName);
            mLastName = BundleUtils.getString(savedInstanceState, EXTRA_LAST_NAME, mLastName);
            mGender = BundleUtils.getString(savedInstanceState, EXTRA_GENDER, mGender);
            mBirthday = BundleUtils.getString(savedInstanceState, EXTRA_BIRTHDAY, mBirthday);
            mEmailAddress =
                BundleUtils.getString(savedInstanceState, EXTRA_EMAIL_ADDRESS, mEmailAddress);
            mAccessToken = savedInstanceState.getParcelable(EXTRA_ACCESS_TOKEN);
        }

        final Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            mFirstName = BundleUtils.getString(intentExtras, EXTRA_FIRST_NAME, mFirstName);
            mLastName = BundleUtils.getString(intentExtras, EXTRA_LAST_NAME, mLastName);
            mGender = BundleUtils.getString(intentExtras, EXTRA_GENDER, mGender);
            mBirthday = BundleUtils.getString(intentExtras, EXTRA_BIRTHDAY, mBirthday);
            mEmailAddress =
                BundleUtils.getString(intentExtras, EXTRA_EMAIL_ADDRESS, mEmailAddress);
            mAccessToken = intentExtras.getParcelable(EXTRA_ACCESS_TOKEN);
        }

        // The layout must be set before setupFBRegistration looks up the views below.
        setContentView(R.layout.activity_fb_registration);
        registerErrorText = Utils.findById(this, R.id.fb_registration_error_message);

        // Stretch the background and the container to the full screen height.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        View contentView = findViewById(R.id.content_bg);
        // The cast needs both views to sit inside a RelativeLayout; each gets a fixed height of
        // the display's pixel height.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        params.height = dm.heightPixels;
        contentView.setLayoutParams(params);

        contentView = findViewById(R.id.fb_registration_container);
        params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        params.height = dm.heightPixels;
        contentView.setLayoutParams(params);

        // The text watchers are attached inside setupFBRegistration before these setText calls, so
        // each setText also runs the watcher and stores the trimmed value back into the matching
        // field.
        setupFBRegistration();
        mFBRegistrationFirstView.setText(mFirstName);
        mFBRegistrationLastView.setText(mLastName);
        mFBRegistrationEmailView.setText(mEmailAddress);

        // When restoring, the view text saved in onSaveInstanceState replaces the field values
        // just set, again passing through the watchers.
        if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
            mFBRegistrationFirstView
                .setText(savedInstanceState.getString("mFBRegistrationFirstView", ""));
            mFBRegistrationLastView
                .setText(savedInstanceState.getString("mFBRegistrationLastView", ""));
            mFBRegistrationEmailView
                .setText(savedInstanceState.getString("mFBRegistrationEmailView", ""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(final Bundle savedInstanceState) {
        savedInstanceState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        // The field values are saved under the same keys onCreate reads back.
        savedInstanceState.putString(EXTRA_FIRST_NAME, mFirstName);
        savedInstanceState.putString(EXTRA_LAST_NAME, mLastName);
        savedInstanceState.putString(EXTRA_GENDER, mGender);
        savedInstanceState.putString(EXTRA_BIRTHDAY, mBirthday);
        savedInstanceState.putString(EXTRA_EMAIL_ADDRESS, mEmailAddress);
        savedInstanceState.putParcelable(EXTRA_ACCESS_TOKEN, mAccessToken);

        // Raw view texts are stored under separate keys so onCreate can put back exactly what was
        // typed.
        savedInstanceState.putString(
            "mFBRegistrationFirstView",
            mFBRegistrationFirstView.getText().toString()
        );
        savedInstanceState.putString(
            "mFBRegistrationLastView",
            mFBRegistrationLastView.getText().toString()
        );
        savedInstanceState.putString(
            "mFBRegistrationGenderView",
            mFBRegistrationGenderView.getText().toString()
        );
        savedInstanceState.putString(
            "mFBRegistrationEmailView",
            mFBRegistrationEmailView.getText().toString()
        );
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the progress dialog so it is not left showing when the activity leaves the
        // foreground.
        dismissSpinningCloverDialog();
    }

    @Override
    public void onBackPressed() {
        // Clears the inputs, token and the static gender before leaving, so a later instance does
        // not inherit the old gender.
        resetRegistrationFields();
        super.onBackPressed();
    }

    /**
     * Shows a list chooser whose titles come from the gender_without_title array; the chosen index
     * is used directly as an index into Genders.values(), so the array must list entries in the
     * same order as the enum.
     */
    private void fbRegistrationGenderViewOnClick() {
        resetFacebookError();
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(Genders.NA.getLongName()).setItems(
            R.array.gender_without_title,
            (dialog, which) -> {
                // Stored in the static field that fbSignupValid and the registration call read.
                fbGender = Genders.values()[which];
                mFBRegistrationGenderView.setText(fbGender.getShortName());
                mFBRegistrationGenderView
                    .setTextColor(getResources().getColor(R.color.black));
                // After a choice, focus moves on to the birthday with the keypad shown, continuing
                // the form chain begun on the last name.
                mFBRegistrationBirthdayView.performClick();
                mFBRegistrationBirthdayView.requestFocus();

                Utils.showKeypad(this);

            }
        );
        alert.create().show();
    }

    /**
     * Looks up each input and its error label and attaches a watcher or listener; every watcher
     * clears all error marks on any change, so a stale error disappears as soon as the user edits.
     */
    private void setupFBRegistration() {
        mFBRegistrationFirstView = Utils.findById(this, R.id.fb_registration_first);
        mFBRegistrationFirstErrorView = Utils.findById(this, R.id.fb_registration_first_error);
        mFBRegistrationFirstView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                final CharSequence s,
                final int start,
                final int before,
                final int count
            ) {
                resetFacebookError();
                mFirstName = s.toString().trim();
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }

            @Override
            public void beforeTextChanged(
                final CharSequence s, final int start, final int count, final int after
            ) {
            }
        });

        mFBRegistrationLastView = Utils.findById(this, R.id.fb_registration_last);
        mFBRegistrationLastErrorView = Utils.findById(this, R.id.fb_registration_last_error);
        mFBRegistrationLastView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                final CharSequence s,
                final int start,
                final int before,
                final int count
            ) {
                resetFacebookError();
                mLastName = s.toString().trim();
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }

            @Override
            public void beforeTextChanged(
                final CharSequence s, final int start, final int count, final int after
            ) {
            }
        });
        // Finishing the last name hides the keypad and opens the gender chooser instead of moving
        // focus to a text field.
        mFBRegistrationLastView.setOnEditorActionListener((view, actionId, event) -> {
            JRGLog.d(
                TAG,
                String.format(
                    "mFBRegistrationLastView.onEditorAction(%s, %s, %s)",
                    view,
                    actionId,
                    event
                )
            );
            resetFacebookError();
            if (
                (actionId == EditorInfo.IME_ACTION_DONE) ||
                    (actionId == EditorInfo.IME_ACTION_NEXT) ||
                    (actionId == KeyEvent.ACTION_DOWN)
            ) {
                Utils.hideKeypad(this, view);
                fbRegistrationGenderViewOnClick();
            }
            // Returning false lets the system also run its own handling of the action.
            return false;
        });

        mFBRegistrationGenderView = Utils.findById(this, R.id.fb_registration_gender);
        mFBRegistrationGenderErrorView =
            Utils.findById(this, R.id.fb_registration_gender_error);
        mFBRegistrationGenderView.setOnClickListener(this);

        mFBRegistrationBirthdayView = Utils.findById(this, R.id.fb_registration_birthday);
        mFBRegistrationBirthdayErrorView =
            Utils.findById(this, R.id.fb_registration_birthday_error);
        // Keeps the birthday as an "MM/dd" mask: digits fill from the left, untyped positions show
        // the letters m and d, and a complete entry is clamped to a real date.
        mFBRegistrationBirthdayView.addTextChangedListener(new TextWatcher() {

            // Last text this watcher wrote, used to spot its own setText calls and to compare
            // digit counts.
            private String current = "";
            private String mmdd = "mmdd";
            // Created once with the current date, so month lengths below, including February,
            // follow the current year.
            private Calendar cal = Calendar.getInstance();

            @Override
            public void onTextChanged(
                final CharSequence s, final int start, final int before, final int count
            ) {
                resetFacebookError();
                // setText further down fires this watcher again with the same text; this check
                // makes that second call do nothing.
                if (!s.toString().equals(current)) {
                    // Only digits are kept from both the new and previous text, so slashes and
                    // placeholder letters never count.
                    String clean = s.toString().replaceAll("[^\\d]", "");
                    String cleanC = current.replaceAll("[^\\d]", "");

                    // The cursor goes after the digits plus one for each finished pair before the
                    // fourth digit: 1 digit gives 1, 2 digits give 3 (after "13/"), 4 digits give
                    // 6, which the final setSelection caps at the length of 5.
                    int cl = clean.length();
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    // Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) {
                        sel--;
                    }

                    // Fewer than four digits are padded from the placeholder, e.g. "13" becomes
                    // "13dd" and later "13/dd".
                    if (clean.length() < 4) {
                        clean = clean + mmdd.substring(clean.length());
                    } else {
                        // This part makes sure that when we finish entering numbers
                        // the date is correct, fixing it otherwise
                        int month = Integer.parseInt(clean.substring(0, 2));
                        int day = Integer.parseInt(clean.substring(2, 4));

                        // Months are forced into 1 to 12, e.g. typing 1345 gives month 12.
                        if (month > 12) {
                            month = 12;
                        }
                        if (month <= 0) {
                            month = 1;
                        }

                        // Setting the day to 1 before the month keeps the calendar from rolling
                        // over, e.g. on the 31st setting February would otherwise move into March.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, month - 1);
                        // Days above the month's length are cut to it, so 1345 becomes 12/31; a
                        // zero day becomes 1.
                        if (day > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        }
                        if (day <= 0) {
                            day = 1;
                        }

                        clean = String.format(Locale.US, "%02d%02d", month, day);
                    }

                    // Only the first four characters are kept, split as two and two with a slash,
                    // e.g. "1231" becomes "12/31".
                    clean =
                        String.format(Locale.US, "%s/%s", clean.substring(0, 2),
                            clean.substring(2, 4));

                    // A delete beside the slash can leave sel at -1, so it is floored at zero.
                    sel = sel < 0 ? 0 : sel;
                    // current is set before setText so the re-entrant call sees equal text and
                    // returns at once.
                    current = clean;
                    mFBRegistrationBirthdayView.setText(current);
                    // mBirthday holds the mask text as shown, placeholder letters included; the
                    // registration call turns the bare "mm/dd" into an empty birthday.
                    mBirthday = current;
                    mFBRegistrationBirthdayView
                        .setSelection(sel < current.length() ? sel : current.length());
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }

            @Override
            public void beforeTextChanged(
                final CharSequence s, final int start, final int count, final int after
            ) {
            }
        });

        mFBRegistrationEmailView = Utils.findById(this, R.id.fb_registration_email);
        mFBRegistrationEmailErrorView = Utils.findById(this, R.id.fb_registration_email_error);
        mFBRegistrationEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(
                final CharSequence s,
                final int start,
                final int before,
                final int count
            ) {
                resetFacebookError();
                // Trimming means an email made only of spaces counts as empty in fbSignupValid.
                mEmailAddress = s.toString().trim();
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }

            @Override
            public void beforeTextChanged(
                final CharSequence s, final int start, final int count, final int after
            ) {
            }
        });
        // Finishing the email acts like pressing the create button: keypad hidden, then validation
        // and registration.
        mFBRegistrationEmailView.setOnEditorActionListener((view, actionId, event) -> {
            JRGLog.d(
                TAG,
                String.format(
                    "mFBRegistrationEmailView.onEditorAction(%s, %s, %s)",
                    view,
                    actionId,
                    event
                )
            );
            if (
                (actionId == EditorInfo.IME_ACTION_DONE) ||
                    (actionId == EditorInfo.IME_ACTION_NEXT) ||
                    (actionId == KeyEvent.ACTION_DOWN)
            ) {
                Utils.hideKeypad(this, view);
                createFacebookAccountViewOnClick();
            }
            return false;
        });

        // The create button shares onClick with the gender view, which tells them apart by view
        // id.
        findViewById(R.id.fb_registration_create_account)
            .setOnClickListener(this);
    }

    private void createFacebookAccountViewOnClick() {
        final String referrer =
            IntentUtils.getString(getIntent(), "referrer");
        // The start event is tagged on every attempt, before validation, so attempts that fail
        // validation are counted as well.
        EventHandler.getInstance().tagRegistrationStartEvent(referrer, "Facebook");

        if (fbSignupValid()) {
            // The progress dialog is dismissed in both callbacks below and in onPause.
            showSpinningCloverDialog("Wait while registering...");

            final NetworkCallback<UserProfileEntity> networkCallback =
                new NetworkCallback<UserProfileEntity>() {
                    @Override
                    public void onSuccess(final UserProfileEntity userProfileEntity) {
                        // Both callbacks do nothing once isCanceled reports the activity gone, so
                        // no dialog or result touches a finished screen.
                        if (!isCanceled(FacebookRegistrationActivity.this)) {
                            dismissSpinningCloverDialog();
                            AppsFlyerUtils
                                .getInstance()
                                .logEvent(AppsFlyerUtils.AppsFlyerEvent.COMPLETE_REGISTRATION);

                            final String referrer = IntentUtils.getString(
                                getIntent(),
                                "referrer"
                            );
                            EventHandler.getInstance().tagRegistrationSuccessEvent(referrer, "Facebook");
                            // Stores registration success in shared preferences before the result
                            // is set and the activity closes.
                            SharedPreferencesHelper.putOnRegisterSuccess();
                            setResult(RESULT_CODE);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(final NetworkError networkError) {
                        if (!isCanceled(FacebookRegistrationActivity.this)) {
                            dismissSpinningCloverDialog();

                            final String referrer = IntentUtils.getString(
                                getIntent(),
                                "referrer"
                            );
                            EventHandler.getInstance().tagRegistrationFailureEvent(
                                networkError.mNetworkErrorMessage,
                                referrer,
                                "Facebook"
                            );

                            // A device id error gets its own dialog built from the friendly
                            // message; any other error shows a one-button dialog tagged
                            // "createFacebookAccountViewOnClickFailure", which the dialog click
                            // handlers match.
                            if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                                showInvalidOrNoDeviceIdDialog(
                                    networkError.friendlycode.getFriendly()
                                );
                            } else {
                                GarrolinDialog.showBasicErrorOneButtonDialog(
                                    FacebookRegistrationActivity.this,
                                    networkError.mNetworkErrorMessage,
                                    FacebookRegistrationActivity.this,
                                    "createFacebookAccountViewOnClickFailure",
                                    networkError.mDetails,
                                    networkError.mNetworkErrorMessage,
                                    networkError.mType
                                );
                            }
                        }
                    }
                };

            // An untouched birthday placeholder is sent as an empty birthday
            if (mBirthday.equals("mm/dd")) {
                mBirthday = "";
            }

            // Sends the trimmed field values, the static gender, the birthday as "MM/dd" or empty,
            // the literal "fb", and the user id and token taken from mAccessToken; the callback
            // above handles the reply.
            ClientContent.INSTANCE.registerViaFacebook(
                mFirstName,
                mLastName,
                mEmailAddress,
                fbGender,
                mBirthday,
                mAccessToken.getUserId(),
                "fb",
                mAccessToken.getToken(),
                networkCallback
            );
        }
    }

    /**
     * Checks first name, last name, gender, birthday and email in that order and stops at the
     * first failure, marking only that input with an error label and the invalid background; true
     * means every check passed.
     */
    private boolean fbSignupValid() {
        if (TextUtils.isEmpty(mFirstName)) {
            mFBRegistrationFirstErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationLastErrorView.setVisibility(View.INVISIBLE);
            mFBRegistrationFirstView.setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }
        if (TextUtils.isEmpty(mLastName)) {
            mFBRegistrationFirstErrorView.setVisibility(View.INVISIBLE);
            mFBRegistrationLastErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationLastView.setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }

        if (
            (fbGender == null) || TextUtils.isEmpty(fbGender.getShortName()) ||
                fbGender.equals(Genders.NA.getShortName())
        ) {
            mFBRegistrationGenderErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationGenderView.setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }

        // The birthday is optional: an empty field or the untouched "mm/dd" placeholder skips
        // these checks.
        if (!TextUtils.isEmpty(mFBRegistrationBirthdayView.getText().toString()) &&
            !mFBRegistrationBirthdayView.getText().toString().equals("mm/dd")) {
            String birthdayVal = mFBRegistrationBirthdayView.getText().toString();
            // Any leftover m or d means fewer than four digits were typed, e.g. "12/dd", which is
            // rejected.
            if (birthdayVal.contains("m") || birthdayVal.contains("d")) {
                mFBRegistrationBirthdayErrorView.setVisibility(View.VISIBLE);
                mFBRegistrationGenderErrorView.setVisibility(View.INVISIBLE);
                mFBRegistrationBirthdayView.setBackgroundResource(R.drawable.invalid_bg);
                mFBRegistrationBirthdayErrorView.setText("Invalid Date");
                return false;
            } else {
                // Strict parsing rejects dates that do not exist rather than rolling them over.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                simpleDateFormat.setLenient(false);
                try {
                    // The current year is appended so month and day are checked against this year,
                    // e.g. "02/29" fails in a year that is not a leap year.
                    simpleDateFormat.parse(birthdayVal + "/" + Calendar.getInstance().get(Calendar.YEAR));
                } catch (ParseException e) {
                    mFBRegistrationBirthdayErrorView.setVisibility(View.VISIBLE);
                    mFBRegistrationGenderErrorView.setVisibility(View.INVISIBLE);
                    mFBRegistrationBirthdayView.setBackgroundResource(R.drawable.invalid_bg);
                    mFBRegistrationBirthdayErrorView.setText("Invalid Date");
                    return false;
                }
            }
        }

        // An empty email shows the required-field message; a non-empty one only needs to contain
        // both "@" and "." somewhere, in any order.
        if (TextUtils.isEmpty(mEmailAddress)) {
            mFBRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            mFBRegistrationEmailErrorView.setText(R.string.required_field);
            return false;
        }
        if (!mEmailAddress.contains("@") || !mEmailAddress.contains(".")) {
            mFBRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            mFBRegistrationEmailErrorView.setText("INVALID EMAIL ADDRESS");
            return false;
        }
        return true;
    }

    /**
     * Hides every error label and sets every input back to a white background; the watchers call
     * it on each keystroke, so all inputs must already be looked up before any text changes.
     */
    private void resetFacebookError() {
        mFBRegistrationFirstErrorView.setVisibility(View.GONE);
        mFBRegistrationFirstView.setBackgroundColor(getResources().getColor(R.color.white));
        mFBRegistrationLastErrorView.setVisibility(View.GONE);
        mFBRegistrationLastView.setBackgroundColor(getResources().getColor(R.color.white));
        mFBRegistrationGenderErrorView.setVisibility(View.GONE);
        mFBRegistrationGenderView.setBackgroundColor(getResources().getColor(R.color.white));
        mFBRegistrationBirthdayErrorView.setVisibility(View.GONE);
        mFBRegistrationBirthdayView.setBackgroundColor(getResources().getColor(R.color.white));
        mFBRegistrationEmailErrorView.setVisibility(View.GONE);
        mFBRegistrationEmailView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Null checks let this run even if the views were never looked up; clearing the birthday runs
     * its watcher, which writes the "mm/dd" placeholder back rather than leaving it empty.
     */
    private void resetRegistrationFields() {
        if (mFBRegistrationFirstView != null) {
            mFBRegistrationFirstView.setText("");
        }
        if (mFBRegistrationLastView != null) {
            mFBRegistrationLastView.setText("");
        }
        if (mFBRegistrationBirthdayView != null) {
            mFBRegistrationBirthdayView.setText("");
        }
        if (mFBRegistrationEmailView != null) {
            mFBRegistrationEmailView.setText("");
        }

        mAccessToken = null;
        fbGender = null;
    }

    /**
     * Both known tags hand the click to the shared DISMISS_ON_PRESS handler; a null or unknown tag
     * is ignored.
     */
    @Override
    public void onPositiveClick(final GarrolinDialog.CustomDialog customDialog) {
        if (customDialog.getTag() != null) {
            switch (customDialog.getTag()) {
                case "DISMISS_ON_PRESS":
                    GarrolinDialog.DISMISS_ON_PRESS.onPositiveClick(customDialog);
                    break;
                case "createFacebookAccountViewOnClickFailure":
                    GarrolinDialog.DISMISS_ON_PRESS.onPositiveClick(customDialog);
                    break;
            }
        }
    }

    @Override
    public void onNegativeClick(final GarrolinDialog.CustomDialog customDialog) {
        if (customDialog.getTag() != null) {
            switch (customDialog.getTag()) {
                case "DISMISS_ON_PRESS":
                    GarrolinDialog.DISMISS_ON_PRESS.onNegativeClick(customDialog);
                    break;
                case "createFacebookAccountViewOnClickFailure":
                    GarrolinDialog.DISMISS_ON_PRESS.onNegativeClick(customDialog);
                    break;
            }
        }
    }

    /**
     * One listener serves the gender view and the create button; each hides the keypad before its
     * action so the chooser or the progress dialog is not covered.
     */
    @Override
    public void onClick(final View view) {
        final int viewId = view.getId();
        if (viewId == R.id.fb_registration_gender) {
            Utils.hideKeypad(this, view);
            fbRegistrationGenderViewOnClick();
        }
        if (viewId == R.id.fb_registration_create_account) {
            Utils.hideKeypad(this, view);
            createFacebookAccountViewOnClick();
        }
    }

}
