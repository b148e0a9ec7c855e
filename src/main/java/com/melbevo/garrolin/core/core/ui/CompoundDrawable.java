package com.melbevo.garrolin.core.core.ui;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Wraps a drawable for use as a TextView compound drawable. It reports the wrapped drawable's size,
 * alpha, filter and opacity; subclasses decide where draw puts it.
 */
public abstract class CompoundDrawable extends Drawable {

    private final Drawable mDrawable;

    public CompoundDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public int getIntrinsicWidth() {
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return mDrawable.getOpacity();
    }
}
