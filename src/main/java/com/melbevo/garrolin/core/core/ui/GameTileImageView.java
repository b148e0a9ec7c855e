/*
 * A two-sided game tile image. init stores the front and back drawables and builds a spring that
 * shrinks the view while bounce holds it. updateDrawableBitmap shows the front or back according
 * to mIsFrontShowing. flipHorizontally rotates the view 180 degrees about Y while a "shadow"
 * property darkens it, swaps the image halfway, and at the end flips the canvas mirror flag,
 * zeroes the rotation and shifts the left margin. init must run before the view is first sized and
 * before bounce, because onSizeChanged uses the matrix and bounce uses the spring that init
 * creates.
 */
package com.melbevo.garrolin.core.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.melbevo.garrolin.core.utils.JRGLog;

public class GameTileImageView extends ImageView
{
    /**
     * Passed to setCameraDistance; a larger distance flattens the perspective stretch while the
     * tile rotates about Y.
     */
    private final int CAMERA_DISTANCE = 8000;
    /**
     * Milliseconds for the whole flip, applied to both the rotation and the shadow animators.
     */
    private final int FLIP_DURATION = 300;

    /**
     * Holds the drawable last passed to setImageDrawable by updateDrawableBitmap.
     */
    private Drawable mCurrentDrawable;
    private Drawable mFrontDrawable;
    private Drawable mBackDrawable;

    /**
     * Starts false, so the back drawable is shown first.
     */
    private boolean mIsFrontShowing = false;
    
    private Matrix mHorizontalFlipMatrix;
    /**
     * True at construction and after reset, so onDraw draws the image mirrored; flip() and each
     * finished flipHorizontally toggle it.
     */
    private boolean mIsHorizontallyFlipped = true;

    /**
     * Start fires just before a flip animation runs; end fires after it finishes and also when
     * bounce releases.
     */
    public interface GameTileFlipListener {
        void onGameTileFlipStart();
        void onGameTileFlipEnd();
    }
    private GameTileFlipListener mGameTileFlipListener = null;
    
    /**
     * Static, so all tiles share it; each constructor replaces it, and init takes its spring from
     * whichever instance is current at that moment.
     */
    private static SpringSystem springSystem;


	public GameTileImageView(Context context) {
		super(context);
        springSystem = SpringSystem.create();
	}

