/*
 * newTwitterShareDialog puts the message into the fragment arguments and shows a CustomDialog. Its
 * view is the shared dialog shell, with an EditText holding the message in the body and the
 * two-button template below. The listener passed to newInstance is only a field; onAttach replaces
 * it when the host context implements the listener interface.
 */
package com.melbevo.garrolin.core.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrolin.scratch.lib.R;

/**
 * Lets the user review and edit a tweet before it is sent. The positive button hands the edited
 * text to the listener, which does the tweeting; neither button dismisses the dialog by itself.
 */
public class TwitterHelperShareDialog {

    /**
     * The message lives in the fragment arguments, so it survives the fragment being recreated.
     */
    private static final String ARG_MESSAGE = "message";

    public static void newTwitterShareDialog(final FragmentActivity activity, final String message,
                                             final TwitterHelperShareDialogOnClickListener listener) {
        // Nothing is shown for a null or finishing activity, and the caller is not told.
        if (activity != null && !activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString(ARG_MESSAGE, message);
            CustomDialog.newInstance(bundle, listener).show(activity.getSupportFragmentManager(), "newTwitterShareDialog");
        }
    }

    public static class CustomDialog extends GarrolinDialogFragment {

        /**
         * Not kept in saved state: after the fragment is recreated it stays null unless the host
         * implements the interface, and then both buttons do nothing.
         */
        private TwitterHelperShareDialogOnClickListener mListener;

        static CustomDialog newInstance(final Bundle arguments, final TwitterHelperShareDialogOnClickListener listener) {
            CustomDialog dialog = new CustomDialog();
            dialog.setArguments(arguments);
            dialog.mListener = listener;
            return dialog;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (context instanceof TwitterHelperShareDialogOnClickListener) {
                // A host that implements the interface takes precedence over the listener given to
                // newInstance.
                mListener = (TwitterHelperShareDialogOnClickListener) context;
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A tap outside the dialog does not cancel it, so the user must use a button.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View shell = inflater.inflate(R.layout.dialog_shell, container, false);
            final ViewGroup bodyLayout = shell.findViewById(R.id.dialog_shell_body_layout);
            final ViewGroup secondaryLayout = shell.findViewById(R.id.dialog_shell_secondary_layout);

            // Built in code rather than from a layout, and filled from the arguments each time the
            // view is created.
            final EditText messageText = new EditText(inflater.getContext());
            messageText.setText(BundleUtils.getString(getArguments(), ARG_MESSAGE));
            bodyLayout.addView(messageText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // With attachToRoot true, inflate adds the template to secondaryLayout and returns
            // secondaryLayout, so the button lookups below search inside it.
            final View buttons = inflater.inflate(R.layout.dialog_two_button_template, secondaryLayout, true);
            final TextView positive = buttons.findViewById(R.id.dialog_positive);
            positive.setText(R.string.button_ok);
            positive.setOnClickListener(view -> {
                if (mListener != null) {
                    // The text is read at click time, so the user's edits are what the listener
                    // gets.
                    mListener.onPositiveClick(CustomDialog.this, messageText.getText().toString());
                }
            });
            final TextView negative = buttons.findViewById(R.id.dialog_negative);
            negative.setText(R.string.button_cancel);
            negative.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onNegativeClick(CustomDialog.this);
                }
            });
            return shell;
        }
    }

    public interface TwitterHelperShareDialogOnClickListener {
        void onPositiveClick(CustomDialog dialog, String message);

        void onNegativeClick(CustomDialog dialog);
    }
}
