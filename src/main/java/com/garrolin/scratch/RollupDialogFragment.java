/*
 * Dialog fragment that shows a daily reward layout sized to four fifths of the screen, loading the
 * reward data first if it is not yet cached. onCreateDialog inflates the layout and wires the
 * positive button. It then calls setupViews either at once or after getDailyReward fills
 * DailyReward.INSTANCE through fromDto. Every exit (positive button, back key, cancel and a failed
 * fetch) follows one rule: with no listener the fragment dismisses itself, otherwise it calls the
 * listener's onDismiss and leaves closing to it. onStart applies the size and the cancel hook once
 * the dialog exists.
 */
package com.garrolin.scratch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.DailyRewardResponse;
import com.melbevo.garrolin.core.core.models.DailyReward;
import com.melbevo.garrolin.core.core.ui.CustomTextView;

public class RollupDialogFragment extends DialogFragment {

    /**
     * Receives the fragment itself so the caller can act on it. Implementers must close the
     * dialog, because the fragment does not close itself when a listener is set.
     */
    public interface OnDismissListener {
        public void onDismiss(RollupDialogFragment dialog);
    }

    /**
     * Reused on every onStart and refilled from the current display, so the size follows the
     * display's current dimensions.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Held per instance, and the most recent setOnDismissListener call on this
     * instance wins.
     */
    private OnDismissListener mListener;

    public static RollupDialogFragment newInstance(OnDismissListener onDismissListener) {
        RollupDialogFragment rollupDialogFragment = new RollupDialogFragment();
        if (rollupDialogFragment != null) {
            rollupDialogFragment.setOnDismissListener(onDismissListener);
        }
        return rollupDialogFragment;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mListener = listener;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Build dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with a null parent because the AlertDialog supplies its own container once the
        // view is set on the builder.
        final View view = inflater.inflate(com.melbevo.garrolin.core.R.layout.dialog_rollup, null);
        builder.setView(view);

        // Setup callback for when the positive button is clicked
        final View positiveButton = view.findViewById(com.melbevo.garrolin.core.R.id.positive);
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (mListener == null && RollupDialogFragment.this != null) {
                    dismiss();
                }
                else {
                    mListener.onDismiss(RollupDialogFragment.this);
                }
            }
        });

        // Load dialog views
        if (DailyReward.INSTANCE == null) {
            ClientContent.INSTANCE.getDailyReward(new NetworkCallback<DailyRewardResponse>() {
                @Override
                public void onSuccess(final DailyRewardResponse dailyRewardResponse) {
                    // Fills the shared cached reward, so later dialogs find it non-null and call
                    // setupViews directly without fetching.
                    DailyReward.fromDto(dailyRewardResponse);
                    setupViews(view);
                }

                @Override
                public void onFailure(final NetworkError networkError) { 
                    // A failed fetch closes the dialog by the same listener rule as the buttons
                    // instead of leaving the views unset.
                    if (mListener == null && RollupDialogFragment.this != null) {
                        dismiss();
                    }
                    else {
                        mListener.onDismiss(RollupDialogFragment.this);
                    }
                }
            });
        }
        else {
            setupViews(view);
        }

        return builder.create();
    }

    private void setupViews(View view) {
        ViewGroup day1 = (ViewGroup) view.findViewById(com.melbevo.garrolin.core.R.id.dr_day1);
        ImageView day1Image  = (ImageView) view.findViewById(com.melbevo.garrolin.core.R.id.dr_day1_image);
        CustomTextView day1Value = (CustomTextView) view.findViewById(com.melbevo.garrolin.core.R.id.dr_day1_value);

        // Returning true for the back key consumes it so the handling below is the only response.
        // Other keys return false and pass on to default handling.
        view.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if (mListener == null && RollupDialogFragment.this != null) {
                        dismiss();
                    }
                    else {
                        mListener.onDismiss(RollupDialogFragment.this);
                    }
                    return true;
                }
                return false;
            }
        } );
    }

    @Override
    public void onStart() {
        if (this != null) {
            super.onStart();
        }

        if (getDialog() != null) {
            getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Multiplying before dividing keeps integer precision: a 1080 by 1920 display gives
            // 1080*4/5 = 864 wide and 1920*4/5 = 1536 tall.
            int height = metrics.heightPixels * 4 / 5;
            int width = metrics.widthPixels * 4 / 5;

            // Set our custom width and height
            getDialog().getWindow().setLayout(width, height);
            // Cancelling the dialog routes through the same listener rule as the other exits, so a
            // set listener is told instead of the dialog simply closing.
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mListener == null && RollupDialogFragment.this != null) {
                        dismiss();
                    }
                    else {
                        mListener.onDismiss(RollupDialogFragment.this);
                    }
                }
            });
        }
    }
}
