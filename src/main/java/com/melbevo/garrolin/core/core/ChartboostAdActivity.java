/*
 * Shows Chartboost rewarded videos and asks the user before each one whether to watch it. onCreate
 * copies the reward value and type from the launching intent into static fields, then sets up
 * Chartboost with this activity's delegate. Every lifecycle callback is passed on to the matching
 * Chartboost method. The delegate sets isAdDisplayed and isAdCompleted, and onPostResume reads
 * both flags to decide whether to offer another video or end the flow. A finished video sends a
 * reward request built from reward_value, and the step ends by setting RESULT_OK or
 * RESULT_CANCELED and then finishing.
 */
package com.melbevo.garrolin.core.core;

import android.app.Activity;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.RewardUserUtil;
import com.melbevo.garrolin.core.core.utils.SpinningCloverAlertDialog;

public class ChartboostAdActivity extends HamsterWheelActivity {

    public static int REQUEST_CODE = 2272;
    /**
     * Intent extra keys that onCreate reads into reward_value and reward_type.
     */
    public static String REWARD_VALUE = "reward_value";
    public static String REWARD_TYPE = "reward_type";

    private final String TAG = ChartboostAdActivity.class.getSimpleName();
    private final String locationDefault = "Default";
    /**
     * Static, so every instance shares them and each onCreate overwrites them; they are null when
     * the launching intent lacks the extra.
     */
    public static String reward_value = "";
    public static String reward_type = "";

    /**
     * **********************************************
     * Chartboost delegates.
     * **********************************************
     */
    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {

        @Override
        public void didCacheRewardedVideo(String location) {
            String summary = String.format("DID CACHE REWARDED VIDEO: '%s'", location == null ? "null" : location);
            JRGLog.d(TAG, summary);
            // A cached video can arrive while the loading dialog from the offer's positive click
            // is still open, so the dialog is closed here.
            dismissSpinningCloverDialog();
        }

        @Override
        public void didClickRewardedVideo(String location) {
            String summary = String.format("DID CLICK REWARDED VIDEO '%s'", location == null ? "null" : location);
            JRGLog.d(TAG, summary);
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            String summary = String.format("DID CLOSE REWARDED VIDEO '%s'", location == null ? "null" : location);
            JRGLog.d(TAG, summary);

            // Once this is set, onPostResume asks Chartboost for another cached video instead of
            // offering one without checking.
            isAdCompleted = true;
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            String summary = String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location == null ? "null" : location, reward);
            JRGLog.d(TAG, summary);

            // The request carries reward_value and a new transaction id; the SDK's reward argument
            // is only logged.
            RewardUserUtil.rewardUser(RewardUserUtil.getSimpleRewardUrl("f19c10e", "Y2hhcnRi", reward_value , RewardUserUtil.getDefaultTransactionId(),"1"));
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            String summary = String.format("DID DISMISS REWARDED VIDEO '%s'", location == null ? "null" : location);
            JRGLog.d(TAG, summary);

            isAdCompleted = true;
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            String summary = String.format("DID DISPLAY REWARDED VIDEO: '%s'", location == null ? "null" : location);
            JRGLog.d(TAG, summary);
            dismissSpinningCloverDialog();

            // After this is set, load failures no longer end the flow; the close path and
            // onPostResume decide instead.
            isAdDisplayed = true;
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            String summary = String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location == null ? "null" : location, error.name());
            JRGLog.d(TAG, summary);

