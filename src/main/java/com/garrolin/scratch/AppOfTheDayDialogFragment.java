/*
 * Shows the App of the Day offer as a dialog with promo images, a token reward message, a delayed
 * close button and a countdown. onCreateDialog inflates the layout and calls setupViews, which
 * fills the views, draws the countdown length and wires the clicks and the back key. onStart then
 * sizes the window and starts the timer. The close button, back key, dialog cancel and timer end
 * all report through onCancelClick, and the download button reports through onDownloadClick. The
 * fragment dismisses itself only when the model is missing, so setModel must be called before the
 * dialog is created.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.core.analytics.EventHandler;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.melbevo.garrolin.core.core.models.AppOfTheDay;
import com.melbevo.garrolin.core.core.utils.DisplayMetricsUtils;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.UriUtils;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java8.util.concurrent.ThreadLocalRandom;

public class AppOfTheDayDialogFragment extends GarrolinBaseDialogFragment {

    private static final String TAG = AppOfTheDayDialogFragment.class.getSimpleName();

    /**
     * Receives every close and download event; when null, close clicks, the back key and timer end
     * do nothing.
     */
    private OnButtonClickListener mListener;

    /**
     * Buffer handed to DisplayMetricsUtils in onStart, kept as a field instead of allocating one
     * per start.
     */
    private final DisplayMetrics mDisplayMetrics = new DisplayMetrics();

    /**
     * Must be set before onCreateDialog; setupViews dismisses the dialog when it is null.
     */
    private AppOfTheDay model;

    /**
     * Kept so onStart can cancel the previous timer and dismiss can stop the current one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Stored as a field because the timer created in onStart writes to it after setupViews has
     * returned; it stays null if setupViews exits early.
     */
    private TextView aotdTimerNumber;

    /**
     * Holds milliseconds. It is drawn once per dialog in setupViews and reused by every onStart.
     */
    private long countdownMillis;


    public interface OnButtonClickListener {
        void onDownloadClick(AppOfTheDayDialogFragment dialog);

        void onCancelClick(AppOfTheDayDialogFragment dialog);
    }

    public AppOfTheDayDialogFragment() {
    }

    public void setModel(AppOfTheDay model) {
        this.model = model;
    }

    public void setOnClickListener(final OnButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        // Get the layout inflater
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        // Inflated with a null parent because the view goes into the AlertDialog rather than into
        // a container.
        View view = inflater.inflate(R.layout.appoftheday_dialog, null);
        builder.setView(view);
        // setupViews runs before create(), so its early dismiss on a null model happens while the
        // dialog is still being built.
        setupViews(view);

        return builder.create();
    }

    private void setupViews(@NonNull View dialogView) {
        // Without a model there is nothing to show, so no views or listeners are set up.
        if(model == null) {
            dismiss();
            return;
        }

        // Declare Views for visibility animation
        final View closeButton = dialogView.findViewById(R.id.close_button);
        final TextView earnTokensMessage = (TextView) dialogView.findViewById(R.id.aotd_earn_tokens_message1);
        aotdTimerNumber = ((TextView) dialogView.findViewById(R.id.aotd_time));
        final View downloadButton = dialogView.findViewById(R.id.aotd_button);

        // Countdown length: random duration between 5 and 30 minutes, in milliseconds
        countdownMillis = ThreadLocalRandom.current().nextLong(60*5*1000,60*30*1000);

        // The token value is wrapped in a coloured font tag and parsed as HTML, so only the reward
        // amount is highlighted within the message.
        earnTokensMessage.setText(Html.fromHtml("Earn <font color=\"#fbc02d\">" + model.getTokensValue() + "</font> by installing<br>and trying our App of The Day!"));

        if (model.getPromoImageUrls().size() > 0) {
            final LinearLayout imagesContainer = dialogView.findViewById(R.id.images_rewards_container);

            for (final String imageUrl : model.getPromoImageUrls()) {
                final ImageView imageView = new ImageView(getLifecycleActivity());
                GlideUtils.loadImage(GlideUtils.getRequestManager(getLifecycleActivity()), imageUrl, imageView, GlideUtils.getImageLoadingFailedEventMetaData(AppOfTheDayDialogFragment.class.getSimpleName(), null));
                imagesContainer.addView(imageView);
                imageView.setAdjustViewBounds(true);
                // Layout params are touched only after addView, because the container assigns
                // default params on add and getLayoutParams would be null before it. Height fills
                // the container and width follows the image through adjustViewBounds.
                imageView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                imageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        // Show the close button
        closeButton.setVisibility(View.VISIBLE);

        // Fade the close button in, starting with an alpha of 0
        closeButton.setAlpha(0f);
        JRGAnimatorUtils.AnimatorOptions animatorOptions = new JRGAnimatorUtils.AnimatorOptions();
        animatorOptions.setDuration(500L);
        animatorOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator);
        // The fade's start delay comes from LeanplumVariables.FE_CLOSE_BUTTON_DELAY, so how long
        // the close button stays invisible is set outside this class.
        animatorOptions.setStartDelay(LeanplumVariables.FE_CLOSE_BUTTON_DELAY.value());
        JRGAnimatorUtils.playAnimation(getContext(), R.animator.object_fade_in, closeButton, animatorOptions);
        // The close button only reports to the listener; it does not dismiss the dialog itself.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (mListener != null) {
                    mListener.onCancelClick(AppOfTheDayDialogFragment.this);
                }
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The click is tagged first, then the listener runs, then the link-out URL opens,
                // so the link launches even without a listener.
                EventHandler.getInstance().tagModalAppOfTheDayClickEvent();
                if (mListener != null) {
                    mListener.onDownloadClick(AppOfTheDayDialogFragment.this);
                }
                UriUtils.launchUri(getLifecycleActivity(), Uri.parse(model.getLinkOutUrl()));
            }
        });

        // Add key listener for androidTV
        dialogView.setFocusableInTouchMode(true);
        // The root view must be focusable and focused to receive key events, which is what lets
        // the back key below reach the listener.
        dialogView.requestFocus();
        dialogView.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    if (mListener != null) {
                        mListener.onCancelClick(AppOfTheDayDialogFragment.this);
                    }
                    // Returning true consumes the back key, so the dialog's default cancel does
                    // not also run and the listener decides whether to close.
                    return true;
                }
                return false;
            }
        } );

        // The view event is tagged once per dialog creation, and only when a model is present.
        EventHandler.getInstance().tagModalAppOfTheDayViewEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When getDialog is null, window sizing and the timer are both skipped.
        if (getDialog() == null) return;

        WindowUtils.hideSystemUI(getDialog());

        final DisplayMetrics displayMetrics =
                DisplayMetricsUtils.getDisplayMetrics(getLifecycleActivity(), mDisplayMetrics);
        // The window is 82% of the screen width and 72% of its height, truncated; on a 1080x1920
        // screen that is 885 by 1382 pixels.
        final int width = (int) (0.82 * displayMetrics.widthPixels);
        final int height = (int) (0.72 * displayMetrics.heightPixels);

        getDialog().getWindow().setLayout(width, height);

        // A dialog cancel is reported the same way as the close button.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onCancelClick(AppOfTheDayDialogFragment.this);
                }
            }
        });

        // onStart can run several times, so the previous timer is cancelled first to keep two
        // timers from updating the label. The new timer starts again from the full
        // countdownMillis, not from the time left.
        if (countDownTimer != null)
            countDownTimer.cancel();

        // Ticks every 1000 ms.
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                if (aotdTimerNumber != null) {
                    // Minutes come from TimeUnit and seconds from the remaining whole seconds mod
                    // 60; 754000 ms left shows as 12:34.
                    aotdTimerNumber.setText(String.format(Locale.US, "%d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            millisUntilFinished / 1000 % 60));
                }
            }

            // Time running out is reported as a cancel, and the dialog stays open until the
            // listener acts.
            public void onFinish() {
                if(mListener != null) {
                    mListener.onCancelClick(AppOfTheDayDialogFragment.this);
                }
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // Stops the timer so that no tick or onFinish reaches the listener after dismissal.
        if(countDownTimer != null)
            countDownTimer.cancel();

        super.dismiss();
    }
}
