/*
 * Shows a modal that invites the user to send a referral link. It inflates a custom layout, fills
 * in the header and message text, fades in a close button, and sends every user action to a single
 * OnButtonClickListener. onCreateDialog inflates the view and wires it through setupViews. onStart
 * then resizes the dialog window by screen diagonal (computed in getScreenSize) and attaches a
 * cancel listener. onStart reuses the shareHeader and shareMessage fields that setupViews stores,
 * so it depends on setupViews having run first.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

public class ShareDialogFragment extends GarrolinBaseDialogFragment {

    /**
     * Receives both outcomes of the dialog. onCancelClick is reached from the close button, the
     * back key and the dialog's own cancel listener, so it is the one place that has to handle
     * every way of leaving.
     */
    public interface OnButtonClickListener {
        void onOkayClick(ShareDialogFragment dialog);

        void onCancelClick(ShareDialogFragment dialog);
    }

    // Use this instance of the interface to deliver action events
    private OnButtonClickListener mListener;

    /**
     * Reused buffer: getScreenSize fills it, and onStart then reads widthPixels and heightPixels
     * from it to size the window, so the fill must happen before those reads.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Kept as fields rather than locals because onStart shrinks their text on small screens after
     * setupViews has bound them.
     */
    private TextView shareHeader;
    private TextView shareMessage;

    /**
     * Required empty public constructor
     */
    public ShareDialogFragment() {}

    /**
     * The listener is kept per instance: each dialog reports to the one given to its own
     * newInstance or setOnClickListener call.
     */
    public static ShareDialogFragment newInstance(final Bundle bundle, final OnButtonClickListener listener) {
        ShareDialogFragment frag = new ShareDialogFragment();
        frag.setOnClickListener(listener);
        frag.setArguments(bundle);

        return frag;
    }

    public void setOnClickListener(final OnButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * setupViews runs on the inflated view before builder.create(), so every listener is attached
     * before the dialog exists.
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());

        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        // With a null parent the root's layout_* attributes are not applied; the window size is
        // set explicitly in onStart instead.
        View dialogView = inflater.inflate(R.layout.share_dialog, null);
        builder.setView(dialogView);
        setupViews(dialogView);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    public void setupViews(View view) {
        TextView shareButton = (TextView) view.findViewById(R.id.share_button);
        ImageButton closeButton = (ImageButton) view.findViewById(R.id.close_button);
        closeButton.setVisibility(View.VISIBLE);
        // Made visible but fully transparent so the fade-in animation below can take the button
        // from invisible to opaque; the start delay comes from FE_CLOSE_BUTTON_DELAY.
        closeButton.setAlpha(0.0f);
        JRGAnimatorUtils.AnimatorOptions animOptions = new JRGAnimatorUtils.AnimatorOptions();
        animOptions.setDuration(500L);
        animOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator);
        animOptions.setStartDelay(LeanplumVariables.FE_CLOSE_BUTTON_DELAY.value());
        JRGAnimatorUtils.playAnimation(getContext(), R.animator.object_fade_in, closeButton, animOptions);
        shareHeader = (TextView) view.findViewById(R.id.share_header);
        // Html.fromHtml renders markup such as the <b> tag in the message below as bold text in
        // the TextView.
        shareHeader.setText(Html.fromHtml("More friends = More tokens"));
        shareMessage = (TextView) view.findViewById(R.id.share_message);
        shareMessage.setText(Html.fromHtml("Your friends can help you earn more tokens! Send your friends your referral link and when they start playing Garrolin, you earn <b>1000 tokens!</b>"));
        //Set button click listeners
        shareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        //Send the positive button event back to the listener
                        mListener.onOkayClick(ShareDialogFragment.this);
                    }
                }
        );
        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        mListener.onCancelClick(ShareDialogFragment.this);
                    }
                });

        //Enable view to listen for back button
        view.setFocusableInTouchMode(true);
        // The root view has to hold focus for the key listener below to receive the back key at
        // all.
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the listener decides what happens
                // instead of default handling; other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mListener.onCancelClick(ShareDialogFragment.this);
                    return true;
                }
                return false;
            }
        });
        // Logs the view event each time setupViews runs, which here is once per onCreateDialog.
        EventHandler.getInstance().tagModalShareWithFriends1000TokensViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A DialogFragment has no dialog when it is not shown as a dialog, and there is no window
        // to resize then.
        if (getDialog() == null) {
            return;
        }

        WindowUtils.hideSystemUI(getDialog());

        // Example: 1080x1920 px at 440 dpi is 2.45 by 4.36 inches, a diagonal of about 5.0, so the
        // last branch sizes the window to 864x1632 px. A 1600x2560 px screen at 320 dpi is 5 by 8
        // inches, about 9.43, so it gets 880x1152 px.
        double screenInches = getScreenSize(metrics);

        // Screens of 9 inches and more use 55% screen width, 45% screen height
        if (screenInches >= 9) {
            double widthPercentage = 0.55;
            double heightPercentage = 0.45;
            getDialog().getWindow().setLayout(
                    (int) (metrics.widthPixels * widthPercentage),
                    (int) (metrics.heightPixels * heightPercentage));
        }
        // Screens from 6.5 up to 9 inches use 65% screen width, 65% screen height
        else if (screenInches >= 6.5) {
            double widthPercentage = 0.65;
            double heightPercentage = 0.65;
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * widthPercentage),
                    (int) (metrics.heightPixels * heightPercentage));
        }
        //Anything below 6.5 inches
        else {
            double widthPercentage = 0.80;
            double heightPercentage = 0.85;
            // These sizes are in scaled pixels (sp), the unit that TextView.setTextSize(float)
            // uses.
            shareHeader.setTextSize(26);
            shareMessage.setTextSize(17);
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * widthPercentage),
                    (int) (metrics.heightPixels * heightPercentage));
        }

        // Cancelling the dialog, for example by touching outside it, is reported through the same
        // onCancelClick as the close button.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                mListener.onCancelClick(ShareDialogFragment.this);
            }
        });
    }

    /**
     * Use the DPI of the device and height to calculate the screen size
     *
     * @param metrics display metrics
     * @return the screen diagonal in inches
     */
    private double getScreenSize(final DisplayMetrics metrics) {
        // Fills the caller's metrics object in place, so the caller can read pixel sizes from it
        // after this returns.
        getLifecycleActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Calculate the diagonal in inches from the pixel dimensions and the DPI values
        double widthInInches = metrics.widthPixels / metrics.xdpi;
        double heightInInches = metrics.heightPixels / metrics.ydpi;
        // Pythagoras on the physical width and height. Dividing int pixels by the float dpi gives
        // fractional inches.
        return Math.sqrt(Math.pow(widthInInches, 2) + Math.pow(heightInInches, 2));
    }
}
