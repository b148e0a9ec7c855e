/*
 * Runs rewarded video steps in one of two modes chosen by the launching intent: single for one
 * video, or multiple, which offers further videos. onMoreHamstersAvailable prompts before or after
 * a video. Its wording depends on the mode and on whether the ad finished, and it hands button
 * clicks to the caller's listener. noMoreHamstersAvailable ends the step; in multiple mode it
 * first waits for the user to dismiss a one-button notice. The endings this class triggers itself
 * all go through onStepComplete and report RESULT_OK.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;

public class HamsterWheelActivity extends GarrolinAdActivity {
    private final String TAG = HamsterWheelActivity.class.getSimpleName();

    public static String RELATION_TYPE = "type";

    public static String RELATION_SINGLE = "single";
    public static String RELATION_MULTIPLE = "multi";

    /**
     * This is static and public, so all instances share the mode, and each onCreate resets it.
     */
    public static Boolean isSingle = false;

    /**
     * This flag stops a second no-more-videos notice from stacking when noMoreHamstersAvailable is
     * called again before the first notice is dismissed.
     */
    private boolean isNoMoreHamstersAvailableDialogShowing = false;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This replaces the layout that the superclass onCreate set; the superclass has already
        // read the award extras by this point.
        setContentView(R.layout.activity_hamster_wheel);

        JRGLog.d(TAG, "onCreate()");

        // The intent must carry the type extra, because a missing one makes getStringExtra return
        // null and equals then throws. Any value other than single, including multi, selects
        // multiple mode.
        isSingle = getIntent().getStringExtra(RELATION_TYPE).equals(RELATION_SINGLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        JRGLog.d(TAG, "onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();

        JRGLog.d(TAG, "onPause()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        JRGLog.d(TAG, "onDestroy()");
    }

    protected void onMoreHamstersAvailable(String reward_value,
                                           String reward_type,
                                           Boolean isAdCompleted,
                                           GarrolinDialog.GarrolinDialogOnClickListener onClickListener) {
        JRGLog.d(TAG, "onMoreHamstersAvailableDialog()");

        if (isSingle) {
            final Bundle arguments = new Bundle();

            // The negation unboxes isAdCompleted, so it must not be null.
            if (!isAdCompleted) {
                arguments.putString("title", String.format("Would like you to earn %s %s for watching this video?", reward_value, reward_type));
                arguments.putString("positive", getString(R.string.button_ok));
                arguments.putString("negative", getString(R.string.button_no_thanks));
                arguments.putInt("viewType", GarrolinDialog.GarrolinDialogType.BASIC_MESSAGE_TWO_BUTTON.getCode());

                // In single mode the dialog only asks; the caller's listener decides what each
                // button does.
                final GarrolinDialog.CustomDialog newFragment = GarrolinDialog.CustomDialog.newInstance(arguments, onClickListener);

                final FragmentManager fragmentManager = getSupportFragmentManager();
                newFragment.show(fragmentManager, "showOnMoreHamstersAvailableDialog");
            } else {
                // In single mode a finished ad ends the step at once with RESULT_OK, and no dialog
                // is shown.
                onStepComplete();
            }
        } else {
            final Bundle arguments = new Bundle();

            // For example, a reward_value of 5 and a reward_type of Tokens give the title "Watch
            // Videos, Earn Tokens!" before a video and "You earned 5 Tokens!" after one.
            if (!isAdCompleted) {
                arguments.putString("title", String.format("Watch Videos, Earn %s!", reward_type));
                arguments.putString("message", String.format("Earn %s %s for each video you watch.", reward_value, reward_type));
                arguments.putString("positive", getString(R.string.button_get_started));
                arguments.putString("negative", getString(R.string.button_no_thanks));
            } else {
                arguments.putString("title", String.format("You earned %s %s!", reward_value, reward_type));
                arguments.putString("message", String.format("Do you want to watch more videos for %s %s?", reward_value, reward_type));
                arguments.putString("positive", getString(R.string.button_ok));
                arguments.putString("negative", getString(R.string.button_no_thanks));
            }

            arguments.putInt("viewType", GarrolinDialog.GarrolinDialogType.DUAL_MESSAGE_TWO_BUTTON.getCode());

            // Both branches show the same dual-message dialog type, and the caller's listener
            // handles every button.
            final GarrolinDialog.CustomDialog newFragment = GarrolinDialog.CustomDialog.newInstance(arguments, onClickListener);

            final FragmentManager fragmentManager = getSupportFragmentManager();
            newFragment.show(fragmentManager, "showOnMoreHamstersAvailableDialog");
        }
    }

    protected void noMoreHamstersAvailable() {
        noMoreHamstersAvailable(getString(R.string.hamster_no_more_hamsters));
    }

    protected void noMoreHamstersAvailable(String title) {
        JRGLog.d(TAG, "noMoreHamstersAvailable()");

        // Single mode skips the notice and finishes straight away.
        if (isSingle) {
            onStepComplete();
        } else {
            final Bundle arguments = new Bundle();
            arguments.putString("title", title);
            arguments.putString("positive", "OK");
            arguments.putInt("viewType", GarrolinDialog.GarrolinDialogType.BASIC_MESSAGE_ONE_BUTTON.getCode());

            // The flag is set only after show is called and is cleared in each button handler
            // before the step finishes, so repeated calls while the notice is open show nothing
            // new.
            if (!isNoMoreHamstersAvailableDialogShowing) {
                final GarrolinDialog.CustomDialog newFragment = GarrolinDialog.CustomDialog.newInstance(arguments, new GarrolinDialog.GarrolinDialogOnClickListener() {
                    @Override
                    public void onPositiveClick(GarrolinDialog.CustomDialog dialog) {
                        isNoMoreHamstersAvailableDialogShowing = false;
                        dialog.dismiss();
                        onStepComplete();
                    }

                    @Override
                    public void onNegativeClick(GarrolinDialog.CustomDialog dialog) {
                        isNoMoreHamstersAvailableDialogShowing = false;
                        dialog.dismiss();
                        onStepComplete();
                    }

                    @Override
                    public void onCheckMarked(GarrolinDialog.CustomDialog dialog) {
                    }
                });

                final FragmentManager fragmentManager = getSupportFragmentManager();
                newFragment.show(fragmentManager, "showNoMoreHamstersAvailableDialog");

                isNoMoreHamstersAvailableDialogShowing = true;
            }
        }
    }
}
