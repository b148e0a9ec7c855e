/*
 * Draws a circular progress ring: a thin full circle as the track and a thicker arc over it that
 * sweeps clockwise from the top by the fraction held in progress. onSizeChanged works out the
 * center, radius and bounding oval that onDraw reuses, so drawing depends on a size pass having
 * happened first.
 */
package com.garrolin.vip.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garrolin.scratch.lib.R

class VipProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var centerX: Float = 0f
    private var centerY: Float = 0f
    var backgroundPaint: Paint
    // Set a new value to [progress] to update the progress indicator and call invalidate to have it redrawn
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var progressPaint: Paint

    private var radius: Float = 0f
    private val backgroundWidth = 4.0f
    private val progressWidth = 8.0f
    private val oval = RectF()

    init {
        backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.vip_progress_m)
            style = Paint.Style.STROKE
            strokeWidth = backgroundWidth
            isAntiAlias = true
        }

        progressPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.vip_progress_bg_m)
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            isAntiAlias = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        // Radius comes from the width only: with w = 100 the radius is 42, so the 8 px progress
        // stroke, centered on that radius, ends 4 px inside the edge.
        radius = centerX - progressWidth
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(centerX, centerY, radius, backgroundPaint)
        // 270 degrees is the 12 o'clock position, and progress 0.25 gives a 90 degree sweep that
        // ends at 3 o'clock.
        canvas?.drawArc(oval, 270f, 360 * progress, false, progressPaint)
    }
}
