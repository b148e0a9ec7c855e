/*
 * Outlines the text in gold by drawing it twice: filled in the current text color, then stroked in
 * the gold color. The original color is restored afterward. The 0.8 dp width is converted to
 * pixels in the three-argument constructor, which the two-argument one delegates to; the
 * one-argument constructor does not convert it.
 */
package com.garrolin.prize_wheel.features

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView
import com.garrolin.scratch.lib.R

class CustomStrokeTextView : CustomAppCompatTextView {
    private var _strokeWidth = 0.8f
    private var _strokeColor = ContextCompat.getColor(context, R.color.super_wheel_stroke_gold)

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        _strokeWidth = dpToPx(context, _strokeWidth).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        val paint = this.paint
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
        // Saved before the color is swapped so that the fill color can be put back after the
        // stroke pass.
        val currentTextColor = currentTextColor

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = _strokeWidth
        setTextColor(_strokeColor);
        super.onDraw(canvas)
        setTextColor(currentTextColor)
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
