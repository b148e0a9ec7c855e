/*
 * An image view that, from each constructor, takes match-parent layout params and becomes
 * clickable, so touches landing anywhere on it are consumed instead of reaching views beneath.
 */
package com.melbevo.garrolin.core.core.ui;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class InterceptorView extends AppCompatImageView {

    public InterceptorView(Context context) {
        super(context);
        constructInterceptorView();
    }

    public InterceptorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        constructInterceptorView();
    }

    public InterceptorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        constructInterceptorView();
    }

    private void constructInterceptorView() {
        setLayoutParams(getIVLayoutParams());
        setClickable(true);
    }

    public ActionBar.LayoutParams getIVLayoutParams() {
        // ActionBar.LayoutParams extend MarginLayoutParams; both dimensions are MATCH_PARENT.
        return new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
    }
}
