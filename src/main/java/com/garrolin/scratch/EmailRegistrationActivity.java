/*
 * Runs a sign-up form that collects first and last name, gender, an optional month/day birthday,
 * an email address and a password with its confirmation, then submits them through
 * ClientContent.registerViaEmail. Each field's TextWatcher copies its trimmed text into a matching
 * string field, clears every error marker and switches that field's icon and border between active
 * and inactive looks. Submitting from the create-account button, or from the confirm field's
 * done/next action, runs emailSignupValid first; it stops at the first failing rule and marks that
 * field. A successful network callback sets RESULT_CODE and finishes the activity; a failure shows
 * the message inline or in a dialog. Field values are saved in onSaveInstanceState and read back
 * in onCreate, where intent extras override saved values and saved view text then overrides both.
 */
package com.garrolin.scratch;

import static com.melbevo.garrolin.core.core.utils.GarrolinDialog.DISMISS_ON_PRESS;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.ClientContent.Genders;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.ui.CustomSpinner;
import com.melbevo.garrolin.core.core.utils.BundleUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.KeyboardUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog.CustomDialog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog.GarrolinDialogOnClickListener;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.garrolin.scratch.lib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Listens for clicks on the password-rules and create-account views, and receives positive and
 * negative dialog presses, routing them by the dialog's tag.
 */
public class EmailRegistrationActivity extends GarrolinBaseFragmentActivity implements OnClickListener, GarrolinDialogOnClickListener {


    /**
     * Log tag for the focus, editor-action and spinner messages written through JRGLog.
     */
    private static final String TAG = "EmailRegistrationActivity";

    /**
     * These keys name both the intent extras a caller can use to prefill the form and the
     * saved-state entries written in onSaveInstanceState, so one set of names serves both paths.
     */
    public static final String
            EXTRA_FIRST_NAME = "EXTRA_FIRST_NAME",
            EXTRA_LAST_NAME = "EXTRA_LAST_NAME",
            EXTRA_GENDER = "EXTRA_GENDER",
            EXTRA_BIRTHDAY = "EXTRA_BIRTHDAY",
            EXTRA_EMAIL_ADDRESS = "EXTRA_EMAIL_ADDRESS",
            EXTRA_PASSWORD = "EXTRA_PASSWORD",
            EXTRA_CONFIRM_PASSWORD = "EXTRA_CONFIRM_PASSWORD";

    /**
     * Passed to setResult only after a successful registration, so a caller that sees it knows the
     * account was created.
     */
    public static final int RESULT_CODE = 72;
    public static final int REQUEST_CODE = 3772;

    /**
     * Focus is cleared on this outer layout before focus moves programmatically, so the field that
     * had focus gives it up first.
     */
    private RelativeLayout mContainerView;
    /**
     * The text watchers installed in setupEmailRegistration keep the matching string fields equal
     * to the trimmed text of these views.
     */
    private EditText mEmailRegistrationConfirmPasswordView,
            mEmailRegistrationPasswordView, mEmailRegistrationEmailView,
            mEmailRegistrationBirthdayView, mEmailRegistrationLastView,
            mEmailRegistrationFirstView;
    /**
     * The selected position of this spinner is used directly as an index into Genders.values().
     */
    private CustomSpinner mEmailRegistrationGenderView;
    private ScrollView mEmailRegistrationScrollView;
    /**
     * Stays null until the spinner reports its first selection, and emailSignupValid treats null
     * as a missing gender. Because it is static, it is held by the class rather than by each
     * activity instance.
     */
    private static Genders emailGender;
    /**
     * Each label is made visible by emailSignupValid when its field fails, and all of them are
     * hidden again by resetEmailError.
     */
    private TextView mEmailRegistrationNameErrorView, mEmailRegistrationGenderErrorView,
            mEmailRegistrationBirthdayErrorView,
            mEmailRegistrationEmailErrorView,
            mEmailRegistrationPasswordErrorView, registerErrorText;
    /**
     * These hold the values that are validated and submitted, kept trimmed by the watchers; the
     * birthday one holds the formatted "MM/DD" text, including placeholder letters such as
     * "03/dd".
     */
    private String mFirstName = EmptyUtils.DEFAULT_STRING, mLastName = EmptyUtils.DEFAULT_STRING,
            mGender = EmptyUtils.DEFAULT_STRING, mBirthday = EmptyUtils.DEFAULT_STRING,
            mEmailAddress = EmptyUtils.DEFAULT_STRING, mPassword = EmptyUtils.DEFAULT_STRING,
            mConfirmPassword = EmptyUtils.DEFAULT_STRING;

