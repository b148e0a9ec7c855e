/*
 * Runs the sign-up and sign-in screen as five full-height panels in one layout (chooser, email
 * login, and email, Facebook and Google registration), switched by visibility. Text watchers copy
 * each form's trimmed input into fields, and the validators and the ClientContent login or
 * register calls read those fields rather than the views. Social flows come back through
 * callbacks: Facebook through the FacebookCallbackListener methods, Google through
 * onActivityResult. Each social flow tries to register at once and shows its form only when
 * validation fails. Successful replies open the dashboard or return a result code, and a Handler
 * runnable started in onResume and stopped in onPause turns the chooser's image pager.
 */
package com.garrolin.scratch;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.ClientContent.Genders;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.ui.CirclePageIndicator;
import com.melbevo.garrolin.core.core.ui.CustomSpinner;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.KeyboardUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.SocialUser;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.melbevo.garrolin.sdk.google.GoogleSignInForAndroidUtils;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.onboardingmessages.BasicFaceHighlightTutorial;
import com.garrolin.scratch.utils.ImageListPagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.function.BiConsumer;

/**
 * Acts as its own click, long-click, Facebook, dialog and tutorial listener, so the shared
 * callbacks below tell their sources apart by view id or dialog tag.
 */
public class RegisterLoginActivity extends GarrolinBaseFragmentActivity implements
        View.OnClickListener, View.OnLongClickListener, FacebookUtils.FacebookCallbackListener, GarrolinDialog.GarrolinDialogOnClickListener, ModularTutorialListener {

    /**
     * When true, onCreate shows the login panel instead of the chooser and tags a login splash
     * view. onBackPressed also reads it to choose between finishing and going to the welcome
     * screen.
     */
    public static final String EXTRA_SHOW_LOGIN_KEY = "EXTRA_SHOW_LOGIN_KEY";
    /**
     * When true, a successful login or registration sets a result code and finishes instead of
     * opening the dashboard, and Back finishes straight away.
     */
    public static final String EXTRA_RETURN_TO_PREVIOUS = "EXTRA_RETURN_TO_PREVIOUS";
    /**
     * Marks a launch from the dashboard. Combined with EXTRA_SHOW_LOGIN_KEY, Back simply finishes;
     * with the chooser shown first, Back from the login panel returns to the chooser.
     */
    public static final String EXTRA_FROM_DASH = "EXTRA_FROM_DASH";
    /**
     * Read into returnToRegGame, which is handed to DashboardActivity after a successful
     * registration.
     */
    public static final String EXTRA_FROM_REG_GAME = "EXTRA_FROM_REG_GAME";
    /**
     * Result codes set just before finishing when returnToPrevious is true: RESULT_REGISTER after
     * any of the three registrations, RESULT_LOGIN after any of the three logins.
     */
    public static final int RESULT_REGISTER = 734;
    public static final int RESULT_LOGIN = 564;
    public static final int REQUEST_CODE = 7356;
    /**
     * Extra keys for a deep link. Only when both values are non-empty does onCreate type them into
     * the login form.
     */
    public static final String TEMP_PASS = "temp_pass";
    public static final String USER_EMAIL = "user_email";

    private final static String TAG = RegisterLoginActivity.class.getSimpleName();

    /**
     * Email form input, static and so shared by every instance of the activity.
     * setupEmailRegistration resets all seven on each onCreate, and the field watchers keep them
     * equal to the trimmed text of their views.
     */
    private static String emailFirst;
    private static String emailLast;
    private static Genders emailGender;
    private static String emailBirthday;
    private static String emailEmail;
    private static String emailPassword;
    private static String emailConfirmPassword;

    /**
     * Facebook form input, filled from the profile in onMeRequestComplete and afterwards by the
     * form's watchers. setupFBRegistration resets them on each onCreate.
     */
    private static String fbFirst;
    private static String fbLast;
    private static Genders fbGender;
    private static String fbBirthday;
    private static String fbEmail;

    /**
     * Google account data copied from a GoogleSignInAccount by parseGoogleSignInAccount, with
     * nulls turned into strings by EmptyUtils. No setup method resets these, so values from an
     * earlier sign-in stay until the next parse or edit.
     */
    private static String gpDisplayName;
    private static String gpEmail;
    private static String gpFamilyName;
    private static String gpGivenName;
    private static String gpId;
    private static String gpIdToken;
    private static String gpServerAuthCode;

    /**
     * Panels switched by visibility. onBackPressed, onActivityResult and onSaveInstanceState
     * decide what to do by checking which of them is visible.
     */
    private View mRegisterLoginView;
    private View mLoginView;
    private View mEmailRegistrationView;
    private TextView mEmailRegistrationNameErrorView;
    private TextView mEmailRegistrationGenderErrorView;
    private TextView mEmailRegistrationBirthdayErrorView;
    private TextView mEmailRegistrationEmailErrorView;
    private TextView mEmailRegistrationPasswordErrorView;
    private TextView mEmailRegistrationConfirmPasswordErrorView;
    private TextView mEmailRegistrationFirstErrorView;
    private TextView mEmailRegistrationLastErrorView;
    private EditText mEmailRegistrationFirstView;
    private EditText mEmailRegistrationLastView;
    private CustomSpinner mEmailRegistrationGenderView;
    private EditText mEmailRegistrationBirthdayView;
    private EditText mEmailRegistrationEmailView;
    private EditText mEmailRegistrationPasswordView;
    private EditText mEmailRegistrationConfirmPasswordView;
    private View mFBRegistrationView;
    private TextView mFBRegistrationFirstErrorView;
    private TextView mFBRegistrationLastErrorView;
    private EditText mFBRegistrationFirstView;
    private EditText mFBRegistrationLastView;
    private TextView mFBRegistrationGenderView;
    private EditText mFBRegistrationBirthdayView;
    private EditText mFBRegistrationEmailView;

    private TextView mFBRegistrationGenderErrorView;
    private TextView mFBRegistrationBirthdayErrorView;
    private TextView mFBRegistrationEmailErrorView;

    private View mGPRegistrationView;
    private TextView mGPRegistrationFirstErrorView;
    private TextView mGPRegistrationLastErrorView;
    private EditText mGPRegistrationFirstView;
    private EditText mGPRegistrationLastView;
    private TextView mGPRegistrationGenderView;
    private TextView mGPRegistrationGenderErrorView;
    private EditText mGPRegistrationBirthdayView;
    private TextView mGPRegistrationBirthdayErrorView;
    private EditText mGPRegistrationEmailView;
    private TextView mGPRegistrationEmailErrorView;
    private CheckBox checkBox;


    /**
     * Trimmed login form input, updated in afterTextChanged of the two login fields and checked by
     * loginValid before it is sent.
     */
    private String mUserName;
    private String mPassword;
    /**
     * Set in onCreate only when both deep-link extras are non-empty. The saved email and temporary
     * password are then typed into the login form.
     */
    private boolean isDeepLink = false;
    private String deeplinkEmail;
    private String deeplinkPassword;

    private final boolean mEmailSignupOffersIsChecked = false;

    private boolean mShowLogin;
    /**
     * Copies of the launch extras. They stay fixed for the life of the activity and steer
     * onBackPressed and the success branches of every login and registration.
     */
    private boolean fromDash, returnToPrevious, returnToRegGame;

    private ViewPager pager;
    private TextView registerErrorText;
    private RelativeLayout mContainerView;
    private ScrollView mEmailRegistrationScrollView;

    /**
     * Index the runnable last moved the pager to, cycling through 0 to 4.
     */
    private int pageNumber = 0;
    /**
     * Lets the gender spinner's first selection callback through without moving focus. Spinner
     * reports its initial selection once after its adapter is set, and that call only records the
     * gender.
     */
    private boolean isFirstOpen = true;
    /**
     * Referrer read from the launch intent and passed along with each EventHandler tag in this
     * activity.
     */
    private String mReferrer = "";

    /**
     * Facebook token from the registration flow's onLoginSuccess. createFacebookAccountViewOnClick
     * reads its user id and token, and resetRegistrationFields uses null versus non-null to pick
     * which form to clear before nulling it.
     */
    private AccessToken fbAccessToken = null;

    /**
     * Builds the whole screen in one pass. It reads the extras, logs out of Facebook, sizes the
     * panels, and wires the login form and the three registration forms. It then picks the first
     * panel, restores a saved email form and applies the LeanplumVariables switches. The setup
     * calls must come before the saved-state restore, because the restore writes into views that
     * those methods look up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Requested before setContentView, which the framework requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mReferrer = IntentUtils.getString(getIntent(), "referrer");

        JRGLog.d("EventsKey", "referrer: " + mReferrer);

        // Without extras, every flag keeps its false default and the chooser panel opens.
        Bundle extras = getIntent().getExtras();

        if(extras != null) {
            mShowLogin = extras.getBoolean(EXTRA_SHOW_LOGIN_KEY, false);
            fromDash = extras.getBoolean(EXTRA_FROM_DASH, false);
            returnToRegGame = extras.getBoolean(EXTRA_FROM_REG_GAME, false);
            returnToPrevious = extras.getBoolean(EXTRA_RETURN_TO_PREVIOUS, false);

            // Both values must be non-empty. One without the other leaves isDeepLink false and the
            // login form blank.
            if (!TextUtils.isEmpty(extras.getString(USER_EMAIL)) && !TextUtils.isEmpty(extras.getString(TEMP_PASS))) {
                isDeepLink = true;
                deeplinkEmail = extras.getString(USER_EMAIL);
                deeplinkPassword = extras.getString(TEMP_PASS);
            }
        }

        // Starts each visit from a logged-out Facebook state. Any exception is only logged, so the
        // screen still builds.
        try {
            FacebookUtils.getInstance().doFacebookLogout();
        }
        catch (Exception e) {
            JRGLog.e(TAG, ThrowableUtils.getMessage(e));
        }

        // Fallback drawables for the pager, used only when SharedPreferencesHelper holds no promo
        // image paths.
        TypedArray pagerDrawables = getResources().obtainTypedArray(R.array.how_to_play_pager_drawables);

        setContentView(R.layout.activity_register_login);

        registerErrorText  = Utils.findById(this, R.id.email_registration_error_message);

        //background
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Each panel below is forced to this pixel height, so every panel fills the display's
        // reported height whatever its own layout says.
        int height = metrics.heightPixels;

        View relOuter = findViewById(R.id.content_outer);
        FrameLayout.LayoutParams paramsOuter = (FrameLayout.LayoutParams) relOuter.getLayoutParams();
        paramsOuter.height = height;
        relOuter.setLayoutParams(paramsOuter);

        View contentBg = findViewById(R.id.content_bg);
        RelativeLayout.LayoutParams paramsBg = (RelativeLayout.LayoutParams) contentBg.getLayoutParams();
        paramsBg.height = height;
        contentBg.setLayoutParams(paramsBg);

        // Same view as relOuter. The registration form clears focus from it before moving focus to
        // another field.
        mContainerView = findViewById(R.id.content_outer);
        mEmailRegistrationScrollView = findViewById(R.id.email_registration_scrollview);

        mRegisterLoginView = findViewById(R.id.register_login_container);
        RelativeLayout.LayoutParams paramsRegisterLogin = (RelativeLayout.LayoutParams) mRegisterLoginView.getLayoutParams();
        paramsRegisterLogin.height = height;
        mRegisterLoginView.setLayoutParams(paramsRegisterLogin);

        mLoginView = findViewById(R.id.login_container);
        RelativeLayout.LayoutParams paramsLogin = (RelativeLayout.LayoutParams) mLoginView.getLayoutParams();
        paramsLogin.height = height;
        mLoginView.setLayoutParams(paramsLogin);

        mEmailRegistrationView = findViewById(R.id.email_registration_container);
        RelativeLayout.LayoutParams paramsEmailRegistration = (RelativeLayout.LayoutParams) mEmailRegistrationView.getLayoutParams();
        paramsEmailRegistration.height = height;
        mEmailRegistrationView.setLayoutParams(paramsEmailRegistration);

        mFBRegistrationView = findViewById(R.id.fb_registration_container);
        RelativeLayout.LayoutParams paramsFBRegistration = (RelativeLayout.LayoutParams) mFBRegistrationView.getLayoutParams();
        paramsFBRegistration.height = height;
        mFBRegistrationView.setLayoutParams(paramsFBRegistration);

        mGPRegistrationView = findViewById(R.id.gp_registration_container);
        RelativeLayout.LayoutParams paramsGPRegistration = (RelativeLayout.LayoutParams) mGPRegistrationView.getLayoutParams();
        paramsGPRegistration.height = height;
        mGPRegistrationView.setLayoutParams(paramsGPRegistration);

        //sliding viewpager
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setSoundEffectsEnabled(false);
        List<String> promoImages = SharedPreferencesHelper.getPromoImages();

        // Stored promo images take precedence over the bundled drawables. An empty list selects
        // the TypedArray adapter.
        if (promoImages.size() == 0){
            pager.setAdapter(new ImageListPagerAdapter(this, pagerDrawables));
        } else {
            ArrayList<String> promos = new ArrayList<>(promoImages);
            pager.setAdapter(new ImageListPagerAdapter(RegisterLoginActivity.this, promos));
        }

        CirclePageIndicator indicator = findViewById(R.id.indicator);
        // The indicator follows the pager, including the automatic page changes made by runnable.
        indicator.setViewPager(pager);

        View emailSignUpLayout = findViewById(R.id.email_sign_up_container);
        View fbSignUp = findViewById(R.id.facebook_sign_up);
        View gpSignUp = findViewById(R.id.google_sign_up);
        View termsAndPrivacyLayout = findViewById(R.id.terms_and_privacy_container);


        termsAndPrivacyLayout.findViewById(R.id.privacy_textview).setOnClickListener(this);
        termsAndPrivacyLayout.findViewById(R.id.terms_textview).setOnClickListener(this);
        fbSignUp.setOnClickListener(this);
        gpSignUp.setOnClickListener(this);

        emailSignUpLayout.findViewById(R.id.sign_in).setOnClickListener(this);
        emailSignUpLayout.findViewById(R.id.email_sign_up).setOnClickListener(this);

        // Long presses on these two panels are consumed by onLongClick and trigger nothing else.
        mLoginView.setOnLongClickListener(this);
        mEmailRegistrationView.setOnLongClickListener(this);

        // Tints the login button background with the daily_rewards_cash color. MULTIPLY keeps the
        // drawable's own shading under the tint.
        findViewById(R.id.login_button).getBackground().setColorFilter(getResources().getColor(R.color.daily_rewards_cash), PorterDuff.Mode.MULTIPLY);
        // Attaches onClick to the three login buttons. The same call re-arms them after each
        // attempt finishes.
        enableLoginButtonOnClickListeners();

        findViewById(R.id.login_back).setOnClickListener(this);

        final EditText userNameEditText = Utils.findById(this, R.id.username);
        final EditText passwordEditText = Utils.findById(this, R.id.password);

        userNameEditText.setBackgroundResource(R.drawable.border_inactive);
        passwordEditText.setBackgroundResource(R.drawable.border_inactive);

        // Typing hides the error line in onTextChanged, and resetLoginError in afterTextChanged
        // then leaves it INVISIBLE, keeping its space. mUserName follows the trimmed text, so the
        // deep-link setText later in onCreate fills it without any key press.
        userNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mLoginView.findViewById(R.id.login_error_message).setVisibility(View.GONE);
                userNameEditText.setBackgroundResource(R.drawable.border_active);
            }

            @Override
            public void afterTextChanged(Editable s) {
                resetLoginError();
                mUserName = userNameEditText.getText().toString().trim();
            }
        });

        // Same pattern as the username watcher, keeping mPassword equal to the trimmed password
        // text.
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mLoginView.findViewById(R.id.login_error_message).setVisibility(View.GONE);
                passwordEditText.setBackgroundResource(R.drawable.border_active);
            }

            @Override
            public void afterTextChanged(Editable s) {
                resetLoginError();
                mPassword = passwordEditText.getText().toString().trim();
            }
        });

        // Only logs. Returning false leaves the default IME action, such as moving to the next
        // field, in place.
        userNameEditText.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("userNameEditText.onEditorAction(%s, %s, %s)", v, actionId, event));
            return false;
        });

        // Highlights the focused login field and dims the other, so only one shows the active
        // border at a time.
        userNameEditText.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("userNameEditText.onFocusChange(%s, %s)", v, hasFocus));
            if (hasFocus) {
                userNameEditText.setBackgroundResource(R.drawable.border_active);
                passwordEditText.setBackgroundResource(R.drawable.border_inactive);
            }
            else {
                userNameEditText.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        passwordEditText.setOnEditorActionListener((v, actionId, event) -> {
            JRGLog.d(TAG, String.format("passwordEditText.onEditorAction(%s, %s, %s)", v, actionId, event));
            // IME_NULL covers the Enter key of a hardware keyboard, so Done, Next and Enter all
            // submit. The keypad is hidden before login runs.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                Utils.hideKeypad(this, v);
                login();
            }
            return false;
        });

        passwordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("passwordEditText.onFocusChange(%s, %s)", v, hasFocus));
            if (hasFocus) {
                passwordEditText.setBackgroundResource(R.drawable.border_active);
                userNameEditText.setBackgroundResource(R.drawable.border_inactive);
            }
            else {
                passwordEditText.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        TextView forgotPasswordView = findViewById(R.id.forgot_password);
        // The string resource is parsed as HTML, so markup inside forgot_password is rendered
        // rather than shown as text.
        forgotPasswordView.setText(Html.fromHtml(getString(R.string.forgot_password)));
        forgotPasswordView.setOnClickListener(this);

        // setText runs the watchers above, so mUserName and mPassword hold the deep-link values
        // and a tap on the login button submits them.
        if (isDeepLink){
            userNameEditText.setText(deeplinkEmail);
            passwordEditText.setText(deeplinkPassword);
        }

        // Must run before the saved-state restore below, which writes into the email views that
        // setupEmailRegistration looks up.
        setupEmailRegistration();
        setupFBRegistration();
        setupGPRegistration();

        //call the proper view
        if (mShowLogin) {
            this.mLoginView.setVisibility(VISIBLE);
            this.mRegisterLoginView.setVisibility(GONE);

            EventHandler.getInstance().tagLoginSplashViewEvent(mReferrer);
        }
        else {
            this.mLoginView.setVisibility(GONE);
            this.mRegisterLoginView.setVisibility(VISIBLE);

            EventHandler.getInstance().tagRegistrationSplashViewEvent(mReferrer);
        }
        // Restore the email registration form and its entries after the activity is recreated.
        if (!EmptyUtils.isBundleEmpty( savedInstanceState ) && savedInstanceState.getBoolean("mEmailRegistrationView", false) ) {
            mEmailRegistrationView.setVisibility( VISIBLE );
            mFBRegistrationView.setVisibility( GONE );
            mGPRegistrationView.setVisibility( GONE );
            mLoginView.setVisibility( GONE );
            mRegisterLoginView.setVisibility( GONE );
            // Each setText runs that field's watcher, which refills the static email values. The
            // birthday is not part of the saved state, so it comes back empty.
            mEmailRegistrationFirstView.setText( savedInstanceState.getString("mEmailRegistrationFirstView", "") );
            mEmailRegistrationLastView.setText( savedInstanceState.getString("mEmailRegistrationLastView", "") );
            // The saved position is an index into the gender adapter, the same index that
            // onItemSelected maps to a Genders value.
            mEmailRegistrationGenderView.setSelection(  savedInstanceState.getInt("mEmailRegistrationGenderOption", 0) );
            mEmailRegistrationEmailView.setText( savedInstanceState.getString("mEmailRegistrationEmailView", "") );
            mEmailRegistrationPasswordView.setText( savedInstanceState.getString("mEmailRegistrationPasswordView", "") );
            mEmailRegistrationConfirmPasswordView.setText( savedInstanceState.getString("mEmailRegistrationConfirmPasswordView", "") );

        }

        //set the proper button drawable from leanplum
        if(LeanplumVariables.isA(LeanplumVariables.FE_SOCIAL_BUTTON_ALIGNMENT)) {
            Utils.setBackgroundResource(this, R.id.facebook_sign_up, R.drawable.sign_up_facebook_button_left);
            Utils.setBackgroundResource(this, R.id.google_sign_up, R.drawable.sign_up_google_button_left);
            Utils.setBackgroundResource(this, R.id.fb_login_button, R.drawable.sign_in_facebook_button_left);
            Utils.setBackgroundResource(this, R.id.gp_login_button, R.drawable.sign_in_google_button_left);
        } else {
            Utils.setBackgroundResource(this, R.id.facebook_sign_up, R.drawable.sign_up_facebook_button);
            Utils.setBackgroundResource(this, R.id.google_sign_up, R.drawable.sign_up_google_button);
            Utils.setBackgroundResource(this, R.id.fb_login_button, R.drawable.sign_in_facebook_button);
            Utils.setBackgroundResource(this, R.id.gp_login_button, R.drawable.sign_in_google_button);
        }

        // The social login buttons appear only when their LeanplumVariables flag is true, and are
        // otherwise GONE.
        if(findViewById(R.id.fb_login_button) != null)
            findViewById(R.id.fb_login_button).setVisibility(LeanplumVariables.FE_FACEBOOK_LOGIN_ENABLED.value() ? View.VISIBLE : View.GONE);

        if(findViewById(R.id.gp_login_button) != null)
            findViewById(R.id.gp_login_button).setVisibility(LeanplumVariables.FE_GOOGLE_LOGIN_ENABLED.value() ? View.VISIBLE : View.GONE);

    }

    /**
     * Registers this activity with NetworkCallback and starts the pager cycle. onPause undoes
     * both, so each resume starts a single chain of runnable posts.
     */
    @Override
    protected void onResume() {
        super.onResume();

        NetworkCallback.register(this);

        handler.postDelayed(runnable, 3000);
    }

    /**
     * Every result is offered to FacebookUtils first. A Google sign-in result also closes the
     * spinner and re-arms the buttons disabled when the flow began, whether or not an account came
     * back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);

        if (requestCode == GoogleSignInForAndroidUtils.GOOGLE_SIGN_IN_REQUEST_CODE) {

            dismissSpinningCloverDialog();
            enableLoginButtonOnClickListeners();
            findViewById(R.id.google_sign_up).setOnClickListener(this);

            // A null account shows the Google failure dialog and nothing else.
            GoogleSignInAccount account = GoogleSignInForAndroidUtils.getSignedInAccountFromIntent(requestCode, resultCode, data);
            if (account == null) {
                GoogleSignInForAndroidUtils.showFailedToAuthenticateWithGoogle(this);
            }
            else {
                // The visible panel tells which flow started the sign-in: the chooser means
                // registration, the login panel means login. Each check runs on its own.
                if (mRegisterLoginView.getVisibility() == VISIBLE) {
                    parseGoogleSignInAccount(account);
                    createGoogleAccountViewOnClick();
                }

                if (mLoginView.getVisibility() == VISIBLE) {
                    parseGoogleSignInAccount(account);
                    gpLogin(account);
                }
            }
        }
    }

    /**
     * Stores the email form only while it is on screen. The boolean is always written, so onCreate
     * can tell a saved email form from any other state. super runs last, after the entries are in
     * the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        // If the email registration form is showing, save its entries.
        outState.putBoolean("mEmailRegistrationView", mEmailRegistrationView.getVisibility() == View.VISIBLE);
        if( mEmailRegistrationView.getVisibility() == View.VISIBLE) {
            outState.putString("mEmailRegistrationFirstView", mEmailRegistrationFirstView.getText().toString());
            outState.putString("mEmailRegistrationLastView", mEmailRegistrationLastView.getText().toString());
            outState.putInt("mEmailRegistrationGenderOption", mEmailRegistrationGenderView.getSelectedItemPosition());
            outState.putString("mEmailRegistrationEmailView", mEmailRegistrationEmailView.getText().toString());
            outState.putString("mEmailRegistrationPasswordView", mEmailRegistrationPasswordView.getText().toString());
            outState.putString("mEmailRegistrationConfirmPasswordView", mEmailRegistrationConfirmPasswordView.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Undoes onResume. It stops network callbacks for this activity, closes any spinner, and
     * removes the pending pager runnable so no page change happens while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        NetworkCallback.unregister(this);
        dismissSpinningCloverDialog();

        handler.removeCallbacks(runnable);

    }

    /**
     * Re-arms the login buttons and clears the form chosen by resetRegistrationFields, then takes
     * the first branch that matches. Launched from the dashboard with login requested, Back
     * finishes at once. Launched from the dashboard to the chooser and then moved to login, Back
     * clicks login_back and returns to the chooser.
     */
    @Override
    public void onBackPressed() {

        //reset button click listeners
        enableLoginButtonOnClickListeners();


        resetRegistrationFields();

        if(fromDash && mShowLogin){
            finish();
        }else if(fromDash && Utils.isVisible(mLoginView)){
            // performClick runs the login_back branch of onClick, so the chooser appears just as
            // if the back arrow were tapped.
            findViewById(R.id.login_back).performClick();
        }else if(returnToPrevious){
            finish();
        }else if(mShowLogin && Utils.isVisible(mLoginView)){
            // Login was requested directly and is showing, so Back leaves for the welcome view
            // chosen by LeanplumVariables and closes this screen.
            Intent welcomeView = new Intent(this, LeanplumVariables.getWelcomeView());
            startActivity(welcomeView);
            finish();
        }else if(mLoginView.getVisibility() == View.VISIBLE){
            mLoginView.setVisibility(View.GONE);
            mRegisterLoginView.setVisibility(View.VISIBLE);
        }else if(mEmailRegistrationView.getVisibility() == View.VISIBLE){
            mEmailRegistrationView.setVisibility(View.GONE);
            mRegisterLoginView.setVisibility(View.VISIBLE);
        }else if(mFBRegistrationView.getVisibility() == View.VISIBLE){
            mRegisterLoginView.setVisibility(View.VISIBLE);
            mFBRegistrationView.setVisibility(View.GONE);
            mGPRegistrationView.setVisibility(View.GONE);
        }else if(mGPRegistrationView.getVisibility() == View.VISIBLE){
            mRegisterLoginView.setVisibility(View.VISIBLE);
            mFBRegistrationView.setVisibility(View.GONE);
            mGPRegistrationView.setVisibility(View.GONE);
        }else if(ClientContent.INSTANCE.isRegistered() || ClientContent.INSTANCE.isTempUser()){
            DashboardActivity.launchIntent(this, false, false);
        }else {
            Intent welcomeView = new Intent(this, LeanplumVariables.getWelcomeView());
            startActivity(welcomeView);
            finish();
        }

    }

    /**
     * Dispatches by view id for every listener set with this activity. Each login button first
     * removes the listeners from all three login buttons, so a second tap cannot start a parallel
     * request. The callbacks of each flow put the listeners back.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.privacy_textview) {
            EventHandler.getInstance().tagPrivacyPolicyClickEvent();
            startActivity(new Intent(this, WebViewActivity.class).putExtra("ASSET_TYPE", WebViewActivity.AssetType.PRIVACY_POLICY));
        }
        else if (v.getId() == R.id.terms_textview) {
            EventHandler.getInstance().tagTermsAndConditionsClickEvent();
            startActivity(new Intent(this, WebViewActivity.class).putExtra("ASSET_TYPE", WebViewActivity.AssetType.TERMS_AND_CONDITIONS));
        }
        else if (v.getId() == R.id.facebook_sign_up) {
            // Clears whichever form resetRegistrationFields picks before a fresh Facebook login.
            // The outcome arrives in this activity's onLoginSuccess, onLoginCancel or
            // onLoginError.
            resetRegistrationFields();
            FacebookUtils.getInstance().doFacebookLogin( this, this );
        }
        else if (v.getId() == R.id.google_sign_up) {
            // The button's own listener is removed while the sign-in runs. onActivityResult sets
            // it again when the Google result arrives.
            showSpinningCloverDialog("Authenticating with Google...");
            findViewById(R.id.google_sign_up).setOnClickListener(null);
            resetRegistrationFields();

            // With a cached account no activity result is needed. The spinner closes here and
            // registration is tried straight away.
            GoogleSignInAccount account = GoogleSignInForAndroidUtils.checkForAnExistingSignedInUser(this);
            if (account == null)
                GoogleSignInForAndroidUtils.getSignInIntent(this, GoogleSignInForAndroidUtils.configureGoogleSignIn(this));
            else {
                dismissSpinningCloverDialog();
                parseGoogleSignInAccount(account);
                createGoogleAccountViewOnClick();
            }
        }
        else if (v.getId() == R.id.sign_in) {
            // Switching panels keeps whatever was typed in the login fields.
            mLoginView.setVisibility(VISIBLE);
            mRegisterLoginView.setVisibility(GONE);
        }
        else if (v.getId() == R.id.email_sign_up) {
            resetRegistrationFields();
            mRegisterLoginView.setVisibility(GONE);
            mEmailRegistrationView.setVisibility(VISIBLE);
        }
        else if (v.getId() == R.id.login_back) {
            mLoginView.setVisibility(GONE);
            mRegisterLoginView.setVisibility(VISIBLE);
        }
        else if (v.getId() == R.id.login_button) {
            // Disabling first stops a second tap from starting another request. login() re-enables
            // the buttons on every outcome, including failed validation.
            disableLoginButtonOnClickListeners();
            Utils.findById(mLoginView, R.id.login_error_message).setVisibility(View.GONE);
            Utils.hideKeypad(this, v);
            login();
        }
        else if (v.getId() == R.id.fb_login_button) {
            disableLoginButtonOnClickListeners();
            Utils.findById(mLoginView, R.id.login_error_message).setVisibility(View.GONE);
            Utils.hideKeypad(this, v);
            fbLogin();
        }
        else if (v.getId() == R.id.gp_login_button) {
            // The Google path shows a spinner before the sign-in starts. onActivityResult or
            // gpLogin(account) takes it down.
            disableLoginButtonOnClickListeners();
            showSpinningCloverDialog("Authenticating with Google...");
            Utils.findById(mLoginView, R.id.login_error_message).setVisibility(View.GONE);
            Utils.hideKeypad(this, v);
            gpLogin();
        }
        else if (v.getId() == R.id.forgot_password) {
            startActivity(new Intent(this, ForgotPasswordActivity.class));
        }
    }

    /**
     * Each button is looked up and null-checked before its listener is cleared, so a missing id is
     * skipped rather than failing.
     */
    private void disableLoginButtonOnClickListeners() {
        if(findViewById(R.id.login_button) != null)
            findViewById(R.id.login_button).setOnClickListener(null);
        if(findViewById(R.id.fb_login_button) != null)
            findViewById(R.id.fb_login_button).setOnClickListener(null);
        if(findViewById(R.id.gp_login_button) != null)
           findViewById(R.id.gp_login_button).setOnClickListener(null);
    }

    /**
     * Counterpart of disableLoginButtonOnClickListeners. It is called after every login outcome
     * (success, failure, cancel, error or failed validation) and on Back.
     */
    private void enableLoginButtonOnClickListeners() {
        if(findViewById(R.id.login_button) != null)
            findViewById(R.id.login_button).setOnClickListener(this);
        if(findViewById(R.id.fb_login_button) != null)
            findViewById(R.id.fb_login_button).setOnClickListener(this);
        if(findViewById(R.id.gp_login_button) != null)
            findViewById(R.id.gp_login_button).setOnClickListener(this);
    }

    /**
     * Returns true, consuming the press, only for the login and email registration panels. Other
     * views get false and keep their default handling.
     */
    @Override
    public boolean onLongClick(View v) {
        return v.getId() == R.id.login_container || v.getId() == R.id.email_registration_container;

    }

    /**
     * Clears the error text and hides it with INVISIBLE, which keeps its layout space, unlike the
     * GONE used by the watchers.
     */
    private void resetLoginError() {
        TextView loginErrorView = mLoginView.findViewById(R.id.login_error_message);
        loginErrorView.setText("");
        loginErrorView.setVisibility(INVISIBLE);
    }

    private boolean loginValid() {
        TextView loginErrorView = mLoginView.findViewById(R.id.login_error_message);
        if (TextUtils.isEmpty(mUserName)) {
            loginErrorView.setText("REQUIRED FIELD");
            loginErrorView.setVisibility(View.VISIBLE);
            Utils.findById(this, R.id.username).setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }
        else if (!mUserName.contains("@") || !mUserName.contains(".")) {
            loginErrorView.setText("INVALID EMAIL ADDRESS");
            loginErrorView.setVisibility(View.VISIBLE);
            Utils.findById(this, R.id.username).setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }
        else if (TextUtils.isEmpty(mPassword)) {
            loginErrorView.setText("REQUIRED FIELD");
            loginErrorView.setVisibility(View.VISIBLE);
            Utils.findById(this, R.id.password).setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }

        return true;
    }

    /**
     * Tags the start on every call, even when validation fails, then sends mUserName and mPassword
     * through ClientContent.INSTANCE.login. A failed validation re-arms the buttons at once, since
     * no request was made.
     */
    private void login() {
        EventHandler.getInstance().tagLoginStartEvent("Email", mReferrer);
        if (loginValid()) {

            // On the dashboard path the spinner stays up until launchAndCreateDashboard's callback
            // dismisses it.
            showSpinningCloverDialog("Wait while logging in...");

            NetworkCallback networkCallback = new NetworkCallback<UserProfileEntity>() {

                @Override
                public void onSuccess(UserProfileEntity response) {

                    // Work happens only while NetworkCallback.isCanceled reports false for this
                    // activity.
                    if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                        enableLoginButtonOnClickListeners();

                        EventHandler.getInstance().tagLoginSuccessEvent("Email", mReferrer);

                        // A required password update that cannot be skipped sends the user to
                        // PasswordExpiredActivity and closes this screen. Otherwise the caller
                        // gets RESULT_LOGIN, or the dashboard opens.
                        if (SharedPreferencesHelper.getPasswordUpdate() &&
                                SharedPreferencesHelper.getPasswordUpdateAllowSkip() == false) {

                            dismissSpinningCloverDialog();

                            Intent intent = new Intent(RegisterLoginActivity.this, PasswordExpiredActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            if(!returnToPrevious)
                                launchAndCreateDashboard();
                            else {
                                dismissSpinningCloverDialog();
                                SharedPreferencesHelper.putOnLoginSuccess();
                                setResult(RESULT_LOGIN);
                                finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(NetworkError networkError) {

                    if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                        dismissSpinningCloverDialog();
                        enableLoginButtonOnClickListeners();

                        EventHandler.getInstance().tagLoginFailureEvent("Email", networkError.mNetworkErrorMessage,mReferrer);

                        // An invalid or missing device id gets its own dialog with the friendly
                        // message. Other errors of up to 65 characters go on the login error line,
                        // and longer ones into a dismiss-only dialog. A 40-character message
                        // appears inline; an 80-character one appears in a dialog.
                        if(networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID){
                            showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                        }else {
                            if (networkError.mNetworkErrorMessage.length() <= 65) {
                                TextView loginErrorView = Utils.findById(mLoginView, R.id.login_error_message);
                                loginErrorView.setText(networkError.mNetworkErrorMessage);
                                loginErrorView.setVisibility(VISIBLE);
                            } else {
                                GarrolinDialog.showBasicErrorOneButtonDialog(RegisterLoginActivity.this,
                                        networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS,
                                        "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                            }
                        }
                    }
                }
            };

            // Runs only after loginValid, so both values are non-empty here.
            ClientContent.INSTANCE.login(mUserName, mPassword, networkCallback);
        }
        else
            enableLoginButtonOnClickListeners();
    }

    /**
     * Runs a Facebook login with its own inline listener, separate from the registration flow that
     * uses this activity as listener. On success it posts the access token to
     * ClientContent.fbLogin, together with whatever birthday and gender sit in the static Facebook
     * fields. After setupFBRegistration those are an empty string and null.
     */
    private void fbLogin() {
        EventHandler.getInstance().tagLoginStartEvent("Facebook", mReferrer);

        FacebookUtils.getInstance().doFacebookLogin(this, new FacebookUtils.FacebookCallbackListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {

                showSpinningCloverDialog("Wait while logging in...");

                NetworkCallback networkCallback = new NetworkCallback<UserProfileEntity>() {

                    @Override
                    public void onSuccess(UserProfileEntity response) {

                        if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                            enableLoginButtonOnClickListeners();
                            EventHandler.getInstance().tagLoginSuccessEvent("Facebook", mReferrer);

                            // Unlike the email path, the Facebook and Google paths open
                            // Settings_ChangePasswordActivity without a transition animation and
                            // leave this activity open.
                            if (SharedPreferencesHelper.getPasswordUpdate() &&
                                    SharedPreferencesHelper.getPasswordUpdateAllowSkip() == false) {

                                dismissSpinningCloverDialog();

                                Intent intent = new Intent(RegisterLoginActivity.this, Settings_ChangePasswordActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                            else {
                                if(!returnToPrevious)
                                    launchAndCreateDashboard();
                                else {
                                    dismissSpinningCloverDialog();
                                    SharedPreferencesHelper.putOnLoginSuccess();
                                    setResult(RESULT_LOGIN);
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(NetworkError networkError) {

                        if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                            dismissSpinningCloverDialog();
                            enableLoginButtonOnClickListeners();

                            EventHandler.getInstance().tagLoginFailureEvent("Facebook", networkError.mNetworkErrorMessage,mReferrer);

                            if(networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID){
                                showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                            }else {
                                if (networkError.mNetworkErrorMessage.length() <= 65) {
                                    TextView loginErrorView = Utils.findById(mLoginView, R.id.login_error_message);
                                    loginErrorView.setText(networkError.mNetworkErrorMessage);
                                    loginErrorView.setVisibility(VISIBLE);
                                } else {
                                    GarrolinDialog.showBasicErrorOneButtonDialog(RegisterLoginActivity.this,
                                            networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS,
                                            "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                                }
                            }
                        }
                    }
                };

                ClientContent.INSTANCE.fbLogin(fbBirthday != null ? fbBirthday : null,
                        fbGender != null ? fbGender.getShortName() : null,
                        "fb", loginResult.getAccessToken().getToken(), networkCallback);
            }

            // Cancel and error both re-arm the login buttons. On error, the exception message is
            // written to the login error line.
            @Override
            public void onLoginCancel() {
                enableLoginButtonOnClickListeners();
            }

            @Override
            public void onLoginError(FacebookException error) {
                enableLoginButtonOnClickListeners();
                ((TextView)mLoginView.findViewById(R.id.login_error_message)).setText(error.getMessage());
            }

            // The profile, friends and share callbacks play no part in this login flow and are
            // left empty.
            @Override
            public void onMeRequestComplete(SocialUser socialUser) {
            }

            @Override
            public void onMyFriendsRequestComplete(List<SocialUser> socialUserFriends) {
            }

            @Override
            public void onShareSuccess(Sharer.Result result) {
            }

            @Override
            public void onShareCancel() {
            }

            @Override
            public void onShareError(FacebookException error) {
            }
        });
    }

    /**
     * Login counterpart of the google_sign_up click. A cached account logs in at once through
     * gpLogin(account). Otherwise the sign-in is started, and onActivityResult calls
     * gpLogin(account) while the login panel is visible.
     */
    private void gpLogin() {
        EventHandler.getInstance().tagLoginStartEvent("Google", mReferrer);

        GoogleSignInAccount account = GoogleSignInForAndroidUtils.checkForAnExistingSignedInUser(this);
        if (account == null) {
            GoogleSignInForAndroidUtils.getSignInIntent(this, GoogleSignInForAndroidUtils.configureGoogleSignIn(this));
        } else {
            dismissSpinningCloverDialog();
            parseGoogleSignInAccount(account);
            gpLogin(account);
        }
    }

    /**
     * Sends only the account's ID token with the 'gp' marker, passing null for birthday and
     * gender. Success and failure handling match the Facebook login, including the 65-character
     * inline limit.
     */
    private void gpLogin(GoogleSignInAccount account) {

        showSpinningCloverDialog("Wait while logging in...");

        NetworkCallback networkCallback = new NetworkCallback<UserProfileEntity>() {

            @Override
            public void onSuccess(UserProfileEntity response) {

                if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                    enableLoginButtonOnClickListeners();

                    EventHandler.getInstance().tagLoginSuccessEvent("Google", mReferrer);

                    if (SharedPreferencesHelper.getPasswordUpdate() &&
                            SharedPreferencesHelper.getPasswordUpdateAllowSkip() == false) {

                        dismissSpinningCloverDialog();

                        Intent intent = new Intent(RegisterLoginActivity.this, Settings_ChangePasswordActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                    else {
                        if(!returnToPrevious)
                            launchAndCreateDashboard();
                        else {
                            dismissSpinningCloverDialog();
                            SharedPreferencesHelper.putOnLoginSuccess();
                            setResult(RESULT_LOGIN);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {

                if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                    dismissSpinningCloverDialog();
                    enableLoginButtonOnClickListeners();

                    EventHandler.getInstance().tagLoginFailureEvent("Google", networkError.mNetworkErrorMessage,mReferrer);

                    if(networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID){
                        showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                    }else {
                        if (networkError.mNetworkErrorMessage.length() <= 65) {
                            TextView loginErrorView = Utils.findById(mLoginView, R.id.login_error_message);
                            loginErrorView.setText(networkError.mNetworkErrorMessage);
                            loginErrorView.setVisibility(VISIBLE);
                        } else {
                            GarrolinDialog.showBasicErrorOneButtonDialog(RegisterLoginActivity.this, networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS,
                                    "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                        }
                    }
                }
            }
        };

        ClientContent.INSTANCE.gpLogin(null, null,
                "gp", account.getIdToken(), networkCallback);
    }

    /**
     * Shows a plain list dialog of genders. The chosen index is used directly as a Genders
     * ordinal, so gender_without_title must list its entries in the enum's order. Picking one
     * fills the gender text and moves on to the birthday field with the keypad open.
     */
    private void fbRegistrationGenderViewOnClick() {

        resetFacebookError();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Genders.NA.getLongName())
                .setItems(R.array.gender_without_title, (dialog, which) -> {
                    fbGender = Genders.values()[which];
                    mFBRegistrationGenderView.setText(fbGender.getShortName());
                    mFBRegistrationGenderView.setTextColor(getResources().getColor(R.color.black));

                    // performClick and requestFocus hand the user on to the birthday, and the
                    // keypad is shown for it.
                    mFBRegistrationBirthdayView.performClick();
                    mFBRegistrationBirthdayView.requestFocus();
                    Utils.showKeypad(this);
                });

        builder.create().show();
    }

    /**
     * Resets the static email values and wires every email field. Most fields follow one pattern:
     * a watcher stores the trimmed text and switches the icon and border between the active and
     * pre drawables. A focus listener lights them on focus and dims them on blur only when the
     * field is empty. Editor actions chain the fields: last name opens the gender spinner, and
     * confirm password submits.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupEmailRegistration() {
        emailFirst = "";
        emailLast = "";
        emailGender = null;
        emailBirthday = "";
        emailEmail = "";
        emailPassword = "";
        emailConfirmPassword = "";

        final ImageView firstNameImageIcon = Utils.findById(this, R.id.email_registration_first_image);
        final ImageView lastNameImageIcon = Utils.findById(this, R.id.email_registration_last_image);
        final ImageView birthdayImageIcon = Utils.findById(this, R.id.email_registration_calendar_image);
        final ImageView emailImageIcon = Utils.findById(this, R.id.email_registration_email_image);
        final ImageView passwordImageIcon = Utils.findById(this, R.id.email_registration_password_image);
        final ImageView confirmPasswordImageIcon = Utils.findById(this, R.id.email_registration_confirm_password_image);

        final RelativeLayout registrationFirstNameBorder = Utils.findById(this, R.id.register_border_first);
        final RelativeLayout registrationLastNameBorder = Utils.findById(this, R.id.register_border_last);
        final FrameLayout registrationGenderBorder = Utils.findById(this, R.id.register_border_gender);
        final RelativeLayout registrationBirthdayBorder = Utils.findById(this, R.id.register_border_birthday);
        final RelativeLayout registrationEmailBorder = Utils.findById(this, R.id.register_border_email);
        final RelativeLayout registrationPasswordBorder = Utils.findById(this, R.id.register_border_password);
        final RelativeLayout confirmPasswordBorder = Utils.findById(this, R.id.register_border_confirm_password);

        mEmailRegistrationNameErrorView = Utils.findById(this, R.id.email_registration_name_error);
        mEmailRegistrationFirstView = Utils.findById(this, R.id.email_registration_first);
        mEmailRegistrationFirstView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Any edit hides all email errors, so an error stays visible only until the next
            // keystroke in any email field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetEmailError();
                emailFirst = s.toString().trim();
                if (emailFirst.length() > 0){
                    firstNameImageIcon.setImageResource(R.drawable.register_name_icon_active);
                    registrationFirstNameBorder.setBackgroundResource(R.drawable.border_active);
                }
                else {
                    firstNameImageIcon.setImageResource(R.drawable.register_name_icon_pre);
                    registrationFirstNameBorder.setBackgroundResource(R.drawable.border_inactive);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Losing focus dims only an empty field; a filled field keeps its active look.
        mEmailRegistrationFirstView.setOnFocusChangeListener((v, hasFocus) -> {

            JRGLog.d(TAG, String.format("mEmailRegistrationFirstView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus){
                firstNameImageIcon.setImageResource(R.drawable.register_name_icon_active);
                registrationFirstNameBorder.setBackgroundResource(R.drawable.border_active);
            } else if (mEmailRegistrationFirstView.getText().length() <= 0){
                firstNameImageIcon.setImageResource(R.drawable.register_name_icon_pre);
                registrationFirstNameBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        mEmailRegistrationLastView = Utils.findById(this, R.id.email_registration_last);
        mEmailRegistrationLastView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetEmailError();
                emailLast = s.toString().trim();
                if (emailLast.length() > 0){
                    lastNameImageIcon.setImageResource(R.drawable.register_name_icon_active);
                    registrationLastNameBorder.setBackgroundResource(R.drawable.border_active);
                }
                else{
                    lastNameImageIcon.setImageResource(R.drawable.register_name_icon_pre);
                    registrationLastNameBorder.setBackgroundResource(R.drawable.border_inactive);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Done, Next or Enter on the last name hides the keypad and opens the gender spinner
        // instead of moving to another text field.
        mEmailRegistrationLastView.setOnEditorActionListener((v, actionId, event) -> {

                    JRGLog.d(TAG, String.format("mEmailRegistrationLastView.onEditorAction(%s, %s, %s)", v, actionId, event));
                    resetEmailError();
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                        Utils.hideKeypad(this, v);
                        mContainerView.clearFocus();
                        mEmailRegistrationGenderView.performClick();
                        registrationGenderBorder.setBackgroundResource(R.drawable.border_active);
                    }
                    return false;
                }
        );

        mEmailRegistrationLastView.setOnFocusChangeListener((v, hasFocus) -> {

            JRGLog.d(TAG, String.format("mEmailRegistrationLastView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus){
                lastNameImageIcon.setImageResource(R.drawable.register_name_icon_active);
                registrationLastNameBorder.setBackgroundResource(R.drawable.border_active);
            } else if (mEmailRegistrationLastView.getText().length() <= 0){
                lastNameImageIcon.setImageResource(R.drawable.register_name_icon_pre);
                registrationLastNameBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        mEmailRegistrationGenderErrorView = Utils.findById(this, R.id.email_registration_gender_error);
        mEmailRegistrationGenderView = Utils.findById(this, R.id.email_registration_gender);

        // The adapter is built from the gender array. Positions in it are used directly as Genders
        // ordinals, both by onItemSelected and by the saved-state restore.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.gender, R.layout.register_spinner_item);
        adapter.setDropDownViewResource(R.layout.register_spinner_dropdown_item);
        mEmailRegistrationGenderView.setAdapter(adapter);
        mEmailRegistrationGenderView.setOnFocusChangeListener((v, hasFocus) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationGenderView.onFocusChange(%s, %s)", v, hasFocus));
            if (hasFocus){
                registrationGenderBorder.setBackgroundResource(R.drawable.border_active);
            }
            else {
                registrationGenderBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });
        mEmailRegistrationGenderView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
                JRGLog.d(TAG, String.format("mEmailRegistrationGenderView.onItemSelected(%s, %s, %s, %s)", parent, view, position, rowId));
                // Position 0 becomes Genders.values()[0], so the gender array must follow the
                // enum's declaration order.
                emailGender = Genders.values()[position];
                // After any selection the spinner stops being focusable, and focus is moved
                // explicitly from here on.
                mEmailRegistrationGenderView.setFocusable(false);
                if (isFirstOpen) {
                    isFirstOpen = false;
                    return;
                }

                mContainerView.clearFocus();
                mEmailRegistrationBirthdayView.requestFocus();

                // Choosing the NA entry leaves the border inactive. That is the same choice
                // emailSignupValid rejects as a missing gender.
                if(emailGender.getLongName().equals(Genders.NA.getLongName())){
                    registrationGenderBorder.setBackgroundResource(R.drawable.border_inactive);
                }
                else{
                    registrationGenderBorder.setBackgroundResource(R.drawable.border_active);
                }
                // The keypad request for the birthday is posted on the handler with a 385 ms delay
                // instead of being made inside this callback.
                handler.postDelayed(() -> Utils.showKeypad(RegisterLoginActivity.this, mEmailRegistrationBirthdayView), 385);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                JRGLog.d(TAG, String.format("mEmailRegistrationGenderView.onNothingSelected(%s)", parent));
                mContainerView.clearFocus();
                registrationGenderBorder.setBackgroundResource(R.drawable.border_inactive);
            }
        });

        // Every touch calls performClick. A press-down also moves focus to the spinner, opens it,
        // lights the border and hides the keypad. Returning false lets the spinner handle the
        // touch as well.
        mEmailRegistrationGenderView.setOnTouchListener((v, event) -> {
            JRGLog.d(TAG, String.format("mEmailRegistrationGenderView.onTouch(%s, %s)", v, event));
            v.performClick();

            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                mContainerView.clearFocus();
                mEmailRegistrationGenderView.requestFocus();
                mEmailRegistrationGenderView.performClick();
                registrationGenderBorder.setBackgroundResource(R.drawable.border_active);

                Utils.hideKeypad(this, v);
            }
            return false;
        });

        mEmailRegistrationBirthdayErrorView = Utils.findById(this, R.id.email_registration_birthday_error);
        mEmailRegistrationBirthdayView = Utils.findById(this, R.id.email_registration_birthday);
        // Forces the birthday into an MM/dd pattern with placeholders. Digits are pulled out and
        // padded with letters from 'mmdd' while fewer than four are present. Once four are
        // present, they are clamped into a real month and day. Typing 1 then 2 gives '1m/dd' then
        // '12/dd' with the cursor after the slash; typing 3 and 1 then gives '12/31'.
        mEmailRegistrationBirthdayView.addTextChangedListener(new TextWatcher() {

            private String current = "";
                private String mmdd = "mmdd";
                private Calendar cal = Calendar.getInstance();

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    resetEmailError();
                    // The icon goes active only when characters were added and the text is not the
                    // bare 'mm/dd' placeholder. A deletion, where count is 0, always dims it.
                    if (count > 0 && !mEmailRegistrationBirthdayView.getText().toString().equals("mm/dd")) {
                        birthdayImageIcon.setImageResource(R.drawable.register_calendar_icon_active);
                        registrationBirthdayBorder.setBackgroundResource(R.drawable.border_active);
                    }
                    else {
                        birthdayImageIcon.setImageResource(R.drawable.register_calendar_icon_pre);
                        registrationBirthdayBorder.setBackgroundResource(R.drawable.border_inactive);
                    }

                    // A call that sees exactly the text this watcher wrote last does nothing,
                    // which ends the re-entry caused by its own setText.
                    if (!s.toString().equals(current)) {
                        // Only digits survive, so the slash and any placeholder letters
                        // drop out before the text is rebuilt.
                        String clean = s.toString().replaceAll("[^\\d]", "");
                        String cleanC = current.replaceAll("[^\\d]", "");

                        // The cursor goes after the digits plus one for each completed pair, with
                        // pairs counted only below i = 6. For '1' sel is 1; for '12' it is 3, just
                        // past the slash; for '1231' it is 6, later capped to the text length of
                        // 5.
                        int cl = clean.length();
                        int sel = cl;
                        for (int i = 2; i <= cl && i < 6; i += 2) {
                            sel++;
                        }
                        //Fix for pressing delete next to a forward slash
                        if (clean.equals(cleanC)) sel--;

                        // With fewer than four digits, the missing tail comes from 'mmdd'. '1'
                        // becomes '1mdd', and no digits at all become 'mmdd', which reads 'mm/dd'
                        // after formatting.
                        if (clean.length() < 4) {
                            clean = clean + mmdd.substring(clean.length());
                        } else {
                            //This part makes sure that when we finish entering numbers
                            //the date is correct, fixing it otherwise
                            int mon = Integer.parseInt(clean.substring(0, 2));
                            int day = Integer.parseInt(clean.substring(2, 4));

                            // Months clamp to 1..12, so '13' becomes 12 and '00' becomes 1.
                            if (mon > 12) mon = 12;
                            if (mon <= 0) mon = 1;

                            // The day is set to 1 before the month so the lenient Calendar cannot
                            // roll over into the following month. Without it, a 31st of the
                            // current month would roll over when the month becomes April.
                            // getActualMaximum then gives the chosen month's length in cal's year.
                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.set(Calendar.MONTH, mon - 1);

                            // Days clamp to that length: '0231' becomes 02/28 or 02/29 depending
                            // on cal's year, and '0400' becomes 04/01.
                            if (day > cal.getActualMaximum(Calendar.DATE))
                                day = cal.getActualMaximum(Calendar.DATE);

                            if (day <= 0) day = 1;

                            clean = String.format(Locale.US, "%02d%02d", mon, day);
                        }

                        clean = String.format(Locale.US, "%s/%s", clean.substring(0, 2),
                                clean.substring(2, 4));

                        sel = sel < 0 ? 0 : sel;
                        // current must change before setText, so the re-entrant call sees equal
                        // text and returns at once.
                        current = clean;

                        // The view is rewritten only while it has focus. Clearing it without
                        // focus, as resetRegistrationFields does, leaves the view empty while
                        // current and emailBirthday become 'mm/dd'.
                        if(mEmailRegistrationBirthdayView.isFocused()){
                            mEmailRegistrationBirthdayView.setText(current);
                        }
                        emailBirthday = current; // this is for sending information to the server even if the user has not finished the date entry
                        // Capped at the length of current, so the 6 computed for a full date
                        // becomes 5, the end of '12/31'.
                        mEmailRegistrationBirthdayView.setSelection(sel < current.length() ? sel : current.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });

        // Next from the birthday requests a scroll toward the email field. Returning false keeps
        // the normal focus move.
        mEmailRegistrationBirthdayView.setOnEditorActionListener((v, actionId, event) -> {
                    JRGLog.d(TAG, String.format("mEmailRegistrationBirthdayView.onEditorAction(%s, %s, %s)", v, actionId, event));

                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        scrollTo(mEmailRegistrationScrollView, mEmailRegistrationEmailView,0, (mEmailRegistrationEmailView.getBottom() * 2));
                    }
                    return false;
                }
        );

        mEmailRegistrationBirthdayView.setOnFocusChangeListener((v, hasFocus) -> {

            JRGLog.d(TAG, String.format("mEmailRegistrationBirthdayView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus){
                birthdayImageIcon.setImageResource(R.drawable.register_calendar_icon_active);
                registrationBirthdayBorder.setBackgroundResource(R.drawable.border_active);
            }
            else if(mEmailRegistrationBirthdayView.getText().length() <= 0){
                birthdayImageIcon.setImageResource(R.drawable.register_calendar_icon_pre);
                registrationBirthdayBorder.setBackgroundResource(R.drawable.border_inactive);
            }

        });


        mEmailRegistrationEmailErrorView = Utils.findById(this, R.id.email_registration_email_error);
        mEmailRegistrationEmailView = Utils.findById(this, R.id.email_registration_email);
        mEmailRegistrationEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetEmailError();
                emailEmail = s.toString().trim();

                if (emailEmail.length() > 0){
                    emailImageIcon.setImageResource(R.drawable.register_email_icon_active);
                    registrationEmailBorder.setBackgroundResource(R.drawable.border_active);

                }
                else{
                    emailImageIcon.setImageResource(R.drawable.register_email_icon_pre);
                    registrationEmailBorder.setBackgroundResource(R.drawable.border_inactive);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Next from the email scrolls toward the password field, using y at three times its
        // bottom, the same offset used wherever the password fields are targeted.
        mEmailRegistrationEmailView.setOnEditorActionListener((v, actionId, event) -> {
                    JRGLog.d(TAG, String.format("mEmailRegistrationEmailView.onEditorAction(%s, %s, %s)", v, actionId, event));

                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        scrollTo(mEmailRegistrationScrollView, mEmailRegistrationPasswordView, 0, mEmailRegistrationPasswordView.getBottom() * 3);
                    }

                    return false;
                }
        );

        mEmailRegistrationEmailView.setOnFocusChangeListener((v, hasFocus) -> {

            JRGLog.d(TAG, String.format("mEmailRegistrationEmailView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus){
                emailImageIcon.setImageResource(R.drawable.register_email_icon_active);
                registrationEmailBorder.setBackgroundResource(R.drawable.border_active);
            } else if (mEmailRegistrationEmailView.getText().length() <= 0){
                emailImageIcon.setImageResource(R.drawable.register_email_icon_pre);
                registrationEmailBorder.setBackgroundResource(R.drawable.border_inactive);
            }

        });

        mEmailRegistrationPasswordErrorView = Utils.findById(this, R.id.email_registration_password_error);
        mEmailRegistrationPasswordView = Utils.findById(this, R.id.email_registration_password);
        mEmailRegistrationPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetEmailError();
                emailPassword = s.toString().trim();

                if (emailPassword.length() > 0){
                    passwordImageIcon.setImageResource(R.drawable.register_password_icon_active);
                    registrationPasswordBorder.setBackgroundResource(R.drawable.border_active);
                }
                else{
                    passwordImageIcon.setImageResource(R.drawable.register_password_icon_pre);
                    registrationPasswordBorder.setBackgroundResource(R.drawable.border_inactive);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The password fields get no icon or border change on focus, only the scroll.
        mEmailRegistrationPasswordView.setOnFocusChangeListener((v, hasFocus) -> {

            JRGLog.d(TAG, String.format("mEmailRegistrationPasswordView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus)
                scrollTo(mEmailRegistrationScrollView, mEmailRegistrationPasswordView, 0, mEmailRegistrationPasswordView.getBottom() * 3);
        });

        mEmailRegistrationConfirmPasswordView = Utils.findById(this, R.id.email_registration_confirm_password);
        mEmailRegistrationConfirmPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetEmailError();
                emailConfirmPassword = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Done, Next or Enter on the confirm field submits the form, the same as the
        // create-account button.
        mEmailRegistrationConfirmPasswordView.setOnEditorActionListener((v, actionId, event) -> {

                    JRGLog.d(TAG, String.format("mEmailRegistrationConfirmPasswordView.onEditorAction(%s, %s, %s)", v, actionId, event));

                    if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL)) {
                        Utils.hideKeypad(this, v);
                        createEmailAccountViewOnClick();
                    }
                    return false;
                }
        );

        mEmailRegistrationConfirmPasswordView.setOnFocusChangeListener((v, hasFocus) -> {

            JRGLog.d(TAG, String.format("mEmailRegistrationConfirmPasswordView.onFocusChange(%s, %s)", v, hasFocus));

            if (hasFocus)
                scrollTo(mEmailRegistrationScrollView, mEmailRegistrationConfirmPasswordView, 0, mEmailRegistrationConfirmPasswordView.getBottom() * 3);
        });

        // Shows the password_rules text in a dismiss-only dialog.
        findViewById(R.id.email_registration_password_question).setOnClickListener(v -> {
            GarrolinDialog.showBasicOneButtonDialog(this,
                    getString(R.string.password_rules),
                    GarrolinDialog.DISMISS_ON_PRESS,
                    "DISMISS_ON_PRESS");
        });


        findViewById(R.id.email_registration_create_account).setOnClickListener(v -> {
            Utils.hideKeypad(this, v);
            createEmailAccountViewOnClick();
        });

        // Runs on every layout pass of the whole window, not only of the email form. When
        // KeyboardUtils reports the keyboard as shown, it scrolls to whichever email field has
        // focus, with y at 1, 2 or 3 times that field's bottom.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(KeyboardUtils.isKeyboardShown(RegisterLoginActivity.this.getWindow())) {
                    if (mEmailRegistrationBirthdayView.isFocused()) {
                        scrollTo(mEmailRegistrationScrollView, mEmailRegistrationBirthdayView, 0, (mEmailRegistrationBirthdayView.getBottom() * 1));
                    } else if (mEmailRegistrationEmailView.isFocused()) {
                        scrollTo(mEmailRegistrationScrollView, mEmailRegistrationEmailView, 0, (mEmailRegistrationEmailView.getBottom() * 2));
                    } else if (mEmailRegistrationPasswordView.isFocused()) {
                        scrollTo(mEmailRegistrationScrollView, mEmailRegistrationPasswordView, 0, (mEmailRegistrationPasswordView.getBottom() * 3));
                    } else if (mEmailRegistrationConfirmPasswordView.isFocused()) {
                        scrollTo(mEmailRegistrationScrollView, mEmailRegistrationConfirmPasswordView, 0, (mEmailRegistrationConfirmPasswordView.getBottom() * 3));
                    }
                }
            }
        });
    }

    /**
     * Resets the static Facebook values and wires the Facebook form. The watchers follow the email
     * pattern but without icon or border changes, and every edit clears all Facebook errors
     * through resetFacebookError. The last-name action opens the gender dialog, and the email
     * action or the create button submits.
     */
    private void setupFBRegistration() {
        fbFirst = "";
        fbLast = "";
        fbGender = null;
        fbBirthday = "";
        fbEmail = "";

        mFBRegistrationFirstView = Utils.findById(this, R.id.fb_registration_first);
        mFBRegistrationFirstErrorView = Utils.findById(this, R.id.fb_registration_first_error);
        mFBRegistrationFirstView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetFacebookError();
                fbFirst = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        mFBRegistrationLastView = Utils.findById(this, R.id.fb_registration_last);
        mFBRegistrationLastErrorView = Utils.findById(this, R.id.fb_registration_last_error);
        mFBRegistrationLastView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetFacebookError();
                fbLast = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mFBRegistrationLastView.setOnEditorActionListener((v, actionId, event) -> {

                    JRGLog.d(TAG, String.format("mFBRegistrationLastView.onEditorAction(%s, %s, %s)", v, actionId, event));

                    resetFacebookError();
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                        Utils.hideKeypad(this, v);
                        fbRegistrationGenderViewOnClick();
                    }
                    return false;
                }
        );

        mFBRegistrationGenderView = Utils.findById(this, R.id.fb_registration_gender);
        mFBRegistrationGenderErrorView = Utils.findById(this, R.id.fb_registration_gender_error);
        mFBRegistrationGenderView.setOnClickListener(v -> {
            Utils.hideKeypad(this, v);

            fbRegistrationGenderViewOnClick();
        });

        mFBRegistrationBirthdayView = Utils.findById(this, R.id.fb_registration_birthday);

        mFBRegistrationBirthdayErrorView = Utils.findById(this, R.id.fb_registration_birthday_error);
        // Same MM/dd formatting as the email birthday, except that the view is always rewritten
        // and fbBirthday follows it. Because onMeRequestComplete sets this view's text, a profile
        // birthday passes through the clamp too: '02/29' becomes '02/28' when cal's year is not a
        // leap year.
        mFBRegistrationBirthdayView.addTextChangedListener(new TextWatcher() {

            private String current = "";
                private String mmdd = "mmdd";
                private Calendar cal = Calendar.getInstance();

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    resetFacebookError();
                    if (!s.toString().equals(current)) {
                        String clean = s.toString().replaceAll("[^\\d]", "");
                        String cleanC = current.replaceAll("[^\\d]", "");

                        int cl = clean.length();
                        int sel = cl;
                        for (int i = 2; i <= cl && i < 6; i += 2) {
                            sel++;
                        }
                        //Fix for pressing delete next to a forward slash
                        if (clean.equals(cleanC)) sel--;

                        if (clean.length() < 4) {
                            clean = clean + mmdd.substring(clean.length());
                        } else {
                            //This part makes sure that when we finish entering numbers
                            //the date is correct, fixing it otherwise
                            int mon = Integer.parseInt(clean.substring(0, 2));
                            int day = Integer.parseInt(clean.substring(2, 4));

                            if (mon > 12) mon = 12;
                            if (mon <= 0) mon = 1;

                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.set(Calendar.MONTH, mon - 1);

                            if (day > cal.getActualMaximum(Calendar.DATE))
                                day = cal.getActualMaximum(Calendar.DATE);

                            if (day <= 0) day = 1;

                            clean = String.format(Locale.US, "%02d%02d", mon, day);
                        }

                        clean = String.format(Locale.US, "%s/%s", clean.substring(0, 2),
                                clean.substring(2, 4));

                        sel = sel < 0 ? 0 : sel;
                        current = clean;
                        // Unlike the email watcher, the formatted text is written back whether or
                        // not the view has focus.
                        mFBRegistrationBirthdayView.setText(current);
                        fbBirthday = current; // this is for sending information to the server even if the user has not finished the date entry
                        mFBRegistrationBirthdayView.setSelection(sel < current.length() ? sel : current.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });

        mFBRegistrationEmailView = Utils.findById(this, R.id.fb_registration_email);
        mFBRegistrationEmailErrorView = Utils.findById(this, R.id.fb_registration_email_error);
        mFBRegistrationEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetFacebookError();
                fbEmail = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mFBRegistrationEmailView.setOnEditorActionListener((v, actionId, event) -> {

                    JRGLog.d(TAG, String.format("mFBRegistrationEmailView.onEditorAction(%s, %s, %s)", v, actionId, event));

                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                        Utils.hideKeypad(this, v);
                        createFacebookAccountViewOnClick();
                    }
                    return false;
                }
        );

        findViewById(R.id.fb_registration_create_account).setOnClickListener(v -> {
            Utils.hideKeypad(this, v);
            createFacebookAccountViewOnClick();
        });
    }

    /**
     * Wires the Google form, which parseGoogleSignInAccount fills. Watchers store the first name,
     * last name and email into gpGivenName, gpFamilyName and gpEmail. The gender view only hides
     * the keypad, and the birthday field is formatted in the view alone. Any edit clears the
     * Google errors, and the email action or the create button submits.
     */
    private void setupGPRegistration() {

        mGPRegistrationFirstView = Utils.findById(this, R.id.gp_registration_first);
        mGPRegistrationFirstErrorView = Utils.findById(this, R.id.gp_registration_first_error);
        mGPRegistrationFirstView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetGoogleError();
                gpGivenName = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mGPRegistrationLastView = Utils.findById(this, R.id.gp_registration_last);
        mGPRegistrationLastErrorView = Utils.findById(this, R.id.gp_registration_last_error);
        mGPRegistrationLastView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetGoogleError();
                gpFamilyName = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Done, Next or Enter on the last name only hides the keypad here; no gender picker
        // follows, unlike the Facebook form.
        mGPRegistrationLastView.setOnEditorActionListener((v, actionId, event) -> {

                    JRGLog.d(TAG, String.format("mGPRegistrationLastView.onEditorAction(%s, %s, %s)", v, actionId, event));

                    resetGoogleError();
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                        Utils.hideKeypad(this, v);
                    }
                    return false;
                }
        );

        mGPRegistrationGenderView = Utils.findById(this, R.id.gp_registration_gender);
        mGPRegistrationGenderErrorView = Utils.findById(this, R.id.gp_registration_gender_error);
        mGPRegistrationGenderView.setOnClickListener(v -> Utils.hideKeypad(this, v));

        mGPRegistrationBirthdayView = Utils.findById(this, R.id.gp_registration_birthday);
        mGPRegistrationBirthdayErrorView = Utils.findById(this, R.id.gp_registration_birthday_error);
        mGPRegistrationBirthdayView.addTextChangedListener(new TextWatcher() {

            private String current = "";
                private String mmdd = "mmdd";
                private Calendar cal = Calendar.getInstance();

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    resetGoogleError();
                    if (!s.toString().equals(current)) {
                        String clean = s.toString().replaceAll("[^\\d]", "");
                        String cleanC = current.replaceAll("[^\\d]", "");

                        int cl = clean.length();
                        int sel = cl;
                        for (int i = 2; i <= cl && i < 6; i += 2) {
                            sel++;
                        }
                        //Fix for pressing delete next to a forward slash
                        if (clean.equals(cleanC)) sel--;

                        if (clean.length() < 4) {
                            clean = clean + mmdd.substring(clean.length());
                        } else {
                            //This part makes sure that when we finish entering numbers
                            //the date is correct, fixing it otherwise
                            int mon = Integer.parseInt(clean.substring(0, 2));
                            int day = Integer.parseInt(clean.substring(2, 4));

                            if (mon > 12) mon = 12;
                            if (mon <= 0) mon = 1;

                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.set(Calendar.MONTH, mon - 1);

                            if (day > cal.getActualMaximum(Calendar.DATE))
                                day = cal.getActualMaximum(Calendar.DATE);

                            if (day <= 0) day = 1;

                            clean = String.format(Locale.US, "%02d%02d", mon, day);
                        }

                        clean = String.format(Locale.US, "%s/%s", clean.substring(0, 2),
                                clean.substring(2, 4));

                        sel = sel < 0 ? 0 : sel;
                        current = clean;
                        // The formatted date is written back to the view and kept nowhere else.
                        mGPRegistrationBirthdayView.setText(current);
                        mGPRegistrationBirthdayView.setSelection(sel < current.length() ? sel : current.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });

        mGPRegistrationEmailView = Utils.findById(this, R.id.gp_registration_email);
        mGPRegistrationEmailErrorView = Utils.findById(this, R.id.gp_registration_email_error);
        mGPRegistrationEmailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resetGoogleError();
                gpEmail = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mGPRegistrationEmailView.setOnEditorActionListener((v, actionId, event) -> {

                            JRGLog.d(TAG, String.format("mGPRegistrationEmailView.onEditorAction(%s, %s, %s)", v, actionId, event));

                            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                Utils.hideKeypad(this, v);
                                createGoogleAccountViewOnClick();
                            }
                            return false;
                        }
        );

        findViewById(R.id.gp_registration_create_account).setOnClickListener(v -> {
            Utils.hideKeypad(this, v);

            createGoogleAccountViewOnClick();
        });
    }

    /**
     * Validates through emailSignupValid and, when that passes, registers with
     * ClientContent.registerViaEmail. The start event is tagged even when validation fails, and a
     * failed check leaves the form as it is with its error marks.
     */
    private void createEmailAccountViewOnClick() {

        EventHandler.getInstance().tagRegistrationStartEvent(mReferrer, "Email");

        if (emailSignupValid()) {

            showSpinningCloverDialog("Wait while registering...");

            NetworkCallback networkCallback = new NetworkCallback<UserProfileEntity>() {

                @Override
                public void onSuccess(UserProfileEntity response) {

                    if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {
                        dismissSpinningCloverDialog();

                        AppsFlyerUtils.getInstance().logEvent(AppsFlyerUtils.AppsFlyerEvent.COMPLETE_REGISTRATION);

                        EventHandler.getInstance().tagRegistrationSuccessEvent(mReferrer, "Email");

                        // After registering, the dashboard opens with true and returnToRegGame.
                        // With returnToPrevious set, the caller gets RESULT_REGISTER instead.
                        if(!returnToPrevious)
                            DashboardActivity.launchIntentFromRegisterLoginActivity(RegisterLoginActivity.this, true, returnToRegGame);
                        else{
                            SharedPreferencesHelper.putOnRegisterSuccess();
                            setResult(RESULT_REGISTER);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(NetworkError networkError) {

                    if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {
                        dismissSpinningCloverDialog();

                        EventHandler.getInstance().tagRegistrationFailureEvent(networkError.mNetworkErrorMessage,mReferrer, "Email");

                        if(networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID){
                            showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                        }else {
                            // Messages of 65 characters or fewer go on the form's error line.
                            // Longer ones get a dialog tagged
                            // createEmailAccountViewOnClickFailure.
                            if (networkError.mNetworkErrorMessage.length() <= 65) {
                                TextView registerErrorView = Utils.findById(RegisterLoginActivity.this, R.id.email_registration_error_message);
                                registerErrorView.setText(networkError.mNetworkErrorMessage);
                                registerErrorView.setVisibility(View.VISIBLE);
                            } else {
                                GarrolinDialog.showBasicErrorOneButtonDialog(RegisterLoginActivity.this,
                                        networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS,
                                        "createEmailAccountViewOnClickFailure", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                            }
                        }
                    }
                }
            };

            // 'mm/dd' is what the watcher stores once every digit has been deleted. The birthday
            // is optional, so in that case an empty string goes to the server.
            if(emailBirthday.equals("mm/dd")){
                emailBirthday = "";
            }
            // The confirmation is sent as the password; emailSignupValid has already checked that
            // it equals emailPassword.
            ClientContent.INSTANCE.registerViaEmail(emailFirst, emailLast, emailEmail, emailConfirmPassword,
                    emailGender, emailBirthday, networkCallback);
        }
    }

    /**
     * Called straight from onMeRequestComplete with profile data, and again from the form's create
     * button or email action. A profile that already passes fbSignupValid is registered without
     * showing the form; otherwise the Facebook form opens for the user to complete. It reads
     * fbAccessToken, so onLoginSuccess must have stored a token first.
     */
    private void createFacebookAccountViewOnClick() {

        EventHandler.getInstance().tagRegistrationStartEvent(mReferrer, "Facebook");

        if (fbSignupValid()) {

            showSpinningCloverDialog("Wait while registering...");

            NetworkCallback networkCallback = new NetworkCallback<UserProfileEntity>() {
                @Override
                public void onSuccess(UserProfileEntity response) {

                    if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                        dismissSpinningCloverDialog();

                        AppsFlyerUtils.getInstance().logEvent(AppsFlyerUtils.AppsFlyerEvent.COMPLETE_REGISTRATION);

                        EventHandler.getInstance().tagRegistrationSuccessEvent(mReferrer, "Facebook");

                        if (!returnToPrevious)
                            DashboardActivity.launchIntentFromRegisterLoginActivity(RegisterLoginActivity.this, true, returnToRegGame);
                        else {
                            SharedPreferencesHelper.putOnRegisterSuccess();
                            setResult(RESULT_REGISTER);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(NetworkError networkError) {

                    if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                        dismissSpinningCloverDialog();

                        EventHandler.getInstance().tagRegistrationFailureEvent(networkError.mNetworkErrorMessage,mReferrer, "Facebook");

                        if(networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID){
                            showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                        }else {
                            // Every error other than the device-id case uses a dialog with this
                            // activity as listener. Its tag makes onPositiveClick or
                            // onNegativeClick return to the chooser.
                            GarrolinDialog.showBasicErrorOneButtonDialog(RegisterLoginActivity.this,
                                    networkError.mNetworkErrorMessage, RegisterLoginActivity.this,
                                    "createFacebookAccountViewOnClickFailure", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                        }
                    }
                }
            };

            // Same placeholder rule as the email form: a birthday with no digits is sent empty.
            if(fbBirthday.equals("mm/dd")){
                fbBirthday = "";
            }

            ClientContent.INSTANCE.registerViaFacebook(fbFirst, fbLast, fbEmail, fbGender, fbBirthday,
                    fbAccessToken.getUserId(), "fb", fbAccessToken.getToken(), networkCallback);
        }
        else {
            mRegisterLoginView.setVisibility(GONE);
            mFBRegistrationView.setVisibility(VISIBLE);
            mGPRegistrationView.setVisibility(GONE);
        }
    }

    /**
     * Works like the Facebook version. A Google account with given name, family name and an email
     * containing '@' and '.' registers straight away with its id and ID token. Anything missing
     * shows the Google form, already filled with the account data.
     */
    private void createGoogleAccountViewOnClick() {

        EventHandler.getInstance().tagRegistrationStartEvent(mReferrer, "Google");

        if (gpSignupValid()) {

            showSpinningCloverDialog("Wait while registering...");

            NetworkCallback networkCallback = new NetworkCallback<UserProfileEntity>() {

                @Override
                public void onSuccess(UserProfileEntity response) {

                    if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                        dismissSpinningCloverDialog();

                        AppsFlyerUtils.getInstance().logEvent(AppsFlyerUtils.AppsFlyerEvent.COMPLETE_REGISTRATION);

                        EventHandler.getInstance().tagRegistrationSuccessEvent(mReferrer, "Google");

                        if(!returnToPrevious)
                            DashboardActivity.launchIntentFromRegisterLoginActivity(RegisterLoginActivity.this, true, returnToRegGame);
                        else{
                            SharedPreferencesHelper.putOnRegisterSuccess();
                            setResult(RESULT_REGISTER);
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(NetworkError networkError) {

                    if (!NetworkCallback.isCanceled(RegisterLoginActivity.this)) {

                        dismissSpinningCloverDialog();

                        EventHandler.getInstance().tagRegistrationFailureEvent(networkError.mNetworkErrorMessage,mReferrer, "Google");

                        if(networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID){
                            showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                        }else {
                            GarrolinDialog.showBasicErrorOneButtonDialog(RegisterLoginActivity.this, networkError.mNetworkErrorMessage, RegisterLoginActivity.this
                                    , "createGoogleAccountViewOnClickFailure", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                        }
                    }
                }
            };

            ClientContent.INSTANCE.registerViaGoogle(gpGivenName, gpFamilyName, gpEmail, gpId,
                    "gp", gpIdToken, networkCallback);
        }
        else {
            mRegisterLoginView.setVisibility(GONE);
            mFBRegistrationView.setVisibility(GONE);
            mGPRegistrationView.setVisibility(VISIBLE);
        }
    }

    /**
     * Copies every account field into the static Google values, turning nulls into strings through
     * EmptyUtils, then puts the names and email into the form. Those setText calls run the form
     * watchers, which overwrite gpGivenName, gpFamilyName and gpEmail with the trimmed text.
     */
    private void parseGoogleSignInAccount(GoogleSignInAccount account) {
        gpDisplayName = EmptyUtils.convertNullToString(account.getDisplayName());
        gpEmail = EmptyUtils.convertNullToString(account.getEmail());
        gpFamilyName = EmptyUtils.convertNullToString(account.getFamilyName());
        gpGivenName = EmptyUtils.convertNullToString(account.getGivenName());
        gpId = EmptyUtils.convertNullToString(account.getId());
        gpIdToken = EmptyUtils.convertNullToString(account.getIdToken());
        gpServerAuthCode = EmptyUtils.convertNullToString(account.getServerAuthCode());

        mGPRegistrationFirstView.setText(gpGivenName);
        mGPRegistrationLastView.setText(gpFamilyName);
        mGPRegistrationEmailView.setText(gpEmail);
    }

    /**
     * Scrolls the registration scroll view toward a field, but only when the window's soft input
     * mode equals SOFT_INPUT_ADJUST_RESIZE exactly. A mode that also carries a state flag does not
     * match, and nothing scrolls. From API level Q on, scrollToDescendant ignores x and y; earlier
     * levels smooth-scroll to the given coordinates.
     */
    private void scrollTo(ScrollView scrollView, View child, int x, int y) {
        // only scroll when the window resizes for the soft input
        if(getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
            // Posted through runOnUiThread, which runs the block at once when already on the main
            // thread.
            runOnUiThread(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    scrollView.scrollToDescendant(child);
                } else {
                    scrollView.smoothScrollTo(x, y);
                }
            });
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first problem, showing the shared error
     * line plus that field's own error view. Order: names, gender, optional birthday, email,
     * password and confirmation, match, at least 8 characters, an uppercase letter, a digit, then
     * the literal 'Password123'. So 'abcdefg1' fails the uppercase rule and 'Abcdefgh' the digit
     * rule. 'Password123' passes both and is caught last.
     */
    private boolean emailSignupValid() {

        if (TextUtils.isEmpty(emailFirst)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationNameErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationFirstView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return false;
        } else if (TextUtils.isEmpty(emailLast)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationNameErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationLastView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return false;
        } else if (emailGender == null || TextUtils.isEmpty(emailGender.getShortName()) || emailGender.getShortName().equals(Genders.NA.getShortName())){
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationGenderErrorView.setVisibility(View.VISIBLE);
            return false;
        } else if (!TextUtils.isEmpty(mEmailRegistrationBirthdayView.getText().toString()) && !mEmailRegistrationBirthdayView.getText().toString().equals("mm/dd")) {

            String timeString = mEmailRegistrationBirthdayView.getText().toString();
            if (timeString.contains("m") || timeString.contains("d")) {
                registerErrorText.setVisibility(View.VISIBLE);
                mEmailRegistrationBirthdayErrorView.setVisibility(View.VISIBLE);
                mEmailRegistrationBirthdayView.setBackgroundResource(R.drawable.invalid_bg);
                registerErrorText.setText("Invalid Date");
                return false;
            }
            else {

                // The watcher already keeps two-digit month and day, so this lenient parse mostly
                // confirms the MM/dd shape. With leniency on, out-of-range values would roll over
                // rather than fail.
                SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.US);
                format.setLenient(true);
                try {
                    format.parse(timeString);
                } catch (ParseException e) {
                    registerErrorText.setVisibility(View.VISIBLE);
                    mEmailRegistrationBirthdayErrorView.setVisibility(View.VISIBLE);
                    mEmailRegistrationBirthdayView.setBackgroundResource(R.drawable.invalid_bg);
                    registerErrorText.setText("Invalid Date");
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(emailEmail)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return false;
        } else if (!emailEmail.contains("@") || !emailEmail.contains(".")) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText("INVALID EMAIL ADDRESS");
            return false;
        } else if (TextUtils.isEmpty(emailPassword)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return false;
        } else if (TextUtils.isEmpty(emailConfirmPassword)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationConfirmPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.required_field);
            return false;
        } else if (!emailPassword.equals(emailConfirmPassword)) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            mEmailRegistrationConfirmPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText("PASSWORD ENTRIES DON'T MATCH");
            return false;
        } else if (emailPassword.length() < 8) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.password_length);
            return false;
        } else if (!(emailPassword.matches("(?=.*[A-Z]).+"))) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.password_uppercase);
            return false;
        } else if (!(emailPassword.matches("(?=.*\\d).+"))) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.password_digits);
            return false;
        } else if (emailPassword.equals("Password123")) {
            registerErrorText.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordErrorView.setVisibility(View.VISIBLE);
            mEmailRegistrationPasswordView.setBackgroundResource(R.drawable.invalid_bg);
            registerErrorText.setText(R.string.password_common);
            return false;
        }

        return true;
    }

    /**
     * Hides every email error view and repaints each email input white. The icon borders sit on
     * the surrounding layouts and are left alone.
     */
    private void resetEmailError() {
        registerErrorText.setVisibility(View.GONE);
        mEmailRegistrationNameErrorView.setVisibility(View.GONE);
        mEmailRegistrationGenderErrorView.setVisibility(View.GONE);
        mEmailRegistrationBirthdayErrorView.setVisibility(View.GONE);
        mEmailRegistrationEmailErrorView.setVisibility(View.GONE);
        mEmailRegistrationPasswordErrorView.setVisibility(View.GONE);

        mEmailRegistrationFirstView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationLastView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationGenderView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationBirthdayView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationEmailView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationPasswordView.setBackgroundColor(getResources().getColor(R.color.white));
        mEmailRegistrationConfirmPasswordView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Same approach as emailSignupValid for the Facebook form, without the password rules. The
     * birthday parse is strict: the text is read as MM/dd plus the current year with leniency off,
     * so '02/29' fails in a non-leap year.
     */
    private boolean fbSignupValid() {

        if (TextUtils.isEmpty(fbFirst)) {
            mFBRegistrationFirstErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationLastErrorView.setVisibility(View.INVISIBLE);
            mFBRegistrationFirstView.setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }
        else if (TextUtils.isEmpty(fbLast)) {
            mFBRegistrationFirstErrorView.setVisibility(View.INVISIBLE);
            mFBRegistrationLastErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationLastView.setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }
        else if (fbGender == null || TextUtils.isEmpty(fbGender.getShortName())) {
            mFBRegistrationGenderErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationGenderView.setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }
        else if (!TextUtils.isEmpty(mFBRegistrationBirthdayView.getText().toString()) && !mFBRegistrationBirthdayView.getText().toString().equals("mm/dd")) {
            String timeString = mFBRegistrationBirthdayView.getText().toString();
            if (timeString.contains("m") || timeString.contains("d")) {
                mFBRegistrationBirthdayErrorView.setVisibility(View.VISIBLE);
                mFBRegistrationGenderErrorView.setVisibility(View.INVISIBLE);
                mFBRegistrationBirthdayView.setBackgroundResource(R.drawable.invalid_bg);
                mFBRegistrationBirthdayErrorView.setText("Invalid Date");
                return false;
            }
            else {
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                format.setLenient(false);
                try {
                    format.parse(timeString + "/" + Calendar.getInstance().get(Calendar.YEAR));
                } catch (ParseException e) {
                    mFBRegistrationBirthdayErrorView.setVisibility(View.VISIBLE);
                    mFBRegistrationGenderErrorView.setVisibility(View.INVISIBLE);
                    mFBRegistrationBirthdayView.setBackgroundResource(R.drawable.invalid_bg);
                    mFBRegistrationBirthdayErrorView.setText("Invalid Date");
                    return false;
                }
            }
        }

        if (TextUtils.isEmpty(fbEmail)) {
            mFBRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            mFBRegistrationEmailErrorView.setText(R.string.required_field);
            return false;
        }
        else if (!fbEmail.contains("@") || !fbEmail.contains(".")) {
            mFBRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mFBRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            mFBRegistrationEmailErrorView.setText("INVALID EMAIL ADDRESS");
            return false;
        }

        return true;
    }

    private void resetFacebookError() {
        mFBRegistrationFirstErrorView.setVisibility(GONE);
        mFBRegistrationFirstView.setBackgroundColor(getResources().getColor(R.color.white));
        mFBRegistrationLastErrorView.setVisibility(GONE);
        mFBRegistrationLastView.setBackgroundColor(getResources().getColor(R.color.white));
        mFBRegistrationGenderErrorView.setVisibility(GONE);
        mFBRegistrationGenderView.setBackgroundColor(getResources().getColor(R.color.white));
        mFBRegistrationBirthdayErrorView.setVisibility(GONE);
        mFBRegistrationBirthdayView.setBackgroundColor(getResources().getColor(R.color.white));
        mFBRegistrationEmailErrorView.setVisibility(GONE);
        mFBRegistrationEmailView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Checks only given name, family name and email, in that order. The Google form requires no
     * gender or birthday.
     */
    private boolean gpSignupValid() {

        if (TextUtils.isEmpty(gpGivenName)) {
            mGPRegistrationFirstErrorView.setVisibility(View.VISIBLE);
            mGPRegistrationLastErrorView.setVisibility(View.INVISIBLE);
            mGPRegistrationFirstView.setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }
        else if (TextUtils.isEmpty(gpFamilyName)) {
            mGPRegistrationFirstErrorView.setVisibility(View.INVISIBLE);
            mGPRegistrationLastErrorView.setVisibility(View.VISIBLE);
            mGPRegistrationLastView.setBackgroundResource(R.drawable.invalid_bg);
            return false;
        }
        else if (TextUtils.isEmpty(gpEmail)) {
            mGPRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mGPRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            mGPRegistrationEmailErrorView.setText(R.string.required_field);
            return false;
        }
        else if (!gpEmail.contains("@") || !gpEmail.contains(".")) {
            mGPRegistrationEmailErrorView.setVisibility(View.VISIBLE);
            mGPRegistrationEmailView.setBackgroundResource(R.drawable.invalid_bg);
            mGPRegistrationEmailErrorView.setText("INVALID EMAIL ADDRESS");
            return false;
        }

        return true;
    }

    private void resetGoogleError() {
        mGPRegistrationFirstErrorView.setVisibility(GONE);
        mGPRegistrationFirstView.setBackgroundColor(getResources().getColor(R.color.white));
        mGPRegistrationLastErrorView.setVisibility(GONE);
        mGPRegistrationLastView.setBackgroundColor(getResources().getColor(R.color.white));
        mGPRegistrationEmailErrorView.setVisibility(GONE);
        mGPRegistrationEmailView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * First step of Facebook registration. It stores the token for
     * createFacebookAccountViewOnClick and requests the user's profile, which arrives in
     * onMeRequestComplete.
     */
    @Override
    public void onLoginSuccess(LoginResult loginResult) {

        fbAccessToken = loginResult.getAccessToken();

        FacebookUtils.getInstance().doMeRequest(this);
    }

    /**
     * A cancelled Facebook registration login leaves the chooser as it is.
     */
    @Override
    public void onLoginCancel() {
    }

    /**
     * Registration login errors show a fixed message in a dismiss-only dialog. The sign-up button
     * keeps its listener on this path, so nothing needs re-arming.
     */
    @Override
    public void onLoginError(FacebookException e) {

        GarrolinDialog.showBasicErrorOneButtonDialog(this,
                "Failed to authenticate with Facebook",
                GarrolinDialog.DISMISS_ON_PRESS,
                "DISMISS_ON_PRESS", null, null, null);
    }

    /**
     * Copies the profile into the Facebook form and static values, then tries to register at once.
     * Empty names and email become empty strings. Gender maps case-insensitively: 'male' to MALE,
     * 'female' to FEMALE, any other non-empty value to NONBINARY, and a missing one to NA.
     */
    @Override
    public void onMeRequestComplete(SocialUser socialUser) {

        String firstName = socialUser.getFirstName();
        firstName = TextUtils.isEmpty(firstName) ? "" : firstName;
        fbFirst = firstName;
        mFBRegistrationFirstView.setText(firstName);
        String lastName = socialUser.getLastName();
        lastName = TextUtils.isEmpty(lastName) ? "" : lastName;
        fbLast = lastName;
        mFBRegistrationLastView.setText(lastName);
        String gender = socialUser.getGender();
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equalsIgnoreCase("male"))
                fbGender = Genders.MALE;
            else if (gender.equalsIgnoreCase("female"))
                fbGender = Genders.FEMALE;
            else
                fbGender = Genders.NONBINARY;
        }
        else {
            fbGender = Genders.NA;
        }
        mFBRegistrationGenderView.setText(fbGender.getShortName());
        // Keeps the first five characters, so a profile date such as '07/14/1990' becomes '07/14'.
        // The setText then runs the birthday watcher, which formats and clamps the text and writes
        // the final value into fbBirthday. With no birthday, fbBirthday keeps its previous value.
        String birthday = socialUser.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            fbBirthday = TextUtils.isEmpty(birthday) ? "" : birthday.substring(0, 5);
        }
        mFBRegistrationBirthdayView.setText(fbBirthday);
        String email = socialUser.getEmail();
        String emailToUse = "";
        emailToUse = TextUtils.isEmpty(email) ? "" : email;
        fbEmail = emailToUse;
        mFBRegistrationEmailView.setText(emailToUse);
        // A complete profile registers directly; otherwise this call opens the Facebook form.
        createFacebookAccountViewOnClick();
    }

    @Override
    public void onMyFriendsRequestComplete(List<SocialUser> socialUserFriends) {
    }

    @Override
    public void onShareSuccess(Sharer.Result result) {
    }

    @Override
    public void onShareCancel() {
    }

    @Override
    public void onShareError(FacebookException error) {
    }

    /**
     * Returns true while the core session token is empty, and false once a token exists.
     */
    protected boolean isSecureUser() {
        return TextUtils.isEmpty(GarrolinCore.getInstance().getSessionToken()) ? true : false;
    }

    /**
     * Clears one form, chosen by fbAccessToken: with no token the email form, otherwise the
     * Facebook form, after which the token is dropped. Each setText runs that field's watcher, so
     * the static values empty out along with the views. The Google form is never cleared here.
     */
    private void resetRegistrationFields(){
            if(fbAccessToken == null) {//typical email
                if(mEmailRegistrationFirstView != null) mEmailRegistrationFirstView.setText("");
                if(mEmailRegistrationLastView != null) mEmailRegistrationLastView.setText("");
                if(mEmailRegistrationBirthdayView != null) mEmailRegistrationBirthdayView.setText("");
                if(mEmailRegistrationEmailView != null) mEmailRegistrationEmailView.setText("");
                if(mEmailRegistrationPasswordView != null) mEmailRegistrationPasswordView.setText("");
                if(mEmailRegistrationConfirmPasswordView != null) mEmailRegistrationConfirmPasswordView.setText("");
            }else {//facebook
                if(mFBRegistrationFirstView != null) mFBRegistrationFirstView.setText("");
                if(mFBRegistrationLastView != null) mFBRegistrationLastView.setText("");
                if(mFBRegistrationBirthdayView != null) mFBRegistrationBirthdayView.setText("");
                if(mFBRegistrationEmailView != null) mFBRegistrationEmailView.setText("");

                fbAccessToken = null;
            }
    }

    /**
     * Created during construction, so it uses the looper of the thread that built the activity. It
     * drives the pager runnable and the delayed keypad in the gender listener.
     */
    private final Handler handler = new Handler();
    /**
     * Moves the pager one page every 3000 ms and reposts itself, so the single post in onResume
     * keeps it going until onPause removes it. Pages 1 to 4 are reached with a smooth scroll;
     * after page 4 it jumps back to page 0 without animation.
     */
    private final Runnable runnable = new Runnable(){
        public void run() {

            // advance the pager every 3 seconds, wrapping after the fifth page
            if (pageNumber >= 4) {
                pageNumber = 0;
            } else
                pageNumber++;

            if (pageNumber == 0) {
                pager.setCurrentItem(pageNumber, false);
            } else {
                pager.setCurrentItem(pageNumber, true);
            }

            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Waits for the Leanplum variables future before opening the dashboard, but at most 10000 ms.
     * On timeout, completeOnTimeout supplies a placeholder map holding 'timeout', whose presence
     * tags a timeout event. The callback dismisses the spinner left by the login flow. It opens
     * the dashboard after either outcome, including a failed future, where the map is null.
     */
    private void launchAndCreateDashboard(){
        Map<String, Object> dummyMap = new HashMap<>();
        dummyMap.put("timeout", true);

        LeanplumHelper.getInstance().getLeanplumVariablesMapFuture().completeOnTimeout(dummyMap, 10000, TimeUnit.MILLISECONDS).whenCompleteAsync(new BiConsumer<Map<String, Object>, Throwable>() {
            @Override
            public void accept(Map<String, Object> stringObjectMap, Throwable throwable) {
                dismissSpinningCloverDialog();
                if(stringObjectMap != null && stringObjectMap.containsKey("timeout")) {
                    EventHandler.getInstance().tagLeanplumTimeoutEvent("registerlogin_view_timeout", null);
                }
                DashboardActivity.launchIntent(RegisterLoginActivity.this, false, false);
            }
        });
    }

    /**
     * Receives dialogs created with this activity as listener and dispatches on their tag. The
     * Facebook and Google registration failures close the dialog and return to the chooser, hiding
     * both social forms. The dismiss-style tags defer to GarrolinDialog.DISMISS_ON_PRESS, and a
     * null or unknown tag does nothing.
     */
    @Override
    public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
        if(dialog.getTag() != null){
            switch (dialog.getTag()) {
                case "DISMISS_ON_PRESS":
                    GarrolinDialog.DISMISS_ON_PRESS.onPositiveClick(dialog);
                    break;
                case "createEmailAccountViewOnClickFailure":
                    GarrolinDialog.DISMISS_ON_PRESS.onPositiveClick(dialog);
                    break;
                case "createGoogleAccountViewOnClickFailure":
                // The Google tag falls through to the Facebook case, so both failures leave the
                // social forms the same way.
                case "createFacebookAccountViewOnClickFailure":
                    dialog.dismiss();
                    mRegisterLoginView.setVisibility(View.VISIBLE);
                    mFBRegistrationView.setVisibility(View.GONE);
                    mGPRegistrationView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Mirrors onPositiveClick, so either button of a tagged dialog has the same effect.
     */
    @Override
    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
        if(dialog.getTag() != null){
            switch (dialog.getTag()) {
                case "DISMISS_ON_PRESS":
                    GarrolinDialog.DISMISS_ON_PRESS.onNegativeClick(dialog);
                    break;
                case "createEmailAccountViewOnClickFailure":
                    GarrolinDialog.DISMISS_ON_PRESS.onNegativeClick(dialog);
                    break;
                case "createGoogleAccountViewOnClickFailure":
                case "createFacebookAccountViewOnClickFailure":
                    dialog.dismiss();
                    mRegisterLoginView.setVisibility(View.VISIBLE);
                    mFBRegistrationView.setVisibility(GONE);
                    mGPRegistrationView.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Hooks the chooser panel for a tutorial. It logs system UI changes and, on each layout pass,
     * hands the email, Facebook, Google and sign-in buttons to a BasicFaceHighlightTutorial. Any
     * exception during setup is logged, and the tutorial fragment is dismissed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onTutorialStart(String tutorialName, final TutorialBaseFragment fragment) {
        JRGLog.d("REG", "Tutorial Start");
        View v;
        try {
            v = findViewById(R.id.register_login_container);

            JRGLog.d("reg_window",Integer.toString(v.getSystemUiVisibility()));

            if(v!=null)
            {

                v.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Exact comparison: only a visibility value of
                        // SYSTEM_UI_FLAG_HIDE_NAVIGATION on its own logs 'Fullscreen On'.
                        if(visibility == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION){
                            JRGLog.d("reg_window","Fullscreen On");
                        } else {

                            JRGLog.d("reg_window","Fullscreen Off");
                        }
                        JRGLog.d("reg_window",Integer.toString(v.getSystemUiVisibility()));
                    }
                });
                // Runs on each layout pass of the panel and hands over the same four buttons every
                // time. Other tutorial fragment types are ignored.
                v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (fragment instanceof BasicFaceHighlightTutorial) {
                            View emailSingUpBtn = findViewById(R.id.email_sign_up);
                            View facebookSignUpBtn = findViewById(R.id.facebook_sign_up);
                            View googleSignUpBtn = findViewById(R.id.google_sign_up);
                            View loginBtn = findViewById(R.id.sign_in);

                            ((BasicFaceHighlightTutorial) fragment).addSpotlightViews(emailSingUpBtn, facebookSignUpBtn, googleSignUpBtn, loginBtn);
                        }
                    }
                });
            }
        } catch (Exception e) {
            JRGLog.e("RegisterLoginActivity", "tutorial start error: " + e.toString());
            // close the tutorial if it fails to start
            if (fragment != null) {
                fragment.dismiss();
            }
        }


    }

    /**
     * Tutorial steps and the tutorial end only log.
     */
    @Override
    public void onTutorialStep(String tutorialName, TutorialBaseFragment fragment) {
        JRGLog.d("Reg", "RegisterLaunched FROM  continue");

    }

    @Override
    public void onTutorialEnd(String tutorialName) {
        JRGLog.d("Reg", "RegisterLaunched FROM  GO YOU");
    }


    /**
     * Pager adapter over a TypedArray of drawables that shows stored promo image paths instead
     * whenever any exist. The page count comes from the TypedArray, so promo images are picked by
     * position modulo their count.
     */
    public class HowToPlayPagerAdapter extends PagerAdapter {
        final private LayoutInflater inflater;
        final private TypedArray data;

        public HowToPlayPagerAdapter(final Context ctx, final TypedArray data) {
            this.inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.data = data;
        }

        @Override
        public int getCount() {
            // A null array gives an empty pager.
            return data == null ? 0 : data.length();
        }

        @Override
        public int getItemPosition(final Object object) {
            // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            // Read again for each page, so a change in the stored list shows up on pages created
            // afterwards.
            List<String> imagePaths = new ArrayList<>(SharedPreferencesHelper.getPromoImages());


            View v = inflater.inflate(R.layout.howtoplay_page, container, false);
            ImageView mPager = v.findViewById(R.id.image);
            if(!EmptyUtils.isListEmpty(imagePaths)) {
                // With 3 promo images, page 4 shows image 1, since 4 % 3 = 1.
                int index = position % imagePaths.size();
                GlideUtils.loadImage(GlideUtils.getRequestManager(RegisterLoginActivity.this), imagePaths.get(index), mPager, GlideUtils.getImageLoadingFailedEventMetaData(RegisterLoginActivity.class.getSimpleName(),null));
            }
            else {
                int index = position % data.length();
                // The fallback page is decoded at a reduced size aimed at 400 by 400 and labelled
                // with its 1-based number, so page 0 reads 'Instructions 1'.
                int resId = data.getResourceId(index, -1);
                ((ImageView) v.findViewById(R.id.image))
                        .setImageBitmap(decodeSampledBitmapFromResource(getResources(), resId, 400, 400));
                ((TextView) v.findViewById(R.id.text)).setText("Instructions " + (index + 1));
            }
            container.addView(v);
            return v;
        }

        //calculate what size to scale the image
        public int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;

                while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }

        /**
         * Decodes twice. The first pass, with inJustDecodeBounds, only fills outWidth and
         * outHeight, which pick the sample size; the second pass decodes the pixels at that
         * reduced size.
         */
        public Bitmap decodeSampledBitmapFromResource(final Resources res, final int resId, final int reqWidth, final int reqHeight) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(res, resId, options);
        }
    }
}