            // A failure before any video was shown ends the flow, because otherwise the user would
            // sit on the loading dialog with nothing to watch.
            if (!isAdDisplayed) {
                noMoreHamstersAvailable();
            }
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            String summary = String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location == null ? "null" : location);
            JRGLog.d(TAG, summary);

            // Always true, so Chartboost may show every video it has loaded.
            return true;
        }
    };

    /**
     * Both flags start false and are never reset in this class, so they last for the activity's
     * whole life.
     */
    private boolean isAdCompleted = false;
    private boolean isAdDisplayed = false;
    private SpinningCloverAlertDialog progressDialog;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JRGLog.d(TAG, "onCreate()");

        reward_value = getIntent().getStringExtra(REWARD_VALUE);
        reward_type = getIntent().getStringExtra(REWARD_TYPE);

        /** Configure Chartboost integration **/
        Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");

        Chartboost.setCustomId(ClientContent.INSTANCE.getUserProfile().getUserID());

        /** Use the delegate to receive Chartboost events **/
        Chartboost.setDelegate(chartboostDelegate);

        // Videos open in Chartboost's own activity, so closing one brings this activity back
        // through onResume and onPostResume.
        Chartboost.setImpressionsUseActivities(true);

        /** Turn Chartboost logging off **/
        Chartboost.setLoggingLevel(CBLogging.Level.NONE);

        Chartboost.onCreate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        JRGLog.d(TAG, "onStart()");

        Chartboost.onStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        JRGLog.d(TAG, "onResume()");

        Chartboost.onResume(this);
    }

    /**
     * First resume: isAdCompleted is false, so a video is offered. After a video closes, another
     * is offered only if hasRewardedVideo("Default") is true; otherwise noMoreHamstersAvailable
     * ends the flow.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();

        if (!isAdCompleted) {
            onMoreChartboostAdsAvailable();
        } else if (Chartboost.hasRewardedVideo(locationDefault)) {
            onMoreChartboostAdsAvailable();
        } else {
            noMoreHamstersAvailable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JRGLog.d(TAG, "onPause()");

        Chartboost.onPause(this);

        // The loading dialog is closed whenever this activity leaves the foreground, for example
        // when the video activity opens.
        dismissSpinningCloverDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        JRGLog.d(TAG, "onStop()");

        Chartboost.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JRGLog.d(TAG, "onDestroy()");

        Chartboost.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        /** Let Chartboost handle the back press first. Otherwise continue as normal. **/
        if (!Chartboost.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * **********************************************
     * Helper methods.
     * **********************************************
     */

    @Override
    protected void showSpinningCloverDialog() {
        showSpinningCloverDialog("Loading...");
    }

    @Override
    protected void showSpinningCloverDialog(String description) {
        // Each call makes a new dialog and replaces the field, so dismissSpinningCloverDialog only
        // reaches the latest one.
        progressDialog = new SpinningCloverAlertDialog(this,description);
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected void dismissSpinningCloverDialog() {
        try {
            // Before any dialog is shown, progressDialog is null; the resulting exception is
            // caught, as is any other error from dismiss.
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStepComplete() {
        JRGLog.d(TAG, "onStepComplete");
        // Reports success to the caller and closes; the negative button of the offer dialog also
        // ends here.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onStepCanceled() {
        JRGLog.d(TAG, "onStepCanceled");
        // Reports cancellation to the caller and closes.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /*
    * Method to handle when more Hamsters are available and offer the next Hamster to the user
    * */
    private void onMoreChartboostAdsAvailable() {
        // isSingle is inherited. Both branches pass a listener that does the same thing: accepting
        // plays a video, declining ends the step.
        if(isSingle) {
            onMoreHamstersAvailable(reward_value,reward_type,isAdCompleted, new GarrolinDialog.GarrolinDialogOnClickListener() {

                public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    // Plays the video at the "Default" location and shows a loading dialog;
                    // didCacheRewardedVideo or didDisplayRewardedVideo closes it.
                    Chartboost.showRewardedVideo(locationDefault);
                    showSpinningCloverDialog();
                }

                public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    // Declining another video still counts as success, not cancellation.
                    onStepComplete();
                }

                public void onCheckMarked(GarrolinDialog.CustomDialog dialog) {
                    // We don't have any check boxes
                }
            });
        } else{
            onMoreHamstersAvailable(reward_value,reward_type,isAdCompleted, new GarrolinDialog.GarrolinDialogOnClickListener() {

                public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    Chartboost.showRewardedVideo(locationDefault);
                    showSpinningCloverDialog();
                }

                public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                    dialog.dismiss();
                    onStepComplete();
                }

                public void onCheckMarked(GarrolinDialog.CustomDialog dialog) {
                    // We don't have any check boxes
                }
            });
        }
    }
}