    private boolean mCreatingTempUser = false;
    /**
     * The first onItemSelected call is taken as the initial selection and only clears this flag;
     * each later selection moves focus on to the birthday field.
     */
    private boolean isFirstOpen = true;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity; it is used to show the keypad after a delay.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Saved state is read first and intent extras second, so a value present in both ends up
        // as the extra's; for example, a saved first name "Ann" with an extra "Bob" leaves
        // mFirstName as "Bob". The current field value is passed as the third argument each time.
        if (savedInstanceState != null) {
            mFirstName = BundleUtils.getString(savedInstanceState, EXTRA_FIRST_NAME, mFirstName);
            mLastName = BundleUtils.getString(savedInstanceState, EXTRA_LAST_NAME, mLastName);
            mGender = BundleUtils.getString(savedInstanceState, EXTRA_GENDER, mGender);
            mBirthday = BundleUtils.getString(savedInstanceState, EXTRA_BIRTHDAY, mBirthday);
            mEmailAddress = BundleUtils.getString(savedInstanceState, EXTRA_EMAIL_ADDRESS, mEmailAddress);
            mPassword = BundleUtils.getString(savedInstanceState, EXTRA_PASSWORD, mPassword);
            mConfirmPassword = BundleUtils.getString(savedInstanceState, EXTRA_CONFIRM_PASSWORD, mConfirmPassword);

        }

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mFirstName = BundleUtils.getString(extras, EXTRA_FIRST_NAME, mFirstName);
            mLastName = BundleUtils.getString(extras, EXTRA_LAST_NAME, mLastName);
            mGender = BundleUtils.getString(extras, EXTRA_GENDER, mGender);
            mBirthday = BundleUtils.getString(extras, EXTRA_BIRTHDAY, mBirthday);
            mEmailAddress = BundleUtils.getString(extras, EXTRA_EMAIL_ADDRESS, mEmailAddress);
            mPassword = BundleUtils.getString(extras, EXTRA_PASSWORD, mPassword);
            mConfirmPassword = BundleUtils.getString(extras, EXTRA_CONFIRM_PASSWORD, mConfirmPassword);
        }


        // Must come before any view lookup, since every findViewById below searches this layout.
        setContentView(R.layout.activity_email_registration);

        registerErrorText = Utils.findById(this, R.id.email_registration_error_message);

        // Reads the display height in pixels so that the background and the form container can
        // both be pinned to that exact height.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        final int deviceHeight = outMetrics.heightPixels;

        final View contentBg = findViewById(R.id.content_bg);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentBg.getLayoutParams();
        params.height = deviceHeight;
        contentBg.setLayoutParams(params);

        // Edit text layout references
        mContainerView = (RelativeLayout) findViewById(R.id.content_outer);
        mEmailRegistrationScrollView = (ScrollView) findViewById(R.id.email_registration_scrollview);
        final View view = findViewById(R.id.email_registration_container);
        final RelativeLayout.LayoutParams container = (RelativeLayout.LayoutParams) view.getLayoutParams();
        container.height = deviceHeight;
        view.setLayoutParams(container);

        // Must run before the setText calls below, because it assigns the EditText fields and
        // attaches their watchers. Attaching the watchers first means each setText below also
        // refreshes the string fields and the icon and border looks.
        setupEmailRegistration();

        // Pre-load fields with EXTRA data
        mEmailRegistrationFirstView.setText(mFirstName);
        // Each setText fires that field's watcher, which writes the trimmed text back into the
        // string field; gender and birthday are not prefilled here.
        mEmailRegistrationLastView.setText(mLastName);
        mEmailRegistrationEmailView.setText(mEmailAddress);
        mEmailRegistrationPasswordView.setText(mPassword);
        mEmailRegistrationConfirmPasswordView.setText(mConfirmPassword);

        // Restore fields from savedInstance
        if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
            mEmailRegistrationFirstView.setText(savedInstanceState.getString("mEmailRegistrationFirstView", ""));
            mEmailRegistrationLastView.setText(savedInstanceState.getString("mEmailRegistrationLastView", ""));
            mEmailRegistrationGenderView.setSelection(savedInstanceState.getInt("mEmailRegistrationGenderOption", 0));
            mEmailRegistrationEmailView.setText(savedInstanceState.getString("mEmailRegistrationEmailView", ""));
            mEmailRegistrationPasswordView.setText(savedInstanceState.getString("mEmailRegistrationPasswordView", ""));
            mEmailRegistrationConfirmPasswordView.setText(savedInstanceState.getString("mEmailRegistrationConfirmPasswordView", ""));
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
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        // Both the string fields, under the extra keys, and the raw view text, under view-named
        // keys, are written; onCreate reads the first group before the layout exists and the
        // second after it. super is called last so these entries go into the same bundle.
        outState.putString(EXTRA_FIRST_NAME, mFirstName);
        outState.putString(EXTRA_LAST_NAME, mLastName);
        outState.putString(EXTRA_GENDER, mGender);
        outState.putString(EXTRA_BIRTHDAY, mBirthday);
        outState.putString(EXTRA_EMAIL_ADDRESS, mEmailAddress);
        outState.putString(EXTRA_PASSWORD, mPassword);
        outState.putString(EXTRA_CONFIRM_PASSWORD, mConfirmPassword);
        outState.putString("mEmailRegistrationFirstView", mEmailRegistrationFirstView.getText().toString());
        outState.putString("mEmailRegistrationLastView", mEmailRegistrationLastView.getText().toString());
        outState.putInt("mEmailRegistrationGenderOption", mEmailRegistrationGenderView.getSelectedItemPosition());
        outState.putString("mEmailRegistrationEmailView", mEmailRegistrationEmailView.getText().toString());
        outState.putString("mEmailRegistrationPasswordView", mEmailRegistrationPasswordView.getText().toString());
        outState.putString("mEmailRegistrationConfirmPasswordView", mEmailRegistrationConfirmPasswordView.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog whenever the activity leaves the foreground, so it is not
        // left showing while a registration call is still pending.
        dismissSpinningCloverDialog();
    }

    @Override
    public void onBackPressed() {
        // Clears the text fields before leaving; each setText("") fires that field's watcher,
        // which empties its string field and sets the inactive icon and border. The gender spinner
        // is not reset.
        resetRegistrationFields();
        super.onBackPressed();
    }

    /**
     * Setup the view to allow for registration by email.
     */
    private void setupEmailRegistration() {

        // These icons and borders are local finals that the listeners below capture; only the
        // listeners change their look afterwards.
        final ImageView firstNameImageIcon = Utils.findById(this, R.id.email_registration_first_image);
        final ImageView lastNameImageIcon = Utils.findById(this, R.id.email_registration_last_image);
        final ImageView birthdayImageIcon = Utils.findById(this, R.id.email_registration_calendar_image);
        final ImageView emailImageIcon = Utils.findById(this, R.id.email_registration_email_image);
        final ImageView passwordImageIcon = Utils.findById(this, R.id.email_registration_password_image);

        final RelativeLayout registrationFirstNameBorder = Utils.findById(this, R.id.register_border_first);
        final RelativeLayout registrationLastNameBorder = Utils.findById(this, R.id.register_border_last);
        final FrameLayout registrationGenderBorder = Utils.findById(this, R.id.register_border_gender);
        final RelativeLayout registrationBirthdayBorder = Utils.findById(this, R.id.register_border_birthday);
        final RelativeLayout registrationEmailBorder = Utils.findById(this, R.id.register_border_email);
        final RelativeLayout registrationPasswordBorder = Utils.findById(this, R.id.register_border_password);

        mEmailRegistrationNameErrorView = Utils.findById(this, R.id.email_registration_name_error);
        mEmailRegistrationFirstView = Utils.findById(this, R.id.email_registration_first);
        // On every change: error markers are cleared, the trimmed text is stored, and the icon is
        // active only when something other than spaces was typed. For example, "  " stores "" and
        // shows the inactive look.
        mEmailRegistrationFirstView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                resetEmailError();
                mFirstName = s.toString().trim();
                if (mFirstName.length() > 0) {
                    firstNameImageIcon.setImageResource(R.drawable.register_name_icon_active);
                    registrationFirstNameBorder.setBackgroundResource(R.drawable.border_active);
                } else {
                    firstNameImageIcon.setImageResource(R.drawable.register_name_icon_pre);
                    registrationFirstNameBorder.setBackgroundResource(R.drawable.border_inactive);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        // Focus always sets the active look. Losing focus reverts it only when the raw, untrimmed
        // text is empty, so a field holding only spaces stays active until it is edited.
        mEmailRegistrationFirstView.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationFirstView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus) {
                firstNameImageIcon.setImageResource(R.drawable.register_name_icon_active);
                registrationFirstNameBorder.setBackgroundResource(R.drawable.border_active);
            } else if (mEmailRegistrationFirstView.getText().length() <= 0) {
                firstNameImageIcon.setImageResource(R.drawable.register_name_icon_pre);
                registrationFirstNameBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        mEmailRegistrationLastView = Utils.findById(this, R.id.email_registration_last);
        mEmailRegistrationLastView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                resetEmailError();
                mLastName = s.toString().trim();
                if (mLastName.length() > 0) {
                    lastNameImageIcon.setImageResource(R.drawable.register_name_icon_active);
                    registrationLastNameBorder.setBackgroundResource(R.drawable.border_active);
                } else {
                    lastNameImageIcon.setImageResource(R.drawable.register_name_icon_pre);
                    registrationLastNameBorder.setBackgroundResource(R.drawable.border_inactive);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        // Done, next or a null action hides the keypad, drops focus and opens the gender spinner
        // through performClick. Returning false lets the keyboard's default handling run as well.
        mEmailRegistrationLastView.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationLastView.onEditorAction(%s, %s, %s)", v, actionId, event));

            resetEmailError();
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_NULL) {
                Utils.hideKeypad(EmailRegistrationActivity.this, v);
                mContainerView.clearFocus();
                mEmailRegistrationGenderView.performClick();
                registrationGenderBorder.setBackgroundResource(R.drawable.border_active);
            }
            return false;
        });
        mEmailRegistrationLastView.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationLastView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus) {
                lastNameImageIcon.setImageResource(R.drawable.register_name_icon_active);
                registrationLastNameBorder.setBackgroundResource(R.drawable.border_active);
            } else if (mEmailRegistrationLastView.getText().length() <= 0) {
                lastNameImageIcon.setImageResource(R.drawable.register_name_icon_pre);
                registrationLastNameBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        mEmailRegistrationGenderErrorView = Utils.findById(this, R.id.email_registration_gender_error);
        mEmailRegistrationGenderView = Utils.findById(this, R.id.email_registration_gender);
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.gender, R.layout.register_spinner_item);
        adapter.setDropDownViewResource(R.layout.register_spinner_dropdown_item);
        mEmailRegistrationGenderView.setAdapter(adapter);

        // Only the border reacts to spinner focus; the spinner has no icon.
        mEmailRegistrationGenderView.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationGenderView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus) {
                registrationGenderBorder.setBackgroundResource(R.drawable.border_active);
            } else {
                registrationGenderBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        mEmailRegistrationGenderView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
                                       final long id) {
                JRGLog.d(TAG, String.format("mEmailRegistrationGenderView.onItemSelected(%s, %s, %s, %s)", parent, view, position, id));

                // For example, position 2 selects the third enum constant; the value is later
                // checked by emailSignupValid and sent with the registration.
                emailGender = Genders.values()[position];

                // After any selection the spinner can no longer take focus on its own; the touch
                // listener below still requests focus on ACTION_DOWN.
                mEmailRegistrationGenderView.setFocusable(false);
                if (isFirstOpen) {
                    isFirstOpen = false;
                } else {
                    mContainerView.clearFocus();
                    mEmailRegistrationBirthdayView.requestFocus();
                    // The NA choice is compared by long name and keeps the inactive border, since
                    // emailSignupValid rejects it as no gender.
                    if (emailGender.getLongName().equals(Genders.NA.getLongName())) {
                        registrationGenderBorder.setBackgroundResource(R.drawable.border_inactive);
                    } else {
                        registrationGenderBorder.setBackgroundResource(R.drawable.border_active);
                    }

                    // Focus moves to the birthday field at once, but the keypad is shown 385 ms
                    // later on the handler's thread.
                    handler.postDelayed(() -> Utils.showKeypad(EmailRegistrationActivity.this, mEmailRegistrationBirthdayView), 385L);
                }

            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                // Only focus and the border look change here; emailGender keeps whatever was
                // selected before.
                JRGLog.d(TAG, String.format("mEmailRegistrationGenderView.onNothingSelected(%s)", parent));

                mContainerView.clearFocus();
                registrationGenderBorder.setBackgroundResource(R.drawable.border_inactive);

            }
        });

        // On ACTION_DOWN, focus is cleared elsewhere and moved to the spinner, its border turns
        // active and the keypad is hidden. The listener returns false, so the spinner's own touch
        // handling still runs.
        mEmailRegistrationGenderView.setOnTouchListener((v, event) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationGenderView.onTouch(%s, %s)", v, event));

            v.performClick();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mContainerView.clearFocus();
                mEmailRegistrationGenderView.requestFocus();
                mEmailRegistrationGenderView.performClick();
                registrationGenderBorder.setBackgroundResource(R.drawable.border_active);
                Utils.hideKeypad(EmailRegistrationActivity.this, v);
            }
            return false;
        });

        mEmailRegistrationBirthdayErrorView = Utils.findById(this, R.id.email_registration_birthday_error);
        mEmailRegistrationBirthdayView = Utils.findById(this, R.id.email_registration_birthday);
        mEmailRegistrationBirthdayView.addTextChangedListener(new TextWatcher() {

            // current holds the last text this watcher produced. When setText(current) fires the
            // watcher again, s equals current and the block below is skipped, which stops the
            // watcher from calling itself without end.
            private String current = "";
            private String mmdd = "mmdd";
            // Only month and day are set on this calendar, so the year stays the current one, and
            // February's maximum is 28 or 29 depending on that year.
            private Calendar cal = Calendar.getInstance();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetEmailError();
                // The active look needs newly inserted characters and text other than the bare
                // "mm/dd" placeholder.
                if (count > 0 && !mEmailRegistrationBirthdayView.getText().toString().equals("mm/dd")) {
                    birthdayImageIcon.setImageResource(R.drawable.register_calendar_icon_active);
                    registrationBirthdayBorder.setBackgroundResource(R.drawable.border_active);
                } else {
                    birthdayImageIcon.setImageResource(R.drawable.register_calendar_icon_pre);
                    registrationBirthdayBorder.setBackgroundResource(R.drawable.border_inactive);
                }

                if (!s.toString().equals(current)) {
                    // Only digits are kept from the new and the previous text; slashes and
                    // placeholder letters are dropped before the date is rebuilt.
                    String clean = s.toString().replaceAll("[^\\d]", "");
                    String cleanC = current.replaceAll("[^\\d]", "");

                    // The cursor goes after the typed digits, plus one for each slash passed: one
                    // slash at 2 or more digits and a second at 4 or more. For example, 3 digits
                    // give 4, which is just after "1" in "03/1d".
                    int cl = clean.length();
                    int sel = cl;
                    for (int i = 2; i <= cl && i < 6; i += 2) {
                        sel++;
                    }
                    //Fix for pressing delete next to a forward slash
                    if (clean.equals(cleanC)) sel--;

                    String cleanedString;
                    // Fewer than four digits are padded with the remaining part of "mmdd": "1"
                    // becomes "1mdd", shown as "1m/dd", and "03" becomes "03dd", shown as "03/dd".
                    if (clean.length() < 4) {
                        cleanedString = clean + mmdd.substring(clean.length());
                    } else {
                        //This part makes sure that when we finish entering numbers the date is correct, fixing it otherwise
                        int month = Integer.parseInt(clean.substring(0, 2));
                        int day = Integer.parseInt(clean.substring(2, 4));

                        if (month > 12) month = 12;
                        if (month <= 0) month = 1;

                        // The day is set to 1 before the month so that a current day such as 31
                        // does not roll a shorter month forward when the calendar recomputes. For
                        // example, "1340" gives month 12 and day 31, so the text becomes "12/31".
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.MONTH, month - 1);

                        if (day > cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                            day = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        if (day <= 0) day = 1;

                        cleanedString = String.format(Locale.US, "%02d%02d", month, day);
                    }

                    String dayMonthString = String.format(Locale.US, "%s/%s", cleanedString.substring(0, 2), cleanedString.substring(2, 4));

                    // Keeps the cursor from going negative when nothing changed in an empty field,
                    // for example 0 digits minus one gives -1, which becomes 0.
                    sel = Math.max(sel, 0);

                    current = dayMonthString;

                    // The view is rewritten only while it has focus, but mBirthday is updated
                    // either way. The cursor is then capped at the text length: 6 becomes 5 for
                    // "12/31".
                    if (mEmailRegistrationBirthdayView.isFocused()) {
                        mEmailRegistrationBirthdayView.setText(current);
                    }

                    mBirthday = current;
                    mEmailRegistrationBirthdayView.setSelection(sel >= current.length() ? current.length() : sel);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Next scrolls the email field into view through scrollTo; returning false lets the
        // keyboard's default move to the next field also run.
        mEmailRegistrationBirthdayView.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationBirthdayView.onEditorAction(%s, %s, %s)", v, actionId, event));

            // go to next field
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                scrollTo(
                        mEmailRegistrationScrollView,
                        mEmailRegistrationEmailView,
                        0,
                        mEmailRegistrationEmailView.getBottom() * 2);
            }
            return false;
        });
        // Same focus rule as the name fields: focus sets the active look, and losing focus reverts
        // it only when the text is empty.
        mEmailRegistrationBirthdayView.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationBirthdayView.onFocusChange(%s, %s)", v, hasFocus));


            if (hasFocus) {
                birthdayImageIcon.setImageResource(R.drawable.register_calendar_icon_active);
                registrationBirthdayBorder.setBackgroundResource(R.drawable.border_active);
            } else if (mEmailRegistrationBirthdayView.getText().length() <= 0) {
                birthdayImageIcon.setImageResource(R.drawable.register_calendar_icon_pre);
                registrationBirthdayBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        mEmailRegistrationEmailErrorView = Utils.findById(this, R.id.email_registration_email_error);
        mEmailRegistrationEmailView = Utils.findById(this, R.id.email_registration_email);
        // Same watcher pattern as the name fields, storing the trimmed email address that
        // emailSignupValid checks for "@" and ".".
        mEmailRegistrationEmailView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                resetEmailError();
                mEmailAddress = s.toString().trim();
                if (mEmailAddress.length() > 0) {
                    emailImageIcon.setImageResource(R.drawable.register_email_icon_active);
                    registrationEmailBorder.setBackgroundResource(R.drawable.border_active);
                } else {
                    emailImageIcon.setImageResource(R.drawable.register_email_icon_pre);
                    registrationEmailBorder.setBackgroundResource(R.drawable.border_inactive);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        // Next scrolls the password field into view; returning false keeps the default focus move.
        mEmailRegistrationEmailView.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationEmailView.onEditorAction(%s, %s, %s)", v, actionId, event));

            // go to next field
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                scrollTo(
                        mEmailRegistrationScrollView,
                        mEmailRegistrationPasswordView,
                        0,
                        mEmailRegistrationPasswordView.getBottom() * 3);
            }
            return false;
        });
        mEmailRegistrationEmailView.setOnFocusChangeListener((v, hasFocus) -> {

            JRGLog.d(TAG, String.format("mEmailRegistrationEmailView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus) {
                emailImageIcon.setImageResource(R.drawable.register_email_icon_active);
                registrationEmailBorder.setBackgroundResource(R.drawable.border_active);
            } else if (mEmailRegistrationEmailView.getText().length() <= 0) {
                emailImageIcon.setImageResource(R.drawable.register_email_icon_pre);
                registrationEmailBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        mEmailRegistrationPasswordErrorView = Utils.findById(this, R.id.email_registration_password_error);
        mEmailRegistrationPasswordView = Utils.findById(this, R.id.email_registration_password);
        // Same watcher pattern as the name fields. The password field has no blur handler, so only
        // this watcher returns it to the inactive look.
        mEmailRegistrationPasswordView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                resetEmailError();
                mPassword = s.toString().trim();
                if (mPassword.length() > 0) {
                    passwordImageIcon.setImageResource(R.drawable.register_password_icon_active);
                    registrationPasswordBorder.setBackgroundResource(R.drawable.border_active);
                } else {
                    passwordImageIcon.setImageResource(R.drawable.register_password_icon_pre);
                    registrationPasswordBorder.setBackgroundResource(R.drawable.border_inactive);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        // Focusing the password field scrolls it into view; this listener does not change its
        // icon.
        mEmailRegistrationPasswordView.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationPasswordView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus) {
                scrollTo(
                        mEmailRegistrationScrollView,
                        mEmailRegistrationPasswordView,
                        0,
                        mEmailRegistrationPasswordView.getBottom() * 3);
            }
        });
        mEmailRegistrationConfirmPasswordView = Utils.findById(this, R.id.email_registration_confirm_password);
        // Only stores the trimmed confirmation and clears errors; this field has no icon or border
        // to update.
        mEmailRegistrationConfirmPasswordView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                resetEmailError();
                mConfirmPassword = s.toString().trim();
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        // Done, next or a null action hides the keypad and submits, the same as pressing the
        // create-account button.
        mEmailRegistrationConfirmPasswordView.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationConfirmPasswordView.onEditorAction(%s, %s, %s)", v, actionId, event));

            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_NULL) {
                Utils.hideKeypad(EmailRegistrationActivity.this, v);
                createEmailAccountViewOnClick();
            }
            return false;
        });
        mEmailRegistrationConfirmPasswordView.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationConfirmPasswordView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus) {
                scrollTo(
                        mEmailRegistrationScrollView,
                        mEmailRegistrationConfirmPasswordView,
                        0,
                        mEmailRegistrationConfirmPasswordView.getBottom() * 3);
            }
        });

        // Both views route to onClick, which tells them apart by view id.
        findViewById(R.id.email_registration_password_question).setOnClickListener(this);
        findViewById(R.id.email_registration_create_account).setOnClickListener(this);

        // Runs after every layout pass of the window. While KeyboardUtils reports the keyboard as
        // shown, it scrolls the focused birthday, email, password or confirm field into view; the
        // name fields are not handled here.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (KeyboardUtils.isKeyboardShown(getWindow())) {
                            if (mEmailRegistrationBirthdayView.isFocused()) {
                                scrollTo(
                                        mEmailRegistrationScrollView,
                                        mEmailRegistrationBirthdayView,
                                        0,
                                        mEmailRegistrationBirthdayView.getBottom());
                            } else if (mEmailRegistrationEmailView.isFocused()) {
                                scrollTo(
                                        mEmailRegistrationScrollView,
                                        mEmailRegistrationEmailView,
                                        0,
                                        mEmailRegistrationEmailView.getBottom() * 2);
                            } else if (mEmailRegistrationPasswordView.isFocused()) {
                                scrollTo(
                                        mEmailRegistrationScrollView,
                                        mEmailRegistrationPasswordView,
                                        0,
                                        mEmailRegistrationPasswordView.getBottom() * 3);
                            } else if (mEmailRegistrationConfirmPasswordView.isFocused()) {
                                scrollTo(
                                        mEmailRegistrationScrollView,
                                        mEmailRegistrationConfirmPasswordView,
                                        0,
                                        mEmailRegistrationConfirmPasswordView.getBottom() * 3);
                            }
                        }
                    }
                });
    }

    /**
     * Creates a regular account on click.
     */
    private void createEmailAccountViewOnClick() {

        // The start event is tagged on every attempt, before validation, so attempts that fail
        // validation are counted too.
        EventHandler.getInstance().tagRegistrationStartEvent(IntentUtils.getString(getIntent(), "referrer"), "Email");

        if (emailSignupValid()) {

            // Dismissed in both callbacks below and also by onPause.
            showSpinningCloverDialog("Wait while registering...");

            final NetworkCallback<UserProfileEntity> callback = new NetworkCallback<UserProfileEntity>() {

                @Override
                public void onSuccess(final UserProfileEntity data) {
                    // Both callbacks do nothing when NetworkCallback.isCanceled reports true for
                    // this activity.
                    if (!NetworkCallback.isCanceled(EmailRegistrationActivity.this)) {
                        dismissSpinningCloverDialog();
                        AppsFlyerUtils.getInstance().logEvent(AppsFlyerUtils.AppsFlyerEvent.COMPLETE_REGISTRATION);
                        EventHandler.getInstance().tagRegistrationSuccessEvent(IntentUtils.getString(getIntent(), "referrer"), "Email");
                        // The shared-preferences success marker is written before the result is
                        // set and the activity finishes.
                        SharedPreferencesHelper.putOnRegisterSuccess();
                        // The caller can check RESULT_CODE to see that registration succeeded.
                        setResult(RESULT_CODE);
                        finish();
                    }
                }

                @Override
                public void onFailure(final NetworkError networkError) {
                    if (!NetworkCallback.isCanceled(EmailRegistrationActivity.this)) {
                        dismissSpinningCloverDialog();
                        EventHandler.getInstance().tagRegistrationFailureEvent(networkError.mNetworkErrorMessage, IntentUtils.getString(getIntent(), "referrer"), "Email");

                        // A device-id error gets its own dialog with the friendly text. Other
                        // errors with messages of 65 characters or fewer appear inline, and longer
                        // ones open a dialog tagged "createEmailAccountViewOnClickFailure", which
                        // onPositiveClick and onNegativeClick handle.
                        if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                            showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                        } else {
                            if (networkError.mNetworkErrorMessage.length() <= 65) {
                                final TextView errorView = Utils.findById(EmailRegistrationActivity.this, R.id.email_registration_error_message);
                                errorView.setText(networkError.mNetworkErrorMessage);
                                errorView.setVisibility(View.VISIBLE);
                            } else {
                                GarrolinDialog.showBasicErrorOneButtonDialog(
                                        EmailRegistrationActivity.this, networkError.mNetworkErrorMessage,
                                        DISMISS_ON_PRESS, "createEmailAccountViewOnClickFailure",
                                        networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                            }
                        }
                    }
                }
            };

            // An untouched birthday placeholder is sent as an empty string. Partly filled values
            // such as "03/dd" never reach this point, because emailSignupValid rejects any "m" or
            // "d".
            if (mBirthday.equals("mm/dd")) {
                mBirthday = "";
            }
            // The confirmation is sent as the password; validation has already required it to
            // equal mPassword.
            ClientContent.INSTANCE.registerViaEmail(
                    mFirstName, mLastName, mEmailAddress, mConfirmPassword, emailGender, mBirthday, callback);
        }
    }

    /*
    Scroll the ScrollView to the current position
     */
    private void scrollTo(final ScrollView scrollView, final View view, final int x, final int y) {
        // Does nothing unless the window's softInputMode equals SOFT_INPUT_ADJUST_RESIZE. On
        // Android Q and later it scrolls the given view into view and ignores x and y; on older
        // versions it smooth-scrolls to the given coordinates.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
            runOnUiThread(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    scrollView.scrollToDescendant(view);
                } else {
                    scrollView.smoothScrollTo(x, y);
                }
            });
        }
    }

    /**
     * Determines if email input is valid.
     *
     * @return true if email input is valid, false if not valid
     */
    private boolean emailSignupValid() {

        // Rules run in a fixed order: names, gender, birthday, email, then password rules, and the
        // first failure returns false. Each failure shows the shared error text plus that field's
        // label, and most also mark the field with the invalid background.
        if (TextUtils.isEmpty(mFirstName)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationNameErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationFirstView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return (false);
        }

        if (TextUtils.isEmpty(mLastName)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationNameErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationLastView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return (false);
        }

        // Fails when no selection has been made yet, when the short name is empty, or when the
        // choice is NA.
        if (emailGender == null || TextUtils.isEmpty(emailGender.getShortName()) || emailGender.getShortName().equals(Genders.NA.getShortName())) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationGenderErrorView.setVisibility(View.VISIBLE);
            return false;
        }

        // The birthday is optional: an empty field or the bare "mm/dd" placeholder skips these
        // checks. The view text is read here, not mBirthday.
        if (!TextUtils.isEmpty(mEmailRegistrationBirthdayView.getText().toString()) && !mEmailRegistrationBirthdayView.getText().toString().equals("mm/dd")) {
            final String birthDate = mEmailRegistrationBirthdayView.getText().toString();
            // Any placeholder letter left over, as in "03/dd", means the date is incomplete.
            if (birthDate.contains("m") || birthDate.contains("d")) {
                registerErrorText.setVisibility(View.VISIBLE);
                mEmailRegistrationBirthdayErrorView.setVisibility(View.VISIBLE);
                mEmailRegistrationBirthdayView.setBackgroundResource(R.drawable.invalid_bg);
                registerErrorText.setText(R.string.invalid_date);
                return false;
            }
            // With lenient parsing, out-of-range values roll over instead of failing, so this step
            // mainly rejects text that does not match the MM/dd shape.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.US);
            dateFormat.setLenient(true);
            try {
                dateFormat.parse(birthDate);
            } catch (final ParseException e) {
                registerErrorText.setVisibility(View.VISIBLE);
                mEmailRegistrationBirthdayErrorView.setVisibility(View.VISIBLE);
                mEmailRegistrationBirthdayView.setBackgroundResource(R.drawable.invalid_bg);
                registerErrorText.setText(R.string.invalid_date);
                return false;
            }
        }

        if (TextUtils.isEmpty(mEmailAddress)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return false;
        }

        // Only checks that "@" and "." both appear somewhere, in any order; for example "a.b@c"
        // passes.
        boolean emailValid = mEmailAddress.contains("@");
        if (emailValid) {
            emailValid = mEmailAddress.contains(".");
        }

        if (!emailValid) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText("INVALID EMAIL ADDRESS");
            return false;
        }

        if (TextUtils.isEmpty(mPassword)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return false;
        }

        // A non-empty password with an empty confirmation marks only the confirmation field.
        if (TextUtils.isEmpty(mConfirmPassword)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationConfirmPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return false;
        }

        // Compares the trimmed values, so "Abcdefg1 " and "Abcdefg1" count as equal.
        if (!mPassword.equals(mConfirmPassword)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            mEmailRegistrationConfirmPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText("PASSWORD ENTRIES DON'T MATCH");
            return false;
        }

        // Length counts the trimmed text, so leading and trailing spaces do not count toward the 8
        // characters.
        if (mPassword.length() < 8) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.password_length);
            return false;
        }

        // matches() needs the whole text to fit, and the lookahead adds the rule that some
        // character is an uppercase A-Z.
        if (!mPassword.matches("(?=.*[A-Z]).+")) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.password_uppercase);
            return false;
        }

        // Same pattern as the uppercase rule, this time requiring at least one digit somewhere in
        // the password.
        if (!mPassword.matches("(?=.*\\d).+")) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.password_digits);
            return false;
        }

        // The comparison is exact and case-sensitive, so only this one string is rejected by this
        // rule.
        if (mPassword.equals("Password123")) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.password_common);
            return false;
        }

        return true;
    }

    /**
     * Reset edit field error messages
     */
    private void resetEmailError() {

        // Every field's watcher calls this, so any edit hides all error labels and sets each
        // field's background to plain white, which replaces any invalid_bg drawable.
        registerErrorText.setVisibility(View.GONE);
        mEmailRegistrationNameErrorView.setVisibility(View.GONE);
        mEmailRegistrationGenderErrorView.setVisibility(View.GONE);
        mEmailRegistrationBirthdayErrorView.setVisibility(View.GONE);
        mEmailRegistrationEmailErrorView.setVisibility(View.GONE);
        mEmailRegistrationPasswordErrorView.setVisibility(View.GONE);

        // Reset backgrounds
        mEmailRegistrationFirstView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationLastView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationGenderView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationBirthdayView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationEmailView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationPasswordView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationConfirmPasswordView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void resetRegistrationFields() {
        // Each view is null-checked before use. Clearing the birthday while it lacks focus leaves
        // its text unchanged, but still sets mBirthday to "mm/dd".
        if (mEmailRegistrationFirstView != null) mEmailRegistrationFirstView.setText("");
        if (mEmailRegistrationLastView != null) mEmailRegistrationLastView.setText("");
        if (mEmailRegistrationBirthdayView != null) mEmailRegistrationBirthdayView.setText("");
        if (mEmailRegistrationEmailView != null) mEmailRegistrationEmailView.setText("");
        if (mEmailRegistrationPasswordView != null) mEmailRegistrationPasswordView.setText("");
        if (mEmailRegistrationConfirmPasswordView != null)
            mEmailRegistrationConfirmPasswordView.setText("");
    }

    @Override
    public void onPositiveClick(final CustomDialog dialog) {
        // A dialog with a null tag, or a tag not listed here, is ignored; both listed tags pass
        // the press on to DISMISS_ON_PRESS.
        if (dialog.getTag() != null) {
            switch (dialog.getTag()) {
                case "createEmailAccountViewOnClickFailure":
                    DISMISS_ON_PRESS.onPositiveClick(dialog);
                    break;

                case "DISMISS_ON_PRESS":
                    DISMISS_ON_PRESS.onPositiveClick(dialog);
                    break;
            }
        }
    }

    @Override
    public void onNegativeClick(final CustomDialog dialog) {
        // Mirrors onPositiveClick: both listed tags pass the negative press on to
        // DISMISS_ON_PRESS, and other or null tags are ignored.
        if (dialog.getTag() != null) {
            switch (dialog.getTag()) {
                case "createEmailAccountViewOnClickFailure":
                    DISMISS_ON_PRESS.onNegativeClick(dialog);
                    break;

                case "DISMISS_ON_PRESS":
                    DISMISS_ON_PRESS.onNegativeClick(dialog);
                    break;
            }
        }
    }

    @Override
    public void onClick(final View v) {

        final int id = v.getId();

        // Shows the password rules in a one-button dialog tagged "DISMISS_ON_PRESS", which the
        // dialog callbacks above pass on to DISMISS_ON_PRESS.
        if (id == R.id.email_registration_password_question) {

            GarrolinDialog.showBasicOneButtonDialog(
                    this,
                    getString(R.string.password_rules),
                    DISMISS_ON_PRESS, "DISMISS_ON_PRESS");

        }

        // The keypad is hidden before submitting, the same as the confirm field's done action.
        if (id == R.id.email_registration_create_account) {
            Utils.hideKeypad(EmailRegistrationActivity.this, v);
            createEmailAccountViewOnClick();
        }

    }
}
