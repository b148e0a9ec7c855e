/*
 * Base fragment that logs each lifecycle step, keeps a NetworkCallback registration tied to the
 * resumed state, and shows at most one spinning clover dialog at a time. On pause it starts a 2000
 * ms timer whose task sets wasInBackground. On resume or destroy the timer is cancelled and the
 * flag cleared, so subclasses can tell a long absence from a quick switch. The dialog helpers do
 * nothing while no usable activity is attached.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Timer;
import java.util.TimerTask;

public class GarrolinBaseFragment extends Fragment {

    private SpinningCloverAlertDialog progressDialog;

    private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;
    /**
     * Volatile because the Timer's own thread writes it while lifecycle code on the main thread
     * reads it.
     */
    private volatile boolean wasInBackground;

    public GarrolinBaseFragment() {
        super();
    }

    /**
     * Each call creates a fresh Timer with its own thread, and the task runs once unless cancelled
     * first. Example: paused at t=0 and resumed at t=1500 leaves the flag false; still away at
     * t=2000 sets it true.
     */
    private void startActivityTransitionTimer() {
        mActivityTransitionTimer = new Timer();
        mActivityTransitionTimerTask = new TimerTask() {

            @Override
            public void run() {
                wasInBackground = true;
            }
        };
        this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    private void stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer.cancel();
        }

        this.wasInBackground = false;
    }

    /**
     * The activity this fragment is attached to, or null before onAttach and after onDetach.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * A subclass overriding onResume must read this before calling super.onResume(), because the
     * base onResume clears it.
     */
    protected boolean wasInBackground(){
        return wasInBackground;
    }

    @Override
    public void onAttach(Context context) {
        JRGLog.d( this.getClass().getSimpleName(), "onAttach" );
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        JRGLog.d( this.getClass().getSimpleName(), "onCreate" );
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart(){
        JRGLog.d(this.getClass().getSimpleName(), "onStart");
        super.onStart();
    }

    @Override
    public void onResume(){
        JRGLog.d( this.getClass().getSimpleName(), "onResume" );
        super.onResume();
        // Re-registers only when NetworkCallback reports this fragment as canceled, mirroring the
        // unregister in onPause.
        if( NetworkCallback.isCanceled( this ) ){
            NetworkCallback.register( this );
        }
        stopActivityTransitionTimer();

    }

    @Override
    public void onPause(){
        JRGLog.d( this.getClass().getSimpleName(), "onPause" );
        if( !NetworkCallback.isCanceled( this ) ){
            NetworkCallback.unregister( this );
        }
        super.onPause();
        startActivityTransitionTimer();
    }

    @Override
    public void onStop(){
        JRGLog.d( this.getClass().getSimpleName(), "onStop" );
        super.onStop();
    }

    @Override
    public void onDestroy() {
        JRGLog.d( this.getClass().getSimpleName(), "onDestroy" );
        // Cancels here too, so a fragment destroyed after onPause without a resume leaves no task
        // scheduled.
        stopActivityTransitionTimer();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        JRGLog.d( this.getClass().getSimpleName(), "onDetach" );
        super.onDetach();
    }

    /**
     * Shows spinning clover dialog with the default loading message
     */
    protected void showSpinningCloverDialog() {
        showSpinningCloverDialog("Loading...");
    }

    /**
     * Shows spinning clover dialog with description message
     *
     * @param description Description message
     */
    public void showSpinningCloverDialog(String description) {
        if (getLifecycleActivity() == null || !ActivityAvailableUtils.isFragmentActivityAvailable(getLifecycleActivity())) {
            return;
        }

        // A call while a dialog is held keeps the old text; dismissSpinningCloverDialog must run
        // before a new description can appear.
        if (progressDialog != null) {
            return;
        }
        // The reference is kept even if show() throws, so later show calls return early until a
        // dismiss clears it.
        progressDialog = new SpinningCloverAlertDialog(getLifecycleActivity(), description);

        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismiss spinning clover dialog and release instance
     */
    public void dismissSpinningCloverDialog() {
        // Returns before clearing progressDialog when the activity check fails, so the held
        // reference blocks show calls until a dismiss runs with a usable activity.
        if (getLifecycleActivity() == null || !ActivityAvailableUtils.isFragmentActivityAvailable(getLifecycleActivity())) {
            return;
        }

        if (progressDialog == null) {
            return;
        }
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }
}
