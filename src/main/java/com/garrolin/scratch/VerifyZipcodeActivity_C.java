/*
 * Runs a welcome screen that collects a zip code and then starts sign-up or play through Facebook,
 * Google, email or as a guest, with a separate link to log in. Layout, button order, labels and
 * visibility come from LeanplumVariables values read in onCreate. Meanwhile a pager of images
 * advances by itself after inactivity, and a custom on-screen keypad slides in to fill the zip
 * field. Each account action checks the zip and then calls ClientContent; the network callbacks
 * are handed to WelcomeViewModel and come back through LiveData observers that restore the
 * buttons, log events and forward to the caller's own callback. mCreatingTempUser, the spinner and
 * the detached click listeners together stop a second action from starting while one runs, and the
 * dashboard or static onboarding opens only after waiting, at most ten seconds, for the
 * LeanplumHelper variables.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.content.res.TypedArray;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumHelper;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.responses.ConsentResponse;
import com.melbevo.garrolin.core.core.api.responses.JRGResponse;
import com.melbevo.garrolin.core.core.base.BaseActivity;
import com.melbevo.garrolin.core.core.data.model.OnboardingStaticStep;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.ui.KeyboardView;
import com.melbevo.garrolin.core.core.utils.ClickableSpanUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.LocationUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.PermissionUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.SocialUser;
import com.melbevo.garrolin.core.core.utils.ThrowableUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.melbevo.garrolin.sdk.google.GoogleSignInForAndroidUtils;
import com.garrolin.onboarding.OnboardingStaticActivity;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.ImageListPagerAdapter;
import com.garrolin.scratch.utils.InactivityTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import java8.util.function.BiConsumer;

import kotlin.Pair;

/**
 * Acts as the click listener for the five action views, as the listener for the
 * location-explanation image dialog, and as the button listener for registration error dialogs
 * that carry a failure tag.
 */
