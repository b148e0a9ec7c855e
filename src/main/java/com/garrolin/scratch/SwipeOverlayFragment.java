/*
 * Shows a full-screen instructions overlay in which a finger icon fades in, swipes right to left,
 * fades out and repeats. Taps on the close button, the never-show button or the dark backdrop go
 * to a ClickHandler. onCreateView inflates the view and clears hasStarted. The first onStart for
 * that view then blocks touches from passing through, wires the buttons, and builds and starts the
 * looping AnimatorSet. Later onStart calls only restart the saved set, and onStop cancels it. A
 * listener flag tells a cancel apart from a normal end so the loop stops rather than restarting.
 */
package com.garrolin.scratch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.garrolin.scratch.lib.R;

/**
 * This fragment shows an instructions overlay
 */
public class SwipeOverlayFragment extends Fragment {

    public static SwipeOverlayFragment newInstance() {
        return new SwipeOverlayFragment();
    }

    private View mView;
    /**
     * May be set at any time or not at all. Each click handler checks it for null, so taps before
     * setClickHandler are ignored.
     */
    private ClickHandler mClickHandler;
    /**
     * Guards onStart so the listeners and the looping animation are set up once per view, not
     * again each time the fragment restarts.
     */
    private Boolean hasStarted = false;
    /**
     * Held so onStop can cancel the loop and a later onStart can restart the same set without
     * rebuilding it.
     */
    private AnimatorSet mAnimatorSet;

    public SwipeOverlayFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.swipe_overlay, container, false);
        // Each newly inflated view needs its own listeners and animation, so the first-start guard
        // is reset here.
        hasStarted = false;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        mView.setLayoutParams(layoutParams);

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (hasStarted) {
            // Restart path: the listeners are still attached to the existing view, and the set's
            // own listener clears the cancel flag on start, so looping resumes.
            if (mAnimatorSet != null) {
                mAnimatorSet.start();
            }
            return;
        } else {
            hasStarted = true;
        }

        getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Consuming every touch that no child handles keeps taps from reaching the screen
                // beneath the overlay.
                return true;
            }
        });

        final View finger = mView.findViewById(R.id.finger);
        View closeButton = mView.findViewById(R.id.close_button);
        View neverShowButton = mView.findViewById(R.id.never_show_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mClickHandler != null) {
                    mClickHandler.onBasicCloseClick();
                }
            }
        });

        neverShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mClickHandler != null) {
                    mClickHandler.onNeverShowAgainClick();
                }
            }
        });

        View overlay = mView.findViewById(R.id.black_overlay);
        // A tap on the dark backdrop counts as "never show again", not as a plain close.
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mClickHandler != null) {
                    mClickHandler.onNeverShowAgainClick();
                }
            }
        });

        // Horizontal offset in pixels. The finger starts 200 px right of its layout position and
        // swipes to 200 px left, covering 400 px.
        final int when = 200;
        finger.setAlpha(1);
        finger.setTranslationX(when);

        ObjectAnimator swipeAnim = ObjectAnimator.ofFloat(
                finger,
                "translationX",
                when,
                -when);
        swipeAnim.setDuration(800);
        swipeAnim.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(
                finger,
                "alpha",
                0,
                1);
        fadeInAnim.setDuration(300);
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(
                finger,
                "alpha",
                1,
                0);
        fadeOutAnim.setDuration(300);

        ObjectAnimator pressInXAnim = ObjectAnimator.ofFloat(
                finger,
                "scaleX",
                1.2f,
                1.0f);
        pressInXAnim.setDuration(400);
        pressInXAnim.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator pressInYAnim = ObjectAnimator.ofFloat(
                finger,
                "scaleY",
                1.2f,
                1.0f);
        pressInYAnim.setDuration(400);
        pressInYAnim.setInterpolator(new AccelerateInterpolator());

        final AnimatorSet animatorSet = new AnimatorSet();
        mAnimatorSet = animatorSet;
        // Chains the animations in order: fade in 300 ms, swipe 800 ms, fade out 300 ms, about 1.4
        // s per cycle.
        animatorSet.play(fadeInAnim).before(swipeAnim);
        animatorSet.play(swipeAnim).before(fadeOutAnim);

        // Restarting the set on every end that is not a cancel loops the demo. Alpha and position
        // are reset first so each cycle starts invisible at the right.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // Set by onAnimationCancel. cancel() also triggers onAnimationEnd, and this flag stops
            // that end from restarting the loop.
            private boolean mCancelled;

            @Override
            public void onAnimationStart(final Animator animation) {
                super.onAnimationStart(animation);
                // Cleared on every start, so a set cancelled in onStop loops again once onStart
                // restarts it.
                mCancelled = false;
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                super.onAnimationCancel(animation);
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                if (mCancelled) {
                    return;
                }
                //Reset Finger Alpha and translation
                finger.setAlpha(0);
                finger.setTranslationX(when);
                // Restarting from inside the end callback is what makes the demo repeat until
                // onStop cancels it.
                animatorSet.start();
            }
        });

        animatorSet.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAnimatorSet != null) {
            // Stops the loop while the fragment is not visible; the cancel flag keeps the end
            // callback from starting it again.
            mAnimatorSet.cancel();
        }
    }

    public interface ClickHandler {
        void onBasicCloseClick();
        void onNeverShowAgainClick();
    }

    public void setClickHandler(final ClickHandler clickHandler) {
        mClickHandler = clickHandler;
    }
}
