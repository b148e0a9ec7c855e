package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

/**
 * Shows why the password cannot be changed. Closing is left to the listener; without one, the
 * dialog dismisses itself.
 */
public class CannotChangePasswordFragment extends GarrolinBaseDialogFragment {
	private static final String KEY_ERROR_MESSAGE = "errorMessage";
	private OnDismissListener onDismissListener;
	private String errorMessage;


	public CannotChangePasswordFragment() {
	}

	/**
	 * Use this rather than the bare constructor so the close button can reach the listener.
	 */
	public static CannotChangePasswordFragment newInstance(final String errorMessage, final OnDismissListener listener) {
		final CannotChangePasswordFragment f = new CannotChangePasswordFragment();
		f.setErrorMessage(errorMessage);
		f.setOnDismissListener(listener);
		return f;
	}

	public void setErrorMessage(final String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setOnDismissListener(final OnDismissListener listener) {
		this.onDismissListener = listener;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_ERROR_MESSAGE, errorMessage);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		if (errorMessage == null && savedInstanceState != null) {
			errorMessage = savedInstanceState.getString(KEY_ERROR_MESSAGE);
		}
		// Use the Builder class for convenient dialog construction
		final Activity lifecycleActivity = getLifecycleActivity();
		final AlertDialog.Builder builder = new AlertDialog.Builder(lifecycleActivity);
		// Get the layout inflater
		final LayoutInflater inflater = lifecycleActivity.getLayoutInflater();

		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		final View view = inflater.inflate(R.layout.activity_cannot_change_password, null);
		builder.setView(view);
		final TextView message = (TextView) view.findViewById(R.id.cannot_change_password_message);
		final View closeBtn = view.findViewById(R.id.close_btn);

		// A null or empty message keeps the layout's own default text.
		if (!TextUtils.isEmpty(errorMessage)) {
			message.setText(errorMessage);
		}
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Without a listener (e.g. after recreation), the dialog closes itself.
				if (onDismissListener != null) {
					onDismissListener.onDismiss(CannotChangePasswordFragment.this);
				} else {
					dismiss();
				}
			}
		});

		// Create the AlertDialog object and return it
		return builder.create();
	}

	@Override
	public void onStart() {
		super.onStart();
		// No dialog exists yet, so there is nothing to size.
		if (getDialog() == null) return;

		WindowUtils.hideSystemUI(getDialog());

		final DisplayMetrics displayMetrics = new DisplayMetrics();

		getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Two thirds of each dimension plus a fixed pad of 120 and 60 px. For example, 1080x1920
		// becomes 840x1340. Multiplying before dividing keeps integer truncation to the last step.
		int width = displayMetrics.widthPixels * 2 / 3 + 120;

		int height = displayMetrics.heightPixels * 2 / 3 + 60;

		getDialog().getWindow().setLayout(width, height);
	}


	public interface OnDismissListener {
		void onDismiss(final CannotChangePasswordFragment dialog);
	}
}
