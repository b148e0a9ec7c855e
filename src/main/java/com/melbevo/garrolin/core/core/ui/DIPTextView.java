/*
 * A TextView whose one-argument setTextSize reads the size as density-independent pixels rather
 * than scaled pixels, so text keeps its size whatever font scale the user picks; the constructors
 * add nothing.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class DIPTextView extends TextView {
    public DIPTextView(Context context) {
        super(context);
    }

    public DIPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DIPTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DIPTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setTextSize(float size) {
        // The unit-taking overload is left alone, so a caller naming a unit explicitly still gets
        // that unit.
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
