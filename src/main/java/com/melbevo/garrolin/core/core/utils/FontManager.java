package com.melbevo.garrolin.core.core.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets fonts from the app's assets by path (e.g. "fonts/aller_bold.ttf", the FONT_* strings).
 * Each font is read once and kept; a font that can't be read leaves the view's font as it is.
 */
public class FontManager {
    private static final String TAG = FontManager.class.getSimpleName();
    private static FontManager instance;

    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public void setFont(TextView textView, String fontPath) {
        final Typeface typeface = getTypeface(fontPath);
        if (textView != null && typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    private synchronized Typeface getTypeface(String fontPath) {
        if (fontPath == null) {
            return null;
        }
        if (!typefaces.containsKey(fontPath)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(GarrolinCore.getInstance().getAssets(), fontPath);
            } catch (RuntimeException e) {
                JRGLog.e(TAG, "Font not readable: " + fontPath);
            }
            typefaces.put(fontPath, typeface);
        }
        return typefaces.get(fontPath);
    }
}
