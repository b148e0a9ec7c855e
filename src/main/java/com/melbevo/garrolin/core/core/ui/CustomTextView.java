package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain text view that can switch its typeface to a font resource named at run time.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same lookup as CustomAppCompatTextView.resolveFont: an empty or unknown name leaves the
     * current typeface.
     */
    public void resolveFont(String fontName) {
        Typeface typeface = CustomAppCompatTextView.resolveTypeface(getContext(), fontName);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