public class VerifyZipcodeActivity_C extends BaseActivity implements
        ImageViewDialogFragment.OnImageDialogFragmentListener,
        GarrolinDialog.GarrolinDialogOnClickListener,
        View.OnClickListener {

    private static final String TAG = VerifyZipcodeActivity_C.class.getSimpleName();

    // save instance state keys
    private static final String ACTV_ENTER_ZIP = "actvEnterZip";

    // views
    private View mInvalidZipView;
    private ViewPager mViewPager;
    /**
     * Drawn behind the zip field; its background drawable switches between the normal and the
     * invalid look, and tapping it opens the keypad.
     */
    private View mZipEditTextBackground;
    private TextView mZipEditText;
    /**
     * Custom keypad that writes into mZipEditText; it stays hidden until openKeyboard slides it
     * in.
     */
    private KeyboardView mKeyboardView;

    /**
     * Calls onInactive to advance the image pager; it is built with 3000, and every pager callback
     * reports activity to it.
     */
    private InactivityTimer iTimer;

    private Animation inFromLeftAnimation;
    private Animation outToLeftAnimation;
    /**
     * True from the start to the end of either keypad slide; openKeyboard and closeKeyboard start
     * no animation while it is set, so the two slides never overlap.
     */
    private boolean isAnimationRunning;

    /**
     * Together with the next pattern, verifyZip accepts exactly five digits, or five digits, a
     * hyphen and four digits; String.matches needs the whole string to match.
     */
    private static final String mZipCodePattern5 = "[0-9]{5}";
    private static final String mZipCodePattern9 = "[0-9]{5}-[0-9]{4}";
    /**
     * Busy flag, set when a Facebook, Google or profile-create flow starts and cleared by each
     * result path; the sign-up and guest click handlers ignore taps while it is true.
     */
    private boolean mCreatingTempUser = false;
    /**
     * Last requested keypad state, read by onBackPressed; it is set even when the slide animation
     * is skipped.
     */
    private boolean isKeyboardOpen = false;
    /**
     * Set to true by the steps observer when any onboarding step lacks a download flag; no code in
     * this class sets it back to false.
     */
    private boolean isOnboardingStaticDownloadFailed = false;

    // Google sign in
    private GoogleSignInAccount gpGoogleSignInAccount;

    // Facebook sign in
    private AccessToken fbAccessToken = null;
    private String fbErrorMessage = null;
    /**
     * Profile from the Facebook me request; registerFacebookAccount reads it directly, so
     * onMeRequestComplete must have set it first.
     */
    private SocialUser fbSocialUser = null;

    /**
     * Holds network results as LiveData; callbacks built by the get...NetworkCallback helpers push
     * into it and the observers in observeViewModel react.
     */
    private WelcomeViewModel welcomeViewModel;

    /**
     * Builds the screen in a fixed order: layout first so that findViewById works, then the
     * observers, pager, keypad, buttons, location lookup and legal links, and last the saved zip
     * text, which replaces any zip the location lookup filled in.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The ZipViewE variant uses its own layout, with a container whose buttons are reordered
        // and two extra message views; any other value uses the C layout.
        if (LeanplumVariables.FE_VIEWS_WELCOMESCREEN.value().equals("ZipViewE")) {
            setContentView(R.layout.activity_verify_zipcode_e);

            LinearLayout llPlayButtons = findViewById(R.id.llPlayButtons);
            // Only a layout that contains llPlayButtons is reordered, since findViewById returns
            // null when the id is absent.
            if (llPlayButtons != null) {
                TextView acbPlayWithFacebook = findViewById(R.id.acbPlayWithFacebook);
                TextView acbPlayWithGoogle = findViewById(R.id.acbPlayWithGoogle);
                TextView acbPlayWithEmail = findViewById(R.id.acbPlayWithEmail);
                TextView acbPlayAsGuest = findViewById(R.id.acbPlayAsAGuest);
                // All children are removed and only the four buttons are added back, in key order.
                llPlayButtons.removeAllViews();
                // Each key is the button's configured position plus its own tenth, so equal
                // positions never collide and ties go Facebook, Google, email, guest. With
                // positions 2, 1, 1 and 3 the keys are 2.1, 1.2, 1.3 and 3.4, which gives the
                // order Google, email, Facebook, guest.
                TreeMap<Float, TextView> buttonViewsTreeMap = new TreeMap<>();
                buttonViewsTreeMap.put((1.0f * LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_FACEBOOK_POSITION.value()) + 0.1f, acbPlayWithFacebook);
                buttonViewsTreeMap.put((1.0f * LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_GOOGLE_POSITION.value()) + 0.2f, acbPlayWithGoogle);
                buttonViewsTreeMap.put((1.0f * LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_EMAIL_POSITION.value()) + 0.3f, acbPlayWithEmail);
                buttonViewsTreeMap.put((1.0f * LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_GUEST_POSITION.value()) + 0.4f, acbPlayAsGuest);
                // TreeMap.values iterates in ascending key order.
                for (TextView buttonView : buttonViewsTreeMap.values()) {
                    llPlayButtons.addView(buttonView);
                }
            }

            TextView actvFeViewsWelcomeScreenBottom = findViewById(R.id.actvFeViewsWelcomeScreenBottom);
            // setTextViewText keeps the layout's own text when the configured message is empty.
            setTextViewText(actvFeViewsWelcomeScreenBottom, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_MESSAGE_BOTTOM.value());

            TextView actvFeViewsWelcomeScreenTop = findViewById(R.id.actvFeViewsWelcomeScreenTop);
            setTextViewText(actvFeViewsWelcomeScreenTop, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_MESSAGE_TOP.value());

        } else {
            setContentView(R.layout.activity_verify_zipcode_c);
        }



        // view model setup
        welcomeViewModel = ViewModelProviders.of(this, viewModelFactory).get(WelcomeViewModel.class);
        // Registered before any click handler is set up, so the observers are in place before the
        // first network result is pushed.
        observeViewModel();

        // viewpager is the slideshow of images
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setSoundEffectsEnabled(false);

        // An empty stored list falls back to the drawable array resource; otherwise the stored
        // strings are used with a default drawable's URI put first. For a stored list of two
        // images the pager shows three pages, with the default image first.
        List<String> zipImagesArrayList = SharedPreferencesHelper.getZipImages();
        if(zipImagesArrayList.size() == 0) {
            TypedArray newZipImagesArray = getResources().obtainTypedArray(R.array.zip_new_drawables);
            mViewPager.setAdapter(new ImageListPagerAdapter(this, newZipImagesArray));
        } else {
            // Copying into a new ArrayList means the insert at index 0 leaves the list returned by
            // SharedPreferencesHelper unchanged.
            ArrayList<String> zipImages = new ArrayList<>(zipImagesArrayList);
            zipImages.add(0, Utils.resourceToUri(this, R.drawable.default_larry_r).toString());
            mViewPager.setAdapter(new ImageListPagerAdapter(this, zipImages));
        }


        // When the timer reports inactivity the pager moves one page to the right; onActive needs
        // no action.
        iTimer = new InactivityTimer(3000);
        iTimer.setInactivityListener(new InactivityTimer.InactivityListenter() {
            @Override
            public void onInactive() {
                mViewPager.arrowScroll(View.FOCUS_RIGHT);
            }

            @Override
            public void onActive() {

            }
        });
        // The timer starts in its active state, and each pager callback below calls setActiveState
        // again, so any scroll, including the page change the timer itself causes, counts as
        // activity.
        iTimer.setActiveState();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                iTimer.setActiveState();
            }

            @Override
            public void onPageSelected(int position) {
                iTimer.setActiveState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                iTimer.setActiveState();
            }
        });

        // Both slide animations are built once and reused; openKeyboard and closeKeyboard replace
        // their listeners on each use.
        inFromLeftAnimation = createInFromLeftAnimation();
        outToLeftAnimation = createOutToLeftAnimation();

        // Error label for the zip: VISIBLE after an invalid zip is submitted, INVISIBLE once a
        // valid one is.
        mInvalidZipView = findViewById(R.id.actvZipCodeNotValid);

        mZipEditTextBackground = findViewById(R.id.vEnterZip);
        mZipEditTextBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openKeyboard();
            }
        });

        mZipEditText = findViewById(R.id.actvEnterZip);
        mZipEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openKeyboard();
            }
        });

        mKeyboardView = findViewById(R.id.keyboardView);

        // The keypad writes its keys straight into the zip TextView; the per-key click handler
        // does nothing.
        mKeyboardView.inputField = mZipEditText;
        mKeyboardView.onKeyClick = new KeyboardView.KeyboardClickHandler(){
            @Override
            public void onClick() {}
        };

        TextView acbPlayWithFacebook = findViewById(R.id.acbPlayWithFacebook);
        TextView acbPlayWithGoogle = findViewById(R.id.acbPlayWithGoogle);
        TextView acbPlayWithEmail = findViewById(R.id.acbPlayWithEmail);
        TextView acbPlayAsGuest = findViewById(R.id.acbPlayAsAGuest);
        TextView actvPlayedBeforeLogIn = findViewById(R.id.actvPlayedBeforeLogIn);

        // All five views route to onClick below; disableButtonOnClickListeners and
        // enableButtonOnClickListeners later detach and reattach this same listener.
        acbPlayWithFacebook.setOnClickListener(this);
        acbPlayWithGoogle.setOnClickListener(this);
        acbPlayWithEmail.setOnClickListener(this);
        acbPlayAsGuest.setOnClickListener(this);
        actvPlayedBeforeLogIn.setOnClickListener(this);

        setTextViewText(acbPlayWithFacebook, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_FACEBOOK_TEXT.value());
        setTextViewText(acbPlayWithGoogle, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_GOOGLE_TEXT.value());
        setTextViewText(acbPlayWithEmail, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_EMAIL_TEXT.value());
        setTextViewText(acbPlayAsGuest, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_GUEST_TEXT.value());

        // A false value gives GONE, so a hidden button takes no space in the layout.
        setTextViewVisible(acbPlayWithFacebook, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_FACEBOOK_VISIBLE.value());
        setTextViewVisible(acbPlayWithGoogle, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_GOOGLE_VISIBLE.value());
        setTextViewVisible(acbPlayWithEmail, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_EMAIL_VISIBLE.value());
        setTextViewVisible(acbPlayAsGuest, LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_GUEST_VISIBLE.value());

        // These login-enabled flags are applied after the per-button visibility flags, so they
        // decide the final visibility of the Facebook and Google buttons.
        if (acbPlayWithFacebook != null) {
            acbPlayWithFacebook.setVisibility(LeanplumVariables.FE_FACEBOOK_LOGIN_ENABLED.value()
                    ? View.VISIBLE : View.GONE);
        }

        if (acbPlayWithGoogle != null) {
            acbPlayWithGoogle.setVisibility(LeanplumVariables.FE_GOOGLE_LOGIN_ENABLED.value()
                    ? View.VISIBLE : View.GONE);
        }

        // Only the exact string GREEN selects the green guest background; any other value,
        // including an empty one, gives gray.
        if (LeanplumVariables.FE_VIEWS_WELCOMESCREEN_BUTTONS_GUEST_COLOR.value().equals("GREEN")) {
            acbPlayAsGuest.setBackgroundResource(R.drawable.button_zip_guest_green);
        } else {
            acbPlayAsGuest.setBackgroundResource(R.drawable.button_zip_guest_gray);
        }

        View vRightRoot = findViewById(R.id.vRightContainer);
        // Tapping the right-hand container hides the keypad.
        vRightRoot.setOnClickListener(view -> closeKeyboard());

        TextView tvEdit = findViewById(R.id.tvEdit);
        tvEdit.setTextColor(getResources().getColor(R.color.grey));
        // Underlines the whole current text of tvEdit, with span flags 0.
        SpannableString content = new SpannableString(tvEdit.getText());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvEdit.setText(content);

        // Passing false lets a missing permission bring up the explanation dialog; the result only
        // feeds the zip-view event below.
        boolean isZipCodeRetrieved = checkForAndUseLocation(false);

        // Both setups convert the same TextView, and the second one works on the text the first
        // one produced.
        setupTermsAndConditions();
        setupPrivacyPolicy();

        EventHandler.getInstance().tagOnboardingZipViewEvent(isZipCodeRetrieved);
        EventHandler.getInstance().tagWelcomeScreenViewEvent();


        // Any Facebook session is logged out on entry; a failure here is only logged and does not
        // stop the screen from opening.
        try {
            FacebookUtils.getInstance().doFacebookLogout();
        } catch (Exception e) {
            JRGLog.e(TAG, ThrowableUtils.getMessage(e));
        }

        // getString falls back to the current text, so when nothing was saved the zip from the
        // location lookup stays.
        if (mZipEditText != null && savedInstanceState != null) {
            mZipEditText.setText(savedInstanceState.getString(ACTV_ENTER_ZIP, mZipEditText.getText().toString()));
        }
    }

    /**
     * Every result goes to FacebookUtils first; the three checks below are independent ifs, so
     * only the one whose request code matches acts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FacebookUtils.getInstance().onActivityResult(requestCode, resultCode, data);

        if (requestCode == GoogleSignInForAndroidUtils.GOOGLE_SIGN_IN_REQUEST_CODE) {
            // The busy state set by playWithGoogle is undone before the account is checked,
            // whether or not sign-in succeeded.
            mCreatingTempUser = false;
            dismissSpinningCloverDialog();
            enableButtonOnClickListeners();

            gpGoogleSignInAccount = GoogleSignInForAndroidUtils.getSignedInAccountFromIntent(requestCode, resultCode, data);
            if (gpGoogleSignInAccount == null) {
                GoogleSignInForAndroidUtils.showFailedToAuthenticateWithGoogle(this);
            } else {
                // With the Google registration test flag on, a device that has no app user id yet
                // gets a temporary profile first and is then registered, while one that has an id
                // is registered directly. With the flag off the account is logged in, and a
                // forwarded login failure falls back to create or register inside
                // loginGoogleAccount.
                if (LeanplumVariables.FE_TEST_REGISTRATION_GOOGLE.value()) {
                    if (TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
                        createGoogleAccount();
                    } else {
                        registerGoogleAccount();
                    }
                } else {
                    loginGoogleAccount();
                }
            }
        }

        // 3772 = Email Registration
        if (requestCode == EmailRegistrationActivity.REQUEST_CODE) {
            // Only the registration screen's own RESULT_CODE goes on to onboarding; a cancel or
            // any other code removes the spinner and restores the buttons.
            if (resultCode == EmailRegistrationActivity.RESULT_CODE) {
                startStaticOnboardingTutorialIfNeeded();
            } else {
                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();
            }
        }

        // 3272 = Facebook Registration
        if (requestCode == FacebookRegistrationActivity.REQUEST_CODE) {
            // Same handling for the Facebook registration screen, which registerFacebookAccount
            // opens when the Facebook profile has no email.
            if (resultCode == FacebookRegistrationActivity.RESULT_CODE) {
                startStaticOnboardingTutorialIfNeeded();
            } else {
                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();
            }
        }
    }

    /**
     * Back closes the keypad first when it was last opened, and only otherwise leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (isKeyboardOpen) {
            closeKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JRGLog.log(requestCode, permissions, grantResults);
        // The map of granted and denied permissions is only logged as an event.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionUtils.OnUserPermissionCheckListener() {
            @Override
            public void onUserPermissionCheckComplete(final Map<String, Boolean> userAuthorizedPermissionMap) {
                EventHandler.getInstance().tagUserAndroidPermissionsEvent(userAuthorizedPermissionMap);
            }
        });

        // Passing true stops the explanation dialog from showing again after a denial; a grant
        // fills in the zip from the last known location.
        checkForAndUseLocation(true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mZipEditText != null && savedInstanceState != null) {
            mZipEditText.setText(savedInstanceState.getString(ACTV_ENTER_ZIP, mZipEditText.getText().toString()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the current zip text, typed or filled in from location, so recreation keeps it.
        if (mZipEditText != null && outState != null) {
            outState.putString(ACTV_ENTER_ZIP, mZipEditText.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Registers seven LiveData observers tied to this activity's lifecycle: onboarding steps, plus
     * success and failure for create, login and register. Each network observer clears
     * mCreatingTempUser and reattaches the buttons before acting.
     */
    @Override
    public void observeViewModel() {
        welcomeViewModel.getOnboardingStaticStepsLiveData().observe(this, new Observer<List<OnboardingStaticStep>>() {
            @Override
            public void onChanged(List<OnboardingStaticStep> onboardingStaticSteps) {
                // An empty step list goes straight to the dashboard, with the download-failed
                // argument true.
                if (!onboardingStaticSteps.isEmpty()) {
                    for (OnboardingStaticStep onboardingStaticStep : onboardingStaticSteps) {
                        // A step with any of its three download flags null counts as a failed
                        // download; one such step is enough, and the loop stops there. Flags that
                        // are present, whether true or false, pass this check.
                        if (onboardingStaticStep.isBackgroundDownloaded() == null
                                || onboardingStaticStep.isImageDownloaded() == null
                                || onboardingStaticStep.isDescriptionDownloaded() == null) {

                            isOnboardingStaticDownloadFailed = true;
                            break;
                        }
                    }

                    if (isOnboardingStaticDownloadFailed) {
                        launchAndCreateDashboard(true, true);
                    } else {
                        launchOnboardingStatic(onboardingStaticSteps);
                    }
                } else {
                    launchAndCreateDashboard(true, true);
                }
            }
        });

        welcomeViewModel.getGetCreateNetworkCallbackSuccessLiveData().observe(this, new Observer<Pair<WelcomeViewModel.CreateNetworkCallbackObject, UserProfileEntity>>() {
            @Override
            public void onChanged(Pair<WelcomeViewModel.CreateNetworkCallbackObject, UserProfileEntity> response) {
                JRGLog.d(TAG, "Observed getGetCreateNetworkCallbackSuccessLiveData ViewModel");
                // The pair carries the caller's callback wrapper first and the created profile
                // second.
                WelcomeViewModel.CreateNetworkCallbackObject createNetworkCallbackObject = response.getFirst();
                UserProfileEntity userProfileEntity = response.getSecond();
                mCreatingTempUser = false;
                // Unlike the failure observer, this one leaves the spinner showing while the
                // caller's callback carries the flow on.
                enableButtonOnClickListeners();
                // The AppsFlyer customer id is taken from the user id that the create call stored
                // in GarrolinCore.
                AppsFlyerUtils.getInstance().setCustomerId(GarrolinCore.getInstance().getAppUserId());
                AppsFlyerUtils.getInstance().start(null);
                AppsFlyerUtils.getInstance().logEvent(AppsFlyerUtils.AppsFlyerEvent.ZIP_COMPLETE);
                EventHandler.getInstance().tagProfileCreateSuccessEvent();

                // With no caller callback the flow ends once the events are logged.
                if (createNetworkCallbackObject.getNetworkCallback() != null) {
                    createNetworkCallbackObject.getNetworkCallback().onSuccess(userProfileEntity);
                }
            }
        });

        welcomeViewModel.getGetCreateNetworkCallbackFailureLiveData().observe(this, new Observer<Pair<WelcomeViewModel.CreateNetworkCallbackObject, NetworkError>>() {
            @Override
            public void onChanged(Pair<WelcomeViewModel.CreateNetworkCallbackObject, NetworkError> response) {
                JRGLog.d(TAG, "Observed getGetCreateNetworkCallbackFailureLiveData ViewModel");
                WelcomeViewModel.CreateNetworkCallbackObject createNetworkCallbackObject = response.getFirst();
                NetworkError networkError = response.getSecond();
                mCreatingTempUser = false;
                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();
                EventHandler.getInstance().tagProfileCreateFailureEvent();

                // A device-id error gets its own dialog built from the friendly code; any other
                // error shows the server message, and if that message contains the lowercase text
                // zip the field is also marked invalid. The caller's callback is not told of the
                // failure.
                if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                    showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                } else {
                    GarrolinDialog.showBasicErrorOneButtonDialog(VerifyZipcodeActivity_C.this, networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);

                    if (networkError.mNetworkErrorMessage.contains("zip")) {
                        mInvalidZipView.setVisibility(View.VISIBLE);
                        mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input_invalid);
                    }
                }
            }
        });

        welcomeViewModel.getGetLoginNetworkCallbackSuccessLiveData().observe(this, new Observer<Pair<WelcomeViewModel.LoginNetworkCallbackObject, UserProfileEntity>>() {
            @Override
            public void onChanged(Pair<WelcomeViewModel.LoginNetworkCallbackObject, UserProfileEntity> response) {
                JRGLog.d(TAG, "Observed getGetLoginNetworkCallbackSuccessLiveData ViewModel");
                WelcomeViewModel.LoginNetworkCallbackObject loginNetworkCallbackObject = response.getFirst();
                UserProfileEntity userProfileEntity = response.getSecond();
                mCreatingTempUser = false;
                enableButtonOnClickListeners();
                EventHandler.getInstance().tagLoginSuccessEvent(loginNetworkCallbackObject.getLoginType(), null);

                // A password change that is required and cannot be skipped sends the user to the
                // change-password screen instead of the dashboard, with no transition animation;
                // otherwise the login is recorded and the dashboard opens without forcing its
                // default fragment.
                if (SharedPreferencesHelper.getPasswordUpdate() && !SharedPreferencesHelper.getPasswordUpdateAllowSkip()) {
                    dismissSpinningCloverDialog();
                    startActivity(new Intent(VerifyZipcodeActivity_C.this, Settings_ChangePasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    overridePendingTransition(0, 0);
                } else {
                    SharedPreferencesHelper.putOnLoginSuccess();
                    launchAndCreateDashboard(false, false);
                }
            }
        });

        welcomeViewModel.getGetLoginNetworkCallbackFailureLiveData().observe(this, new Observer<Pair<WelcomeViewModel.LoginNetworkCallbackObject, NetworkError>>() {
            @Override
            public void onChanged(Pair<WelcomeViewModel.LoginNetworkCallbackObject, NetworkError> response) {
                JRGLog.d(TAG, "Observed getGetLoginNetworkCallbackFailureLiveData ViewModel");
                WelcomeViewModel.LoginNetworkCallbackObject loginNetworkCallbackObject = response.getFirst();
                NetworkError networkError = response.getSecond();
                mCreatingTempUser = false;
                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();
                EventHandler.getInstance().tagLoginFailureEvent(loginNetworkCallbackObject.getLoginType(), networkError.mNetworkErrorMessage, null);

                // Only errors that are neither device-id errors nor the DEFAULT friendly code
                // reach the caller's onFailure, which for Facebook and Google falls back to
                // creating or registering an account. A DEFAULT error only shows a dialog.
                if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                    showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                } else if (networkError.friendlycode == JRGResponse.ErrorCodes.DEFAULT) {
                    GarrolinDialog.showBasicErrorOneButtonDialog(VerifyZipcodeActivity_C.this, networkError.mNetworkErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                } else if (loginNetworkCallbackObject.getNetworkCallback() != null) {
                    loginNetworkCallbackObject.getNetworkCallback().onFailure(networkError);
                }
            }
        });

        welcomeViewModel.getGetRegisterNetworkCallbackSuccessLiveData().observe(this, new Observer<Pair<WelcomeViewModel.RegisterNetworkCallbackObject, UserProfileEntity>>() {
            @Override
            public void onChanged(Pair<WelcomeViewModel.RegisterNetworkCallbackObject, UserProfileEntity> response) {
                JRGLog.d(TAG, "Observed getGetRegisterNetworkCallbackSuccessLiveData ViewModel");
                WelcomeViewModel.RegisterNetworkCallbackObject registerNetworkCallbackObject = response.getFirst();
                UserProfileEntity userProfileEntity = response.getSecond();
                mCreatingTempUser = false;

                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();

                // A completed registration is logged to AppsFlyer and the event handler and stored
                // in preferences, and then leads to onboarding or the dashboard.
                AppsFlyerUtils.getInstance().logEvent(AppsFlyerUtils.AppsFlyerEvent.COMPLETE_REGISTRATION);
                EventHandler.getInstance().tagRegistrationSuccessEvent(null, registerNetworkCallbackObject.getRegistrationType());
                SharedPreferencesHelper.putOnRegisterSuccess();
                startStaticOnboardingTutorialIfNeeded();
            }
        });

        welcomeViewModel.getGetRegisterNetworkCallbackFailureLiveData().observe(this, new Observer<Pair<WelcomeViewModel.RegisterNetworkCallbackObject, NetworkError>>() {
            @Override
            public void onChanged(Pair<WelcomeViewModel.RegisterNetworkCallbackObject, NetworkError> response) {
                JRGLog.d(TAG, "Observed getGetRegisterNetworkCallbackFailureLiveData ViewModel");
                WelcomeViewModel.RegisterNetworkCallbackObject registerNetworkCallbackObject = response.getFirst();
                NetworkError networkError = response.getSecond();
                mCreatingTempUser = false;
                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();
                EventHandler.getInstance().tagRegistrationFailureEvent(networkError.mNetworkErrorMessage, null, registerNetworkCallbackObject.getRegistrationType());

                if (networkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                    showInvalidOrNoDeviceIdDialog(networkError.friendlycode.getFriendly());
                } else {
                    // This dialog uses the activity as its listener and the caller's failure tag,
                    // so onPositiveClick and onNegativeClick dismiss it through the matching case.
                    GarrolinDialog.showBasicErrorOneButtonDialog(VerifyZipcodeActivity_C.this, networkError.mNetworkErrorMessage, VerifyZipcodeActivity_C.this, registerNetworkCallbackObject.getOnFailureTag(), networkError.mDetails, networkError.mNetworkErrorMessage, networkError.mType);
                }
            }
        });
    }

    /**
     * Waits for the variables, then opens static onboarding with the steps copied into an
     * ArrayList, the type putParcelableArrayListExtra requires.
     */
    private void launchOnboardingStatic(List<OnboardingStaticStep> onboardingStaticSteps) {
        checkForLeanplumVariables(() -> {
            Intent intent = new Intent(VerifyZipcodeActivity_C.this, OnboardingStaticActivity.class);
            intent.putParcelableArrayListExtra("onboardingStaticSteps", new ArrayList<>(onboardingStaticSteps));
            startActivity(intent);
        });
    }

    /**
     * Returns true only when location permission is held, a last known location exists and the
     * geocoder returns at least one address; the first address's postal code then replaces the zip
     * text. Without permission it may show the explanation dialog, but only when not called from a
     * permission result.
     */
    private boolean checkForAndUseLocation(boolean fromOnRequestPermissionsResult) {
        boolean isZipCodeRetrieved = false;

        if (PermissionUtils.checkSelfPermissionGroup(this, new PermissionUtils.PermissionGroup[]{PermissionUtils.PermissionGroup.LOCATION})) {
            try {
                Location location = LocationUtils.getLastKnownLocation(this);
                if (location != null) {
                    // Geocoder.getFromLocation is a blocking call that asks for at most one
                    // address; its exceptions, like any other in this block, are caught and
                    // printed and leave the result false.
                    List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses.size() > 0) {
                        String zipCode = addresses.get(0).getPostalCode();
                        mZipEditText.setText(zipCode);
                        isZipCodeRetrieved = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!fromOnRequestPermissionsResult) {
                // The request event is tagged on every call from onCreate without permission, even
                // when the dialog is not shown.
                EventHandler.getInstance().tagAndroidPermissionRequestEvent(VerifyZipcodeActivity_C.class.getSimpleName(), PermissionUtils.PermissionGroup.LOCATION.getPermissionGroup(), PermissionUtils.getPermissionsFromPermissions(PermissionUtils.getPermissionsFromPermissionGroup(PermissionUtils.PermissionGroup.LOCATION)));
                try {
                    // The session flag limits the dialog to once per session, and it is set before
                    // the never-ask-again check, so a blocked permission also uses up that one
                    // chance.
                    if (!SharedPreferencesHelper.getRequestedPermissionLocationThisSession()) {
                        SharedPreferencesHelper.putRequestedPermissionLocationThisSession(true);

                        if (PermissionUtils.getKeyNeverAskAgainForPermission(PermissionUtils.Permission.ACCESS_COARSE_LOCATION.getPermission())
                                || PermissionUtils.getKeyNeverAskAgainForPermission(PermissionUtils.Permission.ACCESS_FINE_LOCATION.getPermission())) {
                            // do nothing we already asked this permission, user has requested never ask again.
                        } else {
                            // The dialog calls back into onCancelClick or onImageClick, and both
                            // request the permission.
                            ImageViewDialogFragment.newInstance(R.drawable.android_permission_location, this).show(getSupportFragmentManager(), "ImageViewDialogFragment");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isZipCodeRetrieved;
    }


    /**
     * Slides the view in from one parent width to the left, X from -1 to 0 relative to the parent,
     * over 500 ms, slowing as it arrives.
     */
    private Animation createInFromLeftAnimation() {
        Animation inFromLeftAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeftAnimation.setDuration(500);
        inFromLeftAnimation.setInterpolator(new DecelerateInterpolator());
        return inFromLeftAnimation;
    }

    /**
     * Reverse slide, X from 0 to -1 parent widths, over 500 ms, speeding up as it leaves.
     */
    private Animation createOutToLeftAnimation() {
        Animation outToLeftAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outToLeftAnimation.setDuration(500);
        outToLeftAnimation.setInterpolator(new AccelerateInterpolator());
        return outToLeftAnimation;
    }

    /**
     * Cancelling the explanation still requests the location group, the same as tapping the image;
     * the system's answer comes back to onRequestPermissionsResult. Exceptions are printed and
     * ignored.
     */
    @Override
    public void onCancelClick(final ImageViewDialogFragment imageViewDialogFragment, final String jsonResponse) {
        try {
            imageViewDialogFragment.dismiss();
            PermissionUtils.requestPermissionGroup(this, PermissionUtils.PermissionGroup.LOCATION);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same permission request as onCancelClick, after logging the click with the dialog's JSON
     * payload.
     */
    @Override
    public void onImageClick(final ImageViewDialogFragment imageViewDialogFragment, final String jsonResponse) {
        EventHandler.getInstance().tagImageViewDialogClickEvent(jsonResponse);
        try {
            imageViewDialogFragment.dismiss();
            PermissionUtils.requestPermissionGroup(this, PermissionUtils.PermissionGroup.LOCATION);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onImageView(final ImageViewDialogFragment imageViewDialogFragment, final String jsonResponse) {
        EventHandler.getInstance().tagImageViewDialogViewEvent(jsonResponse);
    }

    /**
     * Routes by the dialog tag: DISMISS_ON_PRESS defers to the shared listener, the three
     * account-failure tags just dismiss, and a null tag or any other tag leaves the dialog as it
     * is.
     */
    @Override
    public void onPositiveClick(GarrolinDialog.CustomDialog customDialog) {
        String tag = customDialog.getTag();
        if (tag != null) {
            switch (tag) {
                case "DISMISS_ON_PRESS":
                    GarrolinDialog.DISMISS_ON_PRESS.onPositiveClick(customDialog);
                    break;
                case "createFacebookAccountViewOnClickFailure":
                case "createGoogleAccountViewOnClickFailure":
                case "createEmailAccountViewOnClickFailure":
                    customDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Handles the negative button with the same tag routing as onPositiveClick.
     */
    @Override
    public void onNegativeClick(GarrolinDialog.CustomDialog customDialog) {
        String tag = customDialog.getTag();
        if (tag != null) {
            switch (tag) {
                case "DISMISS_ON_PRESS":
                    GarrolinDialog.DISMISS_ON_PRESS.onNegativeClick(customDialog);
                    break;
                case "createFacebookAccountViewOnClickFailure":
                case "createGoogleAccountViewOnClickFailure":
                case "createEmailAccountViewOnClickFailure":
                    customDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * The three sign-up views share one shape: log two events on every tap, then, unless a flow is
     * already running, validate the zip and either clear the error look and start the flow or show
     * the invalid state. The guest and login views hand off to onSubmit and onLogin.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.acbPlayWithFacebook) {
            EventHandler.getInstance().tagOnboardingZipCodeEvent();
            // The click event records the button's current label, which may come from a
            // LeanplumVariables text.
            EventHandler.getInstance().tagWelcomeScreenClickEvent(((TextView) view).getText().toString());
            if (!mCreatingTempUser) {
                if (verifyZip(mZipEditText.getText().toString())) {
                    mInvalidZipView.setVisibility(View.INVISIBLE);
                    mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input);
                    playWithFacebook();
                } else {
                    mInvalidZipView.setVisibility(View.VISIBLE);
                    mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input_invalid);
                }
            }
        }

        if (id == R.id.acbPlayWithGoogle) {
            EventHandler.getInstance().tagOnboardingZipCodeEvent();
            EventHandler.getInstance().tagWelcomeScreenClickEvent(((TextView) view).getText().toString());
            if (!mCreatingTempUser) {
                if (verifyZip(mZipEditText.getText().toString())) {
                    mInvalidZipView.setVisibility(View.INVISIBLE);
                    mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input);
                    playWithGoogle();
                } else {
                    mInvalidZipView.setVisibility(View.VISIBLE);
                    mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input_invalid);
                }
            }
        }

        if (id == R.id.acbPlayWithEmail) {
            EventHandler.getInstance().tagOnboardingZipCodeEvent();
            EventHandler.getInstance().tagWelcomeScreenClickEvent(((TextView) view).getText().toString());
            if (!mCreatingTempUser) {
                if (verifyZip(mZipEditText.getText().toString())) {
                    mInvalidZipView.setVisibility(View.INVISIBLE);
                    mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input);
                    playWithEmail();
                } else {
                    mInvalidZipView.setVisibility(View.VISIBLE);
                    mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input_invalid);
                }
            }
        }

        if (id == R.id.acbPlayAsAGuest) {
            onSubmit();
        }

        // Login needs no zip and is handled even while mCreatingTempUser is set.
        if (id == R.id.actvPlayedBeforeLogIn) {
            onLogin();
        }
    }

    /**
     * Examples: 12345 and 12345-6789 pass; 1234, 123456, 12345-678 and an empty string fail.
     */
    private boolean verifyZip(final String zipCode) {
        return zipCode.matches(mZipCodePattern5) || zipCode.matches(mZipCodePattern9);
    }

    /**
     * Slides the keypad in only when it is not already visible and no slide is running; the view
     * is made visible when the animation starts, so it is drawn while it moves in.
     */
    private void openKeyboard() {
        if (mKeyboardView.getVisibility() != View.VISIBLE && !isAnimationRunning) {
            inFromLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimationRunning = true;
                    mKeyboardView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimationRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mKeyboardView.startAnimation(inFromLeftAnimation);
        }

        isKeyboardOpen = true;
    }

    /**
     * Mirror of openKeyboard: runs only when the keypad is visible and no slide is running, and
     * hides it at the end of the slide so it stays drawn while it moves out.
     */
    private void closeKeyboard() {
        if (mKeyboardView.getVisibility() == View.VISIBLE && !isAnimationRunning) {
            outToLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimationRunning = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimationRunning = false;
                    mKeyboardView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mKeyboardView.startAnimation(outToLeftAnimation);
        }
        isKeyboardOpen = false;
    }

    /**
     * Turns the legal text into clickable spans; LinkMovementMethod is what makes the spans
     * respond to taps, and the transparent highlight hides the press highlight.
     */
    private void setupTermsAndConditions() {
        TextView iAcceptGarrolin = findViewById(R.id.actvIAcceptGarrolin);
        iAcceptGarrolin.setHighlightColor(getResources().getColor(R.color.transparent));
        iAcceptGarrolin.setLinkTextColor(getResources().getColor(R.color.grey_dark));
        iAcceptGarrolin.setMovementMethod(LinkMovementMethod.getInstance());
        iAcceptGarrolin.setText(ClickableSpanUtils.convertStringToTermsAndConditionsSpannableString(this, iAcceptGarrolin.getText()));
        iAcceptGarrolin.setTextColor(getResources().getColor(R.color.grey_dark));
    }

    /**
     * Works on the same actvIAcceptGarrolin view as setupTermsAndConditions and runs after it, so
     * the privacy-policy conversion receives the already converted text.
     */
    private void setupPrivacyPolicy() {
        TextView iAcceptGarrolin = findViewById(R.id.actvIAcceptGarrolin);
        iAcceptGarrolin.setHighlightColor(getResources().getColor(R.color.transparent));
        iAcceptGarrolin.setLinkTextColor(getResources().getColor(R.color.grey_dark));
        iAcceptGarrolin.setMovementMethod(LinkMovementMethod.getInstance());
        iAcceptGarrolin.setText(ClickableSpanUtils.convertStringToPrivacyPolicySpannableString(this, iAcceptGarrolin.getText()));
        iAcceptGarrolin.setTextColor(getResources().getColor(R.color.grey_dark));
    }

    /**
     * With the listeners detached, taps on the five views do nothing while a flow runs; views
     * missing from the layout are skipped.
     */
    private void disableButtonOnClickListeners() {
        if (findViewById(R.id.acbPlayWithFacebook) != null) {
            findViewById(R.id.acbPlayWithFacebook).setOnClickListener(null);
        }

        if (findViewById(R.id.acbPlayWithGoogle) != null) {
            findViewById(R.id.acbPlayWithGoogle).setOnClickListener(null);
        }

        if (findViewById(R.id.acbPlayWithEmail) != null) {
            findViewById(R.id.acbPlayWithEmail).setOnClickListener(null);
        }

        if (findViewById(R.id.acbPlayAsAGuest) != null) {
            findViewById(R.id.acbPlayAsAGuest).setOnClickListener(null);
        }

        if (findViewById(R.id.actvPlayedBeforeLogIn) != null) {
            findViewById(R.id.actvPlayedBeforeLogIn).setOnClickListener(null);
        }
    }

    /**
     * Reattaches this activity as the listener on every view that exists, undoing
     * disableButtonOnClickListeners.
     */
    private void enableButtonOnClickListeners() {
        if (findViewById(R.id.acbPlayWithFacebook) != null) {
            findViewById(R.id.acbPlayWithFacebook).setOnClickListener(this);
        }

        if (findViewById(R.id.acbPlayWithGoogle) != null) {
            findViewById(R.id.acbPlayWithGoogle).setOnClickListener(this);
        }

        if (findViewById(R.id.acbPlayWithEmail) != null) {
            findViewById(R.id.acbPlayWithEmail).setOnClickListener(this);
        }

        if (findViewById(R.id.acbPlayAsAGuest) != null) {
            findViewById(R.id.acbPlayAsAGuest).setOnClickListener(this);
        }

        if (findViewById(R.id.actvPlayedBeforeLogIn) != null) {
            findViewById(R.id.actvPlayedBeforeLogIn).setOnClickListener(this);
        }
    }

    /**
     * A null or empty value keeps the text from the layout.
     */
    private void setTextViewText(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    private void setTextViewVisible(TextView textView, boolean value) {
        textView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks a flow as running and starts the Facebook login; the callbacks below clear the busy
     * state on success, cancel or error, and a successful login goes on to a profile request.
     */
    private void playWithFacebook() {
        JRGLog.log();

        mCreatingTempUser = true;
        disableButtonOnClickListeners();
        showSpinningCloverDialog();

        FacebookUtils.getInstance().doFacebookLogin(this, new FacebookUtils.FacebookCallbackListener() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                JRGLog.log(loginResult);
                mCreatingTempUser = false;
                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();

                fbAccessToken = loginResult.getAccessToken();
                // Inside the anonymous class, this is the listener itself, and its
                // onMeRequestComplete carries the flow on.
                FacebookUtils.getInstance().doMeRequest(this);
            }

            @Override
            public void onLoginCancel() {
                JRGLog.log();
                mCreatingTempUser = false;
                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();
            }

            @Override
            public void onLoginError(FacebookException e) {
                JRGLog.log(e);
                mCreatingTempUser = false;

                dismissSpinningCloverDialog();
                enableButtonOnClickListeners();

                fbErrorMessage = "Failed to authenticate with Facebook";
                // Login errors show a fixed message rather than the exception text.
                GarrolinDialog.showBasicErrorOneButtonDialog(VerifyZipcodeActivity_C.this, fbErrorMessage, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS", null, null, null);
            }

            // The share callbacks belong to the listener interface; this screen only logs them.
            @Override
            public void onShareSuccess(Sharer.Result result) {
                JRGLog.log(result);
            }

            @Override
            public void onShareCancel() {
                JRGLog.log();
            }

            @Override
            public void onShareError(FacebookException e) {
                JRGLog.log(e);
            }

            @Override
            public void onMeRequestComplete(SocialUser socialUser) {
                JRGLog.log(socialUser);

                // The Facebook registration test flag picks the path, as the Google flag does in
                // onActivityResult: create then register when no app user id exists, register when
                // one does, or log in when the flag is off.
                fbSocialUser = socialUser;
                if (LeanplumVariables.FE_TEST_REGISTRATION_FACEBOOK.value()) {
                    if (TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
                        createFacebookAccount();
                    } else {
                        registerFacebookAccount();
                    }
                } else {
                    loginFacebookAccount();
                }
            }

            @Override
            public void onMyFriendsRequestComplete(List<SocialUser> friends) {
                JRGLog.log(friends);
            }
        });
    }

    /**
     * Creates a temporary profile from the zip, then registers; when the profile is not yet
     * consented the consent call comes first, and registration follows whether consent succeeds or
     * fails. A failed create is handled by the create-failure observer, which does not call this
     * onFailure.
     */
    private void createFacebookAccount() {
        JRGLog.log();

        createProfile(new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity model) {
                if (model.getConsented()) {
                    registerFacebookAccount();
                } else {
                    ClientContent.INSTANCE.consent(new NetworkCallback<ConsentResponse>() {
                        @Override
                        public void onSuccess(ConsentResponse model) {
                            registerFacebookAccount();
                        }

                        @Override
                        public void onFailure(NetworkError networkError) {
                            registerFacebookAccount();
                        }
                    });
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
            }
        });
    }

    /**
     * Birthday and gender are sent only when the profile request produced a user. The inner
     * onSuccess does nothing because the login-success observer opens the next screen; onFailure,
     * reached only for errors that observer forwards, falls back to creating or registering an
     * account.
     */
    private void loginFacebookAccount() {
        EventHandler.getInstance().tagLoginStartEvent("Facebook", null);
        ClientContent.INSTANCE.fbLogin(fbSocialUser != null ? fbSocialUser.getJRGBirthday() : null, fbSocialUser != null ? fbSocialUser.getJRGGender() : null, "fb", fbAccessToken.getToken(), getLoginNetworkCallback("Facebook", new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity model) {
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
                    createFacebookAccount();
                } else {
                    registerFacebookAccount();
                }
            }
        }));
    }

    /**
     * Normalizes the Facebook profile, then either registers through ClientContent when an email
     * is present or opens FacebookRegistrationActivity to collect the rest, whose result is
     * handled in onActivityResult.
     */
    private void registerFacebookAccount() {
        final String firstName = fbSocialUser.getFirstName();
        final String firstNameToUse = TextUtils.isEmpty(firstName) ? "" : firstName;

        final String lastName = fbSocialUser.getLastName();
        final String lastNameToUse = TextUtils.isEmpty(lastName) ? "" : lastName;

        final String gender = fbSocialUser.getGender();
        final ClientContent.Genders genderToUse;
        // The gender mapping ignores case: Male gives MALE, female gives FEMALE, any other
        // non-empty value such as custom gives NONBINARY, and null or empty gives NA.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equalsIgnoreCase("male")) {
                genderToUse = ClientContent.Genders.MALE;
            } else if (gender.equalsIgnoreCase("female")) {
                genderToUse = ClientContent.Genders.FEMALE;
            } else {
                genderToUse = ClientContent.Genders.NONBINARY;
            }
        } else {
            genderToUse = ClientContent.Genders.NA;
        }

        final String birthday = fbSocialUser.getBirthday();
        // Keeps the first five characters, so 04/17/1990 becomes 04/17; a null or empty birthday
        // gives null, and the literal mm/dd is turned into null as well.
        String birthdayUse = !TextUtils.isEmpty(birthday)
                ? TextUtils.isEmpty(birthday) ? "" : birthday.substring(0, 5)
                : null;
        if (birthdayUse != null && birthdayUse.equals("mm/dd")) {
            birthdayUse = null;
        }

        final String email = fbSocialUser.getEmail();
        final String emailAddressToUse = TextUtils.isEmpty(email) ? "" : email;

        // Direct registration is possible only with an email.
        if (!TextUtils.isEmpty(email)) {
            EventHandler.getInstance().tagRegistrationStartEvent(null, "Facebook");
            ClientContent.INSTANCE.registerViaFacebook(firstNameToUse, lastNameToUse, emailAddressToUse, genderToUse, birthdayUse, fbAccessToken.getUserId(), "fb", fbAccessToken.getToken(), getRegisterNetworkCallback("Facebook", "createFacebookAccountViewOnClickSuccess", "createFacebookAccountViewOnClickFailure"));
        } else {
            // The screen gets the raw profile values, not the normalized ones above, together with
            // the access token and a referrer label.
            startActivityForResult(new Intent(this, FacebookRegistrationActivity.class)
                    .putExtra("EXTRA_FIRST_NAME", firstName)
                    .putExtra("EXTRA_LAST_NAME", lastName)
                    .putExtra("EXTRA_GENDER", gender)
                    .putExtra("EXTRA_BIRTHDAY", birthday)
                    .putExtra("EXTRA_EMAIL_ADDRESS", email)
                    .putExtra("EXTRA_ACCESS_TOKEN", fbAccessToken)
                    .putExtra("referrer", "welcome zip screen"), FacebookRegistrationActivity.REQUEST_CODE);
        }
    }

    /**
     * An account already signed in on the device skips the sign-in screen: the busy state is
     * cleared and login starts at once. Otherwise the sign-in intent is requested, and its result,
     * with the busy state still set, is handled in onActivityResult under
     * GOOGLE_SIGN_IN_REQUEST_CODE.
     */
    private void playWithGoogle() {
        JRGLog.log();

        mCreatingTempUser = true;
        disableButtonOnClickListeners();
        showSpinningCloverDialog();

        gpGoogleSignInAccount = GoogleSignInForAndroidUtils.checkForAnExistingSignedInUser(this);
        if (gpGoogleSignInAccount == null) {
            GoogleSignInForAndroidUtils.getSignInIntent(this, GoogleSignInForAndroidUtils.configureGoogleSignIn(this));
        } else {
            mCreatingTempUser = false;
            dismissSpinningCloverDialog();
            enableButtonOnClickListeners();
            loginGoogleAccount();
        }
    }

    /**
     * Same create, consent and register chain as createFacebookAccount, ending in
     * registerGoogleAccount.
     */
    private void createGoogleAccount() {
        JRGLog.log();

        createProfile(new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity model) {
                if (model.getConsented()) {
                    registerGoogleAccount();
                } else {
                    ClientContent.INSTANCE.consent(new NetworkCallback<ConsentResponse>() {
                        @Override
                        public void onSuccess(ConsentResponse model) {
                            registerGoogleAccount();
                        }

                        @Override
                        public void onFailure(NetworkError networkError) {
                            registerGoogleAccount();
                        }
                    });
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
            }
        });
    }

    /**
     * Sends only the ID token, with no birthday or gender; as with Facebook, a forwarded login
     * failure falls back to create or register. gpGoogleSignInAccount must be set before this
     * runs.
     */
    private void loginGoogleAccount() {
        final String gpIdToken = EmptyUtils.convertNullToString(gpGoogleSignInAccount.getIdToken());
        EventHandler.getInstance().tagLoginStartEvent("Google", null);
        ClientContent.INSTANCE.gpLogin(null, null, "gp", gpIdToken, getLoginNetworkCallback("Google", new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity model) {
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
                    createGoogleAccount();
                } else {
                    registerGoogleAccount();
                }
            }
        }));
    }

    /**
     * Every field passes through EmptyUtils.convertNullToString before the register call; the tags
     * name the Google flow for the dialog routing in onPositiveClick.
     */
    private void registerGoogleAccount() {
        final String gpEmail = EmptyUtils.convertNullToString(gpGoogleSignInAccount.getEmail());
        final String gpLastName = EmptyUtils.convertNullToString(gpGoogleSignInAccount.getFamilyName());
        final String gpFirstName = EmptyUtils.convertNullToString(gpGoogleSignInAccount.getGivenName());
        final String gpId = EmptyUtils.convertNullToString(gpGoogleSignInAccount.getId());
        final String gpIdToken = EmptyUtils.convertNullToString(gpGoogleSignInAccount.getIdToken());

        EventHandler.getInstance().tagRegistrationStartEvent(null, "Google");
        ClientContent.INSTANCE.registerViaGoogle(gpFirstName, gpLastName, gpEmail, gpId, "gp", gpIdToken, getRegisterNetworkCallback("Google", "createGoogleAccountViewOnClickSuccess", "createGoogleAccountViewOnClickFailure"));
    }

    /**
     * Without an app user id, a temporary profile is created and consent is attempted before the
     * email registration screen opens; with one, the screen opens at once and the busy state is
     * not set.
     */
    private void playWithEmail() {
        JRGLog.log();

        if (TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
            createProfile(new NetworkCallback<UserProfileEntity>() {
                @Override
                public void onSuccess(UserProfileEntity model) {
                    if (model.getConsented()) {
                        registerWithEmailAccount();
                    } else {
                        ClientContent.INSTANCE.consent(new NetworkCallback<ConsentResponse>() {
                            @Override
                            public void onSuccess(ConsentResponse model) {
                                registerWithEmailAccount();
                            }

                            @Override
                            public void onFailure(NetworkError networkError) {
                                registerWithEmailAccount();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(NetworkError networkError) {
                }
            });
        } else {
            registerWithEmailAccount();
        }
    }

    /**
     * The result comes back in onActivityResult under EmailRegistrationActivity.REQUEST_CODE.
     */
    private void registerWithEmailAccount() {
        startActivityForResult(new Intent(this, EmailRegistrationActivity.class)
                .putExtra("referrer", "welcome zip screen"), EmailRegistrationActivity.REQUEST_CODE);
    }

    /**
     * Guest play, with the same zip check and busy guard as the sign-up buttons. A device with no
     * user id gets a temporary profile and a consent attempt, while an existing user id goes
     * straight on; both paths end in startStaticOnboardingTutorialIfNeeded.
     */
    private void onSubmit() {
        EventHandler.getInstance().tagOnboardingZipCodeEvent();
        EventHandler.getInstance().tagWelcomeScreenClickEvent(((TextView) findViewById(R.id.acbPlayAsAGuest)).getText().toString());
        if (!mCreatingTempUser) {
            if (verifyZip(mZipEditText.getText().toString())) {
                mInvalidZipView.setVisibility(View.INVISIBLE);
                mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input);
                if (TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
                    createProfile(new NetworkCallback<UserProfileEntity>() {
                        @Override
                        public void onSuccess(UserProfileEntity model) {
                            if (model.getConsented()) {
                                startStaticOnboardingTutorialIfNeeded();
                            } else {
                                ClientContent.INSTANCE.consent(new NetworkCallback<ConsentResponse>() {
                                    @Override
                                    public void onSuccess(ConsentResponse model) {
                                        startStaticOnboardingTutorialIfNeeded();
                                    }

                                    @Override
                                    public void onFailure(NetworkError networkError) {
                                        startStaticOnboardingTutorialIfNeeded();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(NetworkError networkError) {
                        }
                    });
                } else {
                    startStaticOnboardingTutorialIfNeeded();
                }
            } else {
                mInvalidZipView.setVisibility(View.VISIBLE);
                mZipEditTextBackground.setBackgroundResource(R.drawable.button_zip_input_invalid);
            }
        }
    }

    /**
     * Opens the login screen with EXTRA_SHOW_LOGIN_KEY set to true and finishes this activity, so
     * back does not return here.
     */
    private void onLogin() {
        EventHandler.getInstance().tagWelcomeScreenClickEvent(((TextView) findViewById(R.id.actvPlayedBeforeLogIn)).getText().toString());
        Intent intent = new Intent();
        intent.setClass(getBaseContext(), RegisterLoginActivity.class);
        intent.putExtra("EXTRA_SHOW_LOGIN_KEY", true);
        intent.putExtra("referrer", "welcome zip screen");
        startActivity(intent);
        finish();
    }

    /**
     * Shared entry point for every temporary-profile creation: sets the busy state, detaches the
     * buttons and shows the spinner, then sends the typed zip, the stored source and the referrer
     * id. The given callback hears only of success, after the create observer in observeViewModel
     * has run.
     */
    private void createProfile(NetworkCallback<UserProfileEntity> networkCallback) {
        JRGLog.log();
        // Settup the flags
        mCreatingTempUser = true;
        disableButtonOnClickListeners();
        showSpinningCloverDialog();

        EventHandler.getInstance().tagProfileCreateStartEvent();
        ClientContent.INSTANCE.generateTemporaryUser(mZipEditText.getText().toString(), SharedPreferencesHelper.getSource(), SharedPreferencesHelper.getReferrerId(), getCreateNetworkCallback(networkCallback));
    }

    /**
     * Wraps the caller's callback so that both outcomes go to the view model with it attached; the
     * observers unpack the pair and decide what reaches the caller.
     */
    private NetworkCallback<UserProfileEntity> getCreateNetworkCallback(final NetworkCallback<UserProfileEntity> onSuccessOrFailureNetworkCallback) {
        return new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity model) {
                JRGLog.log(model);
                welcomeViewModel.getCreateNetworkCallbackSuccess(new WelcomeViewModel.CreateNetworkCallbackObject(onSuccessOrFailureNetworkCallback), model);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                JRGLog.log(networkError);
                welcomeViewModel.getCreateNetworkCallbackFailure(new WelcomeViewModel.CreateNetworkCallbackObject(onSuccessOrFailureNetworkCallback), networkError);
            }
        };
    }

    /**
     * Same wrapping for login results, which also carry the login type used in the login events.
     */
    private NetworkCallback<UserProfileEntity> getLoginNetworkCallback(final String loginType, final NetworkCallback<UserProfileEntity> onSuccessOrFailureNetworkCallback) {
        return new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity model) {
                JRGLog.log(model);
                welcomeViewModel.getLoginNetworkCallbackSuccess(new WelcomeViewModel.LoginNetworkCallbackObject(loginType, onSuccessOrFailureNetworkCallback), model);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                JRGLog.log(networkError);
                welcomeViewModel.getLoginNetworkCallbackFailure(new WelcomeViewModel.LoginNetworkCallbackObject(loginType, onSuccessOrFailureNetworkCallback), networkError);
            }
        };
    }

    /**
     * Register results carry the registration type and two dialog tags instead of a callback; in
     * this class the register-failure observer reads the failure tag for its dialog.
     */
    private NetworkCallback<UserProfileEntity> getRegisterNetworkCallback(final String registrationType, final String onSuccessTag, final String onFailureTag) {
        return new NetworkCallback<UserProfileEntity>() {
            @Override
            public void onSuccess(UserProfileEntity model) {
                JRGLog.log(model);
                welcomeViewModel.getRegisterNetworkCallbackSuccess(new WelcomeViewModel.RegisterNetworkCallbackObject(registrationType, onSuccessTag, onFailureTag), model);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                JRGLog.log(networkError);
                welcomeViewModel.getRegisterNetworkCallbackFailure(new WelcomeViewModel.RegisterNetworkCallbackObject(registrationType, onSuccessTag, onFailureTag), networkError);
            }
        };
    }

    /**
     * Opens the dashboard once the variables are ready; the two flags go straight to
     * DashboardActivity.launchIntent.
     */
    private void launchAndCreateDashboard(boolean doCreateDefaultDashboardFragment, boolean isOnboardingStaticDownloadFailed) {
        checkForLeanplumVariables(() -> {
            DashboardActivity.launchIntent(VerifyZipcodeActivity_C.this, doCreateDefaultDashboardFragment, isOnboardingStaticDownloadFailed);
        });
    }

    /**
     * Asks the view model for the onboarding steps once the variables are ready; the steps
     * observer in observeViewModel then picks static onboarding or the dashboard.
     */
    private void launchAndCreateStaticOnboarding() {
        checkForLeanplumVariables(() -> {
            welcomeViewModel.getSteps();
        });
    }

    /**
     * Decides after the variables load: when LeanplumVariables.isA is false for
     * FE_ONBOARDING_STATIC_KEY the steps are loaded, otherwise the dashboard opens with its
     * default fragment and no download failure. The first branch waits for the variables a second
     * time inside launchAndCreateStaticOnboarding.
     */
    private void startStaticOnboardingTutorialIfNeeded() {
        checkForLeanplumVariables(() -> {
            if (!LeanplumVariables.isA(LeanplumVariables.FE_ONBOARDING_STATIC_KEY)) {
                launchAndCreateStaticOnboarding();
            } else {
                launchAndCreateDashboard(true, false);
            }
        });
    }

    /**
     * Waits for LeanplumHelper's variables map and gives up after 10000 ms by completing it with a
     * map that holds only a timeout entry. The continuation runs asynchronously, always dismisses
     * the spinner, tags a timeout event when that entry is present and then runs the given code,
     * so callers go on either way.
     */
    private void checkForLeanplumVariables(Runnable consumerCode) {
        Map<String, Object> defaultMap = new HashMap<>();
        defaultMap.put("timeout", true);
        LeanplumHelper.getInstance().getLeanplumVariablesMapFuture()
                .completeOnTimeout(defaultMap, 10000L, TimeUnit.MILLISECONDS)
                .whenCompleteAsync(new BiConsumer<Map<String, Object>, Throwable>() {
                    @Override
                    public void accept(Map<String, Object> stringObjectMap, Throwable throwable) {
                        dismissSpinningCloverDialog();
                        // If the future failed, the map is null and the throwable is not examined;
                        // the given code still runs.
                        if (stringObjectMap != null && stringObjectMap.containsKey("timeout")) {
                            EventHandler.getInstance().tagLeanplumTimeoutEvent("zip_view_timeout", null);
                        }

                        if (consumerCode != null) {
                            consumerCode.run();
                        }
                    }
                });
    }
}
