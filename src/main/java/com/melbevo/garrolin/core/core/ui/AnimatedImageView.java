/*
 * Gives an image view a one-shot entrance animation in which it grows from nothing at its centre
 * while fading in. Afterwards, stopAnim can cut the animation short.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A splash screen winner tile: startAnim pops the image in from its centre, stopAnim ends the
 * animation and leaves the tile as it is.
 */
public class AnimatedImageView extends AppCompatImageView {

    /**
     * Scale and fade share this duration, so both finish together.
     */
    private static final long POP_IN_DURATION_MS = 400;

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnim() {
        // Passing false lets each child keep its own interpolator, so only the scale overshoots
        // while the fade stays linear.
        AnimationSet popIn = new AnimationSet(false);
        // Scales from 0 to 1 on both axes around a pivot at half the width and half the height,
        // which is the view's centre.
        ScaleAnimation scale = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Goes briefly past full size and then settles back to 1.
        scale.setInterpolator(new OvershootInterpolator());
        popIn.addAnimation(scale);
        popIn.addAnimation(new AlphaAnimation(0f, 1f));
        popIn.setDuration(POP_IN_DURATION_MS);
        // Made visible before the animation starts, so a view that was hidden or gone can be seen
        // as it plays.
        setVisibility(View.VISIBLE);
        startAnimation(popIn);
    }

    public void stopAnim() {
        clearAnimation();
    }
}
