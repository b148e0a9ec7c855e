/*
 * Shrinks the button to 0.9 scale over 100 ms when a touch goes down, and restores full size when
 * the touch lifts or is cancelled, but only while the button is clickable. Every event still goes
 * on to the superclass.
 */
package com.evbevik.prizewheel.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button that shrinks a little while it is pressed, so a tap is seen on buttons whose image
 * has no pressed state.
 */
public class ASImageButton extends AppCompatImageButton {

    private static final float PRESSED_SCALE = 0.9f;
    private static final long SCALE_DURATION_MS = 100;

    public ASImageButton(Context context) {
        super(context);
    }

    public ASImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ASImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A button that is not clickable keeps its size and only passes the event on.
        if (isClickable()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(SCALE_DURATION_MS).start();
                    break;
                case MotionEvent.ACTION_UP:
                // Cancel also restores full size, so a gesture taken over by a parent does not
                // leave the button shrunk.
                case MotionEvent.ACTION_CANCEL:
                    animate().scaleX(1f).scaleY(1f).setDuration(SCALE_DURATION_MS).start();
                    break;
                default:
                    break;
            }
        }
        // Returning the superclass result keeps click handling and the consumed flag as the base
        // button sets them.
        return super.onTouchEvent(event);
    }
}
