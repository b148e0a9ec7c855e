/*
 * Draws a red line growing out from the view's top-left corner, then replaces a crossed-out reward
 * value with a new one. Each onDraw takes one of two paths. animMethod times the line against an
 * 800 ms span that starts at the first draw, starts the view animations at 650 ms, and tells the
 * listener when the new value's animation ends. The static path puts every linked view straight
 * into its final pose and draws a fixed line. setLayoutItems must run before the first draw,
 * because both paths use the views it looks up. A one-shot delayed task snaps the views to their
 * end pose 800 ms after the first animated draw and can switch later draws onto the static path.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.melbevo.garrolin.core.core.utils.Utils;
import com.garrolin.scratch.lib.R;

public class CpiCrossoutAnimation extends AppCompatImageView {

    public TextView cpiRewardValue1;
    public TextView cpiRewardValue2;
    public TextView cpiRewardValue2DropShadow;
    public ImageView cpiImage;
    public TextView cpiRewardType;
    public ImageView crossout;
    /**
     * startX and startY are never changed in this class, so the animated line always starts at the
     * canvas origin.
     */
    private double startX = 0;
    private double startY = 0;
    /**
     * endX and endY are the moving end of the line; they start at zero and animMethod grows them
     * from the elapsed fraction.
     */
    private double endX = 0;
    private double endY = 0;
    private long startTime;
    private long timePassed;
    /**
     * Length in milliseconds of the animated phase; it sets how fast the line grows and, less 150,
     * when the view animations start.
     */
    private double endTime = 800f;
    /**
     * Elapsed fraction of endTime, worked out again on each animated draw.
     */
    private double percentComplete;
    int position;
    private AnimationCompleteListener onAnimationCompleteListener;
    /**
     * Set the first time the view animations start, so later draws past the 650 ms mark do not
     * start them again.
     */
    boolean hasAnimStarted = false;
    /**
     * Picks the onDraw path; setLayoutItems sets it, and the delayed snap clears it when the new
     * value was still hidden.
     */
    boolean startAnimation = false;
    /**
     * The clock starts at the first animated draw, not when the view is built.
     */
    boolean startTimeSet = false;
    private final Paint paint = new Paint();
    /**
     * Keeps the 800 ms snap task from being posted more than once per instance.
     */
    boolean performedHardSetOfValues = false;

    boolean stopDrawingLine = false;


    /**
     * Picks the alternate animation resources, offsets and scales used by animMethod, both snap
     * methods and hardsetDrawLine.
     */
    private boolean isVIP2Phase2 = false;

    /**
     * The interface Animation complete listener.
     */
    public interface AnimationCompleteListener  {
        /**
         * On animation complete.
         *
         * @param position the position
         */
        void onAnimationComplete(int position);

    }

    /**
     * Instantiates a new Cpi crossout animation.
     *
     * @param context the context
     */
    public CpiCrossoutAnimation(Context context) {
        super(context);
        initializePaint();
    }

    /**
     * Instantiates a new Cpi crossout animation.
     *
     * @param context the context
     * @param attributeSet the attribute set
     */
    public CpiCrossoutAnimation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initializePaint();
    }

    /**
     * Instantiates a new Cpi crossout animation.
     *
     * @param context      the context
     * @param attributeSet the attribute set
     * @param def          the def style attribute
     */
    public CpiCrossoutAnimation(Context context, AttributeSet attributeSet, int def) {
        super(context, attributeSet, def);
        initializePaint();
    }


    private void initializePaint() {
        // This red 8 px stroke draws both the animated line and the fixed line.
        paint.setColor(Color.RED);
        paint.setStrokeWidth(8);
    }

    /**
     * Sets on animation complete listener.
     *
     * @param listener the listener
     */
    public void setOnAnimationCompleteListener(AnimationCompleteListener listener){
        onAnimationCompleteListener = listener;
    }

    /**
     * Sets layout items.
     *
     * @param layout     the layout
     * @param animation  the animation
     * @param pos        the pos
     * @param isVIP2Phase2        the is vip 2 phase 2
     */
    public void setLayoutItems(View layout, boolean animation, int pos, boolean isVIP2Phase2) {
        // animMethod starts animations only when all six lookups found a view, but the snap
        // methods use them with no null check.
        cpiImage = Utils.findById(layout, R.id.app_install_image);
        cpiRewardValue1 = Utils.findById(layout, R.id.awardAmount);
        cpiRewardValue2 = Utils.findById(layout, R.id.newAwardAmount);
        cpiRewardValue2DropShadow = Utils.findById(layout, R.id.newAwardAmountDropShadow);
        cpiRewardType = Utils.findById(layout, R.id.awardType);
        crossout = Utils.findById(layout,R.id.crossout);

        startAnimation = animation;
        position = pos;


        this.isVIP2Phase2 = isVIP2Phase2;

    }


    /**
     * Anim method.
     *
     * @param stringStartX the start x
     * @param stringStartY the start y
     * @param stringEndX   the end x
     * @param stringEndY   the end y
     * @param canvas       the canvas
     * @param position     the position
     */
    public void animMethod(String stringStartX, String stringStartY, String stringEndX, String stringEndY, final Canvas canvas, final int position) {

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (!startTimeSet) {
            startTimeSet = true;
            // The first animated draw starts the clock and hides the new value and its shadow
            // until their animation shows them.
            startTime = System.currentTimeMillis();
            cpiRewardValue2.setVisibility(INVISIBLE);
            cpiRewardValue2DropShadow.setVisibility(INVISIBLE);

            if (!performedHardSetOfValues) {
                performedHardSetOfValues = true;
                // The Handler is bound to the drawing thread's looper; after 800 ms it snaps the
                // views to their final pose, whatever stage the animations have reached.
                new Handler().postDelayed(

                        new Runnable() {
                            @Override
                            public void run() {
                                hardsetTheLastKeyframeAnimationValuesAfterAnimation(canvas);
                            }
                        }, 800);
            }
        }

        if (!stopDrawingLine) {
            // onDraw passes the coordinates as decimal text, which is parsed back to floats here.
            canvas.drawLine(Float.parseFloat(stringStartX), Float.parseFloat(stringStartY), Float.parseFloat(stringEndX), Float.parseFloat(stringEndY), paint);
        }

        timePassed = System.currentTimeMillis() - startTime;

        // The test uses the previous fraction, so the frame that first passes 1 keeps its value,
        // for example 816 / 800 = 1.02, and only the next frame clamps it to 1.
        if (percentComplete <= 1.0) {
            percentComplete = timePassed / (double) endTime;
        } else if (percentComplete > 1) {
            percentComplete = 1;
        }

        // The end point is scaled by twice the fraction, so it reaches the canvas edge at half the
        // span: on a 300 px wide canvas at 400 ms, 300 * 0.5 * 2 gives endX 300, and at 600 ms it
        // gives 450.
        if (endX != canvas.getWidth() || endY != canvas.getHeight()) {
            if (endX != canvas.getWidth()) {
                endX = (canvas.getWidth() * percentComplete)*2 ;
            }
            if (endY != canvas.getHeight()) {
                endY = (canvas.getHeight() * percentComplete)*2 ;
            }

            // endTime goes through its text "800.0" and back, so the threshold is 800 - 150 = 650
            // ms after the first draw.
            if (timePassed >= Double.parseDouble(String.valueOf(endTime).substring(0, Math.min(String.valueOf(endTime).length(), 20))) - 150) {
                if (cpiImage != null && cpiRewardValue1 != null && cpiRewardValue2 != null && cpiRewardValue2DropShadow != null && cpiRewardType != null && crossout != null) {

                    if (!hasAnimStarted) {

                        hasAnimStarted = true;
                        Animation firstElement = AnimationUtils.loadAnimation(getContext(), isVIP2Phase2 ? R.anim.campaign_wall_element2 : R.anim.campaign_wall_element1);

                        Animation secondElement = AnimationUtils.loadAnimation(getContext(), isVIP2Phase2 ? R.anim.campaign_wall_element4 : R.anim.campaign_wall_element3);

                        // Completion is reported when the second animation ends, with the position
                        // passed to this method.
                        secondElement.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if(onAnimationCompleteListener != null) {
                                    onAnimationCompleteListener.onAnimationComplete(position);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        // Each Animation object drives two views, so the old value and the
                        // crossout move together, and so do the new value and its shadow.
                        cpiRewardValue1.startAnimation(firstElement);
                        crossout.startAnimation(firstElement);
                        cpiRewardValue2.setVisibility(VISIBLE);
                        cpiRewardValue2DropShadow.setVisibility(VISIBLE);

                        cpiRewardValue2.startAnimation(secondElement);
                        cpiRewardValue2DropShadow.startAnimation(secondElement);

                    }
                }
            }
        }
    }


    @Override
    protected void onDraw(final Canvas canvas) {


        // Coordinates go through their text form, cut to at most 20 characters, and that text is
        // what gets compared and drawn.
        final String startXString  ="" + String.valueOf(startX).substring(0, Math.min(String.valueOf(startX).length(), 20));
        final String startYString  ="" + String.valueOf(startY).substring(0, Math.min(String.valueOf(startY).length(), 20));
        final String endXString  = String.valueOf(endX).substring(0, Math.min(String.valueOf(endX).length(), 20));
        final String endYString  = String.valueOf(endY).substring(0, Math.min(String.valueOf(endY).length(), 20));

        // A redraw is asked for only when both end coordinates differ from the start as text; on
        // the first draw all four read "0.0".
        if (!endXString.equals(startXString) && !endYString.equals(startYString)) {
            invalidate();
        }

        if (startAnimation) {

            animMethod(startXString, startYString, endXString, endYString, canvas, position);
        } else {
            hardsetTheLastKeyframeAnimationValues(canvas);
            hardsetDrawLine(canvas);
        }
    }


    /**
     * If the new value is still hidden, the timed sequence has not reached 650 ms. In that case
     * the old value shrinks to half size, line drawing stops and later draws take the static path.
     * Otherwise the old value takes the 0.85 pose. Both branches then show all the values and
     * place the new value and its shadow.
     */
    private void hardsetTheLastKeyframeAnimationValuesAfterAnimation(Canvas canvas) {

        if( cpiRewardValue2.getVisibility() != VISIBLE ) {

            if (isVIP2Phase2) {
                crossout.setScaleX(0.5f);
            }
            if (isVIP2Phase2) {
                crossout.setScaleY(0.5f);
            }

            cpiRewardValue1.setX(0);
            cpiRewardValue1.setY(isVIP2Phase2 ? 0 : -30);

            cpiRewardValue1.setScaleX(0.5f);
            cpiRewardValue1.setScaleY(0.5f);

            stopDrawingLine = true;
            startAnimation = false;
        } else {

            if (isVIP2Phase2) {
                crossout.setScaleX(0.85f);
            }
            if (isVIP2Phase2) {
                crossout.setScaleY(0.85f);
            }

            cpiRewardValue1.setX(0);
            cpiRewardValue1.setY(isVIP2Phase2 ? 0 : -10);

            cpiRewardValue1.setScaleX(0.85f);
            cpiRewardValue1.setScaleY(0.85f);
        }
        if(isVIP2Phase2) {
            crossout.setVisibility(VISIBLE);
        }
        cpiRewardValue1.setVisibility(VISIBLE);
        cpiRewardValue2.setVisibility(VISIBLE);
        cpiRewardValue2DropShadow.setVisibility(VISIBLE);

        cpiRewardValue2.setX(0);
        // The new value and its shadow sit 10 px apart in the VIP pose (30 and 40) and 6 px apart
        // otherwise (39 and 45).
        cpiRewardValue2.setY(isVIP2Phase2 ? 30 : 39);
        cpiRewardValue2.setScaleX(1f);
        cpiRewardValue2.setScaleY(1f);

        cpiRewardValue2DropShadow.setX(0);
        cpiRewardValue2DropShadow.setY(isVIP2Phase2 ? 40 : 45);
        cpiRewardValue2DropShadow.setScaleX(1f);
        cpiRewardValue2DropShadow.setScaleY(1f);


    }



    /**
     * Sets the same pose as the hidden-value branch of the delayed snap but leaves the line and
     * path flags alone; it runs on every static draw.
     */
    private void hardsetTheLastKeyframeAnimationValues(Canvas canvas) {

        if(isVIP2Phase2) {
            crossout.setVisibility(VISIBLE);
        }
        cpiRewardValue1.setVisibility(VISIBLE);
        cpiRewardValue2.setVisibility(VISIBLE);
        cpiRewardValue2DropShadow.setVisibility(VISIBLE);

        if(isVIP2Phase2) {
            crossout.setScaleX(0.5f);
        }
        if(isVIP2Phase2) {
            crossout.setScaleY(0.5f);
        }

        cpiRewardValue1.setX(0);
        cpiRewardValue1.setY(isVIP2Phase2 ? 0 : -30);

        cpiRewardValue1.setScaleX(0.5f);
        cpiRewardValue1.setScaleY(0.5f);

        cpiRewardValue2.setX(0);
        cpiRewardValue2.setY(isVIP2Phase2 ? 30 : 39);
        cpiRewardValue2.setScaleX(1f);
        cpiRewardValue2.setScaleY(1f);

        cpiRewardValue2DropShadow.setX(0);
        cpiRewardValue2DropShadow.setY(isVIP2Phase2 ? 40 : 45);
        cpiRewardValue2DropShadow.setScaleX(1f);
        cpiRewardValue2DropShadow.setScaleY(1f);
    }



    /**
     * In VIP mode the line crosses the old value's bounds, widened by 5 px on each side. Otherwise
     * a 120 by 60 px value gives a line from (50, -10) to (90, 20).
     */
    private void hardsetDrawLine(Canvas canvas) {

        if (isVIP2Phase2) {

            canvas.drawLine(cpiRewardValue1.getX() - 5, cpiRewardValue1.getY() - 5, cpiRewardValue1.getX() + cpiRewardValue1.getWidth() + 5, cpiRewardValue1.getY() + cpiRewardValue1.getHeight() + 5, paint);

        } else {

            canvas.drawLine(50, -10, 10 + (int) (cpiRewardValue1.getWidth() / 1.5), (int) (cpiRewardValue1.getHeight() / 2) - 10, paint);
        }
        // Asks for another draw, so on the static path the view keeps redrawing.
        invalidate();
    }
}
