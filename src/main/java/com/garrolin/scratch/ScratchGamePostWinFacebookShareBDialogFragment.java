/*
 * Shows a post-win share dialog whose close button fades in after a remotely configured delay and
 * whose share image and close button both report clicks to listeners passed to newInstance.
 * onCreateDialog builds the dialog from an inflated layout and wires both clicks. onStart resizes
 * the dialog window to a fraction of the screen. Neither click closes the dialog from here; the
 * listeners decide what happens, and a dialog missing either listener dismisses itself as it is
 * created.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.animation.JRGAnimatorUtils;
import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

/**
 * Dialog with a close button and a share image; both clicks are passed to the listeners given to
 * newInstance, and the fragment dismisses itself only when it lacks them.
 */
public class ScratchGamePostWinFacebookShareBDialogFragment extends GarrolinBaseDialogFragment
{
    /**
     * The listeners are kept only in fields, so a dialog the system recreates has neither and
     * closes itself.
     */
    public static ScratchGamePostWinFacebookShareBDialogFragment newInstance(OnDismissListener onDismissListener, OnPostToFBListener onPostToFBListener)
    {
        ScratchGamePostWinFacebookShareBDialogFragment fragment = new ScratchGamePostWinFacebookShareBDialogFragment();
        fragment.setOnDismissListener(onDismissListener);
        fragment.setOnPostToFBListener(onPostToFBListener);
        return fragment;
    }

    /**
     * Set only through newInstance; the click handlers call it without a null check, so the
     * dismiss guard in onCreateDialog is what keeps a listener-less dialog from being used.
     */
    private OnPostToFBListener onPostToFBListener;
    public interface OnPostToFBListener
    {
        void onPostToFB(ScratchGamePostWinFacebookShareBDialogFragment dialog);
    }

    private void setOnPostToFBListener(final OnPostToFBListener onPostToFBListener)
    {
        this.onPostToFBListener = onPostToFBListener;
    }

    private OnDismissListener onDismissListener;

    public interface OnDismissListener
    {
        void onDismiss(ScratchGamePostWinFacebookShareBDialogFragment dialog);
    }

    private void setOnDismissListener(final OnDismissListener onDismissListener)
    {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final Activity activity = getLifecycleActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent because the AlertDialog builder supplies the container through
        // setView.
        final View fragView = inflater.inflate(R.layout.scratch_game_b_fb_winshare_fragment, null);
        builder.setView(fragView);
        final ImageButton close = fragView.findViewById(R.id.close_btn_circular);
        final ImageView fbShare = fragView.findViewById(R.id.fb_share_button);
        // Fade in the X button after a delay
        close.setVisibility(View.VISIBLE);
        // Made visible but fully transparent, so the fade-in animation is what reveals it.
        close.setAlpha(0);
        final JRGAnimatorUtils.AnimatorOptions animatorOptions = new JRGAnimatorUtils.AnimatorOptions();
        animatorOptions.setDuration(500L);
        animatorOptions.setInterpolator(JRGAnimatorUtils.AnimatorInterpolator.DecelerateInterpolator);
        // The start delay is a remotely set variable, so the wait before the close button can be
        // seen and tapped depends on configuration.
        animatorOptions.setStartDelay(LeanplumVariables.FE_CLOSE_BUTTON_DELAY.value());
        JRGAnimatorUtils.playAnimation(getContext(), R.animator.object_fade_in, close, animatorOptions);
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Only reports the click; the fragment stays on screen unless the listener
                // dismisses it.
                onDismissListener.onDismiss(ScratchGamePostWinFacebookShareBDialogFragment.this);
            }
        });
        fbShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onPostToFBListener.onPostToFB(ScratchGamePostWinFacebookShareBDialogFragment.this);
            }
        });
        // dismiss is called while the dialog is still being created, but a dialog is still built
        // and returned below.
        if (onDismissListener == null || onPostToFBListener == null)
        {
            dismiss();
        }
        return builder.create();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        //safety check
        if (getDialog() == null)
        {
            return;
        }
        WindowUtils.hideSystemUI(getDialog());
        DisplayMetrics metrics = new DisplayMetrics();
        getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Two thirds of the width plus 120 px and one third of the height plus 80 px; on a
        // 1080x1920 display this gives 720+120 = 840 by 640+80 = 720.
        int dialogWidth = (2 * metrics.widthPixels) / 3 + 120;
        int dialogHeight = metrics.heightPixels / 3 + 80;
        getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
    }
}
