package com.evbevik.prizewheel.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * View helpers of the prize wheel screens.
 */
public class Utils {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** Pixels to density-independent pixels, for example 300 px at 480 dpi gives 100 dp. */
    public static float convertPixelsToDp(float px, Context context) {
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
