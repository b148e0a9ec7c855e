/*
 * Helpers for tutorial overlays. One adds a full-size clickable question-sign image to a layout,
 * and the other makes a 500 ms overshooting slide that brings a view to its current spot from one
 * view-length away on a chosen side.
 */
package com.garrolin.scratch.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.garrolin.scratch.lib.R;

public class TutorialUtils {
    public enum Direction { TOP, BOTTOM, LEFT, RIGHT };

    /**
     * Makes the layout visible and clickable as well as adding the image, so taps on the overlay
     * do not fall through to views beneath it.
     */
    public static ImageView AddTutorailImage(ViewGroup layout, Context context, View.OnClickListener listener) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_question_sign);
        ViewGroup.LayoutParams layoutParams
                = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        imageView.setClickable(true);
        layout.addView(imageView);
        layout.setVisibility(View.VISIBLE);
        layout.setClickable(true);
        imageView.setOnClickListener(listener);

        return imageView;

    }
    /**
     * Reads the view's current position and size when called, so the view should already be laid
     * out. A zero width or height gives no movement.
     */
    public Animator GetBounceIn(ImageView imageView, Direction from) {
        String propertyName = "x";
        float startX = imageView.getX();
        float endX = imageView.getX();
        // For TOP, with y at 200 and a height of 50, y animates from 150 to 200. For vertical
        // directions `startX` and `endX` hold y values.
        if (from == Direction.TOP) {
            startX = imageView.getY() - imageView.getHeight();
            endX = imageView.getY();
            propertyName = "y";
        } else if (from == Direction.BOTTOM) {
            startX = imageView.getY() + imageView.getHeight();
            endX = imageView.getY();
            propertyName = "y";
        } else if (from == Direction.LEFT) {
            startX = imageView.getX() - imageView.getWidth();
            endX = imageView.getX();
        } else if (from == Direction.RIGHT){
            startX = imageView.getX() + imageView.getWidth();
            endX = imageView.getX();
        } else {
            propertyName = "";
        }


        Animator bounce = ObjectAnimator.ofFloat(imageView, propertyName, startX, endX);
        bounce.setDuration(500);
        // The overshoot takes the view slightly past its end position before it settles back.
        bounce.setInterpolator(new OvershootInterpolator());
        return bounce;
    }
}
