/*
 * Shows a non-cancelable dialog with a header, a body, up to two remote images taken from a
 * MysteryOppUnlockContent, and a single claim button. The factory stores the content and an
 * optional dismiss listener on the instance, and onCreateDialog later reads that content to fill
 * the inflated layout. The claim button and a released back key share one exit path. With no
 * listener the dialog dismisses itself; otherwise it only calls the listener, which then decides
 * whether and when to dismiss. onStart hides the system UI and sizes the window each time the
 * fragment starts.
 */
package com.melbevo.garrolin.core.core;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.core.steps.contents.MysteryOppUnlockContent;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

public class MysteryOppUnlockDialog extends GarrolinBaseDialogFragment implements View.OnClickListener, View.OnKeyListener {

    /**
     * Each instance holds its own content and listener. Content must be set before onCreateDialog
     * runs, because it is dereferenced without a null check.
     */
    private MysteryOppUnlockContent mMysteryOppUnlockContent;
    /**
     * Optional. When set, it replaces the dialog's own dismiss call on both exit paths, so a
     * listener that never calls dismiss keeps the dialog open.
     */
    private OnDismissListener mOnDismissListener;

    public interface OnDismissListener {
        void onDismiss(MysteryOppUnlockDialog mysteryOppUnlockDialog);
    }

    /**
     * Both values go in through the setters before the instance is returned, so onCreateDialog,
     * which runs later when the fragment is shown, finds the content already in place.
     */
    public static MysteryOppUnlockDialog newInstance(final MysteryOppUnlockContent mysteryOppUnlockContent, final OnDismissListener onDismissListener) {
        MysteryOppUnlockDialog mysteryOppUnlockDialog = new MysteryOppUnlockDialog();
        mysteryOppUnlockDialog.setMysteryOppUnlockContent(mysteryOppUnlockContent);
        mysteryOppUnlockDialog.setOnDismissListener(onDismissListener);
        return mysteryOppUnlockDialog;
    }

    public void setMysteryOppUnlockContent(final MysteryOppUnlockContent mysteryOppUnlockContent) {
        mMysteryOppUnlockContent = mysteryOppUnlockContent;
    }

    public void setOnDismissListener(final OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        final View layout = getLifecycleActivity().getLayoutInflater().inflate(R.layout.dialog_mystery_opp_unlock, null);

        alertDialogBuilder.setView(layout);

        final ImageView ivBackgroundUrl = layout.findViewById(R.id.iv_background_image_url);
        final TextView tvHeaderMessage = layout.findViewById(R.id.tv_header_message);
        final ImageView ivImageUrl = layout.findViewById(R.id.iv_image_url);
        final TextView tvBodyMessage = layout.findViewById(R.id.tv_body_message);
        final View button = layout.findViewById(R.id.b_claim_now);

        // Each image is requested only when its view exists and its URL is non-empty; otherwise
        // the view keeps whatever the layout gives it. The header and body texts below are set
        // without an emptiness check.
        if (ivBackgroundUrl != null && !TextUtils.isEmpty(mMysteryOppUnlockContent.getBackgroundImageUrl())) {
            GlideUtils.loadImage(
                    GlideUtils.getRequestManager(layout.getContext()),
                    mMysteryOppUnlockContent.getBackgroundImageUrl(),
                    ivBackgroundUrl,
                    GlideUtils.getImageLoadingFailedEventMetaData(MysteryOppUnlockDialog.class.getSimpleName(), null));
        }

        if (tvHeaderMessage != null) {
            tvHeaderMessage.setText(mMysteryOppUnlockContent.getHeaderMessage());
        }

        if (ivImageUrl != null && !TextUtils.isEmpty(mMysteryOppUnlockContent.getImageUrl())) {
            GlideUtils.loadImage(
                    GlideUtils.getRequestManager(layout.getContext()),
                    mMysteryOppUnlockContent.getImageUrl(),
                    ivImageUrl,
                    GlideUtils.getImageLoadingFailedEventMetaData(MysteryOppUnlockDialog.class.getSimpleName(), null));
        }

        if (tvBodyMessage != null) {
            tvBodyMessage.setText(mMysteryOppUnlockContent.getBodyMessage());
        }

        // The dialog itself handles the click, and onClick matches the button's id before acting.
        if (button != null) {
            button.setOnClickListener(this);
        }

        final AlertDialog alertDialog = alertDialogBuilder.create();

        // Back presses reach onKey through this listener, because the dialog ignores
        // cancellation.
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> onKey(layout, keyCode, event));

        // With cancellation off, neither back nor an outside touch closes the dialog on its own,
        // which leaves the claim button and onKey as the only exits.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Returns early when there is no dialog, since the window calls below need one.
        if (getDialog() == null) {
            return;
        }

        WindowUtils.hideSystemUI(getDialog());

        final DisplayMetrics displayMetrics = new DisplayMetrics();

        // The size computed next uses integer arithmetic: on a 1080 x 1920 display the width
        // becomes 2*1080/3 + 120 = 840 and the height 2*1920/3 + 60 = 1340 pixels.
        getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Two thirds of the screen plus a fixed margin in each direction
        getDialog().getWindow().setLayout((2 * displayMetrics.widthPixels / 3) + 120, (2 * displayMetrics.heightPixels / 3) + 60);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.b_claim_now) {
            if (mOnDismissListener == null) {
                dismiss();
            } else {
                mOnDismissListener.onDismiss(this);
            }
        }
    }

    /**
     * Consumes every back key event but acts only on ACTION_UP, so one press fires the exit path
     * once rather than on both down and up.
     */
    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                if (mOnDismissListener == null) {
                    dismiss();
                } else {
                    mOnDismissListener.onDismiss(this);
                }

                return true;
            }
            // Other keys return false, so the dialog's default key handling still applies to them.
            default: {
                return false;
            }
        }
    }
}
