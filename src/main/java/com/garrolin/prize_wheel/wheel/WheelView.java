package com.garrolin.prize_wheel.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The prize wheel's disc: one wedge per item, item 1 centred under the pointer at the top when the
 * rotation is 0. A spin turns the disc several times and stops with the target wedge under the
 * pointer, then tells its listeners and makes the winning wedge blink until cancelled.
 */
public class WheelView extends View {

    private static final int FULL_TURNS = 5;
    private static final int SUPER_SPIN_FULL_TURNS = 8;
    private static final long SPIN_DURATION_MS = 5000;
    private static final long SUPER_SPIN_DURATION_MS = 7000;
    private static final long WIN_WEDGE_BLINK_MS = 400;
    private static final int DEFAULT_SIZE_DP = 300;

    private final List<WheelItem> mItems = new ArrayList<>();
    private final Paint mWedgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private OnRotationListener mRotationListener;
    private OnWheelReachTheTarget mWheelListener;
    private boolean mSuperSpin;

    private ObjectAnimator mRotationAnimator;
    private ValueAnimator mWinWedgeAnimator;
    /** 1-based wedge that blinks, or 0 for none. */
    private int mWinWedge;
    private boolean mWinWedgeLit;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWedgePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.argb(110, 255, 255, 255));
    }

    public void setOnRotationListener(OnRotationListener listener) {
        mRotationListener = listener;
    }

    public void setWheelListener(OnWheelReachTheTarget listener) {
        mWheelListener = listener;
    }

    public void setSuperSpin(boolean superSpin) {
        mSuperSpin = superSpin;
    }

    /** Shows the given items, in list order, in place of any shown before. */
    public void addWheelItems(List<WheelItem> items) {
        mItems.clear();
        mItems.addAll(items);
        invalidate();
    }

    /** Without a fixed size the disc takes DEFAULT_SIZE_DP, or less when the parent has less room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : side,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : side);
    }

    private float sweepAngle() {
        return mItems.isEmpty() ? 360f : 360f / mItems.size();
    }

    /** The rotation that puts the 1-based wedge under the pointer, in 0..360. */
    private float angleFor(int target) {
        float angle = -(target - 1) * sweepAngle();
        return ((angle % 360f) + 360f) % 360f;
    }

    /** Stops any spin and turns the wheel back to wedge 1. */
    public void resetRotationLocationToZeroAngle() {
        cancelAnimation();
        setRotation(0f);
    }

    /** Turns the wheel from wedge 1 to the target wedge, then reports the end of the spin. */
    public void resetRotationLocationToZeroAngle(int target) {
        resetRotationLocationToZeroAngle();
        cancelWinWedgeAnimation();
        int turns = mSuperSpin ? SUPER_SPIN_FULL_TURNS : FULL_TURNS;
        float end = turns * 360f + angleFor(target);
        mRotationAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, end);
        mRotationAnimator.setDuration(mSuperSpin ? SUPER_SPIN_DURATION_MS : SPIN_DURATION_MS);
        mRotationAnimator.setInterpolator(new DecelerateInterpolator(2f));
        mRotationAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                mRotationAnimator = null;
                setRotation(angleFor(target));
                if (mRotationListener != null) {
                    mRotationListener.onFinishRotation();
                }
                if (mWheelListener != null) {
                    mWheelListener.onReachTarget();
                }
                startWinWedgeAnimation(target);
            }
        });
        mRotationAnimator.start();
    }

    /** Shows the target wedge under the pointer at once. */
    public void applyTargetWithoutAnimation(int target) {
        setRotation(angleFor(target));
    }

    /** Stops a running spin where it is, without reporting its end. */
    public void cancelAnimation() {
        if (mRotationAnimator != null) {
            mRotationAnimator.cancel();
            mRotationAnimator = null;
        }
    }

    private void startWinWedgeAnimation(int target) {
        mWinWedge = target;
        mWinWedgeAnimator = ValueAnimator.ofInt(0, 1);
        mWinWedgeAnimator.setDuration(WIN_WEDGE_BLINK_MS);
        mWinWedgeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mWinWedgeAnimator.setRepeatMode(ValueAnimator.RESTART);
        mWinWedgeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                mWinWedgeLit = !mWinWedgeLit;
                invalidate();
            }
        });
        mWinWedgeLit = true;
        mWinWedgeAnimator.start();
        invalidate();
    }

    public void cancelWinWedgeAnimation() {
        if (mWinWedgeAnimator != null) {
            mWinWedgeAnimator.cancel();
            mWinWedgeAnimator = null;
        }
        mWinWedge = 0;
        mWinWedgeLit = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A wheel taken off the screen leaves no spin or blink running.
        cancelAnimation();
        cancelWinWedgeAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0 || mItems.isEmpty()) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sweep = sweepAngle();
        for (int i = 0; i < mItems.size(); i++) {
            WheelItem item = mItems.get(i);
            // Wedge i + 1 is centred at i * sweep degrees clockwise from the top.
            float start = -90f - sweep / 2f + i * sweep;
            mWedgePaint.setColor(item.getColor());
            canvas.drawArc(mOval, start, sweep, true, mWedgePaint);
            if (mWinWedgeLit && mWinWedge == i + 1) {
                canvas.drawArc(mOval, start, sweep, true, mHighlightPaint);
            }

            canvas.save();
            canvas.rotate(i * sweep, cx, cy);
            Bitmap bitmap = item.getBitmap();
            // Labels and pictures are fitted to their wedge where they are drawn.
            float halfWedge = (float) Math.sin(Math.toRadians(Math.min(sweep, 180f) / 2f));
            if (bitmap != null) {
                float half = Math.min(radius / 8f, 0.6f * radius * halfWedge);
                RectF dst = new RectF(cx - half, cy - radius * 0.75f - half, cx + half, cy - radius * 0.75f + half);
                canvas.drawBitmap(bitmap, null, dst, null);
            }
            if (item.getText() != null) {
                float room = 0.8f * radius * halfWedge;
                mTextPaint.setTextSize(radius / 9f);
                mTextPaint.setTextSize(radius / 9f * Math.min(1f, room / mTextPaint.measureText(item.getText())));
                canvas.drawText(item.getText(), cx, cy - radius * 0.45f, mTextPaint);
            }
            canvas.restore();
        }
    }
}
