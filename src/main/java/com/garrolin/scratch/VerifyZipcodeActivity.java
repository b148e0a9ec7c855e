/*
 * Collects a ZIP code during onboarding, checks it against a five-digit or ZIP+4 format, saves it,
 * and asks the server to create a temporary user before opening the onboarding screen. onCreate
 * sizes the layout and wires up the keyboard action, text watcher and buttons, which all lead to
 * onSubmit. onSubmit either calls createTempUser or shows an error state with a clear control that
 * works once. mCreatingTempUser blocks repeat submissions while a request is pending.
 * mSpinnerLeftOpen records that a callback arrived while NetworkCallback.isCanceled was true, so
 * onResume can dismiss the spinner. onResume and onPause register and unregister the activity with
 * NetworkCallback, and the callbacks check that state through isCanceled.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.LoggerActivity;
import com.melbevo.garrolin.core.core.analytics.AmplitudeHelper;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.models.User;
import com.melbevo.garrolin.core.core.utils.FacebookUtils;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.core.utils.Utils;

public class VerifyZipcodeActivity extends LoggerActivity implements View.OnClickListener {
    
    private View mInvalidZipView;
    private View mClearZipView;
    private EditText mZipEditText;
    /**
     * String.matches must match the whole input, so "12345" and "12345-6789" pass while "1234",
     * "12345-678" and " 12345" fail.
     */
    private static final String mZipCodePattern5 = "[0-9]{5}";
    private static final String mZipCodePattern9 = "[0-9]{5}-[0-9]{4}";
    /**
     * True from the start of createTempUser until either callback runs; while it is set, onSubmit
     * ignores taps and editor actions.
     */
    private boolean mCreatingTempUser = false;
    /**
     * Set by a callback that arrived while the request counted as canceled, because that path
     * leaves the spinner on screen for onResume to dismiss.
     */
    private boolean mSpinnerLeftOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_verify_zipcode);

        // Size the content to the screen height minus the status bar
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int realScreenHeight = displayMetrics.heightPixels - Utils.getStatusBarHeight(this);
        View backgroundImageView = findViewById(R.id.content_outer);
        FrameLayout.LayoutParams backgroundImageLayoutParams = (FrameLayout.LayoutParams)backgroundImageView.getLayoutParams();
        // The outer and inner views both get the same fixed pixel height. For example, a 1920 px
        // display with a 72 px status bar gives 1848.
        backgroundImageLayoutParams.height = realScreenHeight;
        backgroundImageView.setLayoutParams(backgroundImageLayoutParams);
        View contentInnerView = findViewById(R.id.content_inner);
        RelativeLayout.LayoutParams contentInnerLayoutParams = (RelativeLayout.LayoutParams)contentInnerView.getLayoutParams();
        contentInnerLayoutParams.height = realScreenHeight;
        contentInnerView.setLayoutParams(contentInnerLayoutParams);

        mInvalidZipView = findViewById(R.id.invalid_zip);
        mClearZipView = findViewById(R.id.clear_zip);
        mZipEditText = (EditText) findViewById(R.id.zip);
        mZipEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Next and an unspecified action all submit. Returning false still lets the
                // default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    Utils.hideKeypad(VerifyZipcodeActivity.this, v);
                    onSubmit();
                }
                return false;
            }
        });

        mZipEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear view is only shown after a failed submit, so emptying the field by
                // hand runs that clear listener and resets the error styling, just as a tap would.
                if (s.length() == 0 && mClearZipView.getVisibility() == View.VISIBLE) {
                    mClearZipView.performClick();
                }
            }
        });

        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.login).setOnClickListener(this);

        EventHandler.getInstance().tagOnboardingZipViewEvent();

        FacebookUtils.getInstance().sdkInitialize(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkCallback.register(this);
        // Closes a spinner that a callback left open while this activity counted as canceled, and
        // resets the flag so it is only closed once.
        if (mSpinnerLeftOpen) {
            mSpinnerLeftOpen = false;
            dismissSpinningCloverDialog();
        }
    }

    @Override
    protected void onPause() {
        NetworkCallback.unregister(this);
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The ids differ, so at most one of these two checks runs per click.
        if(id == R.id.submit) {
            onSubmit();
        }
        if(id == R.id.login)
        {
            onLogin();
        }
    }

    private boolean verifyZip(String zip) {
        return zip.matches(mZipCodePattern5) || zip.matches(mZipCodePattern9);
    }

    private void onSubmit() {
        // Tagged on every attempt, including ones ignored while a request is pending and ones that
        // fail validation.
        EventHandler.getInstance().tagOnboardingZipCodeEvent();
        if (!mCreatingTempUser) {
            if(verifyZip(mZipEditText.getText().toString())) {
                mInvalidZipView.setVisibility(View.INVISIBLE);
                mZipEditText.setBackgroundColor(getResources().getColor(R.color.white));
                mClearZipView.setVisibility(View.GONE);
                // Saved before the request, so the ZIP stays stored even if creating the user
                // fails.
                SharedPreferencesHelper.putUserZipCode(mZipEditText.getText().toString());
                createTempUser();
            } else {
                mInvalidZipView.setVisibility(View.VISIBLE);
                mZipEditText.setBackgroundResource(R.drawable.invalid_bg);
                // Shown only when there is text to clear. INVISIBLE keeps its layout space.
                mClearZipView.setVisibility(mZipEditText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Replaced on each failed submit and removed again inside the listener, so it acts
                // at most once per error.
                mClearZipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mInvalidZipView.setVisibility(View.INVISIBLE);
                        if (mZipEditText.length() > 0) {
                            // Emptying the text fires the watcher while this view is still
                            // visible, so this listener runs once more, nested. The length check
                            // keeps that inner pass from clearing the text again.
                            mZipEditText.setText("");
                        }
                        mZipEditText.setBackgroundColor(getResources().getColor(R.color.white));
                        mClearZipView.setVisibility(View.INVISIBLE);
                        mClearZipView.setOnClickListener(null);

                        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        keyboard.showSoftInput(mZipEditText, 1);
                    }
                });
            }
        }
    }

    private void onLogin()
    {
        Intent myIntent = new Intent();
        myIntent.setClass(getBaseContext(), RegisterLoginActivity.class);
        myIntent.putExtra("EXTRA_SHOW_LOGIN_KEY", true);
        startActivity(myIntent);
        // Finishing removes this screen, so Back from the login screen does not return here.
        finish();
    }

    private void createTempUser() {
        // Cleared in the callbacks below, whether or not they pass the isCanceled check.
        mCreatingTempUser = true;
        showSpinningCloverDialog();
        // Read again from the field. It holds the same text that onSubmit just validated and
        // saved.
        final String zip = mZipEditText.getText().toString();
        final String source = SharedPreferencesHelper.getSource();
        final String deviceId = Utils.getAndroidId(this);
        final String referrerId = SharedPreferencesHelper.getReferrerId();
        ClientContent.INSTANCE.generateTemporaryUser(zip, source, deviceId, referrerId,
                new NetworkCallback<User>() {
            @Override
            public void onSuccess(User data) {
                // When isCanceled is true, no UI work is done. Only the flags change, and onResume
                // closes the spinner later.
                if(!NetworkCallback.isCanceled(VerifyZipcodeActivity.this)) {
                    dismissSpinningCloverDialog();
                    mCreatingTempUser = false;
                    AmplitudeHelper.setZipCode(zip);
                    Intent intent = new Intent(VerifyZipcodeActivity.this, OnboardingActivity.class);
                    // If OnboardingActivity is already in the task, the activities above it are
                    // cleared instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    mCreatingTempUser = false;
                    mSpinnerLeftOpen = true;
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if(!NetworkCallback.isCanceled(VerifyZipcodeActivity.this)) {
                    dismissSpinningCloverDialog();
                    mCreatingTempUser = false;
                    // A missing or invalid device id gets its own dialog. Any other error shows
                    // the server's message in a single-button dialog.
                    if (networkError.errorType == NetworkError.ErrorTypes.INVALID_OR_NO_DEVICE_ID) {
                        VerifyZipcodeActivity.this.showInvalidOrNoDeviceIdDialog(null);
                    } else {
                        GarrolinDialog.showBasicOneButtonDialog(VerifyZipcodeActivity.this,
                                networkError.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
                    }
                } else {
                    mCreatingTempUser = false;
                    mSpinnerLeftOpen = true;
                }
            }
        });
    }
}
