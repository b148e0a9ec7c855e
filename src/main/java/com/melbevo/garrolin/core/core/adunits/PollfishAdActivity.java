/*
 * Runs one step of a step sequence that shows a Pollfish survey, but only after Google Play
 * Services is usable and an advertising ID can be read. On each resume before launch,
 * checkGooglePlayServices takes one of three paths: it fetches the advertising ID and calls
 * initPollfish, it shows Google's repair dialog (whose result returns through onActivityResult),
 * or it ends the step. launchPollfish sets up the SDK with this activity as every listener and
 * keeps the panel hidden until a survey arrives. The Pollfish callbacks tag analytics events,
 * notify the step handler and toggle the spinner. They also set flags that onPollfishClosed reads
 * to decide whether the step completes, has no fill, or is canceled.
 */
package com.melbevo.garrolin.core.core.adunits;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.api.responses.RewardUserUtilResponse;
import com.melbevo.garrolin.core.core.utils.GooglePlayServicesUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

import java.io.IOException;

public class PollfishAdActivity extends HamsterWheelAdActivity implements PollfishSurveyReceivedListener,
        PollfishSurveyNotAvailableListener, PollfishSurveyCompletedListener, PollfishUserNotEligibleListener,
        PollfishOpenedListener, PollfishClosedListener {

    public static int REQUEST_CODE = 7372;
    /**
     * Request code passed to getErrorDialog. onActivityResult matches on it to pick out the result
     * of Google's repair dialog from other activity results.
     */
    protected static int GOOGLE_ERROR_DIALOG_REQUEST_CODE = 4664;
    private final String TAG = PollfishAdActivity.class.getSimpleName();

    /**
     * Cleared when a survey is received and set when one is completed. launchPollfish only starts
     * a request while it is false, and onPollfishClosed completes the step when it is true.
     */
    private boolean isSurveyComplete = false;
    /**
     * Set by onUserNotEligible and never cleared. When no survey was completed, onPollfishClosed
     * uses it to end the step as no fill rather than canceled.
     */
    private boolean isUserNotEligible = false;
    /**
     * Set once Pollfish has been launched, so a later resume does not start it again.
     */
    private boolean isPollfishLaunched = false;
    /**
     * The Google Play Services error dialog that is currently shown, if any.
     */
    private Dialog googleErrorDialog;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The step handler is set up here, before onResume starts the Play Services check, because
        // every path of that check can report a step result.
        super.onCreate(savedInstanceState);
        JRGLog.d(TAG, "onCreate()");
        initStepHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JRGLog.d(TAG, "onResume()");
        // Runs on every resume until Pollfish is launched, so coming back from the Google Play
        // settings screen repeats the check and can then start Pollfish.
        if (!isPollfishLaunched) {
            checkGooglePlayServices();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JRGLog.d(TAG, "onPause()");
        // The spinner is dismissed while paused. A resume before Pollfish is launched re-runs the
        // check, which shows it again.
        dismissSpinningCloverDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JRGLog.d(TAG, "onDestroy()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android delivers this before onResume. So when RESULT_OK launches Pollfish,
        // isPollfishLaunched is already true and the following resume skips the check. Result
        // codes other than OK and CANCELED trigger nothing here, and the next resume repeats the
        // check.
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Google Play Services error dialog.
        if(requestCode == GOOGLE_ERROR_DIALOG_REQUEST_CODE) {

            // If the Google Play Services issue was fixed, launch Pollfish.
            if(resultCode == RESULT_OK) {
                initPollfish();
            }

            // If the user canceled (or didn't fix the issue) then complete the step to move to the next item.
            if(resultCode == RESULT_CANCELED) {
                onStepComplete();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: super is not called, so the activity is not
        // finished here, and the step is reported as canceled instead.
        onStepCanceled();
    }

    /**
     * Only ConnectionResult.SUCCESS continues to the advertising-ID lookup; every other status
     * goes to launchGooglePlayServices. Each outcome of the lookup either starts Pollfish, prompts
     * for settings, or ends the step.
     */
    private void checkGooglePlayServices() {
        int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

        // The status is logged against each known ConnectionResult constant, so at most one of the
        // lines below prints true.
        JRGLog.d(TAG, "isGoogleAdvertisingIDAvailable? " + playServicesStatus);
        JRGLog.d(TAG, String.format("ConnectionResult.SUCCESS?                         %b", playServicesStatus == ConnectionResult.SUCCESS));
        JRGLog.d(TAG, String.format("ConnectionResult.SERVICE_MISSING?                 %b", playServicesStatus == ConnectionResult.SERVICE_MISSING));
        JRGLog.d(TAG, String.format("ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED? %b", playServicesStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED));
        JRGLog.d(TAG, String.format("ConnectionResult.SERVICE_DISABLED?                %b", playServicesStatus == ConnectionResult.SERVICE_DISABLED));
        JRGLog.d(TAG, String.format("ConnectionResult.SIGN_IN_REQUIRED?                %b", playServicesStatus == ConnectionResult.SIGN_IN_REQUIRED));
        JRGLog.d(TAG, String.format("ConnectionResult.INVALID_ACCOUNT?                 %b", playServicesStatus == ConnectionResult.INVALID_ACCOUNT));
        JRGLog.d(TAG, String.format("ConnectionResult.RESOLUTION_REQUIRED?             %b", playServicesStatus == ConnectionResult.RESOLUTION_REQUIRED));
        JRGLog.d(TAG, String.format("ConnectionResult.NETWORK_ERROR?                   %b", playServicesStatus == ConnectionResult.NETWORK_ERROR));
        JRGLog.d(TAG, String.format("ConnectionResult.INTERNAL_ERROR?                  %b", playServicesStatus == ConnectionResult.INTERNAL_ERROR));
        JRGLog.d(TAG, String.format("ConnectionResult.SERVICE_INVALID?                 %b", playServicesStatus == ConnectionResult.SERVICE_INVALID));
        JRGLog.d(TAG, String.format("ConnectionResult.DEVELOPER_ERROR?                 %b", playServicesStatus == ConnectionResult.DEVELOPER_ERROR));
        JRGLog.d(TAG, String.format("ConnectionResult.LICENSE_CHECK_FAILED?            %b", playServicesStatus == ConnectionResult.LICENSE_CHECK_FAILED));
        JRGLog.d(TAG, String.format("ConnectionResult.CANCELED?                        %b", playServicesStatus == ConnectionResult.CANCELED));
        JRGLog.d(TAG, String.format("ConnectionResult.TIMEOUT?                         %b", playServicesStatus == ConnectionResult.TIMEOUT));
        JRGLog.d(TAG, String.format("ConnectionResult.INTERRUPTED?                     %b", playServicesStatus == ConnectionResult.INTERRUPTED));
        JRGLog.d(TAG, String.format("ConnectionResult.API_UNAVAILABLE?                 %b", playServicesStatus == ConnectionResult.API_UNAVAILABLE));
        JRGLog.d(TAG, String.format("ConnectionResult.SIGN_IN_FAILED?                  %b", playServicesStatus == ConnectionResult.SIGN_IN_FAILED));
        JRGLog.d(TAG, String.format("ConnectionResult.SERVICE_UPDATING?                %b", playServicesStatus == ConnectionResult.SERVICE_UPDATING));
        JRGLog.d(TAG, String.format("ConnectionResult.SERVICE_MISSING_PERMISSION?      %b", playServicesStatus == ConnectionResult.SERVICE_MISSING_PERMISSION));
        JRGLog.d(TAG, String.format("ConnectionResult.RESTRICTED_PROFILE?              %b", playServicesStatus == ConnectionResult.RESTRICTED_PROFILE));

        if(playServicesStatus == ConnectionResult.SUCCESS) {
            // The spinner stays up until one of the listener callbacks below reports how the ID
            // lookup ended, and each of them dismisses it.
            showSpinningCloverDialog();
            GooglePlayServicesUtils.getGoogleAdvertisingID(getApplicationContext(), new GooglePlayServicesUtils.GoogleAdvertisingIDListener() {
                @Override
                public void onGoogleAdvertisingId(final AdvertisingIdClient.Info adInfo) {
                    // A null Info is handled like a lookup failure: the step completes and no
                    // survey is shown.
                    if(adInfo != null) {
                        dismissSpinningCloverDialog();

                        // The UI work on this path is posted with runOnUiThread. An ID that
                        // isGoogleAdvertisingIDAvailable rejects leads to a settings prompt
                        // instead of a survey.
                        if(GooglePlayServicesUtils.isGoogleAdvertisingIDAvailable(adInfo)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initPollfish();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GooglePlayServicesUtils.updateGooglePlaySettings(PollfishAdActivity.this, new GarrolinDialog.GarrolinDialogOnClickListener() {
                                        @Override
                                        public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                                            // Dismiss dialog.
                                            if(dialog != null) {
                                                dialog.dismiss();
                                            }

                                            // After the user returns from the settings screen,
                                            // isPollfishLaunched is still false, so onResume runs
                                            // the whole check again and can then launch Pollfish.
                                            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                                // Below Android 6.0, open the Google Play settings intent.
                                                final Intent i = GooglePlayServicesUtils.updateGooglePlaySettingsIntent();
                                                // If no settings intent is available, the dialog has
                                                // already been dismissed and no step result is
                                                // reported. The activity stays open until a resume
                                                // or back press.
                                                if(i != null) {
                                                    startActivity(i);
                                                }
                                            } else {
                                                // End the step.
                                                onStepNoFill();
                                            }
                                        }

                                        @Override
                                        public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                                            // Dismiss dialog.
                                            if(dialog != null) {
                                                dialog.dismiss();
                                            }

                                            // Dismiss the activity.
                                            onStepCanceled();
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        dismissSpinningCloverDialog();

                        // End the step without really taking any action.
                        onStepComplete();
                    }
                }

                // Each lookup failure callback, like a null Info, ends the step as complete rather
                // than as canceled or no fill.
                @Override
                public void onIOException(IOException exception) {
                    dismissSpinningCloverDialog();

                    // End the step without really taking any action.
                    onStepComplete();
                }

                @Override
                public void onIllegalStateException(IllegalStateException exception) {
                    dismissSpinningCloverDialog();

                    // End the step without really taking any action.
                    onStepComplete();
                }

                @Override
                public void onGooglePlayServicesRepairableException(GooglePlayServicesRepairableException exception) {
                    dismissSpinningCloverDialog();

                    // End the step without really taking any action.
                    onStepComplete();
                }

                @Override
                public void onGooglePlayServicesNotAvailableException(GooglePlayServicesNotAvailableException exception) {
                    dismissSpinningCloverDialog();

                    // End the step without really taking any action.
                    onStepComplete();
                }
            });
        } else {
            // Any status other than SUCCESS, including missing, disabled or outdated services, is
            // handed to the recoverable-error check.
            launchGooglePlayServices(playServicesStatus);
        }
    }

    /**
     * Both ways into a survey, a valid advertising ID and a successful repair dialog, pass through
     * here to launchPollfish via onMoreSurveysAvailable.
     */
    private void initPollfish() {
        onMoreSurveysAvailable();
    }

    private void launchPollfish() {

        JRGLog.d(TAG, "launchPollfish()");
        // The flag is set before setup so that any later resume skips the Play Services check and
        // does not initialize the SDK a second time.
        isPollfishLaunched = true;

        final PollFish.ParamsBuilder builder = new PollFish.ParamsBuilder("YOUR_POLLFISH_API_KEY")
                .indicatorPosition(Position.TOP_LEFT)
                .indicatorPadding(0)
                .releaseMode(true)
                .customMode(true) // Activate custom mode
                .pollfishSurveyReceivedListener(this)
                .pollfishSurveyNotAvailableListener(this)
                .pollfishSurveyCompletedListener(this)
                .pollfishUserNotEligibleListener(this)
                .pollfishOpenedListener(this)
                .pollfishClosedListener(this)
                .build();

        PollFish.initWith(this, builder);

        // The timer started here is read by Utils.stopTimer in the response callbacks, which gives
        // the request-to-response time for the analytics events. onAdRequest also shows the
        // spinner until a callback calls onAdResponse.
        if (!isSurveyComplete) {
            Utils.startTimer();
            tagAdRequestEvent(null);
            onAdRequest();
        }

        // The panel is hidden right after initialization, and only onPollfishSurveyReceived calls
        // PollFish.show. So the panel appears only once a survey has arrived.
        PollFish.hide();

    }

    private void launchGooglePlayServices(int playServicesStatus) {
        JRGLog.d(TAG, "launchGooglePlayServices()");
        // Recoverable statuses show Google's resolution dialog; its outcome comes back through
        // onActivityResult. Unrecoverable ones complete the step immediately.
        boolean isRecoverableError = GooglePlayServicesUtil.isUserRecoverableError(playServicesStatus);
        JRGLog.d(TAG, "isUserRecoverableError? " + isRecoverableError);

        // If the Google Play Services utility can resolve the issue...
        if (isRecoverableError) {
            // Keep the dialog that is already showing rather than showing another.
            if (googleErrorDialog != null && googleErrorDialog.isShowing()) {
                return;
            }
            // Get the error dialog from Google's API
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(playServicesStatus, this, GOOGLE_ERROR_DIALOG_REQUEST_CODE);
            googleErrorDialog = dialog;
            if(dialog != null) {
                dialog.show();
            }
        } else {
            // Otherwise end the step.
            onStepComplete();
        }
    }

    @Override
    public void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice) {
        JRGLog.d(TAG, "Pollfish survey received - Short survey: " + playfulSurvey + " with price: " + surveyPrice);
        // Clearing isSurveyComplete means that closing this survey before finishing it is read as
        // a cancel in onPollfishClosed.
        tagAdResponseEvent(true, "", "", Utils.stopTimer(), "", null, null);
        onAdResponse();
        isSurveyComplete = false;
        PollFish.show();
    }

    @Override
    public void onPollfishSurveyNotAvailable() {
        JRGLog.d(TAG, "Survey not available!");
        // With no survey on offer, the step ends as no fill through noMoreSurveysAvailable. The
        // analytics event records the reason string.
        tagAdResponseEvent(false, "", "", Utils.stopTimer(), "onSurveyNotAvailable", null, null);
        onAdResponse();
        noMoreSurveysAvailable();
    }

    @Override
    public void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice) {
        JRGLog.d(TAG, "Pollfish survey completed - Short survey: " + playfulSurvey + " with price: " + surveyPrice);
        tagAdCompleteEvent(true, "", "", "onSurveyCompleted", null, null);
        onAdResponse();
        // Completion is marked before hiding, so a following onPollfishClosed also resolves to
        // complete. The inherited reward_value is sent with the reward request. onStepComplete
        // does not wait for the callback. On failure the error message is shown in a dialog, and
        // an IllegalStateException from showing it is caught.
        isSurveyComplete = true;
        PollFish.hide();
        ClientContent.INSTANCE.rewardUser("2", "pollfish", reward_value, new NetworkCallback<RewardUserUtilResponse>() {

            @Override
            public void onSuccess(RewardUserUtilResponse response) {

            }

            @Override
            public void onFailure(NetworkError error) {
                try{
                    GarrolinDialog.showBasicOneButtonDialog(PollfishAdActivity.this, error.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
                } catch (IllegalStateException ex) {
                }
            }
        });
        
        onStepComplete();
    }

    @Override
    public void onUserNotEligible() {
        JRGLog.d(TAG, "onUserNotEligible()");
        // Only the flag is recorded here; the step result is decided later in onPollfishClosed.
        tagAdResponseEvent(false, "", "", Utils.stopTimer(), "onUserNotEligible", null, null);
        onAdResponse();
        isUserNotEligible = true;
    }

    @Override
    public void onPollfishOpened() {
        JRGLog.d(TAG, "Survey opened!");
        // Tags the start event when the survey panel opens. onAdResponse also dismisses any
        // spinner still showing from the request.
        tagAdStartEvent(true, "", "", "", null, null);
        onAdResponse();
    }

    @Override
    public void onPollfishClosed() {
        JRGLog.d(TAG, "Survey closed!");
        onAdResponse();
        // The step result comes from the flags in priority order. A completed survey wins over not
        // eligible. Anything else, such as a received survey closed unfinished, counts as
        // canceled.
        if(isSurveyComplete){
            onStepComplete();
        } else if(isUserNotEligible){
            onStepNoFill();
        } else {
            onStepCanceled();
        }
     
    }

    private void onMoreSurveysAvailable() {
        JRGLog.d(TAG, "onMoreSurveysAvailable()");
        // Each call creates a new SDK setup. In the shown flow it runs at most once per activity
        // because isPollfishLaunched blocks repeat checks.
        launchPollfish();
    }

    private void noMoreSurveysAvailable() {
        JRGLog.d(TAG, "noMoreSurveysAvailable()");
        onStepNoFill();
    }

    private void onAdRequest() {
        // Pairs the step handler's request notice with showing the spinner. onAdResponse undoes
        // both and is called from every Pollfish callback in this class.
        onStepHandlerAdRequest();
        showSpinningCloverDialog();
    }

    private void onAdResponse() {
        // The spinner is dismissed on every response, including opened and closed events, so no
        // Pollfish callback leaves it showing.
        onStepHandlerAdResponse();
        dismissSpinningCloverDialog();
    }
}
