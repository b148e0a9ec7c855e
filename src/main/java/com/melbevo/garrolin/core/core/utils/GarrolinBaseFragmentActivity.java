/*
 * Base activity that logs its lifecycle and hides the system bars on creation and whenever the
 * window regains focus. Between onResume and onPause it keeps the NetworkCallback registration
 * active and isActivityAvailable true. It also offers a single spinning clover dialog guarded by
 * ActivityAvailableUtils, and a one-button support dialog carrying an optional error code. A hook
 * shows a Poptart over the activity.
 */
package com.melbevo.garrolin.core.core.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.utils.WindowUtils;
import me.kiip.sdk.Poptart;

public class GarrolinBaseFragmentActivity extends FragmentActivity {
    /**
     * True from construction and after each onResume, false from the start of onPause.
     */
    protected Boolean isActivityAvailable = true;
    private SpinningCloverAlertDialog progressDialog;

    public GarrolinBaseFragmentActivity() {
        super();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        JRGLog.d( this.getClass().getSimpleName(), "onCreate" );
        super.onCreate( savedInstanceState );
        hideSystemUI();
    }

    @Override
    protected void onStart() {
        JRGLog.d( this.getClass().getSimpleName(), "onStart" );
        super.onStart();
    }

    @Override
    protected void onResume() {
        JRGLog.d( this.getClass().getSimpleName(), "onResume" );
        super.onResume();

        // Registered after super.onResume() and unregistered before super.onPause(). Register runs
        // only when isCanceled reports true, and unregister only when it reports false.
        if( NetworkCallback.isCanceled( this ) ){
            NetworkCallback.register( this );
        }
        isActivityAvailable = true;
    }

    @Override
    protected void onPause() {
        JRGLog.d( this.getClass().getSimpleName(), "onPause" );
        if( !NetworkCallback.isCanceled( this ) ){
            NetworkCallback.unregister( this );
        }
        // Cleared before super.onPause() so code running during the base pause already sees the
        // activity as unavailable.
        isActivityAvailable = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        JRGLog.d( this.getClass().getSimpleName(), "onStop" );
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        JRGLog.d( this.getClass().getSimpleName(), "onDestroy" );
        super.onDestroy();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        JRGLog.d( this.getClass().getSimpleName(), "onActivityResult" );
        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public void onBackPressed() {
        JRGLog.d( this.getClass().getSimpleName(), "onBackPressed" );
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        JRGLog.d( this.getClass().getSimpleName(), "onNewIntent" );
        super.onNewIntent( intent );
    }

    @Override
    protected void onRestoreInstanceState( Bundle savedInstanceState ) {
        JRGLog.d( this.getClass().getSimpleName(), "onRestoreInstanceState" );
        super.onRestoreInstanceState( savedInstanceState );
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        JRGLog.d( this.getClass().getSimpleName(), "onSaveInstanceState" );
        super.onSaveInstanceState( outState );
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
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
    protected void showSpinningCloverDialog(String description) {
        if (!ActivityAvailableUtils.isFragmentActivityAvailable(this)) {
            return;
        }

        // Only one dialog is held at a time, and a call while one exists keeps the old text. The
        // reference is kept even if show() throws, so later calls return early until
        // dismissSpinningCloverDialog clears it.
        if (progressDialog != null) {
            return;
        }
        progressDialog = new SpinningCloverAlertDialog(this, description);

        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismiss spinning clover dialog and release instance
     */
    protected void dismissSpinningCloverDialog() {
        // When the activity check fails, this returns before clearing progressDialog, so show
        // calls stay blocked until a later dismiss gets through. A dismiss that throws still
        // clears the reference.
        if (!ActivityAvailableUtils.isFragmentActivityAvailable(this)) {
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

    /**
     * A null errorCode gives the plain support message; otherwise the code is appended, so 42 ends
     * the message with "(ErrorCode: 42)".
     */
    protected void showInvalidOrNoDeviceIdDialog(Integer errorCode) {
        String message;
        if(errorCode == null){
            message = "Please contact customer support at support@helpdesk.example";
        }else{
            message = String.format("Please contact customer support at support@helpdesk.example (ErrorCode: %s)", errorCode);
        }
        GarrolinDialog.showBasicOneButtonDialog(this,
                message,
                GarrolinDialog.DISMISS_ON_PRESS,
                "DISMISS_ON_PRESS");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only on gaining focus, so the bars are hidden again after anything that took focus away,
        // not just at creation.
        if (hasFocus) {
            hideSystemUI();
        }
    }
    public void hideSystemUI() {
        WindowUtils.hideSystemUI(getWindow());
    }

    public void showSystemUI() {
        WindowUtils.showSystemUI(getWindow());
    }

    /**
     * Uses this activity as the host the Poptart is shown on.
     */
    public void onKiipPoptart(Poptart poptart) {
        poptart.show(this);
    }

}
