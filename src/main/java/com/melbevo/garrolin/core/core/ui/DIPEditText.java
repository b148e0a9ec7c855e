/*
 * An EditText whose one-argument setTextSize takes sizes in density-independent pixels instead of
 * scaled pixels, so the system font-scale setting does not enlarge the text; the constructors only
 * pass through.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

public class DIPEditText extends EditText {
    public DIPEditText(Context context) {
        super(context);
    }

    public DIPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DIPEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DIPEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setTextSize(float size) {
        // Only this overload changes; the two-argument setTextSize still uses whatever unit the
        // caller passes.
        super.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
