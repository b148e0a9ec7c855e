/*
 * Drives the launch screen: it records how the app was opened, stores referrer data, then runs a
 * chain of network checks before handing off to the welcome screen, static onboarding, the
 * dashboard or a blocking message. Each step is a message code posted to a SplashHandler, which
 * calls back into processMessage, so a state ends by posting the next code rather than calling the
 * next method directly; the order is app status, user profile, packages then opportunities, then a
 * finish step that picks the destination. A progress bar animates toward a fixed target for each
 * step and is only moved forward by the helpers the steps use, while randomly delayed messages
 * start the image animations. Failures load one of the nested fragments into the shared container
 * or open a no-connection screen whose result retries the failed step, and the fragments reach
 * back through a listener taken from their host activity.
 */
package com.garrolin.scratch;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import bolts.AppLinks;

import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.DeepLinkActivity;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.api.responses.AppOnloadResponse;
import com.melbevo.garrolin.core.core.api.responses.ComPackagesResponse;
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse;
import com.melbevo.garrolin.core.core.base.BaseActivity;
import com.melbevo.garrolin.core.core.data.model.OnboardingStaticStep;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.ui.AnimatedImageView;
import com.melbevo.garrolin.core.core.utils.ActivityHandler;
import com.melbevo.garrolin.core.core.utils.AppCenterUtils;
import com.melbevo.garrolin.core.core.utils.CrashlyticsUtils;
import com.melbevo.garrolin.core.core.utils.DeepLinkHandler;
import com.melbevo.garrolin.core.core.utils.DeviceUtils;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.IntentUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.PerformanceMonitoringUtils;
import com.melbevo.garrolin.core.core.utils.PrintUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.utils.PropertyUtils;
import com.melbevo.garrolin.sdk.appsflyer.AppsFlyerUtils;
import com.garrolin.onboarding.OnboardingStaticActivity;
import com.garrolin.onboarding.SplashViewModel;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.onboarding.TutorialUtils;
import com.garrolin.scratch.utils.InstallReferrerUtils;
import com.garrolin.scratch.utils.PlayInstallReferrerUtils;
import com.garrolin.scratch.utils.PlayStoreUtils;
import com.garrolin.scratch.utils.WorkerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * BaseActivity supplies the viewModelFactory used in onCreate; the nested fragments below cast
 * their host to this class to get its listener.
 */