    public GameTileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        springSystem = SpringSystem.create();

    }

	/**
	 * Stays null until init, which bounce relies on.
	 */
	private Spring spring = null;
	
	public boolean isDownloaded() {
		JRGLog.log(isDownloaded);
		return isDownloaded;
	}

	public void setDownloaded(boolean downloaded) {
		JRGLog.log(downloaded);
		this.isDownloaded = downloaded;
	}

	public boolean isFlipped() {
		JRGLog.log(isFlipped);
		return isFlipped;
	}

	public void setFlipped(boolean flipped) {
		JRGLog.log(flipped);
		this.isFlipped = flipped;
	}

	private boolean isDownloaded = false;	
	/**
	 * Stored and logged only; flip() sets it true, and reset leaves it unchanged.
	 */
	private boolean isFlipped = false;
	/**
     * @param context The context.
     * @param frontDrawable The front drawable.
     * @param backDrawable The back drawable.
     */
    public void init(Context context, Drawable frontDrawable, Drawable backDrawable) {
        mIsFrontShowing = false;

        // onSizeChanged fills this matrix in, so it has to exist before the first layout pass.
        mHorizontalFlipMatrix = new Matrix();
        setCameraDistance(CAMERA_DISTANCE);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        
        mFrontDrawable = frontDrawable;
        mBackDrawable = backDrawable;
        // mIsFrontShowing was just cleared, so this shows the back drawable.
        updateDrawableBitmap();
        spring = springSystem.createSpring();
        SpringConfig config = spring.getSpringConfig();
        // Friction 16 with tension 90 lets the scale overshoot slightly before settling.
        config.friction = 16.0;
        config.tension = 90.0;
        spring.setSpringConfig(config);
        spring.addListener(
 new SimpleSpringListener() {
     @Override
         public void onSpringUpdate(Spring spring) {
         super.onSpringUpdate(spring);
         float value = (float) spring.getCurrentValue();
         // Spring value 0 gives scale 1 and value 1 gives scale 0.5; an overshoot to 1.1 gives
         // 0.45.
         float scale = 1f - (value * 0.5f);
         setScaleX(scale);
             setScaleY(scale);
         }

         @Override
         public void onSpringAtRest(Spring spring) {
             super.onSpringAtRest(spring);
         }
     });
    }

    public void reset()
    {
    	// Returns the tile to its start state of back showing and mirrored, with no front image;
    	// isFlipped and any rotation are left as they are.
    	mIsFrontShowing = false;

        mIsHorizontallyFlipped = true;
    	mFrontDrawable = null;
    	isDownloaded = false;
    	setScaleType(ImageView.ScaleType.FIT_CENTER);
    	updateDrawableBitmap();
    }
    
    public void flipRightToLeft()
    {
    	// Rotating about the horizontal middle keeps the tile in place, so updateLayoutParams adds
    	// no margin shift afterwards; the integer division maps width 101 to pivot 50.
    	this.setPivotX(this.getWidth()/2);    	
        flipHorizontally(false);    	
    }
    
    public void bounce() {
        spring.setEndValue(1f);
    	// new Handler() binds to the calling thread's Looper, so bounce must run on a thread that
    	// has one, such as the main thread.
    	new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			  spring.setEndValue(0f);

		        if (mGameTileFlipListener != null) {
		            mGameTileFlipListener.onGameTileFlipEnd();
		        }
			}
    	}, 150); // release after 150 milliseconds
    }
    
    public void flip() {
    	
    	// An instant flip with no animation: both flags toggle and the new side appears at once.
    	this.setFlipped(true);
    	toggleFrontShowing();
        toggleIsHorizontallyFlipped();
        updateDrawableBitmap();
    }


    /**
     * @param clockwise Flip clockwise if true. Flip counter clockwise if false.
     */
    public void flipHorizontally(boolean clockwise) {
        // Toggled before animating, so the halfway image swap picks up the new side.
        toggleFrontShowing();

        ObjectAnimator flipAnimator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat(ROTATION_Y, (clockwise) ? 180f : -180f));
        flipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The eased fraction reaches 0.5 when the tile is edge-on at 90 degrees, so the
                // image swap is hidden; each later frame sets the same drawable again.
                if (animation.getAnimatedFraction() >= 0.5)
                {
                    updateDrawableBitmap();
                }
            }
        });

        // The "shadow" property name makes the animator call setShadow, with keyframes going from
        // 0 to full darkness at the midpoint and back to 0.
        ObjectAnimator shadowAnimator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofKeyframe(
                        "shadow",
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(0.5f, 1f),
                        Keyframe.ofFloat(1f, 0f)));

        if (mGameTileFlipListener != null) {
            mGameTileFlipListener.onGameTileFlipStart();
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(FLIP_DURATION);
        animatorSet.playTogether(flipAnimator, shadowAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A 180-degree Y rotation and the canvas mirror each reverse the image, so
                // toggling the mirror while updateLayoutParams zeroes the rotation leaves the tile
                // looking the same.
                toggleIsHorizontallyFlipped();
                updateDrawableBitmap();
                updateLayoutParams();

                if (mGameTileFlipListener != null) {
                    mGameTileFlipListener.onGameTileFlipEnd();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * @param value The degree of shadow to apply to the object.
     */
    public void setShadow(float value) {
        // Value 0 gives 255, a white multiply with no change; 0.5 gives 155; 1 gives 55, the
        // darkest used.
        int shadowIntensity = (int) (255 - 200 * value);
        setColorFilter(Color.rgb(shadowIntensity, shadowIntensity, shadowIntensity), PorterDuff.Mode.MULTIPLY);
    }

    public void toggleFrontShowing() {
        mIsFrontShowing = !mIsFrontShowing;
    }

    public void toggleIsHorizontallyFlipped() {
        mIsHorizontallyFlipped = !mIsHorizontallyFlipped;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Mirrors about the view's centre; the integer halves map width 101 to an x centre of 50.
        mHorizontalFlipMatrix.setScale(-1, 1, w / 2, h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsHorizontallyFlipped) {
            // Concatenated before super.onDraw so the drawable itself is painted mirrored.
            canvas.concat(mHorizontalFlipMatrix);
        }
        super.onDraw(canvas);
    }

    public void updateLayoutParams() {
        // The cast requires a RelativeLayout parent; any other parent's params throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // Shift is (|rotationY| mod 360) / 180 times (2 * pivotX - width). With rotation -180,
        // width 100 and pivot 100 (the right edge) it is 100, moving the margin one width right to
        // where the rotated tile landed; a pivot of 50 gives 0.
        float rotation = (Math.abs(getRotationY()) % 360) / 180.0f * ((getPivotX() * 2) - getWidth());
        layoutParams.leftMargin = (int) (layoutParams.leftMargin + rotation);
        setRotationX(0);
        setRotationY(0);
        setLayoutParams(layoutParams);
    }

    public void updateDrawableBitmap() {
        // After reset the front drawable is null, so showing the front clears the image.
        Drawable newDrawable = (mIsFrontShowing) ? mFrontDrawable : mBackDrawable;
        mCurrentDrawable = newDrawable;
        setImageDrawable(newDrawable);
    }

    public void setGameTileFlipListener(GameTileFlipListener gameTileFlipListener) {
        mGameTileFlipListener = gameTileFlipListener;
    }

    public boolean isFrontShowing() {
        return mIsFrontShowing;
    }

    public void setFrontDrawable(Drawable drawable) {
        mFrontDrawable = drawable;
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        updateDrawableBitmap();
    }

    /**
     * With updateDrawable false the new front is only stored, and the screen changes at the next
     * updateDrawableBitmap.
     */
    public void setFrontDrawable(Drawable drawable, boolean updateDrawable) {
        mFrontDrawable = drawable;
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (updateDrawable) {
            updateDrawableBitmap();
        }
    }

    /**
     * The image is not refreshed here; a back already on screen keeps showing until
     * updateDrawableBitmap runs.
     */
    public void setBackDrawable(Drawable drawable) {
        mBackDrawable = drawable;
    }
}
