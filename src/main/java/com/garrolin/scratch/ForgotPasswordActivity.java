/*
 * Lets the user ask for a password-reset email. The entry field keeps a trimmed copy of its text
 * in mEmail. The submit button or a done, next or enter key runs submit, which checks the address
 * and, if it passes, sends the request through ClientContent. On success a dialog shows the
 * server's message, and once the user confirms, the login screen opens and this one closes; on
 * failure the error message appears under the field.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.PasswordHelperResponse;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;

public class ForgotPasswordActivity extends GarrolinBaseFragmentActivity
{

	private static final String TAG = "ForgotPasswordActivity";

	private CustomEditText mEmailEditText;
	private TextView mErrorTextView;
	/**
	 * Set only by the text watcher, so it stays null until the user types, and submit then reports
	 * the field as required.
	 */
	private String mEmail;
	/**
	 * True while a reset request is in flight, so repeated taps or key presses send only one
	 * email. Both callbacks clear it first.
	 */
	private boolean isRemembering = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so this order is
        // fixed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_submit_password_reset);

		// Find our views
		mEmailEditText = Utils.findById(ForgotPasswordActivity.this, R.id.reset_password_email);
		mErrorTextView = Utils.findById( ForgotPasswordActivity.this, R.id.reset_password_email_error);

		// Set up all our listeners etc.
		mEmailEditText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(final CharSequence string, final int start, final int before, final int count)
			{
				// Any edit clears the error styling left by the last failed submit.
				mEmailEditText.setBackgroundColor(getResources().getColor(R.color.white));
				mErrorTextView.setVisibility(View.INVISIBLE);

				mEmail = string.toString().trim();
			}

			@Override public void beforeTextChanged(final CharSequence string, final int start, final int count, final int after) {}
			@Override public void afterTextChanged(final Editable string) {}
		});

		mEmailEditText.setOnEditorActionListener((textView, actionId, event) -> {
			JRGLog.d(TAG, String.format("mEmailEditText.onEditorAction(%s, %s, %s)", textView, actionId, event));
			// IME_NULL covers a hardware enter key. Returning false lets the field carry on with
			// its default editor action handling after the submit.
			if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL)
			{
				Utils.hideKeypad(ForgotPasswordActivity.this, textView);
				submit();
			}
			return false;
		});

		Utils.findById(ForgotPasswordActivity.this, R.id.submit_reset_password).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				submit();
			}
		});
	}

	private void submit()
	{
		// check if email exists and is valid
        if (TextUtils.isEmpty(mEmail))
        {
            mErrorTextView.setText(R.string.required_field);
            mErrorTextView.setVisibility(View.VISIBLE);
            mEmailEditText.setBackgroundResource(R.drawable.invalid_bg);
        }
        else if (!mEmail.contains("@") || !mEmail.contains(".")) // invalid email address
        {
            mErrorTextView.setText("Invalid Email");
            mErrorTextView.setVisibility(View.VISIBLE);
            mEmailEditText.setBackgroundResource(R.drawable.invalid_bg);
        }
        else // Valid address; proceed
        {
            // Hides any earlier error even though the request may still fail later.
            mErrorTextView.setVisibility(View.INVISIBLE);
            submitPasswordReset(mEmail);
        }
	}

	private void submitPasswordReset(String emailAddress)
	{
	    // A call made while a request is pending is dropped without any message.
	    if (!isRemembering)
	    {
	        isRemembering = true;
	        ClientContent.INSTANCE.sendForgotPasswordEmail(emailAddress, new NetworkCallback<PasswordHelperResponse>() {
                @Override
                public void onSuccess(final PasswordHelperResponse result)
                {
                    // Cleared before the canceled check, so the flag resets even if the activity
                    // has gone away.
                    isRemembering = false; // mark that we are no longer trying to send an email.
                    if (!NetworkCallback.isCanceled(ForgotPasswordActivity.this))
                    {
                        GarrolinDialog.showTitlelessOKDialog(ForgotPasswordActivity.this,
                                result.getMessage(),
                                new GarrolinDialog.GarrolinDialogOnClickListener() {
                                    @Override
                                    public void onPositiveClick(final GarrolinDialog.CustomDialog dialog)
                                    {
                                        Intent intent = new Intent(ForgotPasswordActivity.this, RegisterLoginActivity.class);
                                        intent.putExtra("EXTRA_SHOW_LOGIN_KEY", true);
                                        intent.putExtra("referrer", "forgot password screen");
                                        startActivity(intent);
                                        // finish closes this screen, so going back from the login
                                        // screen does not return here.
                                        finish();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNegativeClick(final GarrolinDialog.CustomDialog dialog)
                                    {
                                        // no op
                                    }
                                });
                    } // else no op
                }

                @Override
                public void onFailure(final NetworkError error)
                {
                    isRemembering = false; // mark that we are no longer trying to send an email.
                    if (!NetworkCallback.isCanceled(ForgotPasswordActivity.this))
                    {
                        // The network's message appears in the same error line and invalid
                        // background used by the local checks.
                        mErrorTextView.setText(error.mNetworkErrorMessage);
                        mErrorTextView.setVisibility(View.VISIBLE);
                        mEmailEditText.setBackgroundResource(R.drawable.invalid_bg);
                    }
                }
            });
	    }
	}
}
