/*
 * Draws filled circles that pulse outward and fade around the centre of the layout. build adds
 * mCount PulseView children, each with scale and alpha animators whose start delays are staggered,
 * and combines them into one AnimatorSet. start runs that set and then drives a handler cycle: it
 * ends the set after 4500 ms, waits 3000 ms, restarts it, and ends it again after 4200 ms, over
 * and over. mIsStarted is kept by the set's listener. onMeasure computes the centre and radius
 * that every PulseView draws with. Detaching cancels the set and drops it, after which start does
 * nothing.
 */
package com.garrolin.scratch;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RadarPulsingLayout extends RelativeLayout {
    private static final int DEFAULT_COLOR = Color.WHITE;
    private static final int DEFAULT_DURATION = 1500;
    private static final int DEFAULT_COUNT = 1;
    private static final boolean DEFAULT_START_FROM_SCRATCH = true;

    private final List<View> mViews = new ArrayList<>();

    private AnimatorSet mAnimatorSet;
    private int mCount;
    private int mDuration;
    private boolean mStartFromScratch;
    private int mColor;
    private boolean mIsStarted;

    private float mRadius;

    private float mCenterX;
    private float mCenterY;
    private Paint mPaint;

    private ImageView bonusView;

    private Handler handler = new Handler();
    /**
     * Ends the set and schedules the restart 3000 ms later; restartAnimRunnable schedules this one
     * again, so the two alternate.
     */
    private Runnable pauseAnimRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAnimatorSet != null) {
                mAnimatorSet.end();
                handler.postDelayed(restartAnimRunnable, 3000);
            }
        }
    };

    private Runnable restartAnimRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAnimatorSet != null) {
                mAnimatorSet.start();
                handler.postDelayed(pauseAnimRunnable, 4200);
            }
        }
    };

    public RadarPulsingLayout(Context context) {
        this(context, null);
    }

    public RadarPulsingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarPulsingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mColor = DEFAULT_COLOR;
        mDuration = DEFAULT_DURATION;
        mCount = DEFAULT_COUNT;
        mStartFromScratch = DEFAULT_START_FROM_SCRATCH;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);

        build();
    }

    public void setBonusView(ImageView bonusView) {
        this.bonusView = bonusView;
    }

    /**
     * Does nothing with no set (after detach) or while the set is already running.
     */
    public synchronized void start() {
        if (mAnimatorSet == null || mIsStarted) {
            return;
        }

        // Pending callbacks are cleared first so that two pause and restart cycles never
        // interleave.
        handler.removeCallbacks(pauseAnimRunnable);
        handler.removeCallbacks(restartAnimRunnable);
        mAnimatorSet.start();
        handler.postDelayed(pauseAnimRunnable, 4500);

        if (!mStartFromScratch) {
            // Fast-forwards each child to mDuration minus its delay; with 1500 ms and delays of 0,
            // 500 and 1000 ms, the play times become 1500, 1000 and 500 ms.
            for (Animator anim : mAnimatorSet.getChildAnimations()) {
                ObjectAnimator objectAnimator = (ObjectAnimator) anim;
                long delayTime = objectAnimator.getStartDelay();
                objectAnimator.setStartDelay(0);
                long currentPlayTime = mDuration - delayTime;
                objectAnimator.setCurrentPlayTime(currentPlayTime);
            }
        }
    }

    /**
     * Rebuilds the views and runs a single 1000 ms set; clear calls stop, which removes the
     * handler callbacks, so no pause or restart cycle follows.
     */
    public synchronized void startVipAnimation() {
        clear();
        build();
        mAnimatorSet.setDuration(1000);
        mAnimatorSet.start();
    }

    /**
     * Callbacks are removed even when the set is not running, which halts a cycle that is
     * mid-wait.
     */
    public synchronized void stop() {
        if (handler != null) {
            handler.removeCallbacks(pauseAnimRunnable);
            handler.removeCallbacks(restartAnimRunnable);
        }

        if (mAnimatorSet == null || !mIsStarted) {
            return;
        }

        mAnimatorSet.end();

        // bonusView is dropped only when the set was actually running.
        bonusView = null;
    }

    public synchronized boolean isStarted() {
        return mAnimatorSet != null && mIsStarted;
    }

    public int getCount() {
        return mCount;
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * Zero is allowed and builds no views. reset keeps the running state across the rebuild.
     */
    public void setCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Count cannot be negative");
        }

        if (count != mCount) {
            mCount = count;
            reset();
            invalidate();
        }
    }

    /**
     * Only the paint changes, with no invalidate, so the new colour shows on the next draw.
     */
    public void setColor(int color) {
        if (mPaint != null) {
            mPaint.setColor(color);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a 300 by 200 measure and no padding, the centre is (150, 100) and the radius is
        // 100; the padding is subtracted from the size but not added to the centre.
        final int mWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int mHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        mCenterX = mWidth * 0.5f;
        mCenterY = mHeight * 0.5f;

        mRadius = Math.min(mWidth, mHeight) * 0.5f;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Views are removed both from the layout and from mViews, so build starts from empty.
     */
    private void clear() {
        stop();

        for (View view : mViews) {
            removeView(view);
        }
        mViews.clear();
    }

    private void build() {
        final LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        final List<Animator> animations = new ArrayList<>();

        ObjectAnimator objectAnimatorScaleX;
        ObjectAnimator objectAnimatorScaleY;
        ObjectAnimator objectAnimatorAlpha;

        PulseView pulseView;

        for (int i = 0; i < mCount; i++) {
            pulseView = new PulseView(getContext());
            pulseView.setScaleX(0);
            pulseView.setScaleY(0);
            pulseView.setAlpha(1.0f);

            addView(pulseView, i, params);
            mViews.add(pulseView);

            // Integer math, multiplying before dividing: 1500 ms over 3 gives delays of 0, 500 and
            // 1000. The loop does not run when mCount is 0, so there is no division by zero.
            final long delay = i * mDuration / mCount;

            // Views start at scale 0, so each stays hidden until its delay passes, then grows from
            // 0.8 to 1.0 while its alpha falls from 1 to 0.
            objectAnimatorScaleX = ObjectAnimator.ofFloat(pulseView, "ScaleX", 0.8f, 1.0f);
            objectAnimatorScaleX.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimatorScaleX.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimatorScaleX.setStartDelay(delay);
            animations.add(objectAnimatorScaleX);

            objectAnimatorScaleY = ObjectAnimator.ofFloat(pulseView, "ScaleY", 0.8f, 1.0f);
            objectAnimatorScaleY.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimatorScaleY.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimatorScaleY.setStartDelay(delay);
            animations.add(objectAnimatorScaleY);

            objectAnimatorAlpha = ObjectAnimator.ofFloat(pulseView, "Alpha", 1.0f, 0.0f);
            objectAnimatorAlpha.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimatorAlpha.setRepeatMode(ObjectAnimator.RESTART);
            objectAnimatorAlpha.setStartDelay(delay);
            animations.add(objectAnimatorAlpha);
        }

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animations);
        mAnimatorSet.setInterpolator(createInterpolator());
        // The set's duration and interpolator apply to every child animator.
        mAnimatorSet.setDuration(mDuration);
        mAnimatorSet.addListener(mAnimatorListener);
    }

    private void reset() {
        // The running state is read before clear, because clear calls stop.
        final boolean isStarted = isStarted();
        clear();
        build();
        if (isStarted) {
            start();
        }
    }

    private static Interpolator createInterpolator() {
        return new DecelerateInterpolator();
    }

    /**
     * The listener keeps mIsStarted in step with the set, and start, stop and isStarted read it.
     */
    private final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            mIsStarted = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            mIsStarted = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            mIsStarted = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the set to null makes start a no-op until setCount or startVipAnimation rebuilds
        // it.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
    }

    /**
     * Each PulseView draws the same full circle from the outer fields; only its animated scale and
     * alpha make the rings differ.
     */
    private class PulseView extends View {
        public PulseView(final Context context) {
            super(context);
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint);
        }
    }
}
