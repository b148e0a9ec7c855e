/*
 * Shows a modal dialog asking the user to update the password, with header and body text from
 * SharedPreferencesHelper, and reports update or cancel to an OnButtonClickListener. newInstance
 * stores the listener and an argument bundle. onCreateDialog inflates the layout and has
 * setupViews bind the text, button tint and listeners, and onStart sizes the window from the
 * physical screen diagonal.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

import java.util.Locale;

public class PasswordUpdateDialogFragment extends GarrolinBaseDialogFragment {
    private static final String TAG = "PasswordUpdateDialogFragment";
    /**
     * Static, so every instance shares whichever listener was set most recently through
     * newInstance or setOnClickListener, and it stays set when the fragment is recreated.
     */
    private static OnButtonClickListener mListener;
    private final DisplayMetrics metrics = new DisplayMetrics();

    public static PasswordUpdateDialogFragment newInstance(final Bundle arguments, final OnButtonClickListener listener) {
        PasswordUpdateDialogFragment fragment = new PasswordUpdateDialogFragment();
        fragment.setOnClickListener(listener);
        fragment.setArguments(arguments);
        return fragment;
    }

    public interface OnButtonClickListener {
        void onOkayClick(final PasswordUpdateDialogFragment dialog);
        void onCancelClick(final PasswordUpdateDialogFragment dialog);
    }

    public void setOnClickListener(final OnButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());

        // Get the layout inflater
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.password_reset_dialog, null);
        builder.setView(view);

        setupViews(view);

        AlertDialog dialog = builder.create();
        // Neither back nor outside touches close the dialog by themselves; the key listener in
        // setupViews turns back into onCancelClick.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void setupViews(final View view) {
        final TextView header = (TextView) view.findViewById(R.id.password_update_header);
        final TextView body = (TextView) view.findViewById(R.id.password_update_body);
        final ImageButton updateButton = (ImageButton) view.findViewById(R.id.update_button);
        final ImageButton cancelButton = (ImageButton) view.findViewById(R.id.cancel_button);
        final TextView buttonText = (TextView) view.findViewById(R.id.update_button_text);
        // Captured before any touch, so the release branch can restore the text's original bottom
        // padding after a press set it to zero.
        final int buttonTextPadding = buttonText.getPaddingBottom();

        // Header and body are replaced together, only when both stored strings are non-empty; if
        // either is empty, the layout's text stays for both.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getPasswordUpdateMessageHeader())
                && !TextUtils.isEmpty(SharedPreferencesHelper.getPasswordUpdateMessageBody())) {
            header.setText(SharedPreferencesHelper.getPasswordUpdateMessageHeader());
            body.setText(SharedPreferencesHelper.getPasswordUpdateMessageBody());
        }

        updateButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                JRGLog.d(TAG, String.format(Locale.US, "MotionEvent(%s)", event.toString()));
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_EXIT:
                    case MotionEvent.ACTION_OUTSIDE:
                    case MotionEvent.ACTION_UP:
                        buttonText.setPadding(0, 0, 0, buttonTextPadding);
                        break;
                    default:
                        buttonText.setPadding(0, 0, 0, 0);
                        break;
                }
                // Returning false lets the click listener below still receive the tap.
                return false;
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Both buttons and the back key call the static listener directly, so one must be
                // set before the user can interact.
                mListener.onOkayClick(PasswordUpdateDialogFragment.this);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mListener.onCancelClick(PasswordUpdateDialogFragment.this);
            }
        });
        // Multiplies the button image by the green_medium_approved colour to tint it.
        updateButton.getDrawable().setColorFilter(getResources().getColor(R.color.green_medium_approved),
                PorterDuff.Mode.MULTIPLY);

        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // Acts only when the back key is released, so one press reports a single cancel;
                // the key-down event is not consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // handle back button's click listener
                    mListener.onCancelClick(PasswordUpdateDialogFragment.this);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        WindowUtils.hideSystemUI(getDialog());

        // At a 9-inch diagonal or more the window takes 55% of the width and 45% of the height,
        // from 6.5 inches 65% of each, below that 80% by 85%; a 10.1-inch tablet, for example,
        // gets the first branch.
        double screenSize = getScreenSize(metrics);
        if (screenSize >= 9.0) {
            getDialog().getWindow().setLayout((int) (0.55 * metrics.widthPixels), (int) (0.45 * metrics.heightPixels));
        } else if (screenSize >= 6.5) {
            getDialog().getWindow().setLayout((int) (0.65 * metrics.widthPixels), (int) (0.65 * metrics.heightPixels));
        } else {
            getDialog().getWindow().setLayout((int) (0.80 * metrics.widthPixels), (int) (0.85 * metrics.heightPixels));
        }
    }

    /**
     * Fills displayMetrics with the default display's metrics and returns the diagonal in inches,
     * width and height each divided by their dpi; onStart then reads the pixel sizes from the same
     * object.
     */
    private double getScreenSize(final DisplayMetrics displayMetrics) {
        getLifecycleActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2)
                + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
    }
}
