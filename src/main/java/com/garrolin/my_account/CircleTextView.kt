/*
 * Draws a TextView's text in uppercase along a circular arc instead of on a straight line. The
 * constructor builds the Paint and records whether the screen layout is large or extra-large.
 * onDraw then picks the arc's start angle from the text length, using a smaller per-character
 * factor on those larger layouts, and draws with drawTextOnPath. Below API 21, Paint has no letter
 * spacing, so a helper draws each character on its own and advances by its measured width plus a
 * fixed gap.
 */
package com.garrolin.my_account

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garrolin.scratch.lib.R
import java.util.Locale

class CircleTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var centerX: Int = 0
    private var centerY: Int = 0
    private var arc: Path = Path()
    /**
     * Set once in init. It is true for SCREENLAYOUT_SIZE_LARGE or XLARGE and selects the smaller
     * per-character angle in onDraw.
     */
    private var isTablet = false
    private lateinit var paintText: Paint

    init {
        paintText = Paint(Paint.ANTI_ALIAS_FLAG)
        val textSize = resources.getDimensionPixelSize(R.dimen.my_account_circle_text_size)
        paintText.apply {
            // Paint.letterSpacing exists only from API 21. Older devices get their spacing from
            // drawTextOnPathPreLollipop instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                letterSpacing = 0.13f
            }
            style = Paint.Style.FILL_AND_STROKE
            this.textSize = textSize.toFloat()
            strokeWidth = 01.6F
            color = Color.parseColor("#4C4C4C")
        }
        val deviceLayoutSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (deviceLayoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE || deviceLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            isTablet = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2
        centerY = h / 2
    }

    override fun onDraw(canvas: Canvas?) {
        val text = text.toString().uppercase(Locale.getDefault())

        // Longer labels start further round the arc. For example, 10 characters on a phone give 10
        // × 4.65 = 46.5, so startAngle is 46.5 − 270 = −223.5 degrees.
        val angle = if (isTablet) {
            text.length * 3.9F
        } else {
            text.length * 4.65F
        }

        val startAngle = angle - 270f
        // The Path field is reused across frames, so it is reset before the new arc is added.
        arc.reset()
        // The oval spans the view's width and runs from 90 above the top down to the bottom. The
        // negative sweep of 230 degrees runs counter-clockwise from startAngle.
        arc.addArc(RectF(0f, -90f, width.toFloat(), height.toFloat()), startAngle, -230F)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas?.drawTextOnPath(text, arc, 0f, 00f, paintText)
        } else {
            val icsLetterSpacing = 0.40840703f
            drawTextOnPathPreLollipop(canvas, text, arc, 0f, 00f, paintText, icsLetterSpacing)
        }
    }

    // Draws the text one character at a time to emulate letter spacing; returns the total width drawn.
    private fun drawTextOnPathPreLollipop(canvas: Canvas?, text: String, path: Path, hOffset: Float,
                                          vOffset: Float, paint: Paint, letterSpacing: Float
    ): Int {
        var width = 0
        var extraWidth: Int
        var i = 0
        val TEMP_RECT = Rect()

        // The extra gap is a fraction of a space's width, rounded to whole pixels. For example, a
        // 20px space with spacing 0.4 adds 8px after every character.
        extraWidth = Math.round(paint.measureText(" ") * letterSpacing)
        while (i < text.length) {
            // Each character is placed at hOffset plus the width accumulated so far, so the
            // characters follow the path in order.
            canvas?.drawTextOnPath(text[i].toString(), path, hOffset + width, vOffset, paint)
            // A space has no visible ink, so its advance comes from measureText. Other characters
            // advance by the width of their glyph bounds from getTextBounds.
            if (text[i] == ' ') {
                width += Math.round(paint.measureText(text[i].toString()))
            } else {
                paint.getTextBounds(text, i, i + 1, TEMP_RECT)
                width += TEMP_RECT.width()
            }
            width += extraWidth
            i++
        }
        return width
    }
}
