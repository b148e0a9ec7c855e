/*
 * Draws the text twice each frame: first filled with a horizontal magenta-to-orange gradient, then
 * outlined in white on top. Both passes reuse the view's own text paint, switching its style,
 * shader and stroke width before each parent draw. The stroke width starts at 5; only the
 * constructors that take attributes convert it from dp to pixels.
 */
package com.garrolin.prize_wheel.features

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView

class CustomStrokeGradientTextView : CustomAppCompatTextView {
private val strokePaint: TextPaint
private var _strokeWidth = 5f

/**
 * Unlike the other constructors, this one skips the dp conversion, so its outline stays 5 raw
 * pixels wide.
 */
constructor(context: Context) : super(context, null) {
strokePaint = paint
}

constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
strokePaint = paint
_strokeWidth = dpToPx(context, _strokeWidth).toFloat()
}

constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
super(context, attrs, defStyle) {
strokePaint = paint
_strokeWidth = dpToPx(context, _strokeWidth).toFloat()
}

override fun onDraw(canvas: Canvas?) {
//setup fill painter
val textShader = LinearGradient(
0f, 0f, width.toFloat(), 0f,
intArrayOf(
Color.parseColor(COLOR_MAGENTA),
Color.parseColor(COLOR_ORANGE)
),
floatArrayOf(0f, 50f), Shader.TileMode.MIRROR
)
strokePaint.style = Paint.Style.FILL
strokePaint.shader = textShader

//draw fill text
super.onDraw(canvas)

//setup stroke painter
val strokeShader = LinearGradient(
0f, 0f, width.toFloat(), 0f,
intArrayOf(
Color.parseColor(COLOR_WHITE),
Color.parseColor(COLOR_WHITE)
),
floatArrayOf(0f, 0f), Shader.TileMode.CLAMP
)
strokePaint.style = Paint.Style.STROKE
strokePaint.shader = strokeShader
strokePaint.strokeWidth = _strokeWidth

//draw stroke text
super.onDraw(canvas)
}

fun dpToPx(context: Context, dp: Float): Int {
val density = context.resources.displayMetrics.density
return (dp * density + 0.5f).toInt()
}

companion object {
private const val COLOR_MAGENTA = "#B02286"
private const val COLOR_ORANGE = "#F17E21"
private const val COLOR_WHITE = "#FFFFFF"
}
}
