/*
 * Runs one survey step inside the HamsterWheelActivity flow. On every resume it checks Google Play
 * Services, then reads the advertising ID and the limit-ad-tracking flag on a background thread.
 * Only when an ID exists and tracking is not limited does it start the survey SDK on the UI
 * thread; otherwise it asks the user to change their ad settings or ends the step. After that, the
 * SDK's listener callbacks drive the flow: a received survey shows the panel, a completed one
 * sends a reward request and then ends the step or offers another, and unavailability or
 * ineligibility ends the step or reports no more surveys. isSingle picks between a one-survey flow
 * and a repeating one, and isSurveyComplete records whether the last survey finished.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.RewardUserUtil;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

public class PollfishAdActivity
        extends HamsterWheelActivity
        implements PollfishSurveyReceivedListener,
        PollfishSurveyNotAvailableListener,
        PollfishSurveyCompletedListener,
        PollfishUserNotEligibleListener,
        PollfishOpenedListener,
        PollfishClosedListener {

    public static int REQUEST_CODE = 7372;

    //GMS launch
    protected static int GOOGLE_ERROR_DIALOG_REQUEST_CODE = 4664;

    /**
     * Intent extra keys for the reward amount and reward type, both read in onCreate.
     */
    public static String REWARD_VALUE = "reward_value";
    public static String REWARD_TYPE = "reward_type";
    /**
     * These are static, so the values read in onCreate are shared by every instance and stay until
     * the next launch overwrites them. They fill the dialog text and the reward request.
     */
    public static String reward_value = "";
    public static String reward_type = "";
    private final String TAG = PollfishAdActivity.class.getSimpleName();
    /**
     * Set to true by onPollfishSurveyCompleted and back to false by onPollfishSurveyReceived. It
     * chooses the dialog wording, whether closing the panel cancels the step, and whether
     * launchPollfish shows the spinner.
     */
    private boolean isSurveyComplete = false;

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JRGLog.d(TAG, "onCreate()");

        // RELATION_TYPE and RELATION_SINGLE are inherited. An extra equal to RELATION_SINGLE
        // selects the one-survey flow; any other value selects the repeating flow.
        isSingle = getIntent().getStringExtra(RELATION_TYPE).equals(RELATION_SINGLE);
        reward_value = getIntent().getStringExtra(REWARD_VALUE);
        reward_type = getIntent().getStringExtra(REWARD_TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result of the Play Services error dialog from launchGooglePlayServices is
        // handled here. RESULT_OK starts the survey flow directly, and a cancel ends the step.
        if (requestCode == GOOGLE_ERROR_DIALOG_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                initPollfish();
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                // The user doesn't want to take Google Play Services -- finish
                onStepComplete();
            }
        }
    }

    /**
     * Called once ads can be used. The single flow starts the SDK at once, while the repeating
     * flow first shows the invitation dialog from onMoreSurveysAvailable.
     */
    public void initPollfish() {
        if (isSingle) {
            launchPollfish();
        } else {
            onMoreSurveysAvailable();
        }
    }

    public void launchPollfish() {
        JRGLog.d(TAG, "launchPollfish()");
        // -- INITIALIZE POLLFISH --
        PollFish.customInit(this, "YOUR_POLLFISH_API_KEY", Position.TOP_LEFT, 0);

        // The spinner covers the wait until a received, not-available or not-eligible callback
        // dismisses it. It is skipped when relaunching after a completed survey.
        if (!isSurveyComplete) {
            showSpinningCloverDialog();
        }
        // The panel stays hidden until onPollfishSurveyReceived calls PollFish.show(), so nothing
        // appears before a survey exists.
        PollFish.hide();
    }

    /**
     * Reached from onResume when the status is not SUCCESS. For an error the user can resolve, it
     * shows Google's error dialog, whose outcome returns through onActivityResult under
     * GOOGLE_ERROR_DIALOG_REQUEST_CODE; for any other error the step ends.
     */
    public void launchGooglePlayServices(int playServicesStatus) {
        JRGLog.d(TAG, "launchGooglePlayServices()");
        boolean isUserRecoverableError = GooglePlayServicesUtil.isUserRecoverableError(playServicesStatus);

        JRGLog.d(TAG, "isUserRecoverableError? " + isUserRecoverableError);
        if (isUserRecoverableError) {
            Dialog myErrorDialog = GooglePlayServicesUtil.getErrorDialog(
                    playServicesStatus, PollfishAdActivity.this, GOOGLE_ERROR_DIALOG_REQUEST_CODE);
            if (myErrorDialog != null) {
                myErrorDialog.show();
            }
        } else {
            // -- OPEN ANY ADS --
            onStepComplete();
        }
    }

    /**
     * Shown when there is no advertising ID or ad tracking is limited. Because onResume repeats
     * the whole check, returning from the Play Services screen with tracking allowed leads
     * straight to surveys, while declining cancels the step.
     */
    public void updateSettings() {
        JRGLog.d(TAG, "updateSettings()");
        Bundle args = new Bundle();
        args.putString("title", "Don't miss out!");
        args.putString("message", "In order to take surveys to earn tokens, opt-in for interest-based ads in your Google Settings. Please go to \"Ads\" and uncheck \"Opt out of interest-based ads\"");
        args.putString("positive", "Update Settings");
        args.putString("negative", getString(R.string.button_no_thanks));
        args.putInt("viewType", GarrolinDialog.GarrolinDialogType.DUAL_MESSAGE_TWO_BUTTON.getCode());
        GarrolinDialog.CustomDialog newFragment = GarrolinDialog.CustomDialog.newInstance(args, new GarrolinDialog.GarrolinDialogOnClickListener() {
            @Override
            public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setPackage("com.google.android.gms");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(intent);
            }

            @Override
            public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                dialog.dismiss();
                onStepCanceled();
            }

            @Override
            public void onCheckMarked(GarrolinDialog.CustomDialog dialog) {
                // Do nothing
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        newFragment.show(fragmentManager, "updateSettings");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        // The check runs on every resume, not only the first, so the advertising lookup and a
        // survey launch repeat each time the activity comes back to the foreground.
        super.onResume();
        JRGLog.d(TAG, "onResume()");

		/*
         * At this step you need to test if Google Play Services are
		 * available.
		 */
        int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        JRGLog.d(TAG, "isGooglePlayServicesAvailable? " + playServicesStatus);


        JRGLog.d(TAG, String.format("isServiceAvailable?\t\t\t\t\t%b", (playServicesStatus == ConnectionResult.SUCCESS)));
        JRGLog.d(TAG, String.format("isServiceMissing?\t\t\t\t\t%b", (playServicesStatus == ConnectionResult.SERVICE_MISSING)));
        JRGLog.d(TAG, String.format("isServiceVersionUpdateRequired?\t\t%b", (playServicesStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)));
        JRGLog.d(TAG, String.format("isServiceDisabled?\t\t\t\t\t%b", (playServicesStatus == ConnectionResult.SERVICE_DISABLED)));
        JRGLog.d(TAG, String.format("isServiceInvalid?\t\t\t\t\t%b", (playServicesStatus == ConnectionResult.SERVICE_INVALID)));

        if (playServicesStatus == ConnectionResult.SUCCESS) {

            // The advertising ID lookup blocks and must not run on the main thread, so it runs on
            // a plain thread. Each outcome is posted back with runOnUiThread because dialogs and
            // the SDK need the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());

                        if (adInfo != null) {
                            String googleAdvertiserID = adInfo.getId();
                            Boolean isGoogleAdvertiserIDEmpty = TextUtils.isEmpty(googleAdvertiserID);

                            Boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                            JRGLog.d(TAG, String.format("isGoogleAdvertiserIDEmpty?\t\t%b", isGoogleAdvertiserIDEmpty));
                            JRGLog.d(TAG, String.format("isLimitAdTrackingEnabled?\t\t%b", isLimitAdTrackingEnabled));
                            // Surveys start only when both conditions hold. For example, a present
                            // ID with limit tracking on goes to updateSettings, and an empty ID
                            // does too.
                            if (!isGoogleAdvertiserIDEmpty && !isLimitAdTrackingEnabled) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // -- OPEN POLLFISH --
                                        initPollfish();
                                    }
                                });
                            } else {
                                // -- UPDATE SETTINGS --
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        updateSettings();
                                    }
                                });
                            }
                        } else {
                            // A null info ends the step without offering a survey.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onStepComplete();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception from the lookup ends the step on the UI thread instead of
                        // leaving the activity waiting.
                        e.printStackTrace();

                        // -- OPEN ANY AD --
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onStepComplete();
                            }
                        });
                    }
                }
            });
            thread.start();
        } else {
            // -- OPEN GOOGLE PLAY SERVICES --
            launchGooglePlayServices(playServicesStatus);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
        JRGLog.d(TAG, "onPause()");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JRGLog.d(TAG, "onDestroy()");
    }

    /**
     * Called when Pollfish is open.
     */
    @Override
    public void onPollfishOpened() {
        JRGLog.d(TAG, "Survey opened!");
    }

    /**
     * Called when Pollfish is closed.
     */
    @Override
    public void onPollfishClosed() {
        JRGLog.d(TAG, "Survey closed!");

        // Closing always cancels in the single flow. In the repeating flow it cancels only when no
        // survey finished; after a completion the close is ignored, because
        // onPollfishSurveyCompleted has already shown the next-survey dialog.
        if (isSingle || !isSurveyComplete) {
            onStepCanceled();
        }
    }

    /**
     * Called when there is a survey.
     *
     * @param shortSurveys whether it is a short survey.
     * @param surveyPrice  price of this survey.
     */
    @Override
    public void onPollfishSurveyReceived(boolean shortSurveys, int surveyPrice) {
        JRGLog.d(TAG, "Pollfish survey received - Short survey: " + shortSurveys + " with price: " + surveyPrice);

        // Clearing the flag means a close before finishing counts as a cancel. The panel that
        // launchPollfish hid is then shown.
        dismissSpinningCloverDialog();
        isSurveyComplete = false;
        PollFish.show();
    }

    /**
     * Called when there is no available survey.
     */
    @Override
    public void onPollfishSurveyNotAvailable() {
        JRGLog.d(TAG, "Survey not available!");

        dismissSpinningCloverDialog();

        // The single flow simply ends. The repeating flow passes the no-more-surveys string to
        // noMoreHamstersAvailable instead of completing.
        if (isSingle) {
            onStepComplete();
        } else {
            noMoreHamstersAvailable(getString(R.string.hamster_no_more_surveys));
        }
    }

    /**
     * Called when the survey was completed.
     *
     * @param shortSurveys whether it was a short survey.
     * @param surveyPrice  price of this survey.
     */
    @Override
    public void onPollfishSurveyCompleted(boolean shortSurveys, int surveyPrice) {
        JRGLog.d(TAG, "Pollfish survey completed - Short survey: " + shortSurveys + " with price: " + surveyPrice);

        dismissSpinningCloverDialog();
        // Set before the reward and the next dialog so that onPollfishClosed and
        // onMoreSurveysAvailable both see the completed state.
        isSurveyComplete = true;
        // Hides the panel; the reward request below is built from reward_value and a fresh
        // transaction ID from RewardUserUtil.
        PollFish.hide();

        // -- REWARD USER IF SUCCESSFULLY COMPLETED --
        RewardUserUtil.rewardUser(
                RewardUserUtil.getSimpleRewardUrl(
                        "1473c0a",
                        "cG9sbGZp",
                        reward_value,
                        RewardUserUtil.getDefaultTransactionId(),
                        "1"));

        // The single flow ends after one survey. The repeating flow reopens the dialog, which now
        // carries the earned-reward wording.
        if (isSingle) {
            onStepComplete();
        } else {
            onMoreSurveysAvailable();
        }
    }

    /**
     * Called when a user is not eligible for a survey.
     */
    @Override
    public void onUserNotEligible() {
        JRGLog.d(TAG, "onUserNotEligible()");

        dismissSpinningCloverDialog();

        if (isSingle) {
            onStepComplete();
        } else {
            noMoreHamstersAvailable(getString(R.string.hamster_no_more_surveys));
        }
    }

    /**
     * Back goes through onStepCanceled instead of the default behaviour, so leaving this way
     * always counts as a cancel.
     */
    @Override
    public void onBackPressed() {
        onStepCanceled();
    }

    /**
     * Builds a two-button dialog whose text depends on isSurveyComplete: before any survey it
     * invites the user, and after one it reports the reward and offers another. For example,
     * reward_value "5" and reward_type "tokens" after a completion give the title "You earned 5
     * tokens!". In both branches, the positive button relaunches the SDK.
     */
    private void onMoreSurveysAvailable() {
        JRGLog.d(TAG, "onMoreSurveysAvailable()");

        if (isSingle) {
            Bundle args = new Bundle();
            if (!isSurveyComplete) {
                args.putString("title",
                        String.format("Would like you to earn %s %s for taking this survey?", reward_value, reward_type));
                args.putString("positive", getString(R.string.button_ok));
                args.putString("negative", getString(R.string.button_no_thanks));
                args.putInt("viewType", GarrolinDialog.GarrolinDialogType.BASIC_MESSAGE_TWO_BUTTON.getCode());

                GarrolinDialog.CustomDialog newFragment = GarrolinDialog.CustomDialog.newInstance(args, new GarrolinDialog.GarrolinDialogOnClickListener() {
                    @Override
                    public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                        dialog.dismiss();
                        launchPollfish();
                    }

                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                        dialog.dismiss();
                        onStepComplete();
                    }

                    @Override
                    public void onCheckMarked(GarrolinDialog.CustomDialog dialog) {
                        // Do nothing
                    }
                });
                FragmentManager fragmentManager = getSupportFragmentManager();
                newFragment.show(fragmentManager, "showPollfishDialog");
            } else {
                onStepComplete();
            }
        } else {
            Bundle args = new Bundle();
            if (!isSurveyComplete) {
                // For example, reward_type "tokens" gives the title "Take Surveys, Earn tokens!"
                // and the message "Earn 5 tokens for each survey you take." when reward_value is
                // "5".
                args.putString("title", String.format("Take Surveys, Earn %s!", reward_type));
                args.putString("message", String.format("Earn %s %s for each survey you take.", reward_value, reward_type));
                args.putString("positive", getString(R.string.button_get_started));
                args.putString("negative", getString(R.string.button_no_thanks));
            } else {
                args.putString("title", String.format("You earned %s %s!", reward_value, reward_type));
                args.putString("message", String.format("Do you want to take more surveys for %s %s?", reward_value, reward_type));
                args.putString("positive", getString(R.string.button_ok));
                args.putString("negative", getString(R.string.button_no_thanks));
            }
            args.putInt("viewType", GarrolinDialog.GarrolinDialogType.DUAL_MESSAGE_TWO_BUTTON.getCode());

            GarrolinDialog.CustomDialog newFragment = GarrolinDialog.CustomDialog.newInstance(args, new GarrolinDialog.GarrolinDialogOnClickListener() {
                @Override
                public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    launchPollfish();
                }

                @Override
                public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    // Declining after earning a reward counts as completion; declining before any
                    // survey counts as cancellation.
                    if (isSurveyComplete) {
                        onStepComplete();
                    } else {
                        onStepCanceled();
                    }
                }

                @Override
                public void onCheckMarked(GarrolinDialog.CustomDialog dialog) {
                    // Do nothing
                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            newFragment.show(fragmentManager, "showPollfishDialog");
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onStepCanceled() {
        super.onStepCanceled();
    }
}
