package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import java.util.Locale;

/**
 * AppCompat text view that can switch its typeface to a font resource named at run time, for
 * example a font name sent with step content.
 */
public class CustomAppCompatTextView extends AppCompatTextView {

    public CustomAppCompatTextView(Context context) {
        super(context);
    }

    public CustomAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the typeface to the font resource of that name (res/font), for example "museosans_700"
     * or "MuseoSans-700". An empty or unknown name leaves the current typeface.
     */
    public void resolveFont(String fontName) {
        Typeface typeface = resolveTypeface(getContext(), fontName);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    static Typeface resolveTypeface(Context context, String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            return null;
        }
        String resourceName = fontName.trim().toLowerCase(Locale.US).replaceAll("[^a-z0-9_]", "_");
        int fontRes = context.getResources().getIdentifier(resourceName, "font", context.getPackageName());
        if (fontRes == 0) {
            return null;
        }
        try {
            return ResourcesCompat.getFont(context, fontRes);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