public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";

    //////////////////////////////////////////////////////////////////////
    // Animation:
    //////////////////////////////////////////////////////////////////////

    private static final int PROGRESS1 = 20;
    /**
     * Progress targets for the request steps: the bar moves toward 20 during app status, 50 during
     * the secured profile request, 80 during opportunities and 100 at finish. The update helpers
     * the steps use start from the bar's current value and skip lower targets, so a late response
     * never pulls the bar back below a stage already reached.
     */
    private static final int PROGRESS2 = 50;
    private static final int PROGRESS3 = 80;
    private static final int PROGRESS4 = 100;

    /**
     * Each request animates toward its target over two seconds while it is pending, so a slow
     * response shows steady motion. When a response arrives, a new 100 ms animation toward the
     * same target replaces the running one.
     */
    private static final int PROGRESS1_DURATION = 2 * 1000;
    private static final int PROGRESS2_DURATION = 2 * 1000;
    private static final int PROGRESS3_DURATION = 2 * 1000;

    private static final int PROGRESS4_DURATION = 500;

    private final boolean includeStageCompletion = true;
    /**
     * Duration of the short finishing animation; the new animator's auto-cancel stops the pending
     * two-second one, so the bar reaches the stage value within 100 ms.
     */
    private static final int PROGRESS_STAGE_COMPLETE_DURATION = 100;

    //////////////////////////////////////////////////////////////////////
    // State machine:
    //////////////////////////////////////////////////////////////////////
    private static SplashHandler mSplashHandler;

    /**
     * Message codes read as msg.what in processMessage. The three request codes also serve as
     * request codes for the no-connection screen, so onActivityResult can retry the same step.
     */
    private static final int GET_APP_STATUS = 2;
    private static final int GET_USER_PROFILE = 3;
    private static final int GET_PROFILE_OPPORTUNITIES = 4;
    /**
     * SHOW_WINNER carries a 1-based image position in arg1 instead of naming a step.
     */
    private static final int SHOW_WINNER = 1;
    /**
     * SPLASH_FINISH and the LAUNCH_ codes are the final steps; smSplashFinish posts exactly one of
     * the LAUNCH_ codes.
     */
    private static final int SPLASH_FINISH = 7;
    private static final int LAUNCH_DASHBOARD = 8;
    private static final int LAUNCH_ZIP_CODE = 9;
    private static final int LAUNCH_STATIC_ONBOARDING = 10;

    /**
     * Assigned in onCreate after smStartSplashHandler, and the methods that use it check it for
     * null before calling it.
     */
    private SplashViewModel viewModel;
    /**
     * Set once any onboarding step reports a null download flag. Nothing in this class clears it
     * again, and smShowDashboard passes it to DashboardActivity.
     */
    private boolean isOnboardingStaticDownloadFailed = false;

    @Override
    public void observeViewModel() {
        // Reacts to the step list requested by loadOnboardingStatic. An empty list or any
        // incomplete step sends the user to the dashboard; otherwise the steps go to the static
        // onboarding screen. Example: with three steps where the second has a null image flag, the
        // loop sets the flag, stops at the second step, and smShowDashboard runs.
        viewModel.getOnboardingStaticStepsLiveData().observe(this, onboardingStaticSteps -> {
            if (!onboardingStaticSteps.isEmpty()) {
                for (OnboardingStaticStep onboardingStaticStep : onboardingStaticSteps) {
                    // Only a null flag marks a failed download, so a step whose flags are all
                    // non-null passes even if one of them is false.
                    if (onboardingStaticStep.isBackgroundDownloaded() == null
                            || onboardingStaticStep.isImageDownloaded() == null
                            || onboardingStaticStep.isDescriptionDownloaded() == null) {
                        isOnboardingStaticDownloadFailed = true;
                        break;
                    }
                }
                if (isOnboardingStaticDownloadFailed) {
                    smShowDashboard();
                } else {
                    launchOnboardingStatic(onboardingStaticSteps);
                }
            } else {
                smShowDashboard();
            }
        });
    }

    /**
     * The steps are copied into an ArrayList because the parcelable-list extra takes one, and
     * finish removes the splash so Back does not return to it.
     */
    private void launchOnboardingStatic(List<OnboardingStaticStep> onboardingStaticSteps) {
        Intent onboardingIntent = new Intent(this, OnboardingStaticActivity.class);
        onboardingIntent.putParcelableArrayListExtra("onboardingStaticSteps", new ArrayList<>(onboardingStaticSteps));
        startActivity(onboardingIntent);
        finish();
    }

    /**
     * The steps are not returned here; they arrive later through the LiveData observed in
     * observeViewModel. Without a view model the dashboard opens directly, skipping onboarding.
     */
    private void loadOnboardingStatic() {
        if (viewModel != null) {
            viewModel.getSteps();
        } else {
            smShowDashboard();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The running flag is set and crash, diagnostics and performance reporting are started
        // before the layout is inflated, ahead of all the launch work that follows.
        GarrolinCore.getInstance().isAlreadyRunning = true;
        AppCenterUtils.init(GarrolinCore.getInstance());
        AppCenterUtils.setDeviceID(Utils.getAndroidId());
        CrashlyticsUtils.init(GarrolinCore.getInstance());
        CrashlyticsUtils.setDeviceID(Utils.getAndroidId());
        PerformanceMonitoringUtils.init(GarrolinCore.getInstance());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        // AppsFlyer is told to wait for a customer user id before init. When an app user id is
        // already known it is set first and tracking is started; for a new user start is not
        // called here.
        AppsFlyerUtils.getInstance().waitForCustomerUserId(true);
        if (!TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
            AppsFlyerUtils.getInstance().setCustomerId(GarrolinCore.getInstance().getAppUserId());
        }
        AppsFlyerUtils.getInstance().init(null);
        if (!TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId())) {
            AppsFlyerUtils.getInstance().start(null);
        }
        // Read the Play Store install referrer
        PlayInstallReferrerUtils.fetchInstallReferrer(this);
        // get new Device info
        DeviceUtils.initialize(GarrolinCore.getInstance());
        // EventTracking
        GarrolinCore.getInstance().initEventTracking();
        // Device Info
        tagDeviceInfo();

        // Launch classification: the push extra wins. Otherwise a VIEW intent whose data string
        // contains push anywhere counts as a push, with the data string as its url, and any other
        // VIEW intent is a link. Everything else is tagged with null arguments, which
        // tagAppLaunchEvent turns into DIRECT.
        Intent initIntent = getIntent();
        String action = initIntent.getAction();
        String dataString = initIntent.getDataString();
        if (initIntent.hasExtra("jrg_lp_push_clicked")) {
            tagAppLaunchEvent(EventHandler.AppLaunchMethod.PUSH,
                              IntentUtils.getString(initIntent, "jrg_lp_message", null),
                              IntentUtils.getString(initIntent, "jrg_lp_message_id", null),
                              IntentUtils.getString(initIntent, "jrg_lp_referrer", null),
                              IntentUtils.getString(initIntent, "jrg_lp_url"));
        } else if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
            if (!TextUtils.isEmpty(dataString) && dataString.contains("push")) {
                tagAppLaunchEvent(EventHandler.AppLaunchMethod.PUSH,
                                  IntentUtils.getString(initIntent, "jrg_lp_message", null),
                                  IntentUtils.getString(initIntent, "jrg_lp_message_id", null),
                                  IntentUtils.getString(initIntent, "jrg_lp_referrer", null),
                                  dataString);
            } else {
                tagAppLaunchEvent(EventHandler.AppLaunchMethod.LINK, null, null, null, dataString);
            }
        } else {
            tagAppLaunchEvent(null, null, null, null, null);
        }
        // The open event repeats the same classification, except that a plain link waits for
        // AppsFlyer attribution data and takes campaign, media source and link from it.
        if (initIntent.hasExtra("jrg_lp_push_clicked")) {
            tagAppOpenEvent(EventHandler.AppLaunchMethod.PUSH,
                            null, null,
                            IntentUtils.getString(initIntent, "jrg_lp_message", null),
                            IntentUtils.getString(initIntent, "jrg_lp_message_id", null),
                            IntentUtils.getString(initIntent, "jrg_lp_referrer", null),
                            IntentUtils.getString(initIntent, "jrg_lp_url")
            );
        } else if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
            if (!TextUtils.isEmpty(dataString) && dataString.contains("push")) {
                tagAppOpenEvent(EventHandler.AppLaunchMethod.PUSH,
                                null, null,
                                IntentUtils.getString(initIntent, "jrg_lp_message", null),
                                IntentUtils.getString(initIntent, "jrg_lp_message_id", null),
                                IntentUtils.getString(initIntent, "jrg_lp_referrer", null),
                                dataString
                );
            } else {
                // Data is Nullable
                AppsFlyerUtils.getInstance().getAttributionDataMapPromise().whenCompleteAsync((data, exception) -> {
                    // A null or empty attribution map means no open event is sent for this launch.
                    // The callback runs asynchronously, so it can fire after onCreate has returned
                    // and after the referrer parsing below.
                    if (!EmptyUtils.isMapEmpty(data)) {
                        tagAppOpenEvent(EventHandler.AppLaunchMethod.LINK,
                                        data.get("campaign"), data.get("media_source"),
                                        null, null, null,
                                        data.get("link")
                        );
                    }
                });
            }
        } else {
            // With no push or view intent every field is null, so the event is tagged DIRECT and
            // the details come only from the intent string and the stored source.
            tagAppOpenEvent(null, null, null, null, null, null, null);
        }

        // reset the per-session permission request flags
        SharedPreferencesHelper.putRequestedPermissionLocationThisSession(false);
        SharedPreferencesHelper.putRequestedPermissionStorageThisSession(false);

        // The Facebook SDK is initialized here, before AppLinks and AppLinkData are used below.
        FacebookSdk.sdkInitialize(this);
        // An app link target in the inbound intent is parsed for referrer data at once. Without
        // one, a deferred app link is fetched asynchronously, and a non-null result has its target
        // uri parsed the same way, possibly after the steps below have run.
        Uri targetUrlFromInboundIntent = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (targetUrlFromInboundIntent != null) {
            getReferrerSourceFromUri(targetUrlFromInboundIntent);
        } else {
            AppLinkData.fetchDeferredAppLinkData(this,
                                                 appLinkData -> {
                                                     JRGLog.d(TAG, "onDeferredAppLinkDataFetched()");
                                                     if (appLinkData != null) {
                                                         getReferrerSourceFromUri(appLinkData.getTargetUri());
                                                     }
                                                 }
            );
        }
        // This runs after the app link handling and uses the raw intent data only when the
        // intent carried no app link target, so the target's referrer fields are kept.
        if (targetUrlFromInboundIntent == null) {
            getReferrerSourceFromUri(getIntent().getData());
        }
        // Deep link parameters are read from the launch intent's data whether or not that data was
        // also used for referrer data; a null uri is ignored.
        getDeepLinkFromIntentData(getIntent().getData());

        // Fills and animates the images and posts GET_APP_STATUS, which starts the request chain.
        smStartSplashHandler();

        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(SplashViewModel.class);

        observeViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration here pairs with the unregister in onPause; the network callbacks check
        // NetworkCallback.isCanceled(this) before acting.
        NetworkCallback.register(this);

        // The handler exists by this point because onCreate created it through
        // smStartSplashHandler.
        mSplashHandler.resume();
    }

    @Override
    protected void onPause() {
        // Stops every image animation started by SHOW_WINNER messages; the array is filled in
        // smStartSplashHandler during onCreate.
        for (AnimatedImageView imageView : mAnimatedImageViews) {
            imageView.stopAnim();
        }

        NetworkCallback.unregister(this);

        // Pauses the handler before super.onPause; onResume resumes it.
        mSplashHandler.pause();

        super.onPause();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is the state that failed for lack of a connection. REBOOT_RESULT_CODE
        // restarts the app, and RETRY_RESULT_CODE retries only that state. Any other result is logged and the
        // splash stays where it is.
        switch (requestCode) {
            case GET_APP_STATUS:
                if (resultCode == NoInternetConnectionActivity.REBOOT_RESULT_CODE) {
                    NoInternetConnectionActivity.restartApp(this);
                } else if (resultCode == NoInternetConnectionActivity.RETRY_RESULT_CODE) {
                    smGetAppStatus();
                } else {
                    JRGLog.d(TAG, "Unrecognized resultCode");
                }
                break;
            case GET_USER_PROFILE:
                if (resultCode == NoInternetConnectionActivity.REBOOT_RESULT_CODE) {
                    NoInternetConnectionActivity.restartApp(this);
                } else if (resultCode == NoInternetConnectionActivity.RETRY_RESULT_CODE) {
                    smGetUserProfile();
                } else {
                    JRGLog.d(TAG, "Unrecognized resultCode");
                }
                break;
            // A retry here goes straight to the opportunities request and skips both the packages
            // request and the hot-zones call made in smGetProfileOpportunities1.
            case GET_PROFILE_OPPORTUNITIES:
                if (resultCode == NoInternetConnectionActivity.REBOOT_RESULT_CODE) {
                    NoInternetConnectionActivity.restartApp(this);
                } else if (resultCode == NoInternetConnectionActivity.RETRY_RESULT_CODE) {
                    smGetProfileOpportunities2();
                } else {
                    JRGLog.d(TAG, "Unrecognized resultCode");
                }
                break;
            default:
                JRGLog.d(TAG, "Unrecognized requestCode");
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, such as the deep-link checks in
        // smShowDashboard and smShowZipCode, see the newest data. The launch tagging and referrer
        // parsing done in onCreate do not run again.
        setIntent(intent);
    }

    private void processMessage(final Message msg) {
        // Dispatches each message code to its step method through SplashHandler; a code not listed
        // here is ignored.
        JRGLog.d(TAG, String.format(Locale.US, "processMessage(%s)", msg.what));
        switch (msg.what) {
            case SHOW_WINNER:
                if (!NetworkCallback.isCanceled(this)) {
                    // arg1 runs from 1 to 14 as set in smStartSplashHandler, so subtracting one
                    // gives the array index. No animation is started once network callbacks for
                    // this activity are canceled.
                    mAnimatedImageViews[msg.arg1 - 1].startAnim();
                }

                break;
            case GET_APP_STATUS:
                smGetAppStatus();

                break;
            case GET_USER_PROFILE:
                smGetUserProfile();

                break;
            case GET_PROFILE_OPPORTUNITIES:
                // This code first runs the packages step, which then moves on to the opportunities
                // request itself.
                smGetProfileOpportunities1();
                break;
            case SPLASH_FINISH:
                smSplashFinish();

                break;
            case LAUNCH_DASHBOARD:
                smShowDashboard();

                break;
            case LAUNCH_ZIP_CODE:
                smShowZipCode();

                break;
            case LAUNCH_STATIC_ONBOARDING:
                loadOnboardingStatic();

                break;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // Functional states:
    //////////////////////////////////////////////////////////////////////

    private void smGetAppStatus() {
        JRGLog.d(TAG, "smGetAppStatus");

        // Animates toward 20 over two seconds while the onload request is pending.
        updateProgressNoStart(PROGRESS1, PROGRESS1_DURATION);
        // The status flags are checked in priority order: a required update, then system failure
        // or maintenance, then out to lunch, then an optional update, and otherwise the launch
        // continues. The bypass property skips both update screens and continues as if no update
        // were flagged. Example: a response with both update-required and maintenance set shows
        // the forced-update screen, not the maintenance screen.
        ClientContent.INSTANCE.getAppOnload(new NetworkCallback<AppOnloadResponse>() {
            @Override
            public void onSuccess(final AppOnloadResponse mAppOnloadResponse) {
                JRGLog.d(TAG, "smGetAppStatus onSuccess");
                if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                    tagDeviceInfo();
                    EventHandler.getInstance().tagSplashStatusEvent(false, mAppOnloadResponse.getStatusResponse().toString());
                    // Finishes stage one quickly: a bar still below 20 has its two-second
                    // animation replaced by a 100 ms one.
                    updateProgressNoStart(PROGRESS1, PROGRESS_STAGE_COMPLETE_DURATION);
                    if (mAppOnloadResponse.getStatusResponse().isUpdateAndroid()) {
                        if (PropertyUtils.INSTANCE.getBypassVersionCheck()) {
                            smLaunchApp();
                        } else {
                            smShowForcedUpdate();
                        }
                    } else if (mAppOnloadResponse.getStatusResponse().isSystemFailure() ||
                            mAppOnloadResponse.getStatusResponse().isSystemMaintenance()) {
                        smShowMaintenanceMessage();
                    } else if (mAppOnloadResponse.getStatusResponse().isOutToLunch()) {
                        smShowOutToLunchMessage();
                    } else if (mAppOnloadResponse.getStatusResponse().isUpdateAvailable()) {
                        if (PropertyUtils.INSTANCE.getBypassVersionCheck()) {
                            smLaunchApp();
                        } else {
                            smShowUpdateAvailable();
                        }
                    } else {
                        smLaunchApp();
                    }
                }
            }

            @Override
            public void onFailure(final NetworkError mNetworkError) {
                JRGLog.d(TAG, "smGetAppStatus onFailure");
                if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                    tagDeviceInfo();
                    EventHandler.getInstance().tagSplashStatusEvent(true, mNetworkError.mNetworkErrorMessage);
                    // An invalid or missing device id shows a dialog with the server's friendly
                    // text. A connectivity error opens the no-connection screen with
                    // GET_APP_STATUS as request code, and any other error shows a failure fragment
                    // chosen by error type.
                    if (mNetworkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                        showInvalidOrNoDeviceIdDialog(mNetworkError.friendlycode.getFriendly());
                    } else if (NoInternetConnectionActivity.shouldShowNoInternetConnection(SplashActivity.this, mNetworkError)) {
                        showNoInternetConnectionScreen("App Status Failed: ", GET_APP_STATUS);
                    } else {
                        showFailLeprechaunScreen("App Status Failed: ", mNetworkError);
                    }
                }
            }
        });
    }

    private void smGetUserProfile() {
        // A non-empty session token selects the secured temporary-user request, which also
        // animates toward 50 and tags splash events. Without a token the legacy request is used,
        // with neither the starting animation nor the event tags.
        if (isSecureUser()) {

            JRGLog.d(TAG, "smGetUserProfile (Auth-token Secured)");

            updateProgressNoStart(PROGRESS2, PROGRESS2_DURATION);
            ClientContent.INSTANCE.getSecureTemporaryUser(new NetworkCallback<UserProfileEntity>() {
                @Override
                public void onSuccess(final UserProfileEntity mUserProfileEntity) {
                    JRGLog.d(TAG, "smGetUserProfile onSuccess");
                    if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                        tagDeviceInfo();
                        EventHandler.getInstance().tagSplashGetProfileEvent(false, null);
                        updateProgressNoStart(PROGRESS2, PROGRESS_STAGE_COMPLETE_DURATION);
                    }
                    // After a successful profile load, a pending password update that cannot be
                    // skipped replaces the rest of the splash with the password screen; otherwise
                    // the chain moves on to profile opportunities. Unlike the progress update
                    // above, this branch does not check isCanceled.
                    if (SharedPreferencesHelper.getPasswordUpdate() && !SharedPreferencesHelper.getPasswordUpdateAllowSkip()) {
                        Intent passwordUpdateIntent = new Intent(SplashActivity.this, PasswordExpiredActivity.class);
                        passwordUpdateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(passwordUpdateIntent);
                        finish();
                    } else {
                        sendNewMessage(GET_PROFILE_OPPORTUNITIES);
                    }
                }

                @Override
                public void onFailure(final NetworkError mNetworkError) {
                    JRGLog.d(TAG, "smGetUserProfile onFailure");
                    if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                        tagDeviceInfo();
                        EventHandler.getInstance().tagSplashGetProfileEvent(true, mNetworkError.mNetworkErrorMessage);
                        if (mNetworkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                            showInvalidOrNoDeviceIdDialog(mNetworkError.friendlycode.getFriendly());
                        } else if (mNetworkError.mNetworkErrorType == NetworkError.ErrorTypes.ROADBLOCK) {
                            // A roadblock error shows RoadblockFragment with the server message,
                            // which that fragment renders as HTML.
                            loadFragment(RoadblockFragment.newInstance(mNetworkError.mNetworkErrorMessage));
                        } else if (NoInternetConnectionActivity.shouldShowNoInternetConnection(SplashActivity.this, mNetworkError)) {
                            showNoInternetConnectionScreen("User Profile Failed: ", GET_USER_PROFILE);
                        } else {
                            showFailLeprechaunScreen("User Profile Failed: ", mNetworkError);
                        }
                    }
                }
            });
        } else {

            JRGLog.d(TAG, "smGetUserProfile (Legacy)");

            ClientContent.INSTANCE.getTemporaryUser(new NetworkCallback<UserProfileEntity>() {
                @Override
                public void onSuccess(UserProfileEntity result) {
                    JRGLog.d(TAG, "smGetUserProfile onSuccess");
                    if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                        // The legacy path only finishes stage two here; the bar jumps toward 50 in
                        // 100 ms from wherever the app-status animation left it.
                        updateProgressNoStart(PROGRESS2, PROGRESS_STAGE_COMPLETE_DURATION);
                    }
                    if (SharedPreferencesHelper.getPasswordUpdate() && !SharedPreferencesHelper.getPasswordUpdateAllowSkip()) {
                        Intent passwordUpdateIntent = new Intent(SplashActivity.this, PasswordExpiredActivity.class);
                        passwordUpdateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(passwordUpdateIntent);
                        finish();
                    } else {
                        sendNewMessage(GET_PROFILE_OPPORTUNITIES);
                    }
                }

                @Override
                public void onFailure(NetworkError error) {
                    JRGLog.d(TAG, "smGetUserProfile onFailure");
                    if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                        if (error.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                            showInvalidOrNoDeviceIdDialog(error.friendlycode.getFriendly());
                        } else if (error.mNetworkErrorType == NetworkError.ErrorTypes.ROADBLOCK) {
                            loadFragment(RoadblockFragment.newInstance(error.mNetworkErrorMessage));
                        } else if (NoInternetConnectionActivity.shouldShowNoInternetConnection(SplashActivity.this, error)) {
                            showNoInternetConnectionScreen("User Profile Failed: ", GET_USER_PROFILE);
                        } else {
                            showFailLeprechaunScreen("User Profile Failed: ", error);
                        }
                    }
                }
            });
        }
    }

    private void smGetProfileOpportunities1() {
        JRGLog.d(TAG, "smGetProfileOpportunities1");

        // Get opportunity availability chunks
        ClientContent.INSTANCE.postComPackages(new NetworkCallback<ComPackagesResponse>() {
            @Override
            public void onSuccess(ComPackagesResponse result) {
                JRGLog.d(TAG, "smGetProfileOpportunities1 onSuccess");
                if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                    smGetProfileOpportunities2();
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                JRGLog.d(TAG, "smGetProfileOpportunities1 onFailure");
                if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                    smGetProfileOpportunities2();
                }
            }
        });

        // Hot zones are requested from the view model next to the packages request, and nothing
        // here waits for their result.
        if (viewModel != null) {
            viewModel.getHotZones();
        }
    }

    private void smGetProfileOpportunities2() {
        JRGLog.d(TAG, "smGetProfileOpportunities2");
        // Get opportunities

        updateProgressNoStart(PROGRESS3, PROGRESS3_DURATION);
        // The dashboard opportunity view is requested. Failure handling follows the user-profile
        // step, with GET_PROFILE_OPPORTUNITIES as the retry code.
        ClientContent.INSTANCE.getProfileOpportunities(ClientContent.OpportunityView.DASH.toString(), new NetworkCallback<ProfileOpportunitiesResponse>() {
            @Override
            public void onSuccess(final ProfileOpportunitiesResponse mProfileOpportunitiesResponse) {
                JRGLog.d(TAG, "smGetProfileOpportunities2 onSuccess");
                if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                    tagDeviceInfo();
                    EventHandler.getInstance().tagSplashGetProfileOpportunitiesEvent(false, null);
                    updateProgressNoStart(PROGRESS3, PROGRESS3_DURATION);
                }
                // SPLASH_FINISH is posted 500 ms later rather than at once, and it is posted even
                // when the callback is canceled.
                sendNewMessageWithDelay(SPLASH_FINISH, 500);
            }

            @Override
            public void onFailure(final NetworkError mNetworkError) {
                JRGLog.d(TAG, "smGetProfileOpportunities2 onFailure");
                if (!NetworkCallback.isCanceled(SplashActivity.this)) {
                    tagDeviceInfo();
                    EventHandler.getInstance().tagSplashGetProfileOpportunitiesEvent(true, mNetworkError.mNetworkErrorMessage);
                    if (mNetworkError.mNetworkErrorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                        showInvalidOrNoDeviceIdDialog(mNetworkError.friendlycode.getFriendly());
                    } else if (mNetworkError.mNetworkErrorType == NetworkError.ErrorTypes.ROADBLOCK) {
                        loadFragment(RoadblockFragment.newInstance(mNetworkError.mNetworkErrorMessage));
                    } else if (NoInternetConnectionActivity.shouldShowNoInternetConnection(SplashActivity.this, mNetworkError)) {
                        showNoInternetConnectionScreen("Profile Opportunities Failed: ", GET_PROFILE_OPPORTUNITIES);
                    } else {
                        showFailLeprechaunScreen("Profile Opportunities Failed: ", mNetworkError);
                    }
                }
            }
        }, true, false);
    }

    private void smSplashFinish() {
        JRGLog.d(TAG, "smSplashFinish");

        // Moves the bar from its current value to 100 in 100 ms.
        updateProgressNoStartNoDuration(PROGRESS4);
        // New users and registered users without a session token go to the welcome screen.
        // Otherwise, if LeanplumVariables.isA is false for the static onboarding key, static
        // onboarding is not completed, and the user is a first-time user, static onboarding is
        // loaded. Because registered-without-token has already returned, the last three branches
        // cover every remaining pairing of the two flags, so exactly one message is posted, always
        // 100 ms later. Example: a registered user with a token who finished onboarding reaches
        // the fourth branch and gets LAUNCH_DASHBOARD.
        if (isNewUser()) {
            sendNewMessageWithDelay(LAUNCH_ZIP_CODE, 100);

        } else if (isRegisteredUser() && !isSecureUser()) {
            sendNewMessageWithDelay(LAUNCH_ZIP_CODE, 100);

        } else if (!LeanplumVariables.isA(LeanplumVariables.FE_ONBOARDING_STATIC_KEY)
                && !SharedPreferencesHelper.getStaticOnboardingCompleted() && TutorialUtils.isFirstTimeUser()) {
            sendNewMessageWithDelay(LAUNCH_STATIC_ONBOARDING, 100);
        } else if (isRegisteredUser() && isSecureUser()) {
            sendNewMessageWithDelay(LAUNCH_DASHBOARD, 100);

        } else if (!isRegisteredUser() && !isSecureUser()) {
            sendNewMessageWithDelay(LAUNCH_DASHBOARD, 100);

        } else if (!isRegisteredUser() && isSecureUser()) {
            sendNewMessageWithDelay(LAUNCH_DASHBOARD, 100);

        }
    }

    //////////////////////////////////////////////////////////////////////
    // Launching apps:
    //////////////////////////////////////////////////////////////////////

    protected void sendNewMessage(final int mMessage) {
        // Both senders use the shared static handler, so they depend on smStartSplashHandler
        // having created it. The step then runs later on the handler, not inside the caller.
        Message msg = new Message();
        msg.what = mMessage;
        mSplashHandler.sendMessage(msg);
    }

    protected void sendNewMessageWithDelay(final int mMessage, final int mDelayInMilliseconds) {
        Message msg = new Message();
        msg.what = mMessage;
        mSplashHandler.sendMessageDelayed(msg, mDelayInMilliseconds);
    }

    //////////////////////////////////////////////////////////////////////
    // Progress Bar:
    //////////////////////////////////////////////////////////////////////


    protected void updateProgressNoStartNoDuration(final int mEnd) {
        JRGLog.d(TAG, String.format(Locale.US, "updateProgressNoStartNoDuration(%d)", mEnd));
        // Starts from the bar's current value, including a value in the middle of an animation,
        // and does nothing when the bar is already past the target. Example: at 80 with target 100
        // it animates from 80 to 100 in 100 ms; at 100 with target 80 nothing happens.
        ProgressBar pb = (ProgressBar) findViewById(R.id.progressBar);

        if (pb.getProgress() <= mEnd) {
            updateProgress(pb.getProgress(), mEnd, PROGRESS_STAGE_COMPLETE_DURATION);
        }
    }

    protected void updateProgressNoStart(final int mEnd, final int mDuration) {
        // The same forward-only rule with a duration chosen by the caller. Example: at 35 with
        // target 50 and 2000 ms, the bar moves from 35 to 50 over two seconds.
        JRGLog.d(TAG, String.format(Locale.US, "updateProgressNoStart(%d,%d)", mEnd, mDuration));
        ProgressBar pb = (ProgressBar) findViewById(R.id.progressBar);

        if (pb.getProgress() <= mEnd) {
            updateProgress(pb.getProgress(), mEnd, mDuration);
        }
    }

    protected void updateProgressNoDuration(final int mStart, final int mEnd) {
        // Compares the caller's start value with the end instead of reading the bar, so the
        // animation begins at that start value whatever the bar shows.
        JRGLog.d(TAG, String.format(Locale.US, "updateProgressNoDuration(%d,%d)", mStart, mEnd));
        if (mStart <= mEnd) {
            updateProgress(mStart, mEnd, PROGRESS_STAGE_COMPLETE_DURATION);
        }
    }

    protected void updateProgress(final int mStart, final int mEnd, final int mDuration) {
        // Animates the bar's progress property with ease-in-out timing. With auto-cancel on,
        // starting this animator cancels any running animator on the same bar and property, so
        // each new stage replaces the previous animation instead of competing with it.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(findViewById(R.id.progressBar), "progress", mStart, mEnd);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setDuration(mDuration);
        progressAnimator.setAutoCancel(true);
        progressAnimator.start();
    }

    //////////////////////////////////////////////////////////////////////
    // Boolean Flags:  (flags that answer the question: Who are you? :) )
    //////////////////////////////////////////////////////////////////////

    protected boolean isNewUser() {
        // A user with no app user id counts as new, and is sent to the welcome screen without the
        // profile requests.
        return (TextUtils.isEmpty(GarrolinCore.getInstance().getAppUserId()));
    }

    protected boolean isRegisteredUser() {
        return (GarrolinCore.getInstance().isUserRegistered());
    }

    protected boolean isSecureUser() {
        // Secure means a non-empty session token. It selects the profile request in
        // smGetUserProfile and, together with isRegisteredUser, the destination chosen in
        // smLaunchApp and smSplashFinish.
        return ((!TextUtils.isEmpty(GarrolinCore.getInstance().getSessionToken())) ? true : false);
    }

    //////////////////////////////////////////////////////////////////////
    // Animation helpers:
    //////////////////////////////////////////////////////////////////////

    private AnimatedImageView[] mAnimatedImageViews;
    /**
     * Must run after setContentView, since it looks up the fourteen image views, the version view
     * and the progress-related layout.
     */
    protected void smStartSplashHandler() {
        //Get all image views from the layout and store them in an array
        int[] IMAGE_IDS = {R.id.topImage1,
                R.id.topImage2,
                R.id.topImage3,
                R.id.topImage4,
                R.id.topImage5,
                R.id.topImage6,
                R.id.topImage7,
                R.id.bottomImage1,
                R.id.bottomImage2,
                R.id.bottomImage3,
                R.id.bottomImage4,
                R.id.bottomImage5,
                R.id.bottomImage6,
                R.id.bottomImage7};

        mAnimatedImageViews = new AnimatedImageView[IMAGE_IDS.length];

        // Shuffling every index of the winners array and taking the first fourteen gives each view
        // a different image. The array must hold at least fourteen entries, or indexes.get fails
        // inside the loop.
        TypedArray winners = getResources().obtainTypedArray(R.array.winners);

        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < winners.length(); i++) {
            indexes.add(i);
        }
        Collections.shuffle(indexes); // randomize

        for (int i = 0; i < IMAGE_IDS.length; i++) {
            AnimatedImageView animatedImageView = (AnimatedImageView) Utils.findById(this, IMAGE_IDS[i]);
            // The -1 default is returned for an entry that is not a resource.
            animatedImageView.setImageResource(winners.getResourceId(indexes.get(i),
                                                                     -1));
            mAnimatedImageViews[i] = animatedImageView;
        }

        // The TypedArray is recycled once read; the resource ids taken from it stay valid.
        winners.recycle();

        // The handler sits in a static field, so a newer SplashActivity replaces the previous
        // one's handler. Each handler holds its activity only weakly.
        mSplashHandler = new SplashHandler(this);
        for (int i = 1; i <= IMAGE_IDS.length; i++) {
            Message msg = new Message();
            msg.what = SHOW_WINNER;
            msg.arg1 = i;
            // The delay is Math.random() times 2000, rounded, so it falls between 0 and 2000 ms; a
            // random value of 0.37 gives 740 ms. arg1 holds the 1-based position i.
            mSplashHandler.sendMessageDelayed(msg,
                                              Math.round(Math.random() * 4 * 500.0));
        }

        TextView mVersion = (TextView) findViewById(R.id.version);
        // The version view shows the server name from the core instance.
        mVersion.setText(GarrolinCore.getInstance().getServerName());

        // Posted with no delay, unlike the image messages above, so the status request is queued
        // right after them.
        mSplashHandler.sendEmptyMessage(GET_APP_STATUS);
    }

    //////////////////////////////////////////////////////////////////////
    // Functional entry-state states:
    //////////////////////////////////////////////////////////////////////


    protected void smLaunchApp() {
        // New users and registered users without a session token skip the profile requests and go
        // straight to SPLASH_FINISH. Every other pairing, including the first-time onboarding
        // case, loads the user profile first. Runs after a clean status check, a bypassed update,
        // a declined optional update or a closed sunset screen.
        if (isNewUser()) {
            sendNewMessage(SPLASH_FINISH);
        } else if (isRegisteredUser() && !isSecureUser()) {
            sendNewMessage(SPLASH_FINISH);
        } else if (!LeanplumVariables.isA(LeanplumVariables.FE_ONBOARDING_STATIC_KEY)
                && !SharedPreferencesHelper.getStaticOnboardingCompleted() && TutorialUtils.isFirstTimeUser()) {
            sendNewMessage(GET_USER_PROFILE);
        } else if (isRegisteredUser() && isSecureUser()) {
            sendNewMessage(GET_USER_PROFILE);
        } else if (!isRegisteredUser() && !isSecureUser()) {
            sendNewMessage(GET_USER_PROFILE);
        } else if (!isRegisteredUser() && isSecureUser()) {
            sendNewMessage(GET_USER_PROFILE);
        }
    }

    protected void smShowOutToLunchMessage() {
        loadFragment(new OutToLunchFragment());
    }

    protected void smShowMaintenanceMessage() {
        loadFragment(new MaintenanceFragment());
    }

    /**
     * A required update shows SunsetMessageFragment2 and an optional one SunsetMessageFragment1.
     * Both screens offer a close that continues through smLaunchApp and a button that opens the
     * sunset url.
     */
    protected void smShowForcedUpdate() {
        loadFragment(new SunsetMessageFragment2());
    }

    protected void smShowUpdateAvailable() {
        loadFragment(new SunsetMessageFragment1());
    }

    protected void smShowDashboard() {
        // a deep link or a forced password update takes precedence over the dashboard
        if (DeepLinkActivity.checkForGarrolinDeepLink(this, getIntent().getData())) {
            return;
        }
        if (checkPasswordUpdateFlags()) {
            return;
        }
        DashboardActivity.launchIntent(this, false, isOnboardingStaticDownloadFailed);
    }

    protected void smShowZipCode() {
        JRGLog.d(TAG, "smShowZipCode");
        Class<?> welcomeTargetActivityClass = LeanplumVariables.getWelcomeView();
        // a deep link or a forced password update takes precedence over the welcome screen
        if (DeepLinkActivity.checkForGarrolinDeepLink(this, getIntent().getData())) {
            return;
        }
        if (checkPasswordUpdateFlags()) {
            return;
        }
        // The welcome class comes from LeanplumVariables.getWelcomeView, and finish removes the
        // splash from the back stack once it is started.
        Intent intent = new Intent(this, welcomeTargetActivityClass);
        startActivity(intent);
        finish();
    }

    protected void smLaunchAppStore() {
        PlayStoreUtils.launchPlayStore(this);
    }

    protected void smRestartApp() {
        WorkerUtils.restartGarrolin(this);
    }

    //////////////////////////////////////////////////////////////////////
    // api
    //////////////////////////////////////////////////////////////////////

    private void tagDeviceInfo() {
        // Pushes the current device info as user properties. Called again after each startup
        // request completes, so the properties are refreshed several times during one launch.
        EventHandler.getInstance().setUserProperties(DeviceUtils.getDeviceInfo());
    }

    //////////////////////////////////////////////////////////////////////
    // Fragments:
    //////////////////////////////////////////////////////////////////////

    public void loadFragment(GarrolinBaseFragment mFragment) {
        // Every splash screen uses the same container and tag, so showing one replaces the
        // previous one. commitAllowingStateLoss lets network callbacks commit after the activity
        // state has been saved, at the cost that such a change can be lost if the activity is
        // recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mFragment, "Splash_Fragment")
                .commitAllowingStateLoss();
    }

    public void unloadFragment(GarrolinBaseFragment mFragment) {
        // Removes only the given fragment; the declined-update path uses this before continuing
        // the launch.
        getSupportFragmentManager().beginTransaction()
                .remove(mFragment)
                .commitAllowingStateLoss();
    }

    public void showFailLeprechaunScreen(String mLogTag, final NetworkError mNetworkError) {
        Bundle args = new Bundle();
        args.putString("errorMessage", mNetworkError.mNetworkErrorMessage);
        args.putSerializable("errorType", mNetworkError.mNetworkErrorType);

        // 400, other HTTP and conversion errors get the overwhelmed screen; every other error type
        // gets the connection screen. Message and type go into the arguments bundle, which both
        // fragments read back in onCreateView.
        switch (mNetworkError.mNetworkErrorType) {

            case RETROFIT_400_ERROR:
            case RETROFIT_HTTP_ERROR:
            case RETROFIT_CONVERSION_ERROR: {
                FailLeprechaun400Fragment f = new FailLeprechaun400Fragment();
                f.setArguments(args);
                loadFragment(f);
                break;
            }
            default: {
                FailLeprechaun500Fragment f = new FailLeprechaun500Fragment();
                f.setArguments(args);
                loadFragment(f);
                break;
            }
        }
    }

    public void showNoInternetConnectionScreen(String mLogTag, final int mRequestCode) {
        // The request code is the failing step's message code, and onActivityResult uses it to
        // retry that same step.
        NoInternetConnectionActivity.startActivity(this, mRequestCode);
    }

    //////////////////////////////////////////////////////////////////////
    // Event Tracking
    //////////////////////////////////////////////////////////////////////


    /**
     * All information about how the app was opened is passed through the non-null arguments.
     * <pre>
     * NULL Arguments default to:
     *          appLaunchMethod  : DIRECT
     * </pre>
     *
     * @param appLaunchMethod the method with which the app was launched
     * @param notificationMessage (Deep links, etc.) The message of the notification that launched
     *                            the app
     * @param notificationMessageId (Deep links, etc.) The id of the notification that launched
     *                              the app
     * @param referrer (Deep links, etc.) The referrer of the notification that launched the app
     * @param url (Deep links, etc.) The url of the notification that launched the app
     */
    private void tagAppLaunchEvent(EventHandler.AppLaunchMethod appLaunchMethod,
                                   String notificationMessage,
                                   String notificationMessageId,
                                   String referrer,
                                   String url) {
        // Default Param Arguments if NULL:
        if (appLaunchMethod == null) {
            appLaunchMethod = EventHandler.AppLaunchMethod.DIRECT;
        }

        // The current intent's toString is sent as the intent description.
        String intent = getIntent().toString();
        if (notificationMessage == null) {
            notificationMessage = null;
        }
        if (notificationMessageId == null) {
            notificationMessageId = null;
        }
        if (referrer == null) {
            referrer = null;
        }
        // For the calls made in onCreate this is the source stored before this launch's referrer
        // parsing, since that parsing comes later in onCreate.
        String luckLevelsrc = SharedPreferencesHelper.getSource();
        if (url == null) {
            url = null;
        }

        // Fields missing from the arguments are read from the url's query parameters message,
        // message_id and referrer. Example: for a url whose query is message=Hi&referrer=abc and
        // null arguments, the message becomes Hi, the id stays null and the referrer becomes abc.
        if (notificationMessage == null) {
            notificationMessage = getMessage(url);
        }
        if (notificationMessageId == null) {
            notificationMessageId = getMessageId(url);
        }
        if (referrer == null) {
            referrer = getReferrer(url);
        }

        // A referrer found either way is also passed to InstallReferrerUtils.extractReferrerUrl.
        if (referrer != null) {
            InstallReferrerUtils.extractReferrerUrl(referrer);
        }
        JRGLog.log("tagAppLaunchEvent", appLaunchMethod, intent, notificationMessage, notificationMessageId, referrer, luckLevelsrc, url);

        EventHandler.getInstance().tagAppLaunchEvent(appLaunchMethod, intent,
                                                     notificationMessage,
                                                     notificationMessageId,
                                                     referrer,
                                                     luckLevelsrc,
                                                     url);
    }

    /**
     * All information about how the app was opened is passed through the non-null arguments.
     * <pre>
     * NULL Arguments default to:
     *          appLaunchMethod  : DIRECT
     * </pre>
     *
     * @param appLaunchMethod the method with which the app was launched
     * @param campaign (AppsFlyer.Link) Information about where the link originated
     * @param mediaSource (AppsFlyer.Link) Information about where the link originated
     * @param notificationMessage (Deep links, etc.) The message of the notification that launched
     *                            the app
     * @param notificationMessageId (Deep links, etc.) The id of the notification that launched
     *                              the app
     * @param referrer (Deep links, etc.) The referrer of the notification that launched the app
     * @param url (Deep links, etc.) The url of the notification that launched the app
     */
    private void tagAppOpenEvent(EventHandler.AppLaunchMethod appLaunchMethod,
                                 String campaign,
                                 String mediaSource,
                                 String notificationMessage,
                                 String notificationMessageId,
                                 String referrer,
                                 String url) {

        // Default Param Arguments if NULL:
        if (appLaunchMethod == null) {
            appLaunchMethod = EventHandler.AppLaunchMethod.DIRECT;
        }
        if (campaign == null) {
            campaign = null;
        }

        // Fills missing fields the same way as tagAppLaunchEvent. Campaign and media source are
        // only supplied by the attribution callback in onCreate; every other caller passes null
        // for them.
        String intent = getIntent().toString();
        if (mediaSource == null) {
            mediaSource = null;
        }
        if (notificationMessage == null) {
            notificationMessage = null;
        }
        if (notificationMessageId == null) {
            notificationMessageId = null;
        }
        if (referrer == null) {
            referrer = null;
        }
        String luckLevelsrc = SharedPreferencesHelper.getSource();
        if (url == null) {
            url = null;
        }

        if (notificationMessage == null) {
            notificationMessage = getMessage(url);
        }
        if (notificationMessageId == null) {
            notificationMessageId = getMessageId(url);
        }
        if (referrer == null) {
            referrer = getReferrer(url);
        }

        // As in tagAppLaunchEvent, a referrer from the arguments or the url is also handed to
        // InstallReferrerUtils.
        if (referrer != null) {
            InstallReferrerUtils.extractReferrerUrl(referrer);
        }
        JRGLog.log("tagAppOpenEvent", appLaunchMethod, campaign, intent, mediaSource, notificationMessage, notificationMessageId, referrer, luckLevelsrc, url);

        EventHandler.getInstance().tagAppOpenEvent(appLaunchMethod,
                                                   campaign,
                                                   intent,
                                                   mediaSource,
                                                   notificationMessage,
                                                   notificationMessageId,
                                                   referrer,
                                                   luckLevelsrc,
                                                   url);
    }

    private static void tagFailLeprechaunEvent(String line1, String line2) {
        // Joins the lines with a newline only when the second one is non-empty. Example: A and B
        // give A, newline, B; A and an empty string give A alone.
        EventHandler.getInstance().tagFailLeprechaunEvent(!TextUtils.isEmpty(line2) ? String.format(Locale.US, "%s\n%s", line1, line2) : line1);
    }

    //////////////////////////////////////////////////////////////////////
    // convenience methods
    //////////////////////////////////////////////////////////////////////

    private interface SplashActivityStateMachineListener {
        /**
         * Callbacks the splash fragments use to reach the activity; the activity's listener field
         * implements them with the sm methods.
         */
        void ForcedUpdate();

        void UpdateAvailablePositive(UpdateAvailableFragment mFragment);

        void UpdateAvailableNegative(UpdateAvailableFragment mFragment);

        void RestartApp();
        void SunsetMessageClose();
        void SunsetMessageButton();
    }

    private final SplashActivityStateMachineListener listener = new SplashActivityStateMachineListener() {
        @Override
        public void ForcedUpdate() {
            // Both update confirmations open the store listing through PlayStoreUtils and leave
            // the splash where it is.
            smLaunchAppStore();
        }

        @Override
        public void UpdateAvailablePositive(UpdateAvailableFragment mFragment) {
            smLaunchAppStore();
        }

        @Override
        public void UpdateAvailableNegative(UpdateAvailableFragment mFragment) {
            // Declining the optional update removes that screen and continues the launch as if no
            // update were flagged.
            unloadFragment(mFragment);
            smLaunchApp();
        }

        @Override
        public void RestartApp() {
            // Retry on either failure screen restarts the whole app through WorkerUtils rather
            // than retrying a single step.
            smRestartApp();
        }

        @Override
        public void SunsetMessageClose() {
            smLaunchApp();
        }

        @Override
        public void SunsetMessageButton() {
            // Opens the stored sunset url, or a fixed url when none is stored.
            UriUtils.launchUri(SplashActivity.this, TextUtils.isEmpty(SharedPreferencesHelper.getSunsetUrl()) ? "https://sunset.example" : SharedPreferencesHelper.getSunsetUrl());
        }
    };

    private static class SplashHandler extends ActivityHandler {
        /**
         * Held weakly, so queued messages, some delayed by up to two seconds, do not keep a
         * finished activity alive. Once the activity has been collected, messages are dropped.
         */
        private final WeakReference<SplashActivity> activityWeakReference;

        SplashHandler(final SplashActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected void processMessage(final Message msg) {
            SplashActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.processMessage(msg);
            }
        }

        @Override
        protected boolean storeMessage(final Message message) {
            // Answers true for every message, so this override treats no message differently from
            // another.
            return true;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: SplashActivityFragment
    //////////////////////////////////////////////////////////////////////

    public static class SplashActivityFragment extends GarrolinBaseFragment {
        /**
         * Null until onActivityCreated copies it from the host, which must be a SplashActivity for
         * that cast to succeed.
         */
        public SplashActivityStateMachineListener listener = null;

        @Override
        public final void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public final void onActivityCreated(final Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            listener = ((SplashActivity) getLifecycleActivity()).listener;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: ForcedUpdateFragment
    //////////////////////////////////////////////////////////////////////

    public static final class ForcedUpdateFragment extends SplashActivityFragment {
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            // Only the positive button is wired, and it opens the store through the listener; this
            // screen offers no way to continue the launch.
            View view = inflater.inflate(R.layout.fragment_forced_update, container, false);
            View.OnClickListener clickListener = v -> {
                if (v.getId() == R.id.forced_update_positive) {
                    listener.ForcedUpdate();
                }
            };
            view.findViewById(R.id.forced_update_positive).setOnClickListener(clickListener);
            return view;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: UpdateAvailableFragment
    //////////////////////////////////////////////////////////////////////

    public static final class UpdateAvailableFragment extends SplashActivityFragment {
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_update_available, container, false);
            // Any click that is not on the negative button, including a tap on the root view,
            // counts as accepting the update.
            View.OnClickListener clickListener = v -> {
                if (v.getId() == R.id.update_available_positive) {
                    listener.UpdateAvailablePositive(UpdateAvailableFragment.this);
                } else if (v.getId() == R.id.update_available_negative) {
                    listener.UpdateAvailableNegative(UpdateAvailableFragment.this);
                } else {
                    listener.UpdateAvailablePositive(UpdateAvailableFragment.this);
                }
            };
            view.findViewById(R.id.update_available_positive).setOnClickListener(clickListener);
            view.findViewById(R.id.update_available_negative).setOnClickListener(clickListener);
            view.setOnClickListener(clickListener);
            return view;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: MaintenanceFragment
    //////////////////////////////////////////////////////////////////////

    public static final class MaintenanceFragment extends SplashActivityFragment {
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            // Logs the two maintenance lines each time the view is created, including after
            // recreation.
            tagFailLeprechaunEvent(getString(R.string.maintenance_line1), getString(R.string.maintenance_line2));
            return inflater.inflate(R.layout.fragment_maintenance, container, false);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: OutToLunchFragment
    //////////////////////////////////////////////////////////////////////

    public static final class OutToLunchFragment extends SplashActivityFragment {
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            // Same pattern as the maintenance screen, with the out-to-lunch lines.
            tagFailLeprechaunEvent(getString(R.string.out_to_lunch_line1), getString(R.string.out_to_lunch_line2));
            return inflater.inflate(R.layout.fragment_out_to_lunch, container, false);
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: FailLeprechaun400Fragment
    //////////////////////////////////////////////////////////////////////

    public static final class FailLeprechaun400Fragment extends SplashActivityFragment {
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_fail_leprechaun, container, false);
            new NetworkError(((NetworkError.ErrorTypes) getArguments().getSerializable("errorType")),
                    getArguments().getString("errorMessage"), null, null);
            ImageView leprechaunOverwhelmed = (ImageView) view.findViewById(R.id.leprechaunOverwhelmed);
            ImageView leprechaunConnection = (ImageView) view.findViewById(R.id.leprechaunConnection);
            TextView line1 = (TextView) view.findViewById(R.id.fail_leprechaun_line1);
            TextView line2 = (TextView) view.findViewById(R.id.fail_leprechaun_line2);
            ImageButton retry = (ImageButton) view.findViewById(R.id.fail_leprechaun_button_retry);

            // Shows the overwhelmed image and fixed text whatever error message is in the
            // arguments, and the logged event uses the displayed lines.
            leprechaunOverwhelmed.setVisibility(View.VISIBLE);
            leprechaunConnection.setVisibility(View.GONE);
            line1.setText(getString(R.string.overwhelmed_line1));
            line2.setText(getString(R.string.overwhelmed_line2));
            tagFailLeprechaunEvent(line1.getText().toString(), line2.getText().toString());
            retry.setOnClickListener(v -> listener.RestartApp());
            return view;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: FailLeprechaun500Fragment
    //////////////////////////////////////////////////////////////////////

    public static final class FailLeprechaun500Fragment extends SplashActivityFragment {
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_fail_leprechaun, container, false);
            // Rebuilds the error from the arguments set by showFailLeprechaunScreen; the fragment
            // needs those arguments to be present.
            NetworkError mNetworkError = new NetworkError(((NetworkError.ErrorTypes) getArguments().getSerializable("errorType")),
                    getArguments().getString("errorMessage"), null, null);
            ImageView leprechaunOverwhelmed = (ImageView) view.findViewById(R.id.leprechaunOverwhelmed);
            ImageView leprechaunConnection = (ImageView) view.findViewById(R.id.leprechaunConnection);
            TextView line1 = (TextView) view.findViewById(R.id.fail_leprechaun_line1);
            TextView line2 = (TextView) view.findViewById(R.id.fail_leprechaun_line2);
            ImageButton retry = (ImageButton) view.findViewById(R.id.fail_leprechaun_button_retry);

            leprechaunOverwhelmed.setVisibility(View.GONE);
            leprechaunConnection.setVisibility(View.VISIBLE);
            // A network-level error shows fixed connection text. Any other error shows the
            // server's message as the first line with a fixed second line.
            if (mNetworkError.mNetworkErrorType == NetworkError.ErrorTypes.RETROFIT_NETWORK_ERROR) {
                line1.setText(getString(R.string.connection_line1));
                line2.setText(getString(R.string.connection_line2));
            } else {
                line1.setText(mNetworkError.mNetworkErrorMessage);
                line2.setText(getString(R.string.connection_line3));
            }
            tagFailLeprechaunEvent(line1.getText().toString(), line2.getText().toString());
            retry.setOnClickListener(v -> listener.RestartApp());
            return view;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: RoadblockFragment
    //////////////////////////////////////////////////////////////////////

    public static final class RoadblockFragment extends SplashActivityFragment {
        /**
         * Kept in a field rather than in the arguments, so only instances built with newInstance
         * carry a message.
         */
        private String mRoadblockMessage;

        public static RoadblockFragment newInstance(final String mMessage) {
            RoadblockFragment mFragment = new RoadblockFragment();
            mFragment.mRoadblockMessage = mMessage;
            return mFragment;
        }

        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_roadblock, container, false);
            TextView roadblockMessage = (TextView) view.findViewById(R.id.roadblock_message);
            // An empty or null message leaves the layout's own text, and that text is what gets
            // logged.
            if (!TextUtils.isEmpty(mRoadblockMessage)) {
                roadblockMessage.setText(Html.fromHtml(mRoadblockMessage));
            }
            // The empty second line makes tagFailLeprechaunEvent log the message alone.
            tagFailLeprechaunEvent(roadblockMessage.getText().toString(), "");
            return view;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: SunsetMessageFragment1
    //////////////////////////////////////////////////////////////////////
    public static final class SunsetMessageFragment1 extends SplashActivityFragment {
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_sunset_message1, container, false);
            // The body comes from the stored sunset message, or from a string resource when none
            // is stored, and is rendered as HTML.
            Utils.setTextFromHtmlLegacy((TextView) view.findViewById(R.id.tvSunsetBody),
                    TextUtils.isEmpty(SharedPreferencesHelper.getSunsetMessage()) ?
                            getString(R.string.sunset_message1) :
                            SharedPreferencesHelper.getSunsetMessage());
            view.findViewById(R.id.ivClose).setOnClickListener(v -> {
                listener.SunsetMessageClose();
            });
            view.findViewById(R.id.flButton).setOnClickListener(v -> {
                listener.SunsetMessageButton();
            });
            return view;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // class: SunsetMessageFragment2
    //////////////////////////////////////////////////////////////////////
    public static final class SunsetMessageFragment2 extends SplashActivityFragment {
        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_sunset_message2, container, false);
            // Same as SunsetMessageFragment1 with its own layout and fallback text; closing still
            // continues through smLaunchApp.
            Utils.setTextFromHtmlLegacy((TextView) view.findViewById(R.id.tvSunsetBody),
                    TextUtils.isEmpty(SharedPreferencesHelper.getSunsetMessage()) ?
                    getString(R.string.sunset_message2) :
                    SharedPreferencesHelper.getSunsetMessage());
            view.findViewById(R.id.ivClose).setOnClickListener(v -> {
                listener.SunsetMessageClose();
            });
            view.findViewById(R.id.flButton).setOnClickListener(v -> {
                listener.SunsetMessageButton();
            });
            return view;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // Object Model
    //////////////////////////////////////////////////////////////////////

    private static class Pkg {

        /**
         * Gson fills these from the JSON in the pkg query parameter. The serialized names match
         * the plain query parameters read when pkg is absent.
         */
        @SerializedName("luck_src")
        private String luck_src;
        @SerializedName("opp_id")
        private String opp_id;
        @SerializedName("luck_ref_id")
        private String luck_ref_id;
        @SerializedName("event_id")
        private String event_id;
        @SerializedName("ref_channel")
        private String ref_channel;
        @SerializedName("ref_sig")
        private String ref_sig;

        public String getLuckSrc() {
            return luck_src;
        }

        public String getOppId() {
            return opp_id;
        }

        public String getLuckRefId() {
            return luck_ref_id;
        }

        public String getEventId() {
            return event_id;
        }

        public String getRefChannel() {
            return ref_channel;
        }

        public String getRefSig() {
            return ref_sig;
        }
    }

    /**
     * Returns the message query parameter only when it is non-empty; a null url or a missing or
     * empty parameter gives null. An opaque uri makes getQueryParameter throw
     * UnsupportedOperationException, which is printed and also yields null.
     */
    private String getMessage(final String url) {
        String message = null;
        if (url != null) {
            try {
                if (!TextUtils.isEmpty(Uri.parse(url).getQueryParameter("message"))) {
                    message = Uri.parse(url).getQueryParameter("message");
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return message;
    }

    /**
     * Same rules as getMessage, for the message_id parameter.
     */
    private String getMessageId(final String url) {
        String messageId = null;
        if (url != null) {
            try {
                if (!TextUtils.isEmpty(Uri.parse(url).getQueryParameter("message_id"))) {
                    messageId = Uri.parse(url).getQueryParameter("message_id");
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return messageId;
    }

    /**
     * Same rules as getMessage, for the referrer parameter.
     */
    private String getReferrer(final String url) {
        String referrer = null;
        if (url != null) {
            try {
                if (!TextUtils.isEmpty(Uri.parse(url).getQueryParameter("referrer"))) {
                    referrer = Uri.parse(url).getQueryParameter("referrer");
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        return referrer;
    }

    private void getReferrerSourceFromBundle(final Bundle bundle) {
        JRGLog.d(TAG, "getReferrerSourceFromBundle()");
        // An empty bundle writes nothing. A key present in the bundle supplies its value, and a
        // null value becomes the fixed default source or an empty string. An absent key keeps the
        // stored value, and all six fields are then written together.
        if (!EmptyUtils.isBundleEmpty(bundle)) {
            PrintUtils.printBundle("getReferrerSourceFromBundle()", bundle);
            /* LuckSrc */
            String luckSrc = bundle.containsKey("luck_src") ? bundle.getString("luck_src", "LUCK150") : SharedPreferencesHelper.getSource();
            JRGLog.d("getReferrerSourceFromBundle()", "LuckSrc: " + luckSrc);
            /* LuckRefId */
            String luckRefId = bundle.containsKey("luck_ref_id") ? bundle.getString("luck_ref_id", "") : SharedPreferencesHelper.getReferrerId();
            JRGLog.d("getReferrerSourceFromBundle()", "LuckRefId: " + luckRefId);
            /* EventId */
            String eventId = bundle.containsKey("event_id") ? bundle.getString("event_id", "") : SharedPreferencesHelper.getReferrerEventId();
            JRGLog.d("getReferrerSourceFromBundle()", "EventId: " + eventId);
            /* OppId */
            String oppId = bundle.containsKey("opp_id") ? bundle.getString("opp_id", "") : SharedPreferencesHelper.getReferrerOppId();
            JRGLog.d("getReferrerSourceFromBundle()", "OppId: " + oppId);
            /* RefChannel */
            String refChannel = bundle.containsKey("ref_channel") ? bundle.getString("ref_channel", "") : SharedPreferencesHelper.getReferrerChannel();
            JRGLog.d("getReferrerSourceFromBundle()", "RefChannel: " + refChannel);
            /* RefSig */
            String refSig = bundle.containsKey("ref_sig") ? bundle.getString("ref_sig", "") : SharedPreferencesHelper.getReferrerSignature();
            JRGLog.d("getReferrerSourceFromBundle()", "RefSig: " + refSig);

            SharedPreferencesHelper.writeReferrerSourceFromInstall(luckSrc, luckRefId, eventId, oppId, refChannel, refSig);
        }
    }

    /**
     * Reads the referrer source either from a JSON "pkg" query parameter or
     * from the individual query parameters of the given uri, and stores it.
     *
     * @param uri the Intent data
     */
    private void getReferrerSourceFromUri(final Uri uri) {
        JRGLog.d(TAG, "getReferrerSourceFromUri()");
        // A null uri, such as a launch with no data, writes nothing.
        if (uri != null) {
            JRGLog.d("getReferrerSourceFromUri()", uri.toString());
            // With a pkg parameter, an empty JSON field keeps the stored value, so a pkg carrying
            // only opp_id rewrites the opp id and keeps the other five. Without pkg, every missing
            // parameter replaces the stored value with an empty string, or the fixed default
            // source, so a bare uri clears the earlier referrer fields.
            if (uri.getQueryParameter("pkg") != null) {
                Gson gson = new Gson();
                Pkg pkg = gson.fromJson(uri.getQueryParameter("pkg"), Pkg.class);
                /* LuckSrc */
                String luckSrc = TextUtils.isEmpty(pkg.getLuckSrc()) ? SharedPreferencesHelper.getSource() : pkg.getLuckSrc();
                JRGLog.d("getReferrerSourceFromUri()", "LuckSrc: " + luckSrc);
                /* LuckRefId */
                String luckRefId = TextUtils.isEmpty(pkg.getLuckRefId()) ? SharedPreferencesHelper.getReferrerId() : pkg.getLuckRefId();
                JRGLog.d("getReferrerSourceFromUri()", "LuckRefId: " + luckRefId);
                /* EventId */
                String eventId = TextUtils.isEmpty(pkg.getEventId()) ? SharedPreferencesHelper.getReferrerEventId() : pkg.getEventId();
                JRGLog.d("getReferrerSourceFromUri()", "EventId: " + eventId);
                /* OppId */
                String oppId = TextUtils.isEmpty(pkg.getOppId()) ? SharedPreferencesHelper.getReferrerOppId() : pkg.getOppId();
                JRGLog.d("getReferrerSourceFromUri()", "OppId: " + oppId);
                /* RefChannel */
                String refChannel = TextUtils.isEmpty(pkg.getRefChannel()) ? SharedPreferencesHelper.getReferrerChannel() : pkg.getRefChannel();
                JRGLog.d("getReferrerSourceFromUri()", "RefChannel: " + refChannel);
                /* RefSig */
                String refSig = TextUtils.isEmpty(pkg.getRefSig()) ? SharedPreferencesHelper.getReferrerSignature() : pkg.getRefSig();
                JRGLog.d("getReferrerSourceFromUri()", "RefSig: " + refSig);

                SharedPreferencesHelper.writeReferrerSourceFromInstall(luckSrc, luckRefId, eventId, oppId, refChannel, refSig);
            } else {
                /* LuckSrc */
                String luckSrc = uri.getQueryParameter("luck_src") == null ? "LUCK150" : uri.getQueryParameter("luck_src");
                JRGLog.d("getReferrerSourceFromUri()", "LuckSrc: " + luckSrc);
                /* LuckRefId */
                String luckRefId = uri.getQueryParameter("luck_ref_id") == null ? "" : uri.getQueryParameter("luck_ref_id");
                JRGLog.d("getReferrerSourceFromUri()", "LuckRefId: " + luckRefId);
                /* EventId */
                String eventId = uri.getQueryParameter("event_id") == null ? "" : uri.getQueryParameter("event_id");
                JRGLog.d("getReferrerSourceFromUri()", "EventId: " + eventId);
                /* OppId */
                String oppId = uri.getQueryParameter("opp_id") == null ? "" : uri.getQueryParameter("opp_id");
                JRGLog.d("getReferrerSourceFromUri()", "OppId: " + oppId);
                /* RefChannel */
                String refChannel = uri.getQueryParameter("ref_channel") == null ? "" : uri.getQueryParameter("ref_channel");
                JRGLog.d("getReferrerSourceFromUri()", "RefChannel: " + refChannel);
                /* RefSig */
                String refSig = uri.getQueryParameter("ref_sig") == null ? "" : uri.getQueryParameter("ref_sig");
                JRGLog.d("getReferrerSourceFromUri()", "RefSig: " + refSig);

                SharedPreferencesHelper.writeReferrerSourceFromInstall(luckSrc, luckRefId, eventId, oppId, refChannel, refSig);
            }
        }
    }

    private void getDeepLinkFromIntentData(final Uri data) {
        JRGLog.d(TAG, "getDeepLinkFromIntentData()");
        // Deep Linking
        if (data != null) {
            JRGLog.d("getDeepLinkFromIntentData()", data.toString());
            // Only non-null data reaches DeepLinkHandler; the dashboard and welcome steps later
            // check the same intent data again for a deep link.
            DeepLinkHandler.parseDeepLinkUri(data);
        }
    }

    private boolean checkPasswordUpdateFlags() {
        // True when a password update is pending and cannot be skipped. The password screen is
        // then started with CLEAR_TOP and the splash finishes, and callers stop their own
        // navigation; false means nothing was started.
        if (SharedPreferencesHelper.getPasswordUpdate() && !SharedPreferencesHelper.getPasswordUpdateAllowSkip()) {
            Intent passwordUpdateIntent = new Intent(this, PasswordExpiredActivity.class);
            passwordUpdateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(passwordUpdateIntent);
            finish();
            return true;
        } else {
            return false;
        }
    }
}
