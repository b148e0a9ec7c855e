package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garrolin.scratch.lib.R;

/**
 * Text view whose background is tinted with a MULTIPLY filter: the pressed color on touch down and
 * the normal color on release.
 */
public class CustomButtonView extends CustomAppCompatTextView {

    int normalColorVal;
    int pressedColorVal;

    TypedArray styledAttributes;
    int normalColor;
    int pressedColor;


    /**
     * Instantiates a new Custom button view.
     *
     * @param context the context
     */
    public CustomButtonView(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Instantiates a new Custom button view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Instantiates a new Custom button view.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     */
    public CustomButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        // Kept as a field and not recycled, because setColorNormal and setColorPressed read the
        // literal colors from it later.
        styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButtonView, defStyle, 0);

        normalColorVal = R.styleable.CustomButtonView_normalColor;
        pressedColorVal = R.styleable.CustomButtonView_pressedColor;

        // The normal tint is applied here only if the attribute is set. The pressed color is read
        // only once a touch arrives.
        if (styledAttributes.hasValue(normalColorVal)) {
            // getResourceId returns 0 for a literal color rather than a reference. The setColor
            // methods then read the literal through getColor.
            normalColor = styledAttributes.getResourceId(normalColorVal, 0);
            setColorNormal();
        }

        if (styledAttributes.hasValue(pressedColorVal)) {
            pressedColor = styledAttributes.getResourceId(pressedColorVal, 0);
        }

        setOnTouchListener(new OnTouchListener() {
            /**
             * Called when a touch event is dispatched to a view. This allows listeners to
             * get a chance to respond before the target view.
             *
             * @param v     The view the touch event has been dispatched to.
             * @param event The MotionEvent object containing full information about
             *              the event.
             * @return True if the listener has consumed the event, false otherwise.
             */
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Passes the event to the view's own handling so clicks still register. Returning
                // true then consumes it for all later events.
                v.onTouchEvent(event);

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        setColorPressed();
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setColorNormal();
                        break;
                }
                return true;
            }
        });

    }


    /**
     * Sets color normal.
     */
    public void setColorNormal() {

        if (!styledAttributes.hasValue(normalColorVal)) {
            getBackground().clearColorFilter();
        } else if (normalColor == 0) {
            getBackground().setColorFilter(styledAttributes.getColor(normalColorVal, 0), PorterDuff.Mode.MULTIPLY);
        } else {
            getBackground().setColorFilter(getResources().getColor(normalColor), PorterDuff.Mode.MULTIPLY);
        }

    }

    /**
     * Sets color pressed.
     */
    public void setColorPressed() {

        if (!styledAttributes.hasValue(pressedColorVal)) {
            getBackground().clearColorFilter();
        } else if (pressedColor == 0) {
            getBackground().setColorFilter(styledAttributes.getColor(pressedColorVal, 0), PorterDuff.Mode.MULTIPLY);
        } else {
            getBackground().setColorFilter(getResources().getColor(pressedColor), PorterDuff.Mode.MULTIPLY);
        }

    }

}
